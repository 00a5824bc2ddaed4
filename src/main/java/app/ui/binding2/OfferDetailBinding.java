/*
 * Abstract binding base for an offer detail layout; it holds thirteen view references passed in
 * through the constructor and one OfferData variable. setVariable routes the viewData id to the
 * abstract setViewData, which a subclass implements, and getViewData returns the stored field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.tasks.OfferData;

public abstract class OfferDetailBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public final TextView footerText;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView itemList;
    public final ImageView leftIcon;
    public final TextView priceText;
    public final ImageView rightIcon;
    public final TextView rewardText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final AppCompatSpinner typeSpinner;
    /**
     * Read by getViewData; this class never assigns it, so it stays null until a subclass does.
     */
    protected OfferData viewData;
    public View emptyView;
    public ImageView emptyImage;
    public View loader;
    public static final int UNUSED_ID = 0;

    public OfferDetailBinding(Object bindingComponent, View root, ImageView closeIcon, TextView subtitleText,
            TextView priceText, TextView rewardText, TextView titleText, ImageView leftIcon, ImageView rightIcon,
            TextView statusText, LinearLayout headerLayout, RecyclerView itemList, TextView footerText,
            AppCompatSpinner typeSpinner, LinearLayout footerLayout) {
        // Reserves four local field ids for observable objects a subclass can track.
        super(bindingComponent, root, 4);
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.rewardText = rewardText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusText = statusText;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.footerText = footerText;
        this.typeSpinner = typeSpinner;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    public abstract void setViewData(OfferData viewData);

    public OfferData getViewData() {
        return viewData;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable is not handled here; a
        // matching id casts the value to OfferData, where null passes and another type throws
        // ClassCastException.
        if (variableId != com.zendetec.point.BR.viewData) return false;
        setViewData((OfferData) variable);
        return true;
    }
}
