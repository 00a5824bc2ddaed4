/*
 * Holds six views of an offer popup layout as final fields, each assigned once by the constructor,
 * and declares no observable fields and no settable variables for the subclasses that fill them
 * in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class OfferPopupBindingBase extends ViewDataBinding {
    public final View divider;
    public final View footerDivider;
    public final NestedScrollView scrollView;
    public final View middleDivider;
    public final LinearLayout stepsLayout;
    public final View bottomDivider;

    public OfferPopupBindingBase(Object _bindingComponent, View _root, View divider, NestedScrollView scrollView, View middleDivider, LinearLayout stepsLayout, View bottomDivider, View footerDivider) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so a subclass has
        // nothing to react to in onFieldChange.
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.scrollView = scrollView;
        this.middleDivider = middleDivider;
        this.stepsLayout = stepsLayout;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returning false reports every variable id as unknown, so no data can be set through this
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
