/*
 * Binds a layout whose root is a RecyclerView and which has no binding expressions. It maps that
 * single view, stores itself on the root and marks one rebind pending, which only resets the flag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FeaturedRecyclerBinding extends RecyclerBaseBinding {

    public long dirtyFlags = -1L;

    public FeaturedRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the layout tag once it has been read during mapping.
        this.recyclerView.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
