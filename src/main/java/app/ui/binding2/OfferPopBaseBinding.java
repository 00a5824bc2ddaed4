/*
 * Abstract binding base that keeps six views of a pop-up offer layout as public fields for
 * subclasses and callers; it takes no layout variables and tracks no observables.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class OfferPopBaseBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final View dividerView;
    public final View footerView;
    public final View headerView;
    public final NestedScrollView scrollView;
    public final View topView;

    /**
     * Subclasses choose which mapped view fills each slot; OfferPopV1Binding, for example, passes
     * the androidLayout view as topView.
     */
    public OfferPopBaseBinding(Object component, View view,
                               View topView, NestedScrollView scrollView, View headerView,
                               LinearLayout contentLayout, View footerView, View dividerView) {
        super(component, view, 0);
        this.topView = topView;
        this.scrollView = scrollView;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.dividerView = dividerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
