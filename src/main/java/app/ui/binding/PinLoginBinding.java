/*
 * Holds the views of a login form: three Material text inputs, a PIN entry field, three row
 * layouts and a submit button under a ConstraintLayout root. The caller passes each view in and
 * the constructor only stores it.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.textfield.TextInputEditText;

public final class PinLoginBinding {
    
    public final TextInputEditText passwordInput;
    
    public final TextInputEditText usernameInput;
    
    public final PinEntryEditText pinInput;
    
    public final LinearLayout rowOne;
    
    public final TextInputEditText emailInput;
    
    public final LinearLayout rowThree;
    
    public final LinearLayout rowTwo;
    
    public final ConstraintLayout rootLayout;
    
    public final AppCompatButton submitButton;
    /**
     * The three TextInputEditText parameters come in the order username, email, password and are
     * not all adjacent; passing them in another order compiles and binds the wrong input.
     */
    public PinLoginBinding(
            ConstraintLayout rootLayout,
            TextInputEditText usernameInput,
            TextInputEditText emailInput,
            LinearLayout rowOne,
            LinearLayout rowTwo,
            LinearLayout rowThree,
            TextInputEditText passwordInput,
            PinEntryEditText pinInput,
            AppCompatButton submitButton) {
        this.rootLayout = rootLayout;
        this.usernameInput = usernameInput;
        this.emailInput = emailInput;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.passwordInput = passwordInput;
        this.pinInput = pinInput;
        this.submitButton = submitButton;
    }
}
