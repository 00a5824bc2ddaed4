/*
 * Binds the main screen layout, which has no binding expressions. Construction maps seven views,
 * passes six of them to the header base in a fixed order and marks one rebind pending. Rebinding
 * only clears the flag, and onFieldChange never reports a change.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class MainActivityBinding extends MainHeaderBaseBinding {
    /**
     * Slots 1 to 6 come from this id table; slot 0 is the tagged root layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Reset from -1 to 0x1 by invalidateAll during construction.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(com.zendetec.point.R.id.mainHeader, 1);
        viewIndexes.put(com.zendetec.point.R.id.promotionText, 2);
        viewIndexes.put(com.zendetec.point.R.id.profileActionBtn, 3);
        viewIndexes.put(com.zendetec.point.R.id.mainLogo, 4);
        viewIndexes.put(com.zendetec.point.R.id.monlixCloseBtn, 5);
        viewIndexes.put(com.zendetec.point.R.id.nav_host_fragment, 6);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 covers the root slot plus the six table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header comes from slot 1, the logo from 4, the close button from 5, the root as
        // content layout from 0, the action button from 3 and the promotion text from 2; swapping
        // two ImageView slots would compile but bind the wrong views.
        super(bindingComponent, root,
                (LinearLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[2]);
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[6];
        // Only the root layout carried a binding tag that needs clearing.
        this.contentLayout.setTag(null);
        // Stores the binding on the root so it can be found again from the view.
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
