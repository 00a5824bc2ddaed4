package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose whole layout is one RecyclerView.
 */
public final class RecyclerListBinding extends RecyclerHolderBinding {

    public long dirtyFlags = -1L;

    public RecyclerListBinding(androidx.databinding.c_2 DataBindingComponent, View View) {
        // No index map and a count of 1: only slot 0 is filled, and that slot is the RecyclerView
        // root.
        super(DataBindingComponent, View, (RecyclerView) ViewDataBinding.L0(DataBindingComponent, View, 1, null, null)[0]);

        this.recyclerView.setTag(null);
        View.setTag(com.zendetec.point.R.ViewIds.dataBinding, this);
        // Forces an initial pending state through dirtyFlags = 1.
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
    public final boolean M0(int localFieldId, int fieldId, Object object) {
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
