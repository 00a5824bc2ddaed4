/*
 * Inflates the bonus dialog layout and pairs it with its required child views, failing fast if any
 * is absent. inflate runs a fixed sequence of id lookups on the new root and then builds the
 * binding through the constructor, which only stores its arguments. The layout's root becomes
 * dialogCard, so the layout must have a CardView at its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.zendetec.point.R;

import androidx.viewbinding.ViewBindings;

public final class CollectBonusBinding {
    
    public final LottieAnimationView animationView;
    
    public final AppCompatButton closeButton;
    
    public final TextView congratsText;
    
    public final CardView dialogCard;
    
    public final LottieAnimationView effectView;
    
    public final TextView messageText;
    
    public final AppCompatButton showAdButton;
    
    public final TextView watchAdText;
    /**
     * Only stores its arguments; inflate is the path that checks each of them is non-null before
     * calling this.
     */
    public CollectBonusBinding(
            CardView dialogCard,
            LottieAnimationView animationView,
            AppCompatButton closeButton,
            TextView congratsText,
            LottieAnimationView effectView,
            TextView messageText,
            AppCompatButton showAdButton,
            TextView watchAdText) {
        this.dialogCard = dialogCard;
        this.animationView = animationView;
        this.closeButton = closeButton;
        this.congratsText = congratsText;
        this.effectView = effectView;
        this.messageText = messageText;
        this.showAdButton = showAdButton;
        this.watchAdText = watchAdText;
    }
    
    /**
     * Creates a fresh view tree on each call, so two calls give two independent bindings that
     * share no views.
     */
    public static CollectBonusBinding inflate(LayoutInflater inflater) {
        // Passing no parent and false leaves the root unattached; the caller must add rootView,
        // exposed as dialogCard, to a window or parent itself.
        View rootView = inflater.inflate(R.layout.layout_collect_bonus, null, false);

        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        // A break from any check jumps past the return straight to the throw, so the code after
        // this block runs only when a lookup failed.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.close;
            AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.congrts;
            TextView congratsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (congratsText == null) {
                break missingId;
            }
            id = R.id.effect;
            LottieAnimationView effectView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (effectView == null) {
                break missingId;
            }
            id = R.id.imglayout;
            RelativeLayout imgLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (imgLayout == null) {
                break missingId;
            }
            id = R.id.msg;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.showAd;
            AppCompatButton showAdButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (showAdButton == null) {
                break missingId;
            }
            id = R.id.watchAd;
            TextView watchAdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (watchAdText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose root is not a CardView
            // throws ClassCastException here instead of the missing-view message.
            return new CollectBonusBinding((CardView) rootView, animationView,
                closeButton, congratsText, effectView,
                messageText, showAdButton, watchAdText);
        }
        // id still holds the last id tried, so the message names the first child that was not
        // found. Example: if animationView and close are found but congrts is not, id is
        // R.id.congrts and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no try block, but an incomplete
        // layout ends the caller with this exception unless it is caught.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
