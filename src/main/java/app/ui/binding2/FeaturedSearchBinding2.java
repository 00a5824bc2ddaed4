/*
 * Binds a search screen layout whose views carry no data expressions. The constructor collects the
 * views into an array through mapBindings, clears the root layout's binding tag and marks itself
 * on the root view. After that, the rebind cycle only tracks a single dirty bit: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class FeaturedSearchBinding2 extends SearchBindingBase {
    /**
     * Maps layout view ids to slots in the array that mapBindings builds; slot 0 is not listed
     * because the root is found by its binding tag instead of an id.
     */
    public static final SparseIntArray indexByViewId;
    static {
        SparseIntArray map = new SparseIntArray();
        indexByViewId = map;
        map.put(com.zendetec.point.R.id.textSearch, 1);
        map.put(com.zendetec.point.R.id.closeSearch, 2);
        map.put(com.zendetec.point.R.id.noResultsContainer, 3);
        map.put(com.zendetec.point.R.id.noResultsText, 4);
        map.put(com.zendetec.point.R.id.featuredText, 5);
        map.put(com.zendetec.point.R.id.featuredRecycler, 6);
        map.put(com.zendetec.point.R.id.discoverText, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public long dirtyFlags = -1;

    public FeaturedSearchBinding2(DataBindingComponent binding, View view) {
        // Eight is the array size: the root at slot 0 plus the seven id-mapped slots.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 8, null, indexByViewId));
    }

    private FeaturedSearchBinding2(DataBindingComponent binding, View rootView, Object[] objects) {
        super(binding, rootView);
        ImageView closeButton = (ImageView) objects[2];
        TextView discoverText = (TextView) objects[7];
        RecyclerView featuredRecycler = (RecyclerView) objects[6];
        TextView featuredText = (TextView) objects[5];
        LinearLayout noResultsContainer = (LinearLayout) objects[3];
        TextView noResultsText = (TextView) objects[4];
        AppCompatEditText searchInput = (AppCompatEditText) objects[1];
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
        return false;
    }
}
