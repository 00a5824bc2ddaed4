/*
 * Binds a card layout that shows a transaction image, a description and a scrollable list of
 * steps, with no data expressions. The root CardView from slot 0 is handed to CardBinding, its
 * binding tag is cleared and the binding marks itself on the root view. The rebind cycle keeps one
 * dirty bit: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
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
import androidx.databinding.DataBindingComponent;

public final class TransactionStepsBinding3 extends CardBinding {
    /**
     * View id to array slot; slot 0, the root card, is found by its binding tag.
     */
    public static final SparseIntArray indexByViewId;
    static {
        SparseIntArray map = new SparseIntArray();
        indexByViewId = map;
        map.put(com.zendetec.point.R.id.transactionImage, 1);
        map.put(com.zendetec.point.R.id.description, 2);
        map.put(com.zendetec.point.R.id.stepsToggle, 3);
        map.put(com.zendetec.point.R.id.stepsScroller, 4);
        map.put(com.zendetec.point.R.id.stepsContainer, 5);
    }

    /**
     * Minus one keeps the binding pending until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1;

    public TransactionStepsBinding3(DataBindingComponent component, View view) {
        // Six slots: the root card plus five id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, indexByViewId));
    }

    private TransactionStepsBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CardView) bindings[0]);

        TextView description = (TextView) bindings[2];
        LinearLayout containerLayout = (LinearLayout) bindings[5];
        ScrollView scrollView = (ScrollView) bindings[4];
        AppCompatTextView stepsToggle = (AppCompatTextView) bindings[3];
        ImageView imageView = (ImageView) bindings[1];
        cardView.setTag(null);

        view.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        // False because the base was built with zero observable fields, so no change can arrive.
        return false;
    }
}
