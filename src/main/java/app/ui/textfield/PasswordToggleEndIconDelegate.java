package app.ui.textfield;

import com.google.android.material.internal.CheckableImageButton;

/**
 * setUp clears endLayout.o and removes long-click handling from the end icon.
 */
public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    @Override
    public final void setUp() {
        com.google.android.material.textfield.a_2 endLayout = this.endLayout;
        endLayout.o = null;
        CheckableImageButton endIconView = endLayout.i;
        endIconView.setOnLongClickListener(null);
        ViewHelper.setLongClickListener(endIconView, null);
    }

    public PasswordToggleEndIconDelegate(com.google.android.material.textfield.a_2 endLayout) {
        super(endLayout);
    }
}
