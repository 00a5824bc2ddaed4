// Stand-in for an unidentified ad SDK's internal class (obfuscated name): a shown ad and its listener.
// Used only by app.license.DispatchTask kind 4, which nothing in the app constructs.
package ad.request;

import bc.d_2;

public final class k2_2 {
    public d_2 e;
}
