/*
 * Binds a pop-up offer layout that includes a nested offer item layout, bound by a
 * CardContainerBinding. Construction maps the views, hands six of them to the base, clears binding
 * tags and attaches the nested binding as a child. After that, each rebind clears this binding's
 * single dirty bit and then runs any pending bindings of the child. hasPendingBindings and
 * invalidateAll likewise cover both this binding and the child.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class OfferPopV1Binding extends OfferPopBaseBinding {
    public static final SparseIntArray indexByViewId;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        String[] names = {"monlix_v1_offer_item_in_pop_window"};
        ViewDataBinding.IncludedLayouts layouts = includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The LinearLayout at slot 1 holds one include, whose binding lands in slot 7 of the array
        // that mapBindings builds.
        layouts.setIncludes(1, names, new int[]{7}, new int[]{com.zendetec.point.R.layout.monlix_v1_offer_item_in_pop_window});

        SparseIntArray map = indexByViewId = new SparseIntArray();
        map.put(com.zendetec.point.R.id.androidLayout, 3);
        map.put(com.zendetec.point.R.id.newUsersLayout, 4);
        map.put(com.zendetec.point.R.id.multiRewardLayout, 5);
        map.put(com.zendetec.point.R.id.completeTasksLayout, 6);
        map.put(com.zendetec.point.R.id.adTitle, 8);
        map.put(com.zendetec.point.R.id.adSheetClose, 9);
        map.put(com.zendetec.point.R.id.startOfferBtn, 10);
    }

    public final CardContainerBinding offerItemBinding;
    public long dirtyFlags = -1;

    public OfferPopV1Binding(DataBindingComponent component, View view) {
        // Eleven slots: 0 to 2 come from binding tags, 7 is the included binding, and the rest
        // come from indexByViewId.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts, indexByViewId));
    }

    private OfferPopV1Binding(DataBindingComponent component, View view, Object[] bindings) {
        // Id-to-field pairing: androidLayout becomes topView, completeTasksLayout becomes
        // headerView, multiRewardLayout becomes footerView and newUsersLayout becomes dividerView;
        // slots 0 and 2 are the scroll view and the content layout.
        super(component, view,
                (View) bindings[3], (NestedScrollView) bindings[0], (View) bindings[6],
                (LinearLayout) bindings[2], (View) bindings[5], (View) bindings[4]);

        ImageView closeButton = (ImageView) bindings[9];
        TextView title = (TextView) bindings[8];
        Button startButton = (Button) bindings[10];
        scrollView.setTag(null);
        contentLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);

        offerItemBinding = (CardContainerBinding) bindings[7];
        // Registering this binding as the parent lets the child's rebind requests go through it.
        if (offerItemBinding != null) setContainedBinding(offerItemBinding);

        view.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(offerItemBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // The child is asked only when this binding's own bit is clear.
        return offerItemBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        offerItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }
}
