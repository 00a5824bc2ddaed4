/*
 * Binds an offer popup whose root NestedScrollView contains an included offer item layout, handing
 * six views to OfferPopupBindingBase and keeping the included binding as offerItemBinding. The
 * constructor maps eleven slots, registers the include as a contained binding, tags the root and
 * calls invalidateAll, which invalidates offerItemBinding as well before requesting a rebind.
 * executeBindings clears this binding's flag and then runs the included binding.
 * hasPendingBindings is true when either this binding or the include is dirty.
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

public final class OfferPopupV2BindingImpl extends OfferPopupBindingBase {

    public static final ViewDataBinding.IncludedLayouts bindingInfo;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final CardViewBinding offerItemBinding;

    static {
        // Eleven slots span indexes 0 to 10; setIncludes places the
        // monlix_v2_offer_item_in_pop_window layout inside the view at slot 1 and stores its
        // binding at slot 7.
        bindingInfo = new ViewDataBinding.IncludedLayouts(11);
        String[] includes = new String[1];
        includes[0] = "monlix_v2_offer_item_in_pop_window";
        bindingInfo.setIncludes(1, includes,
            new int[] {7},
            new int[] {R.layout.monlix_v2_offer_item_in_pop_window});
        // Slots 0, 1, 2 and 7 are missing from this map: 0 is the root scroll view, 1 and 2 are
        // the inner LinearLayouts whose tags are cleared below, and 7 is the include.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.androidLayout, 3);
        viewIdMap.put(R.id.newUsersLayout, 4);
        viewIdMap.put(R.id.multiRewardLayout, 5);
        viewIdMap.put(R.id.completeTasksLayout, 6);
        viewIdMap.put(R.id.adTitle, 8);
        viewIdMap.put(R.id.adSheetClose, 9);
        viewIdMap.put(R.id.startOfferBtn, 10);
    }

    public OfferPopupV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, bindingInfo, viewIdMap));
    }
    private OfferPopupV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, so divider gets androidLayout (slot 3),
        // middleDivider gets completeTasksLayout (6), bottomDivider gets multiRewardLayout (5) and
        // footerDivider gets newUsersLayout (4), while scrollView and stepsLayout take slots 0 and
        // 2.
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
        this.stepsLayout.setTag(null);
        LinearLayout inOfferlayout = (LinearLayout) bindings[1];
        inOfferlayout.setTag(null);
        // This has to be assigned before invalidateAll runs at the end of the constructor, because
        // invalidateAll calls offerItemBinding.invalidateAll.
        this.offerItemBinding = (CardViewBinding) bindings[7];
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
        // Clears the own flag under the lock, then calls executeBindingsOn on the included binding.
        executeBindingsOn(this.offerItemBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock, which guards only this binding's own flag; any pending work in
        // the include makes the whole popup pending.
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
        // The included binding is marked as well, before requestRebind runs here.
        this.offerItemBinding.invalidateAll();
        requestRebind();
    }
}
