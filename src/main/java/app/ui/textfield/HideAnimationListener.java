/*
 * Hides the icon only in onAnimationEnd, which also runs when the animation is cancelled. The fade
 * therefore plays on a visible icon, and a cancelled fade still leaves the icon hidden.
 */
package app.ui.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hides the clear-text icon once its fade-out has ended.
 */
public final class HideAnimationListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate owner;

    public HideAnimationListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.owner.endLayout.setEndIconVisible(false);
    }
}
