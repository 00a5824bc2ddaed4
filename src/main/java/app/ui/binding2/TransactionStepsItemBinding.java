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

/**
 * Same view set and indices as TransactionStepsBinding, but built on the CardViewBinding base.
 */
public final class TransactionStepsItemBinding extends CardViewBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIndexMap
            = new SparseIntArray();

    static {
        viewIndexMap.put(com.zendetec.point.R.ViewIds.transactionImage, 1);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.description, 2);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.stepsToggle, 3);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.stepsScroller, 4);
        viewIndexMap.put(com.zendetec.point.R.ViewIds.stepsContainer, 5);
    }

    /**
     * Every bit starts set, so I0 reports pending work until F0 first clears it.
     */
    public long dirtyFlags = -1L;
    public TransactionStepsItemBinding(androidx.databinding.c_2 DataBindingComponent, View View) {
        // The count 6 is one more than the highest mapped index (5). Slot 0 is the root CardView.
        Object[] recv = ViewDataBinding.L0(DataBindingComponent, View, 6, null, viewIndexMap);
        TextView description = (TextView) recv[2];
        CardView cardView = (CardView) recv[0];
        LinearLayout stepsContainer = (LinearLayout) recv[5];
        ScrollView stepsScroller = (ScrollView) recv[4];
        AppCompatTextView stepsToggle = (AppCompatTextView) recv[3];
        ImageView transactionImage = (ImageView) recv[1];
        super(DataBindingComponent, View, cardView);
        // The root's plain tag is cleared. The next line stores the binding under the dataBinding
        // key.
        this.cardView.setTag(null);
        View.setTag(com.zendetec.point.R.ViewIds.dataBinding, this);
        J0();
    }

    @Override
    public final void F0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean I0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean M0(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    public final void J0() {
        synchronized (this) {
            // Any non-zero value counts as dirty for I0; 1 is enough.
            dirtyFlags = 1L;
        }
        O0();
    }
}
