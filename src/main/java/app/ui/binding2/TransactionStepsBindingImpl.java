/*
 * Binds a transaction steps card whose root CardView holds an image, a description, a toggle text
 * and a scrollable steps container, passing the root to CardContainerBinding and writing no data
 * to the views. The constructor maps six slots, clears the card's tag, stores this binding on the
 * root and calls invalidateAll. invalidateAll sets dirtyFlags to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings checks it under the same lock.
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

import com.zendetec.point.R;

public final class TransactionStepsBindingImpl extends CardContainerBinding {

    /**
     * Slot 0 holds the root CardView and is not listed; ids 1 to 5 fill the rest of the six slots
     * given to mapBindings.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.transactionImage, 1);
        viewIdMap.put(R.id.description, 2);
        viewIdMap.put(R.id.stepsToggle, 3);
        viewIdMap.put(R.id.stepsScroller, 4);
        viewIdMap.put(R.id.stepsContainer, 5);
    }

    public TransactionStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private TransactionStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CardView at slot 0 goes to the parent, which exposes it as cardView.
        super(bindingComponent, root, (CardView) bindings[0]);
        this.dirtyFlags = -1L;
        // Views mapped from the layout that this binding holds no field for
        TextView description = (TextView) bindings[2];
        LinearLayout stepsContainer = (LinearLayout) bindings[5];
        ScrollView stepsScroller = (ScrollView) bindings[4];
        AppCompatTextView stepsToggle = (AppCompatTextView) bindings[3];
        ImageView transactionImage = (ImageView) bindings[1];
        // Clears the tag on the card after mapping has read it.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view is updated here, so clearing the flag is the entire bind.
                this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
