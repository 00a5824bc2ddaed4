/*
 * Binds the same transaction steps card layout as TransactionStepsBindingImpl through
 * TransactionStepsLegacyBindingBase, handing it the root CardView as card and binding no data. The
 * constructor maps six slots, clears the card's tag, stores this binding on the root under
 * R.id.dataBinding and calls invalidateAll. invalidateAll sets dirtyFlags to 1 and requests a
 * rebind; executeBindings resets the flag to 0, and hasPendingBindings reports whether it is
 * nonzero.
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

public final class TransactionStepsLegacyBindingImpl extends TransactionStepsLegacyBindingBase {

    /**
     * The root CardView fills slot 0, so this map only places ids 1 to 5.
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

    public TransactionStepsLegacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private TransactionStepsLegacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[0]);
        // -1 keeps every bit dirty until invalidateAll below sets it to 1.
        this.dirtyFlags = -1L;
        // Views mapped from the layout that this binding holds no field for
        TextView description = (TextView) bindings[2];
        LinearLayout stepsContainer = (LinearLayout) bindings[5];
        ScrollView stepsScroller = (ScrollView) bindings[4];
        AppCompatTextView stepsToggle = (AppCompatTextView) bindings[3];
        ImageView transactionImage = (ImageView) bindings[1];
        // card is the view from slot 0, the root of the layout.
        this.card.setTag(null);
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
                this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means invalidateAll has run since the last executeBindings; reading
        // under the lock keeps it consistent with both writers.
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
