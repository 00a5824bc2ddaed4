/*
 * Stand-in for the animated progress bar of an unidentified SDK (com.ads.androidsdk): a horizontal
 * ProgressBar whose animateProgress(value) moves the bar to the value over a short animation.
 */
package com.ads.androidsdk.sdk.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimatedProgressBar extends ProgressBar {

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void animateProgress(int progress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        animator.setDuration(800);
        animator.start();
    }
}
