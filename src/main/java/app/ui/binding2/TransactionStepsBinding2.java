/*
 * Concrete card binding for a transaction steps layout: mapBindings fills six slots, slot 0 being
 * the CardView handed to CardViewBinding2 and slots 1 to 5 the ids in VIEW_IDS. Only the card is
 * kept; the constructor tags the root with itself and dirties the binding, and executeBindings
 * just clears the flag because there is nothing to bind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class TransactionStepsBinding2 extends CardViewBinding2 {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(com.zendetec.point.R.id.transactionImage, 1);
        viewIds.put(com.zendetec.point.R.id.description, 2);
        viewIds.put(com.zendetec.point.R.id.stepsToggle, 3);
        viewIds.put(com.zendetec.point.R.id.stepsScroller, 4);
        viewIds.put(com.zendetec.point.R.id.stepsContainer, 5);
    }

    public TransactionStepsBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the six-slot array is cast to CardView; another root type would throw
        // ClassCastException here.
        super(bindingComponent, root, (CardView) ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS)[0]);
        // -1L marks every bit dirty until invalidateAll narrows it to 1L.
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this binding.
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
            // Clearing to 0 ends the pending state that hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }
}
