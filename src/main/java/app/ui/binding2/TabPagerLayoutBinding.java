package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a tab strip over a pager. Slot 1 is the TabLayout and slot 2 is the ViewPager2.
 */
public final class TabPagerLayoutBinding extends TabPagerBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.zendetec.point.R.ViewIds.monlixTablayout, 1);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.monlixPager, 2);
    }

    public long dirtyFlags = -1L;

    public TabPagerLayoutBinding(androidx.databinding.c_2 DataBindingComponent, View View) {
        // The count 3 covers the root plus the two mapped views.
        Object[] recv = ViewDataBinding.L0(DataBindingComponent, View, 3, null, viewIndexMap);
        // The indices are reversed against the parameter order: pager is slot 2, tabs are slot 1.
        super(DataBindingComponent, View, (ViewPager2) recv[2], (TabLayout) recv[1]);
        LinearLayout root = (LinearLayout) recv[0];
        // Unlike the sibling bindings, the root keeps a non-null plain tag here.
        root.setTag("test123");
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
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    public final void J0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        O0();
    }
}
