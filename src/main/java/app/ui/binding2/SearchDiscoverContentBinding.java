package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same views and indices as SearchDiscoverBinding, but built on PlainBaseBinding.
 */
public final class SearchDiscoverContentBinding extends PlainBaseBinding {

    /**
     * Every bit starts set, so I0 reports pending work until F0 first clears it.
     */
    public long dirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.zendetec.point.R.ViewIds.textSearch, 1);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.closeSearch, 2);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.noResultsContainer, 3);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.noResultsText, 4);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.featuredText, 5);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.featuredRecycler, 6);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.discoverText, 7);
    }

    public SearchDiscoverContentBinding(androidx.databinding.c_2 DataBindingComponent, View View) {
        // The count 8 must be one more than the highest index in viewIndexMap (7). Slot 0 is the
        // root LinearLayout.
        Object[] recv = ViewDataBinding.L0(DataBindingComponent, View, 8, null, viewIndexMap);
        ImageView closeSearch = (ImageView) recv[2];
        TextView discoverText = (TextView) recv[7];
        RecyclerView featuredRecycler = (RecyclerView) recv[6];
        TextView featuredText = (TextView) recv[5];
        LinearLayout noResultsContainer = (LinearLayout) recv[3];
        TextView noResultsText = (TextView) recv[4];
        // Each cast must match the widget type in the layout, or a ClassCastException is thrown
        // here.
        AppCompatEditText textSearch = (AppCompatEditText) recv[1];
        super(DataBindingComponent, View);
        LinearLayout searchDiscoverContentLayout = (LinearLayout) recv[0];
        // The root's plain tag is cleared. The binding is stored under the dataBinding key next.
        searchDiscoverContentLayout.setTag(null);
        View.setTag(com.zendetec.point.R.ViewIds.dataBinding, this);
        J0();
    }

    @Override
    public final void F0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean I0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean M0(int localFieldId, int fieldId,
                                    Object object) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void J0() {
        synchronized (this) {
            // Any non-zero value counts as dirty for I0; 1 is enough.
            dirtyFlags = 1L;
        }
        O0();
    }
}
