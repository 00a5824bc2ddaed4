/*
 * Only the spinner position goes on, to the view model's select; the model does the reload.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.sysalin.ui.fragments.TransactionFragment;

/**
 * The activity-type spinner of the transactions screen: a new selection reloads the list.
 */
public final class OfferSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TransactionFragment fragment;

    public OfferSelectionListener(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.viewModel.select(position);
    }

    /**
     * Clearing the selection leaves the list as it is.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
