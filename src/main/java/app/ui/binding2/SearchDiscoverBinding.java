/*
 * Binds a search and discover layout of eight views, with no bindable variables. viewIndexMap
 * places seven ids, from the search field to the discover text, in slots 1 to 7, and the root
 * LinearLayout fills slot 0. The constructor reads each slot into a local, clears the root's tag,
 * stores the binding on the root view and asks for a first rebind. The dirty flag is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchDiscoverBinding extends SearchBindingBase {

    /**
     * -1 means pending from creation; invalidateAll sets it to 1 and executeBindings to 0.
     */
    public long dirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.zendetec.point.R.id.textSearch, 1);
        viewIndexMap.put(com.zendetec.point.R.id.closeSearch, 2);
        viewIndexMap.put(com.zendetec.point.R.id.noResultsContainer, 3);
        viewIndexMap.put(com.zendetec.point.R.id.noResultsText, 4);
        viewIndexMap.put(com.zendetec.point.R.id.featuredText, 5);
        viewIndexMap.put(com.zendetec.point.R.id.featuredRecycler, 6);
        viewIndexMap.put(com.zendetec.point.R.id.discoverText, 7);
    }

    public SearchDiscoverBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View View) {
        // Eight slots, root at 0 plus the seven mapped ids; null because there are no included
        // layouts.
        this(DataBindingComponent, View, ViewDataBinding.mapBindings(DataBindingComponent, View, 8, null, viewIndexMap));
    }

    private SearchDiscoverBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View View, Object[] recv) {
        super(DataBindingComponent, View);
        ImageView closeSearch = (ImageView) recv[2];
        TextView discoverText = (TextView) recv[7];
        RecyclerView featuredRecycler = (RecyclerView) recv[6];
        TextView featuredText = (TextView) recv[5];
        LinearLayout noResultsContainer = (LinearLayout) recv[3];
        TextView noResultsText = (TextView) recv[4];
        AppCompatEditText textSearch = (AppCompatEditText) recv[1];
        LinearLayout searchDiscoverContentLayout = (LinearLayout) recv[0];
        // The root's tag has placed it at slot 0, so it is cleared after mapping.
        searchDiscoverContentLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be retrieved
        // from that view.
        View.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so a rebind only clears the flag.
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
        // No observed fields exist, so change notifications never request a rebind.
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
