/*
 * Abstract binding base that keeps final references to six header views passed in by a subclass,
 * which maps them from its layout and implements rebinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MainHeaderBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final LinearLayout contentLayout;
    public final ImageView profileActionBtn;
    public final TextView titleText;

    /**
     * The views are stored exactly as given; the subclass decides which mapped view fills each
     * slot, so argument order matters.
     */
    public MainHeaderBaseBinding(Object bindingComponent, View root, LinearLayout rootLayout, ImageView primaryImage, ImageView secondaryImage, LinearLayout contentLayout, ImageView profileActionBtn, TextView titleText) {
        // Passing 0 declares no observable local fields for this base.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.contentLayout = contentLayout;
        this.profileActionBtn = profileActionBtn;
        this.titleText = titleText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because the header declares none.
        return false;
    }
}
