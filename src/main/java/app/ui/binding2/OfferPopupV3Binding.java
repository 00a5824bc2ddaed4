/*
 * Binds a popup layout of eleven mapped views, one of which is an included offer item layout that
 * carries its own binding. The static block tells mapBindings where each view lands in the result
 * array: ids in viewIndexMap go to their listed slot, and the include table puts the child binding
 * at slot 7. The constructor hands the mapped views to the superclass, links the child binding as
 * contained, tags the root and marks everything dirty. Afterwards a rebind only clears this
 * binding's flag and then runs the child's pending bindings, and the pending check and
 * invalidation also reach into the child.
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

public final class OfferPopupV3Binding extends OfferPopBaseBinding {

    /**
     * Include table read by mapBindings: for each included layout it gives the parent slot, the
     * layout name, the target slot and the layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts includeBindings;

    /**
     * Maps a view id to its slot in the array returned by mapBindings.
     */
    public static final SparseIntArray viewIndexMap;

    public final CardHolderBinding2 offerItem;

    /**
     * Starts at -1, all bits set, so the binding counts as pending from creation until the
     * constructor's invalidateAll narrows it to 1; executeBindings then resets it to 0.
     */
    public long dirtyFlags = -1L;
    public OfferPopupV3Binding(androidx.databinding.DataBindingComponent DataBindingComponent, View View) {
        // Walks the view tree into an 11-slot array, indices 0 to 10, which the private
        // constructor reads by position.
        this(DataBindingComponent, View, ViewDataBinding.mapBindings(DataBindingComponent, View, 11, includeBindings, viewIndexMap));
    }

    private OfferPopupV3Binding(androidx.databinding.DataBindingComponent DataBindingComponent, View View, Object[] recv) {
        // Slots 3, 0, 6, 2, 5 and 4 go to the superclass in the order its constructor expects, not
        // in index order.
        super(DataBindingComponent, View, (View) recv[3], (NestedScrollView) recv[0], (View) recv[6], (LinearLayout) recv[2], (View) recv[5], (View) recv[4]);
        ImageView adSheetClose = (ImageView) recv[9];
        TextView adTitle = (TextView) recv[8];
        View androidLayout = (View) recv[3];
        NestedScrollView scrollView = (NestedScrollView) recv[0];
        View completeTasksLayout = (View) recv[6];
        LinearLayout stepsLayout = (LinearLayout) recv[2];
        View multiRewardLayout = (View) recv[5];
        View newUsersLayout = (View) recv[4];
        Button startOfferBtn = (Button) recv[10];
        // Clears the binding markers mapBindings used to find these views, now that they are
        // placed.
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        LinearLayout transactionHistoryItemTrans2 = (LinearLayout) recv[1];
        transactionHistoryItemTrans2.setTag(null);
        this.offerItem = (CardHolderBinding2) recv[7];
        // link the included offer item to its containing binding
        if (this.offerItem != null) {
            setContainedBinding(this.offerItem);
        }
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from the view.
        View.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Nothing is bound to this binding's own views, so only the flag is reset before
                // the child's work runs.
                dirtyFlags = 0L;
        }
        // Runs the included item's pending bindings in the same pass as the parent.
        executeBindingsOn(offerItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child also counts, so this returns true even when the parent's own flags are 0.
        if (offerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // Returning false means no observed field change ever triggers a rebind here.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // The included item is invalidated before this binding's own requestRebind call.
        offerItem.invalidateAll();
        // Because the child was linked by setContainedBinding, its own rebind requests are routed
        // through this binding.
        requestRebind();
    }

    static {
        // The include is registered under parent slot 1, the LinearLayout read as
        // transactionHistoryItemTrans2, so mapBindings inflates the item there and fills slot 7
        // with its binding.
        includeBindings = new ViewDataBinding.IncludedLayouts(11);
        // the offer item layout is included at index 7
        includeBindings.setIncludes(1,
                        new String[] {"monlix_v3_offer_item_in_pop_window"},
                new int[] {7},
                new int[] {com.zendetec.point.R.layout.monlix_v3_offer_item_in_pop_window});
        viewIndexMap = new SparseIntArray();
        // Slots 0, 1, 2 and 7 have no id entry: slot 7 comes from the include table and the others
        // from the tags on those views in the layout.
        viewIndexMap.put(com.zendetec.point.R.id.androidLayout, 3);
        viewIndexMap.put(com.zendetec.point.R.id.newUsersLayout, 4);
        viewIndexMap.put(com.zendetec.point.R.id.multiRewardLayout, 5);
        viewIndexMap.put(com.zendetec.point.R.id.completeTasksLayout, 6);
        viewIndexMap.put(com.zendetec.point.R.id.adTitle, 8);
        viewIndexMap.put(com.zendetec.point.R.id.adSheetClose, 9);
        viewIndexMap.put(com.zendetec.point.R.id.startOfferBtn, 10);
    }
}
