/*
 * Binds a card layout onto a CardViewBinding superclass: the root CardView occupies slot 0 and
 * five inner views fill slots 1 to 5 by id. The root becomes the superclass's cardView, and the
 * inner views are only read into locals. Without variables or observed fields, the dirty flag is
 * the whole binding state; it is set at creation and by invalidateAll, and cleared by
 * executeBindings.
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
import androidx.databinding.ViewDataBinding;

public final class TransactionStepsItemBinding extends CardViewBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIndexMap
            = new SparseIntArray();

    static {
        viewIndexMap.put(com.zendetec.point.R.id.transactionImage, 1);
        viewIndexMap.put(com.zendetec.point.R.id.description, 2);
        viewIndexMap.put(com.zendetec.point.R.id.stepsToggle, 3);
        viewIndexMap.put(com.zendetec.point.R.id.stepsScroller, 4);
        viewIndexMap.put(com.zendetec.point.R.id.stepsContainer, 5);
    }

    /**
     * Starts at -1 so the binding is pending from creation; invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    public TransactionStepsItemBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View View) {
        // Six slots: the root card at 0 and the five mapped ids.
        this(DataBindingComponent, View, ViewDataBinding.mapBindings(DataBindingComponent, View, 6, null, viewIndexMap));
    }

    private TransactionStepsItemBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View View, Object[] recv) {
        // Slot 0, the root card, is kept by the superclass as cardView.
        super(DataBindingComponent, View, (CardView) recv[0]);
        TextView description = (TextView) recv[2];
        CardView cardView = (CardView) recv[0];
        LinearLayout stepsContainer = (LinearLayout) recv[5];
        ScrollView stepsScroller = (ScrollView) recv[4];
        AppCompatTextView stepsToggle = (AppCompatTextView) recv[3];
        ImageView transactionImage = (ImageView) recv[1];
        // Clears the root card's tag once mapped, then stores this binding on the root view under
        // the dataBinding id.
        this.cardView.setTag(null);
        View.setTag(com.zendetec.point.R.id.dataBinding, this);
        // Requests the first rebind, after which executeBindings leaves the flag at 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so execution only resets the flag.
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
        // With no observed fields, this never asks for a rebind.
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
