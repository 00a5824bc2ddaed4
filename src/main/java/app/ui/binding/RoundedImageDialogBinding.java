/*
 * Holds a dialog-style layout's views: three texts, an icon image and a positive and a negative
 * button under a ConstraintLayout root. The constructor stores each given view in the field of the
 * same name.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageDialogBinding {
    
    public final TextView messageText;
    
    public final TextView subtitleText;
    
    public final ConstraintLayout rootLayout;
    
    public final AppCompatButton positiveButton;
    
    public final RoundedImageView iconImage;
    
    public final AppCompatButton negativeButton;
    
    public final TextView titleText;
    /**
     * The three TextView parameters are not adjacent (title, message, then subtitle last) and
     * arguments are positional, so misordering them compiles and binds texts to the wrong fields.
     */
    public RoundedImageDialogBinding(
            ConstraintLayout rootLayout,
            TextView titleText,
            TextView messageText,
            AppCompatButton positiveButton,
            RoundedImageView iconImage,
            AppCompatButton negativeButton,
            TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.iconImage = iconImage;
        this.negativeButton = negativeButton;
        this.subtitleText = subtitleText;
    }
}
