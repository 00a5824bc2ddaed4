package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zendetec.point.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the back card, FAQ icon and title of the shared header. Other bindings keep it as a nested
 * field.
 */
public final class HeaderBinding {
    
    public final ImageView faqIcon;
    
    public final CardView backCard;
    
    public final TextView titleText;

    public HeaderBinding(
            CardView backCard,
            ImageView faqIcon,
            TextView titleText) {
        this.backCard = backCard;
        this.faqIcon = faqIcon;
        this.titleText = titleText;
    }
    
    /**
     * Looks up three children of rootView in order and throws NullPointerException naming the
     * first id not found.
     */
    public static HeaderBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.back;
            CardView backCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (backCard == null) {
                break missingId;
            }
            id = R.id.faq;
            ImageView faqIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (faqIcon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root view has to be a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;
            // rootView itself is not stored, so the binding exposes only the three children.
            return new HeaderBinding(backCard, faqIcon,
                titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
