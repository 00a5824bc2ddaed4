/*
 * Binds a transaction card layout without binding expressions. The constructor maps six views,
 * hands the root card to the card base, stores the binding on the root and marks one rebind
 * pending. executeBindings only clears that flag, and onFieldChange never reports a change, so
 * nothing further is scheduled.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TransactionCardBinding extends CardHolderBinding2 {
    /**
     * Assigns slots 1 to 5 by view id; slot 0 is the tagged root card.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1 and is set to 0x1 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(com.zendetec.point.R.id.transactionImage, 1);
        viewIndexes.put(com.zendetec.point.R.id.description, 2);
        viewIndexes.put(com.zendetec.point.R.id.stepsToggle, 3);
        viewIndexes.put(com.zendetec.point.R.id.stepsScroller, 4);
        viewIndexes.put(com.zendetec.point.R.id.stepsContainer, 5);
    }

    public TransactionCardBinding(DataBindingComponent bindingComponent, View root) {
        // The size 6 covers slot 0 plus the five table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private TransactionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CardView) bindings[0]);
        // Each cast checks the mapped widget type and throws ClassCastException on a mismatch.
        TextView description = (TextView) bindings[2];
        LinearLayout stepsContainer = (LinearLayout) bindings[5];
        ScrollView stepsScroller = (ScrollView) bindings[4];
        AppCompatTextView stepsToggle = (AppCompatTextView) bindings[3];
        ImageView transactionImage = (ImageView) bindings[1];
        // Clears the card's layout tag after mapping has consumed it.
        this.card.setTag(null);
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
            if (dirtyFlags != 0L)
                return true;

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
