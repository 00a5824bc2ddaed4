package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout whose root is itself the RecyclerView. Nothing is bound, so only the initial 0x1 pass is
 * pending.
 */
public final class FeaturedRecyclerBinding extends RecyclerBaseBinding {

    public long dirtyFlags = -1L;

    public FeaturedRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (RecyclerView) ViewDataBinding.L0(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void J0() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        O0();
    }

    @Override
    public final boolean M0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
