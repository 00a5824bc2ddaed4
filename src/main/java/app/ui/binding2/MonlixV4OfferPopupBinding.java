/*
 * Binds an offer popup layout: mapBindings fills an 11-slot array, six slots go to the
 * OfferPopupBindingBase constructor, and slot 7 holds the binding of an included offer-item
 * layout. Each lifecycle call also reaches that child: invalidateAll dirties both,
 * hasPendingBindings is true if either is dirty, and executeBindings clears this flag and then
 * runs the child.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class MonlixV4OfferPopupBinding extends OfferPopupBindingBase {
    /**
     * Describes an 11-slot layout in which the view at slot 1 includes one layout whose binding
     * goes to slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Gives mapBindings the slots for views found by id; slots 0, 1, 2 and 7 are not listed here.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final CardViewBinding2 offerItemBinding;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        INCLUDED_LAYOUTS = includedLayouts;
        includedLayouts.setIncludes(1,
                new String[]{"monlix_v4_offer_item_in_pop_window"},
                new int[]{7},
                new int[]{com.zendetec.point.R.layout.monlix_v4_offer_item_in_pop_window});
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(com.zendetec.point.R.id.androidLayout, 3);
        viewIds.put(com.zendetec.point.R.id.newUsersLayout, 4);
        viewIds.put(com.zendetec.point.R.id.multiRewardLayout, 5);
        viewIds.put(com.zendetec.point.R.id.completeTasksLayout, 6);
        viewIds.put(com.zendetec.point.R.id.adTitle, 8);
        viewIds.put(com.zendetec.point.R.id.adSheetClose, 9);
        viewIds.put(com.zendetec.point.R.id.startOfferBtn, 10);
    }

    public MonlixV4OfferPopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    // Takes the mapped views, indexed as in VIEW_IDS; index 7 holds the included offer item.
    private MonlixV4OfferPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 3, 0, 6, 2, 5 and 4 in that order; slot 0 must be a
        // NestedScrollView and slot 2 a LinearLayout or the casts throw.
        super(bindingComponent, root, (View) bindings[3], (NestedScrollView) bindings[0], (View) bindings[6],
                (LinearLayout) bindings[2], (View) bindings[5], (View) bindings[4]);
        this.dirtyFlags = -1L;
        this.stepsLayout.setTag(null);
        this.scrollView.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        CardViewBinding2 cardViewBinding2 = (CardViewBinding2) bindings[7];
        this.offerItemBinding = cardViewBinding2;
        // The child is registered with setContainedBinding only when slot 7 is non-null.
        if (cardViewBinding2 != null) {
            setContainedBinding(cardViewBinding2);
        }
        root.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock pairs with the reads in hasPendingBindings and the clear in executeBindings, since a plain long write is not
        // atomic in Java.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The child is dirtied too, so one rebind refreshes both.
        this.offerItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the child is dirty, even though this flag is 0.
        if (this.offerItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child's bindings run after this flag is cleared.
        executeBindingsOn(this.offerItemBinding);
    }
}
