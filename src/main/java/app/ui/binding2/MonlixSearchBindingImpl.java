/*
 * Binds a search bar layout whose root LinearLayout holds a card, a keyword text, a sort row with
 * a text and an icon, and a spinner with an arrow icon, but writes no data into any of them. The
 * constructor maps the view tree into an eight-slot array, tags the root with this binding and
 * calls invalidateAll, which sets dirtyFlags to 1 and requests a rebind. executeBindings later
 * resets the flag to 0, and hasPendingBindings reports whether it is still nonzero. Every read and
 * write of the flag holds the instance lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.zendetec.point.R;

public final class MonlixSearchBindingImpl extends PlainBaseBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is not listed because the
     * root LinearLayout fills it, so the count of 8 given to mapBindings spans slots 0 to 7.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.searchContainer, 1);
        viewIdMap.put(R.id.monlixSearchKeyword, 2);
        viewIdMap.put(R.id.sortFilters, 3);
        viewIdMap.put(R.id.monlixSortText, 4);
        viewIdMap.put(R.id.monlixSortIcon, 5);
        viewIdMap.put(R.id.offerTypeSpinner, 6);
        viewIdMap.put(R.id.monlixArrowDown, 7);
    }

    public MonlixSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private MonlixSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // -1 sets every bit dirty; invalidateAll at the end of the constructor then replaces it
        // with 1.
        this.dirtyFlags = -1L;
        // Views mapped from the layout that this binding holds no field for
        ImageView monlixArrowDown = (ImageView) bindings[7];
        TextView monlixSearchKeyword = (TextView) bindings[2];
        ImageView monlixSortIcon = (ImageView) bindings[5];
        TextView monlixSortText = (TextView) bindings[4];
        AppCompatSpinner offerTypeSpinner = (AppCompatSpinner) bindings[6];
        CardView searchContainer = (CardView) bindings[1];
        LinearLayout sortFilters = (LinearLayout) bindings[3];
        LinearLayout mainContent = (LinearLayout) bindings[0];
        // Resets the root LinearLayout's tag to null once mapping has placed it at slot 0.
        mainContent.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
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
