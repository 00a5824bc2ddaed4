/*
 * Binds a list screen layout to an OfferData object and shows or hides the progress bar, footer,
 * status text and empty state as four of that object's live data values change. setViewData stores
 * the object and sets bit 0x10, onFieldChange sets one bit per live data source, and invalidateAll
 * sets bit 0x20. executeBindings takes the collected bits under the lock, re-registers only the
 * sources whose bits are set, then updates only the views tied to those bits.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.tasks.OfferData;

public final class MonlixRewardsBinding extends OfferDetailBinding {
    /**
     * Slots 0 to 5 are not in this map, so mapBindings fills them from the layout's binding tags.
     */
    public static final SparseIntArray indexByViewId;
    static {
        SparseIntArray map = new SparseIntArray();
        indexByViewId = map;
        map.put(com.zendetec.point.R.id.monlixTransactionGap, 6);
        map.put(com.zendetec.point.R.id.monlixMyAccountText, 7);
        map.put(com.zendetec.point.R.id.monlixSummaryText, 8);
        map.put(com.zendetec.point.R.id.spinner, 9);
        map.put(com.zendetec.point.R.id.monlixArrowDown, 10);
        map.put(com.zendetec.point.R.id.monlixPoints, 11);
        map.put(com.zendetec.point.R.id.monlixCompletedTasksText, 12);
        map.put(com.zendetec.point.R.id.monlixNoDataImg, 13);
        map.put(com.zendetec.point.R.id.monlixNoActivityTitle, 14);
        map.put(com.zendetec.point.R.id.monlixNoActivityDescription, 15);
        map.put(com.zendetec.point.R.id.offerRecycler, 16);
    }

    public final TextView statusText2;
    public final LinearLayout emptyStateLayout;
    public final ProgressBar progressBar;
    /**
     * Minus one marks everything dirty until the constructor's invalidateAll replaces it with
     * 0x20.
     */
    public long dirtyFlags = -1;

    public MonlixRewardsBinding(DataBindingComponent component, View view) {
        // Seventeen slots: six tagged views plus eleven id-mapped ones.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, indexByViewId));
    }

    private MonlixRewardsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base receives the id-mapped views plus tagged slots 1 and 2, while slots 3 to 5 are
        // kept as fields of this class.
        super(component, view,
                (ImageView) bindings[10], (TextView) bindings[12], (TextView) bindings[7],
                (TextView) bindings[15], (TextView) bindings[14], (ImageView) bindings[13],
                (ImageView) bindings[11], (TextView) bindings[8], (LinearLayout) bindings[6],
                (RecyclerView) bindings[16], (TextView) bindings[2], (AppCompatSpinner) bindings[9],
                (LinearLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        statusText2 = (TextView) bindings[3];
        statusText2.setTag(null);
        emptyStateLayout = (LinearLayout) bindings[4];
        emptyStateLayout.setTag(null);
        progressBar = (ProgressBar) bindings[5];
        progressBar.setTag(null);
        // emptyView, emptyImage and loader are base fields pointed at views this layout provides;
        // emptyImage reuses the base's leftIcon.
        emptyView = emptyStateLayout;
        emptyImage = leftIcon;
        loader = progressBar;
        footerText.setTag(null);
        footerLayout.setTag(null);
        view.setTag(com.zendetec.point.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during the rest of
            // the pass sets a fresh bit for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        OfferData data = viewData;
        MutableLiveData<Boolean> isLoading = null;
        MutableLiveData<Boolean> isLoadingMore = null;
        MutableLiveData<String> footerTextData = null;
        MutableLiveData<Boolean> emptyStateData = null;

        // Bits 0x1-0x8 mark a changed live data source, 0x10 a new view data object.
        if ((0x3FL & dirty) != 0L) {
            // 0x31 covers the loading source (0x1), a new view data object (0x10) and
            // invalidateAll (0x20). Re-registering slot 0 moves the observer to the current
            // object's loading value, or drops it when data is null.
            if ((dirty & 0x31L) != 0L) {
                isLoading = data != null ? data.loading : null;
                updateLiveDataRegistration(0, isLoading);
                if (isLoading != null) isLoading.getValue();
            }
            if ((dirty & 0x32L) != 0L) {
                isLoadingMore = data != null ? data.loadingMore : null;
                updateLiveDataRegistration(1, isLoadingMore);
                if (isLoadingMore != null) isLoadingMore.getValue();
            }
            if ((dirty & 0x34L) != 0L) {
                footerTextData = data != null ? data.footerText : null;
                updateLiveDataRegistration(2, footerTextData);
                if (footerTextData != null) footerTextData.getValue();
            }
            if ((dirty & 0x38L) != 0L) {
                emptyStateData = data != null ? data.emptyState : null;
                updateLiveDataRegistration(3, emptyStateData);
                if (emptyStateData != null) emptyStateData.getValue();
            }
        }

        // Example: only the loading-more value changes, so dirty is 0x2. This block and the 0x32
        // fetch run, while the empty-state, progress and footer blocks are skipped.
        if ((0x32L & dirty) != 0L) {
            View view = statusText2;
            // Visibility is left untouched while the value is unset.
            if ((isLoadingMore != null ? isLoadingMore.getValue() : null) != null) {
                view.setVisibility(Boolean.TRUE.equals(isLoadingMore.getValue()) ? View.VISIBLE : View.GONE);
            }
        }
        if ((0x38L & dirty) != 0L) {
            View view = emptyStateLayout;
            // A null source or a null value counts as not empty, so the layout is hidden.
            boolean empty = emptyStateData != null && Boolean.TRUE.equals(emptyStateData.getValue());
            view.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if ((0x31L & dirty) != 0L) {
            boolean loading = isLoading != null && Boolean.TRUE.equals(isLoading.getValue());
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            // The footer is the inverse of the progress bar; with no loading source, the bar is
            // gone and the footer is shown.
            boolean notLoading = isLoading == null || !Boolean.TRUE.equals(isLoading.getValue());
            footerLayout.setVisibility(notLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 0x34L) != 0L) {
            String text = "";
            // A null footer value becomes an empty string, so earlier text is replaced.
            if (footerTextData != null && footerTextData.getValue() != null) {
                text = footerTextData.getValue();
            }
            footerText.setText(text);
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
            // 0x20 matches every mask used in executeBindings (0x3F, 0x31, 0x32, 0x34, 0x38), so
            // the next pass refetches and redraws all four sources.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        // index is the slot given to updateLiveDataRegistration: 0 is loading, 1 loading more, 2
        // footer text and 3 empty state. A live data change arrives with fieldId 0, and returning
        // true asks the framework to rebind.
        switch (index) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onLoadingMoreChanged(fieldId);
            case 2:
                return onFooterTextChanged(fieldId);
            case 3:
                return onEmptyStateChanged(fieldId);
            default:
                return false;
        }
    }

    public final boolean onFooterTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingMoreChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEmptyStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewData(OfferData data) {
        // Bit 0x10 makes the next pass re-read all four live data values from the new object,
        // which replaces the observers on the old object's values.
        viewData = data;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.zendetec.point.BR.viewData);
        requestRebind();
    }
}
