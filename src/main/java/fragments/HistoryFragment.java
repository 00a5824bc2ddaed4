/*
 * Inflates a RecyclerView, attaches a PageItemsAdapter and observes the ads source's result flow
 * as LiveData. Every emission rebuilds the whole row list and replaces the adapter's rows, so the
 * page follows the stored ads as they change.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import java.util.ArrayList;
import java.util.List;

import ads.AdsEntity;
import di.ServiceLocator;

/**
 * Partners page of the offerwall: the stored ads, with their converted payout when there is one.
 */
public class HistoryFragment extends Fragment {
    public final PageItemsAdapter adapter = new PageItemsAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.monlix_history_fragment, container, false);
        list.setAdapter(this.adapter);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // the callback never writes to a dead list; a recreated view observes afresh.
        FlowLiveDataConversions.asLiveData(ServiceLocator.adsDataSource.getValue().result).observe(getViewLifecycleOwner(), ads -> {
            List<String[]> rows = new ArrayList<>();
            for (AdsEntity ad : ads) {
                // The order must match PageItemsAdapter: title, description, payout, logo, link. A
                // non-null convertedReward wins over payout.
                rows.add(new String[]{ad.name, ad.description, ad.convertedReward != null ? ad.convertedReward : ad.payout, ad.logo, ad.link});
            }
            this.adapter.setRows(rows);
        });
        return list;
    }
}
