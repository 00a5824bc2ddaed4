package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

/**
 * Holds no views as fields. Its dirty state is a single flag that J0 sets and F0 clears.
 */
public final class SearchFiltersBinding extends SearchBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // Slot 0, the LinearLayout cleared in the constructor, has no entry here. Slots 1 to 7 map
        // the ids below.
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(com.zendetec.point.R.id.searchContainer, 1);
        viewIds.put(com.zendetec.point.R.id.monlixSearchKeyword, 2);
        viewIds.put(com.zendetec.point.R.id.sortFilters, 3);
        viewIds.put(com.zendetec.point.R.id.monlixSortText, 4);
        viewIds.put(com.zendetec.point.R.id.monlixSortIcon, 5);
        viewIds.put(com.zendetec.point.R.id.offerTypeSpinner, 6);
        viewIds.put(com.zendetec.point.R.id.monlixArrowDown, 7);
    }

    public SearchFiltersBinding(c_2 bindingComponent, View root) {
        // 8 slots cover indices 0 to 7, the highest slot in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.L0(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private SearchFiltersBinding(c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // -1L marks every bit dirty until J0 narrows it to 1L.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.zendetec.point.R.id.dataBinding, this);
        J0();
    }

    @Override
    public final void J0() {
        // Written under the lock that I0 and F0 also take.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        O0();
    }

    @Override
    public final boolean I0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean M0(int localFieldId, int fieldId, Object object) {
        // Returns false for every field change.
        return false;
    }

    @Override
    public final void F0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
