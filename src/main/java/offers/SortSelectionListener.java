/*
 * Turns a spinner choice into a new offers load. Unless the adapter asked to skip this event, it
 * stores the chosen label as the filter, resets the filter index to 0 and calls reloadOffers.
 */
package offers;

import android.view.View;
import android.widget.AdapterView;

public final class SortSelectionListener implements AdapterView.OnItemSelectedListener {
    public final OffersAdapter owner;

    public SortSelectionListener(OffersAdapter offersAdapter) {
        this.owner = offersAdapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        OffersAdapter offersAdapter = this.owner;
        if (offersAdapter.ignoreNextSelection) {
            offersAdapter.ignoreNextSelection = false;
            return;
        }
        // Clearing initialLoad makes every later header rebind skip one selection event.
        offersAdapter.initialLoad = false;
        offersAdapter.selectedFilter = adapterView.getItemAtPosition(position).toString();
        offersAdapter.filterIndex = 0;
        offersAdapter.reloadOffers();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
