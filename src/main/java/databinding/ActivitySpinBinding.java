/*
 * View binding for the spin screen. inflate builds activity_spin and looks up the header, the
 * chances text, the custom wheel view and the spin button once, and the constructor keeps them in
 * final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zendetec.point.R;

import views.SpinWheelView;

/**
 * Views of the spin screen (activity_spin).
 */
public final class ActivitySpinBinding {
    public final LinearLayout root;
    public final ImageView headerBack;
    public final TextView headerTitle;
    /**
     * Filled from the spinChances id, not from an id named chancesText.
     */
    public final TextView chancesText;
    /**
     * Filled from the spinWheel id, and it must be a SpinWheelView, or the cast in inflate throws.
     */
    public final SpinWheelView wheel;
    public final AppCompatButton spinButton;

    public ActivitySpinBinding(LinearLayout root, ImageView headerBack, TextView headerTitle, TextView chancesText, SpinWheelView wheel, AppCompatButton spinButton) {
        this.root = root;
        this.headerBack = headerBack;
        this.headerTitle = headerTitle;
        this.chancesText = chancesText;
        this.wheel = wheel;
        this.spinButton = spinButton;
    }

    public static ActivitySpinBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout params are decided when the root is attached. The
        // layout's root must be a LinearLayout, or the cast throws ClassCastException.
        View view = inflater.inflate(R.layout.activity_spin, null, false);
        // A missing id leaves its field null, and a view of the wrong type under an id fails its
        // cast here.
        return new ActivitySpinBinding((LinearLayout) view, (ImageView) view.findViewById(R.id.headerBack), (TextView) view.findViewById(R.id.headerTitle), (TextView) view.findViewById(R.id.spinChances), (SpinWheelView) view.findViewById(R.id.spinWheel), (AppCompatButton) view.findViewById(R.id.spinButton));
    }
}
