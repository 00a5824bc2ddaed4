/*
 * Binds an eight-view search and sort layout that has no bindable variables. viewIndexMap sends
 * seven view ids to slots 1 through 7 of the mapBindings result, and the root LinearLayout sits at
 * slot 0. The constructor reads each slot into a local, clears the root's tag, records the binding
 * on the root view and requests a first rebind. From then on the only state is the dirty flag,
 * which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public final class OfferSearchSortBinding extends SearchBindingBase {

    /**
     * Begins at -1 so the binding is pending from creation; invalidateAll makes it 1 and
     * executeBindings makes it 0.
     */
    public long dirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.zendetec.point.R.id.searchContainer, 1);
        viewIndexMap.put(com.zendetec.point.R.id.monlixSearchKeyword, 2);
        viewIndexMap.put(com.zendetec.point.R.id.sortFilters, 3);
        viewIndexMap.put(com.zendetec.point.R.id.monlixSortText, 4);
        viewIndexMap.put(com.zendetec.point.R.id.monlixSortIcon, 5);
        viewIndexMap.put(com.zendetec.point.R.id.offerTypeSpinner, 6);
        viewIndexMap.put(com.zendetec.point.R.id.monlixArrowDown, 7);
    }

    public OfferSearchSortBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View View) {
        // Asks for eight slots: root at 0 plus seven ids; null means the layout has no includes.
        this(DataBindingComponent, View, ViewDataBinding.mapBindings(DataBindingComponent, View, 8, null, viewIndexMap));
    }

    private OfferSearchSortBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View View, Object[] recv) {
        super(DataBindingComponent, View);
        ImageView monlixArrowDown = (ImageView) recv[7];
        TextView monlixSearchKeyword = (TextView) recv[2];
        ImageView monlixSortIcon = (ImageView) recv[5];
        TextView monlixSortText = (TextView) recv[4];
        AppCompatSpinner offerTypeSpinner = (AppCompatSpinner) recv[6];
        CardView searchContainer = (CardView) recv[1];
        LinearLayout sortFilters = (LinearLayout) recv[3];
        LinearLayout searchSort = (LinearLayout) recv[0];
        // The root's tag has served to place it at slot 0, so it is cleared.
        searchSort.setTag(null);
        // Records this binding on the root view under the dataBinding id for later lookup.
        View.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only resets the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // No fields are observed, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
