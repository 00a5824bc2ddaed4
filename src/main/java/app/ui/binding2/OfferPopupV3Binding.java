package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Offer popup that embeds a separate offer-item binding. Its dirty state and resets are chained to
 * that child.
 */
public final class OfferPopupV3Binding extends OfferPopBaseBinding {

    public static final ViewDataBinding.d_2 includeBindings;

    public static final SparseIntArray viewIndexMap;

    public final CardHolderBinding2 offerItem;

    public long dirtyFlags = -1L;
    public OfferPopupV3Binding(androidx.databinding.c_2 DataBindingComponent, View View) {
        // The count 11 covers indices 0 to 10. Slot 7 comes from includeBindings, not from
        // viewIndexMap.
        Object[] recv = ViewDataBinding.L0(DataBindingComponent, View, 11, includeBindings, viewIndexMap);
        ImageView adSheetClose = (ImageView) recv[9];
        TextView adTitle = (TextView) recv[8];
        View androidLayout = (View) recv[3];
        NestedScrollView scrollView = (NestedScrollView) recv[0];
        View completeTasksLayout = (View) recv[6];
        LinearLayout stepsLayout = (LinearLayout) recv[2];
        View multiRewardLayout = (View) recv[5];
        View newUsersLayout = (View) recv[4];
        Button startOfferBtn = (Button) recv[10];
        super(DataBindingComponent, View, androidLayout, scrollView, completeTasksLayout, stepsLayout, multiRewardLayout, newUsersLayout);
        // Tags on the scroll root, the content layout and slot 1 are cleared. Slots 0 to 2 have no
        // viewIndexMap entry.
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        LinearLayout transactionHistoryItemTrans2 = (LinearLayout) recv[1];
        transactionHistoryItemTrans2.setTag(null);
        // The included binding sits in slot 7; the cast must match that included layout's binding
        // type.
        this.offerItem = (CardHolderBinding2) recv[7];
        // link the included offer item to its containing binding
        if (this.offerItem != null) {
            this.offerItem.R = this;
        }
        View.setTag(com.zendetec.point.R.ViewIds.dataBinding, this);
        J0();
    }

    @Override
    public final void F0() {
        synchronized(this) {
                // Own flags are cleared first, then the reset is passed on to the included item.
                dirtyFlags = 0L;
        }
        offerItem.G0();
    }

    @Override
    public final boolean I0() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The popup counts as pending while either its own flags or the included item report
        // pending work.
        if (offerItem.I0()) {
            return true;
        }
        return false;
    }


    @Override
    public final boolean M0(int localFieldId, int fieldId,
                                    Object object) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    public final void J0() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // The included item is invalidated before this binding's own O0 call.
        offerItem.J0();
        O0();
    }

    static {
        includeBindings = new ViewDataBinding.d_2();
        // the offer item layout is included at index 7
        includeBindings.a(
                        new int[] {7}
                ,new int[] {com.zendetec.point.R.layout.monlix_v3_offer_item_in_pop_window}
                ,new String[] {"monlix_v3_offer_item_in_pop_window"});
        // Index 7 is deliberately absent, because the include entry above supplies it.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.zendetec.point.R.ViewIds.androidLayout, 3);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.newUsersLayout, 4);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.multiRewardLayout, 5);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.completeTasksLayout, 6);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.adTitle, 8);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.adSheetClose, 9);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.startOfferBtn, 10);
    }
}
