/*
 * Stand-in for the app's banner-ad helper (kept under the com.razorpay package the code names). Ad
 * networks are not rebuilt here: loadBanner fills nothing and the container stays empty.
 */
package com.razorpay;

import android.app.Activity;

import com.ads.androidsdk.sdk.format.BannerLayout;

public final class BannerAdLoader {

    public final Activity activity;

    public BannerAdLoader(Activity activity) {
        this.activity = activity;
    }

    public final void loadBanner(BannerLayout layout, String type, String id) {
    }
}
