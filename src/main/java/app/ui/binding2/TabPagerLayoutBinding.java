/*
 * Binds a LinearLayout that holds a TabLayout and a ViewPager2. mapBindings puts the tab layout at
 * slot 1 and the pager at slot 2 by id, with the root at slot 0, and the superclass keeps both
 * widgets. The only state is the dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerLayoutBinding extends TabPagerBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.zendetec.point.R.id.monlixTablayout, 1);
        viewIndexMap.put(com.zendetec.point.R.id.monlixPager, 2);
    }

    /**
     * -1 keeps the binding pending from creation until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public TabPagerLayoutBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View View) {
        // Three slots: the root plus the two mapped ids.
        this(DataBindingComponent, View, ViewDataBinding.mapBindings(DataBindingComponent, View, 3, null, viewIndexMap));
    }

    private TabPagerLayoutBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View View, Object[] recv) {
        // The pager (slot 2) is passed before the tab layout (slot 1) to match the superclass
        // parameter order.
        super(DataBindingComponent, View, (ViewPager2) recv[2], (TabLayout) recv[1]);
        LinearLayout root = (LinearLayout) recv[0];
        root.setTag("test123");
        // Records this binding on the root view under the dataBinding id so the view can return
        // it.
        View.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, executing only clears the flag.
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
        // No fields are watched, so change notifications never request a rebind.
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
