/*
 * Routes a float animation value to an end icon's scale or alpha, depending on mode;
 * ClearTextEndIconDelegate.setUp registers mode 0 on its 0.8 to 1.0 scale animator.
 */
package app.ui.textfield;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final EndIconDelegate target;
    public final int mode;

    public AnimatorValueListener(EndIconDelegate target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Mode 0 scales the end icon, any other mode fades it
        switch (mode) {
            case 0: {
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) target;
                clearTextEndIconDelegate.getClass();
                float scale = ((Float) animation.getAnimatedValue()).floatValue();
                View iconView = clearTextEndIconDelegate.endIconView;
                // X and Y get the same value, so the icon grows evenly from 0.8 of its size to
                // full size.
                iconView.setScaleX(scale);
                iconView.setScaleY(scale);
                return;
            }
            default: {
                // Non-zero modes need a target of type IconDelegate; any other EndIconDelegate
                // throws ClassCastException here.
                IconDelegate iconDelegate = (IconDelegate) target;
                iconDelegate.getClass();
                float alpha = ((Float) animation.getAnimatedValue()).floatValue();
                iconDelegate.endIconView.setAlpha(alpha);
                return;
            }
        }
    }
}
