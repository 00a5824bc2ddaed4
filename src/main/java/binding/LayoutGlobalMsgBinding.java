/*
 * Holds the views of the global message dialog, all passed in through the constructor and kept in
 * final fields, so callers reach each view directly without looking it up again.
 */
package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of layout_global_msg, the dialog that shows the backend's global message.
 */
public final class LayoutGlobalMsgBinding {

    /**
     * The outermost view of the layout; the other fields are the views placed inside it.
     */
    public final RelativeLayout rootView;

    public final LottieAnimationView anim;

    public final CardView cvImage;

    public final ImageView image;

    public final TextView msg;

    public final AppCompatButton negative;

    public final AppCompatButton positive;

    public final TextView title;

    public LayoutGlobalMsgBinding(RelativeLayout rootView, LottieAnimationView anim, CardView cvImage, ImageView image, TextView msg, AppCompatButton negative, AppCompatButton positive, TextView title) {
        this.rootView = rootView;
        this.anim = anim;
        this.cvImage = cvImage;
        this.image = image;
        this.msg = msg;
        this.negative = negative;
        this.positive = positive;
        this.title = title;
    }
}
