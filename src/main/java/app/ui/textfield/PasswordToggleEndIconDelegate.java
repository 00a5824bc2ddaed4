package app.ui.textfield;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * setUp clears the layout's end icon long-click listener and removes long-click handling from the end icon.
 */
public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    @Override
    public final void setUp() {
        TextInputLayout endLayout = this.endLayout;
        endLayout.setEndIconOnLongClickListener(null);
        CheckableImageButton endIconView = this.endIconView;
        endIconView.setOnLongClickListener(null);
        ViewHelper.setLongClickListener(endIconView, null);
    }

    public PasswordToggleEndIconDelegate(TextInputLayout endLayout) {
        super(endLayout);
    }
}
