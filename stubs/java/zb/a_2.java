// Stand-in for an unidentified ad SDK's internal class (obfuscated name): the holder of the ad currently shown.
// Used only by app.license.DispatchTask kind 4, which nothing in the app constructs.
package zb;

import ad.request.k2_2;

public final class a_2 {
    public k2_2 b;
}
