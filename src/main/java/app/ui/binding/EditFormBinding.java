/*
 * Holds the views of a form screen with three text inputs, an error label, a submit button and a
 * nested header binding. The constructor only stores what the caller passes in, so each field is
 * exactly the view given for its parameter.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class EditFormBinding {
    
    public final EditText emailInput;
    
    public final LinearLayout rootLayout;
    
    public final TextView errorText;
    
    public final AppCompatButton submitButton;
    
    public final HeaderBinding headerView;
    
    public final TextView labelText;
    
    public final LinearLayout formLayout;
    
    public final EditText passwordInput;
    
    public final EditText confirmInput;
    
    public final TextView titleText;
    /**
     * Parameter order differs from field order and arguments are matched by position, so swapping
     * two EditText arguments silently swaps the inputs without any type error.
     */
    public EditFormBinding(
            LinearLayout rootLayout,
            TextView titleText,
            AppCompatButton submitButton,
            EditText emailInput,
            TextView labelText,
            LinearLayout formLayout,
            TextView errorText,
            EditText passwordInput,
            EditText confirmInput,
            HeaderBinding headerView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.labelText = labelText;
        this.formLayout = formLayout;
        this.errorText = errorText;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.headerView = headerView;
    }
}
