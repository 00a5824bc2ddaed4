package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.recyclerview.widget.RecyclerView;

public final class FeaturedListBindingImpl extends FeaturedListBinding {
    public long dirtyFlags;

    public FeaturedListBindingImpl(c_2 bindingComponent, View root) {
        // With one slot and no id map, slot 0 is the RecyclerView. The cast throws
        // ClassCastException if that view has another type.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.L0(bindingComponent, root, 1, null, null)[0]);
        // -1L marks every bit dirty until J0 narrows it to 1L.
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        // Stores this binding on its root view under the dataBinding id.
        root.setTag(com.zendetec.point.R.id.dataBinding, this);
        J0();
    }

    @Override
    public final void J0() {
        // Locked to match the read in I0 and the clear in F0.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        O0();
    }

    @Override
    public final boolean I0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean M0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void F0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
