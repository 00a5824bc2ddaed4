/*
 * View binding for the sign-up screen. inflate builds activity_signup and looks up each view by id
 * once. The constructor keeps the views in final fields, so the screen reads the name, email and
 * password inputs and wires its buttons without repeating the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zendetec.point.R;

/**
 * Views of the sign-up screen (activity_signup).
 */
public final class ActivitySignupBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final EditText name;
    public final EditText email;
    public final EditText password;
    public final AppCompatButton signup;
    public final TextView privacy;
    public final TextView login;

    public ActivitySignupBinding(LinearLayout root, ImageView back, EditText name, EditText email, EditText password, AppCompatButton signup, TextView privacy, TextView login) {
        this.root = root;
        this.back = back;
        this.name = name;
        this.email = email;
        this.password = password;
        this.signup = signup;
        this.privacy = privacy;
        this.login = login;
    }

    public static ActivitySignupBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout params are decided when the root is attached. The
        // layout's root must be a LinearLayout, or the cast throws ClassCastException.
        View view = inflater.inflate(R.layout.activity_signup, null, false);
        // Each id is looked up once, in the constructor's argument order. A missing id leaves its
        // field null, and a view of another type fails its cast at once.
        return new ActivitySignupBinding((LinearLayout) view, (ImageView) view.findViewById(R.id.back), (EditText) view.findViewById(R.id.name), (EditText) view.findViewById(R.id.email), (EditText) view.findViewById(R.id.password), (AppCompatButton) view.findViewById(R.id.signup), (TextView) view.findViewById(R.id.privacy), (TextView) view.findViewById(R.id.login));
    }
}
