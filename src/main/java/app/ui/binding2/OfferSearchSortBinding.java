package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the search-and-sort bar. It observes no fields, so dirtyFlags is its only change
 * state.
 */
public final class OfferSearchSortBinding extends SearchBindingBase {

    /**
     * Every bit starts set, so I0 reports pending work until F0 first clears it.
     */
    public long dirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.zendetec.point.R.ViewIds.searchContainer, 1);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.monlixSearchKeyword, 2);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.sortFilters, 3);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.monlixSortText, 4);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.monlixSortIcon, 5);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.offerTypeSpinner, 6);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.monlixArrowDown, 7);
    }

    public OfferSearchSortBinding(androidx.databinding.c_2 DataBindingComponent, View View) {
        // The count 8 must be one more than the highest index in viewIndexMap (7). Slot 0 is the
        // root.
        Object[] recv = ViewDataBinding.L0(DataBindingComponent, View, 8, null, viewIndexMap);
        ImageView monlixArrowDown = (ImageView) recv[7];
        TextView monlixSearchKeyword = (TextView) recv[2];
        ImageView monlixSortIcon = (ImageView) recv[5];
        TextView monlixSortText = (TextView) recv[4];
        AppCompatSpinner offerTypeSpinner = (AppCompatSpinner) recv[6];
        CardView searchContainer = (CardView) recv[1];
        LinearLayout sortFilters = (LinearLayout) recv[3];
        super(DataBindingComponent, View);
        LinearLayout searchSort = (LinearLayout) recv[0];
        // The root's plain tag is cleared. The binding itself is stored under the dataBinding key
        // on the next line.
        searchSort.setTag(null);
        View.setTag(com.zendetec.point.R.ViewIds.dataBinding, this);
        J0();
    }

    @Override
    public final void F0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean I0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean M0(int localFieldId, int fieldId,
                                    Object object) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void J0() {
        synchronized (this) {
            // Any non-zero value counts as dirty for I0; 1 is enough.
            dirtyFlags = 1L;
        }
        O0();
    }
}
