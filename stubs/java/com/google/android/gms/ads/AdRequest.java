/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder (com.google.android.gms:play-services-ads
 * is not on Maven Central): a plain request with nothing set.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
