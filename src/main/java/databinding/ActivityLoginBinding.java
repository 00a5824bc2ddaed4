/*
 * Holds the login screen's views in final fields. Unlike the other bindings here, it has no
 * inflate method, so whoever builds it must look the views up and pass them in.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the login screen (activity_login).
 */
public final class ActivityLoginBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText email;
    public final TextView forgetpas;
    public final RelativeLayout loginGoogle;
    public final TextInputEditText password;
    public final AppCompatButton signin;
    public final TextView terms;
    public final LinearLayout tv_signup;

    /**
     * Arguments are stored without checks, so a null view passed here stays null in its field, and
     * any use of that field then throws.
     */
    public ActivityLoginBinding(ConstraintLayout rootView, TextInputEditText email, TextView forgetpas, RelativeLayout loginGoogle, TextInputEditText password, AppCompatButton signin, TextView terms, LinearLayout tv_signup) {
        this.rootView = rootView;
        this.email = email;
        this.forgetpas = forgetpas;
        this.loginGoogle = loginGoogle;
        this.password = password;
        this.signin = signin;
        this.terms = terms;
        this.tv_signup = tv_signup;
    }
}
