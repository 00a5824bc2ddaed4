/*
 * Concrete binding for a layout whose single mapped view is a RecyclerView at slot 0. The
 * constructor maps it, tags the root with this binding and marks it dirty; executeBindings just
 * clears the dirty flag, because no variables exist to push into views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBindingImpl extends RecyclerListBinding2 {
    public long dirtyFlags;

    public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot with no include or id tables; slot 0 is cast to
        // RecyclerView, which throws ClassCastException for any other view type.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // -1L marks every bit dirty until invalidateAll narrows it to 1L.
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        // Makes this binding retrievable from the root view with DataBindingUtil.getBinding.
        root.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locked to match the read in hasPendingBindings and the clear in executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the entire binding pass, after which hasPendingBindings reports
            // false.
            this.dirtyFlags = 0;
        }
    }
}
