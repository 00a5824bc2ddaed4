/*
 * Concrete binding for a layout whose root is a single RecyclerView, with no variables and only a
 * dirty flag as state.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding extends RecyclerHolderBinding {

    /**
     * -1 keeps the binding pending from creation until invalidateAll sets it to 1; executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    public RecyclerListBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View View) {
        // mapBindings with one slot and no id map returns just the root, which the superclass
        // stores as recyclerView.
        super(DataBindingComponent, View, (RecyclerView) ViewDataBinding.mapBindings(DataBindingComponent, View, 1, null, null)[0]);

        // Clears the root's binding tag and records this binding on the root view before the first
        // rebind request.
        this.recyclerView.setTag(null);
        View.setTag(com.zendetec.point.R.id.dataBinding, this);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
