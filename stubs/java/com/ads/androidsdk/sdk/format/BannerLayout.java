/*
 * Stand-in for the banner container view of an unidentified ad SDK (com.ads.androidsdk). Ads are
 * not rebuilt here: the container stays empty.
 */
package com.ads.androidsdk.sdk.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerLayout extends FrameLayout {

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
