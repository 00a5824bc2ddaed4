/*
 * Copies each animated float value to the owner's end-icon alpha. ClearTextEndIconDelegate
 * attaches one instance to its 0 to 1 show fade and another to its 1 to 0 hide fade.
 */
package app.ui.textfield;

import android.animation.ValueAnimator;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate owner;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        EndIconDelegate endIconDelegate = this.owner;
        endIconDelegate.getClass();
        // The cast relies on the animator producing Float values, as ValueAnimator.ofFloat does.
        float alpha = (Float) valueAnimator.getAnimatedValue();
        endIconDelegate.endIconView.setAlpha(alpha);
    }

    public AlphaAnimatorListener(ClearTextEndIconDelegate clearTextEndIconDelegate) {
        this.owner = clearTextEndIconDelegate;
    }
}
