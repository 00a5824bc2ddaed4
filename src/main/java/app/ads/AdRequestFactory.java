/*
 * Gives a new, empty AdRequest builder on each call, so no settings carry over between requests.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Makes the ad requests the bidding signals are generated for.
 */
public final class AdRequestFactory {

    public final AdRequest.Builder createBuilder() {
        return new AdRequest.Builder();
    }
}
