/*
 * Binds a search and sort filter layout that has no binding expressions. Eight views are mapped
 * through the id table, the binding is stored on the root view and invalidateAll marks one rebind
 * pending. That rebind only clears the flag, and since no observable is watched, nothing marks the
 * binding dirty afterwards.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SortFiltersBinding extends PlainBaseBinding {
    /**
     * Slot 0 is the tagged root layout; this table assigns slots 1 to 7 by view id.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(com.zendetec.point.R.id.searchContainer, 1);
        viewIndexes.put(com.zendetec.point.R.id.monlixSearchKeyword, 2);
        viewIndexes.put(com.zendetec.point.R.id.sortFilters, 3);
        viewIndexes.put(com.zendetec.point.R.id.monlixSortText, 4);
        viewIndexes.put(com.zendetec.point.R.id.monlixSortIcon, 5);
        viewIndexes.put(com.zendetec.point.R.id.offerTypeSpinner, 6);
        viewIndexes.put(com.zendetec.point.R.id.monlixArrowDown, 7);
    }

    public SortFiltersBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8 has to cover slot 0 and the seven table indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private SortFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout places a different widget type under
        // that id.
        ImageView arrowDown = (ImageView) bindings[7];

        TextView searchKeyword = (TextView) bindings[2];

        ImageView sortIcon = (ImageView) bindings[5];

        TextView sortText = (TextView) bindings[4];

        AppCompatSpinner offerTypeSpinner = (AppCompatSpinner) bindings[6];

        CardView searchContainer = (CardView) bindings[1];

        LinearLayout sortFilters = (LinearLayout) bindings[3];

        LinearLayout sortFiltersMainLayout = (LinearLayout) bindings[0];
        // Clears the root layout's layout tag after mapping has read it.
        sortFiltersMainLayout.setTag(null);
        // Records the binding on the root under the binding tag key.
        root.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs.
            if (dirtyFlags != 0L)
                return true;

            return false;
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
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
