/*
 * Binds the same search screen layout ids as SearchBindingImpl but extends PlainBaseBinding,
 * holding no view fields and binding no data. Construction maps eight slots, clears the root
 * LinearLayout's tag, stores this binding under R.id.dataBinding on the root and calls
 * invalidateAll. invalidateAll sets dirtyFlags to 1 and requests a rebind, executeBindings resets
 * it to 0, and hasPendingBindings reports whether it is still nonzero.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

public final class SearchLegacyBindingImpl extends PlainBaseBinding {

    /**
     * The root LinearLayout fills slot 0, so only ids for slots 1 to 7 are registered here.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.textSearch, 1);
        viewIdMap.put(R.id.closeSearch, 2);
        viewIdMap.put(R.id.noResultsContainer, 3);
        viewIdMap.put(R.id.noResultsText, 4);
        viewIdMap.put(R.id.featuredText, 5);
        viewIdMap.put(R.id.featuredRecycler, 6);
        viewIdMap.put(R.id.discoverText, 7);
    }

    public SearchLegacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private SearchLegacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Starts with every bit set; the invalidateAll call at the end of the constructor narrows
        // it to 1.
        this.dirtyFlags = -1L;
        // Views mapped from the layout that this binding holds no field for
        ImageView closeSearch = (ImageView) bindings[2];
        TextView discoverText = (TextView) bindings[7];
        RecyclerView featuredRecycler = (RecyclerView) bindings[6];
        TextView featuredText = (TextView) bindings[5];
        LinearLayout noResultsContainer = (LinearLayout) bindings[3];
        TextView noResultsText = (TextView) bindings[4];
        AppCompatEditText textSearch = (AppCompatEditText) bindings[1];
        LinearLayout container = (LinearLayout) bindings[0];
        // Resets the root container's tag to null once it has been mapped to slot 0.
        container.setTag(null);
        // Makes this binding retrievable from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is all the binding does, since no data reaches the views.
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Nonzero means invalidateAll has run since the last executeBindings, and it is read under the writers' lock.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
