package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

/**
 * Binding for a transaction card. Only the CardView in slot 0 is kept; the views mapped to slots 1
 * to 5 are not stored.
 */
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

    public TransactionStepsBinding2(c_2 bindingComponent, View root) {
        // Six slots cover indices 0 to 5. Slot 0 must be a CardView for the cast to succeed.
        super(bindingComponent, root, (CardView) ViewDataBinding.L0(bindingComponent, root, 6, null, VIEW_IDS)[0]);
        // -1L marks every bit dirty until J0 narrows it to 1L.
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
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
        // Returns false for every field change.
        return false;
    }

    @Override
    public final void F0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
