/*
 * View binding for the password reset screen. inflate builds activity_forgot_password and looks up
 * each view by id once, and the constructor keeps them in final fields. The email, code and
 * new-password groups are held as separate views, so the screen can show or hide a whole step
 * through its group.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.zendetec.point.R;

/**
 * Views of the password reset screen (activity_forgot_password): the email, code and new-password
 * steps, each in its own group, and the one button that runs the current step.
 */
public final class ActivityForgotPasswordBinding {
    public final LinearLayout root;
    public final ImageView back;
    /**
     * The three step groups are typed as plain View, so any container type works under their ids.
     */
    public final View emailLayout;
    public final EditText emailInput;
    public final View otpLayout;
    public final EditText otpInput;
    public final View passwordLayout;
    public final EditText newPasswordInput;
    public final EditText confirmPasswordInput;
    public final AppCompatButton submit;

    public ActivityForgotPasswordBinding(LinearLayout root, ImageView back, View emailLayout, EditText emailInput, View otpLayout, EditText otpInput, View passwordLayout, EditText newPasswordInput, EditText confirmPasswordInput, AppCompatButton submit) {
        this.root = root;
        this.back = back;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.otpLayout = otpLayout;
        this.otpInput = otpInput;
        this.passwordLayout = passwordLayout;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.submit = submit;
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout params are decided when the root is attached. The
        // layout's root must be a LinearLayout, or the cast throws ClassCastException.
        View view = inflater.inflate(R.layout.activity_forgot_password, null, false);
        // The group views are passed uncast, while the inputs and the button are cast and must be
        // EditText and AppCompatButton. An id missing from the layout leaves its field null.
        return new ActivityForgotPasswordBinding((LinearLayout) view, (ImageView) view.findViewById(R.id.back), view.findViewById(R.id.emailLayout), (EditText) view.findViewById(R.id.emailInput), view.findViewById(R.id.otpLayout), (EditText) view.findViewById(R.id.otpInput), view.findViewById(R.id.passwordLayout), (EditText) view.findViewById(R.id.newPasswordInput), (EditText) view.findViewById(R.id.confirmPasswordInput), (AppCompatButton) view.findViewById(R.id.submit));
    }
}
