/*
 * Binds an offer popup built like the V2 one but with the monlix_v7_offer_item_in_pop_window
 * layout included and OfferPopBaseBinding as the parent class. The constructor fills eleven slots,
 * passes six views to the parent, registers the included CardHolderBinding as contained, tags the
 * root and calls invalidateAll, which invalidates the include as well before requesting a rebind.
 * executeBindings clears this binding's flag and then runs the include, and hasPendingBindings
 * reports true if either one is dirty.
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

import com.zendetec.point.R;

public final class OfferPopupV7BindingImpl extends OfferPopBaseBinding {

    public static final ViewDataBinding.IncludedLayouts bindingInfo;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final CardHolderBinding offerItemBinding;

    static {
        // Slots 0 to 10; the include goes inside the view at slot 1 and its binding is stored at
        // slot 7.
        bindingInfo = new ViewDataBinding.IncludedLayouts(11);
        String[] includes = new String[1];
        includes[0] = "monlix_v7_offer_item_in_pop_window";
        bindingInfo.setIncludes(1, includes,
            new int[] {7},
            new int[] {R.layout.monlix_v7_offer_item_in_pop_window});
        // Slots 0, 1, 2 and 7 are not listed here because they hold the root, the two inner
        // LinearLayouts tagged in the layout and the included binding.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.androidLayout, 3);
        viewIdMap.put(R.id.newUsersLayout, 4);
        viewIdMap.put(R.id.multiRewardLayout, 5);
        viewIdMap.put(R.id.completeTasksLayout, 6);
        viewIdMap.put(R.id.adTitle, 8);
        viewIdMap.put(R.id.adSheetClose, 9);
        viewIdMap.put(R.id.startOfferBtn, 10);
    }

    public OfferPopupV7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, bindingInfo, viewIdMap));
    }
    private OfferPopupV7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views for slots 3, 6, 5 and 4 (androidLayout, completeTasksLayout,
        // multiRewardLayout, newUsersLayout) fill the parent's View parameters in that order, with
        // slot 0 as the NestedScrollView and slot 2 as the LinearLayout.
        super(bindingComponent, root
            , (View) bindings[3]
            , (NestedScrollView) bindings[0]
            , (View) bindings[6]
            , (LinearLayout) bindings[2]
            , (View) bindings[5]
            , (View) bindings[4]
        );
        this.dirtyFlags = -1L;
        // Views mapped from the layout that this binding holds no field for
        ImageView adSheetClose = (ImageView) bindings[9];
        TextView adTitle = (TextView) bindings[8];
        Button startOfferBtn = (Button) bindings[10];
        this.scrollView.setTag(null);
        // contentLayout is the LinearLayout passed from slot 2, so its tag is cleared here just
        // like the root's.
        this.contentLayout.setTag(null);
        LinearLayout inOfferlayout = (LinearLayout) bindings[1];
        inOfferlayout.setTag(null);
        // Assigned before invalidateAll below, which dereferences offerItemBinding.
        this.offerItemBinding = (CardHolderBinding) bindings[7];
        if (offerItemBinding != null) {
            setContainedBinding(offerItemBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        // The own flag is cleared first, then executeBindingsOn is called on the included binding.
        executeBindingsOn(this.offerItemBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Only the own flag is guarded by the lock, so the include is asked after the lock is
        // released.
        if (offerItemBinding.hasPendingBindings()) 
        {
            return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // Marks the included binding too, before requestRebind runs for this one.
        this.offerItemBinding.invalidateAll();
        requestRebind();
    }
}
