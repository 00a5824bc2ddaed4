/*
 * Binds a search screen layout whose root LinearLayout holds a search field, a close icon, a
 * no-results block and a featured list with its headings, without writing any data to those views.
 * The constructor maps eight slots, clears the root's tag, stores this binding on the root and
 * calls invalidateAll, which sets dirtyFlags to 1 and requests a rebind. executeBindings resets
 * the flag to 0, and hasPendingBindings reads it under the same lock.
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

public final class SearchBindingImpl extends SearchBindingBase {

    /**
     * Slot 0 is left out because the root LinearLayout occupies it; ids 1 to 7 fill the remaining
     * slots of the eight given to mapBindings.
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

    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // -1 marks every bit dirty until invalidateAll below sets it to 1.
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
        // Clears the root's tag after mapping has placed it at slot 0.
        container.setTag(null);
        // Lets the binding be found later from the root view through R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is written, so clearing the flag is the whole bind; hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Nonzero means invalidateAll has run since the last executeBindings, and it shares the lock with both.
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
