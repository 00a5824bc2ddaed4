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

/**
 * Featured search layout. It binds no variables, so the only dirty bit ever set is the initial
 * 0x1.
 */
public final class FeaturedSearchBinding extends PlainBaseBinding {
    /**
     * Slots 1 to 7 must match the casts in the private constructor. Slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(com.zendetec.point.R.ViewIds.textSearch, 1);
        viewIndexes.put(com.zendetec.point.R.ViewIds.closeSearch, 2);
        viewIndexes.put(com.zendetec.point.R.ViewIds.noResultsContainer, 3);
        viewIndexes.put(com.zendetec.point.R.ViewIds.noResultsText, 4);
        viewIndexes.put(com.zendetec.point.R.ViewIds.featuredText, 5);
        viewIndexes.put(com.zendetec.point.R.ViewIds.featuredRecycler, 6);
        viewIndexes.put(com.zendetec.point.R.ViewIds.discoverText, 7);
    }

    public FeaturedSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven indexes above.
        this(bindingComponent, root, ViewDataBinding.L0(bindingComponent, root, 8, null, viewIndexes));
    }

    private FeaturedSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ImageView closeSearch = (ImageView) bindings[2];

        TextView discoverText = (TextView) bindings[7];

        RecyclerView featuredRecycler = (RecyclerView) bindings[6];

        TextView featuredText = (TextView) bindings[5];

        LinearLayout noResultsContainer = (LinearLayout) bindings[3];

        TextView noResultsText = (TextView) bindings[4];

        AppCompatEditText textSearch = (AppCompatEditText) bindings[1];

        LinearLayout featuredSearchMainLayout = (LinearLayout) bindings[0];
        featuredSearchMainLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key so it can be found from the
        // view.
        root.setTag(com.zendetec.point.R.ViewIds.dataBinding, this);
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
            if (dirtyFlags != 0L)
                return true;

            return false;
        }
    }

    @Override
    public final void J0() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        O0();
    }

    @Override
    public final boolean M0(int localFieldId, int fieldId, Object observable) {
        return false;
    }
}
