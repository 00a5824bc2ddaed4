/*
 * Re-evaluates the clear icon on every focus change of the view it is attached to; it ignores the
 * flag it is given and recomputes visibility from the owner's state.
 */
package app.ui.textfield;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final ClearTextEndIconDelegate owner;

    @Override
    public final void onFocusChange(View view, boolean z) {
        ClearTextEndIconDelegate clearTextEndIconDelegate = this.owner;
        clearTextEndIconDelegate.animateIconVisibility(clearTextEndIconDelegate.shouldShowEndIcon());
    }

    public FocusChangeListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }
}
