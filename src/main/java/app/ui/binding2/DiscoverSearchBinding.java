/*
 * Binds a search layout that has no binding expressions. Construction maps eight views by id,
 * stores itself on the root view and marks itself dirty so the first pending rebind runs.
 * Rebinding only clears the dirty flag, and no observable is watched, so nothing else ever makes
 * it dirty again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DiscoverSearchBinding extends SearchBindingBase {
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the tagged root layout
     * and slots 1 to 7 come from this table.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; the initial -1 is replaced with 0x1 by invalidateAll in
     * the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(com.zendetec.point.R.id.textSearch, 1);
        viewIndexes.put(com.zendetec.point.R.id.closeSearch, 2);
        viewIndexes.put(com.zendetec.point.R.id.noResultsContainer, 3);
        viewIndexes.put(com.zendetec.point.R.id.noResultsText, 4);
        viewIndexes.put(com.zendetec.point.R.id.featuredText, 5);
        viewIndexes.put(com.zendetec.point.R.id.featuredRecycler, 6);
        viewIndexes.put(com.zendetec.point.R.id.discoverText, 7);
    }

    public DiscoverSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The size 8 must cover slot 0 plus the seven indexes in the table, or a lookup would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private DiscoverSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast checks the mapped view's type; a layout that puts another widget under one of
        // these ids throws ClassCastException here.
        ImageView closeSearch = (ImageView) bindings[2];

        TextView discoverText = (TextView) bindings[7];

        RecyclerView featuredRecycler = (RecyclerView) bindings[6];

        TextView featuredText = (TextView) bindings[5];

        LinearLayout noResultsContainer = (LinearLayout) bindings[3];

        TextView noResultsText = (TextView) bindings[4];

        AppCompatEditText textSearch = (AppCompatEditText) bindings[1];

        LinearLayout searchMainLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root layout once mapBindings has read it.
        searchMainLayout.setTag(null);
        // Stores this binding on the root under the binding tag key so it can be found again from
        // the view.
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
            // Stays true from construction until the first executeBindings.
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
