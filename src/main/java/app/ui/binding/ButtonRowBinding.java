/*
 * Holds direct references to the button, container and label of a button row so callers reach them
 * without repeated view lookups.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonRowBinding {
    
    public final AppCompatButton actionButton;
    
    public final RelativeLayout containerLayout;
    
    public final TextView labelText;
    /**
     * Stores the given views as they are, with no lookup or null check, so a null argument simply
     * leaves that field null.
     */
    public ButtonRowBinding(
            ConstraintLayout layout,
            AppCompatButton actionButton,
            RelativeLayout containerLayout,
            TextView labelText) {
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.labelText = labelText;
    }
}
