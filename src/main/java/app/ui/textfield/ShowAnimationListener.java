/*
 * Making the icon visible at the start rather than the end lets the show animation play on a
 * visible icon, the reverse of HideAnimationListener.
 */
package app.ui.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Makes the clear-text icon visible as its show animation starts.
 */
public final class ShowAnimationListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate owner;

    public ShowAnimationListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.owner.endLayout.setEndIconVisible(true);
    }
}
