/*
 * Binds a search and filter layout through SearchBindingBase and stores none of the mapped views.
 * Construction maps eight slots, clears the tag on the LinearLayout in slot 0, records itself on
 * the root view and dirties itself; executeBindings afterwards only zeroes the flag, because there
 * is nothing observable or variable to bind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class SearchFiltersBinding extends SearchBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        // Covers slots 1 through 7; slot 0 completes the eight requested from mapBindings.
        VIEW_IDS = viewIds;
        viewIds.put(com.zendetec.point.R.id.searchContainer, 1);
        viewIds.put(com.zendetec.point.R.id.monlixSearchKeyword, 2);
        viewIds.put(com.zendetec.point.R.id.sortFilters, 3);
        viewIds.put(com.zendetec.point.R.id.monlixSortText, 4);
        viewIds.put(com.zendetec.point.R.id.monlixSortIcon, 5);
        viewIds.put(com.zendetec.point.R.id.offerTypeSpinner, 6);
        viewIds.put(com.zendetec.point.R.id.monlixArrowDown, 7);
    }

    public SearchFiltersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private SearchFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Starts as -1L, every bit set; the invalidateAll call below replaces it with 1L.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Written under the lock that hasPendingBindings and executeBindings also take.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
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
            // Zeroing the flag ends the pending state until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
