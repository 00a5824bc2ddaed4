/*
 * Binds a search and sort filter layout whose views carry no data expressions; it uses the same id
 * map as SortFilterBinding but extends PlainBaseBinding. The constructor maps eight slots, clears
 * the root's binding tag and marks itself on the root view. The rebind cycle only tracks one dirty
 * bit: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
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
import androidx.databinding.DataBindingComponent;

public final class SearchFilterBinding extends PlainBaseBinding {
    /**
     * View id to array slot; slot 0 is the root, found by its binding tag.
     */
    public static final SparseIntArray indexByViewId;
    static {
        SparseIntArray map = new SparseIntArray();
        indexByViewId = map;
        map.put(com.zendetec.point.R.id.searchContainer, 1);
        map.put(com.zendetec.point.R.id.monlixSearchKeyword, 2);
        map.put(com.zendetec.point.R.id.sortFilters, 3);
        map.put(com.zendetec.point.R.id.monlixSortText, 4);
        map.put(com.zendetec.point.R.id.monlixSortIcon, 5);
        map.put(com.zendetec.point.R.id.offerTypeSpinner, 6);
        map.put(com.zendetec.point.R.id.monlixArrowDown, 7);
    }

    /**
     * Minus one keeps the binding pending until the constructor's invalidateAll sets only 0x1.
     */
    public long dirtyFlags = -1;

    public SearchFilterBinding(DataBindingComponent binding, View view) {
        // Eight slots: the root plus seven id-mapped views.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 8, null, indexByViewId));
    }

    private SearchFilterBinding(DataBindingComponent binding, View rootView, Object[] objects) {
        super(binding, rootView);

        ImageView arrowDown = (ImageView) objects[7];
        TextView keywordSearch = (TextView) objects[2];
        ImageView sortIcon = (ImageView) objects[5];
        TextView sortText = (TextView) objects[4];
        AppCompatSpinner typeSpinner = (AppCompatSpinner) objects[6];
        CardView container = (CardView) objects[1];
        LinearLayout filters = (LinearLayout) objects[3];
        ((LinearLayout) objects[0]).setTag(null);

        rootView.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // False because no observable was ever registered, so there is nothing to mark dirty.
        return false;
    }
}
