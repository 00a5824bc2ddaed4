/*
 * Inflates the list, reads the app config JSON stored under MONLIX_APP_GLOBAL_CONFIG and builds an
 * OffersAdapter with the first SortType and the appearance for the config's theme. The adapter
 * gets this fragment and the host activity, which must be an AppCompatActivity for the cast to
 * hold.
 */
package fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendetec.point.R;

import common.OfferFilters;
import config.AppConfig;
import offers.OffersAdapter;
import storage.PrefsProvider;

/**
 * Offers page of the offerwall: the stored campaigns under the search, sort and type header, in
 * the stored config's theme. The header's first type selection loads the list.
 */
public class OffersFragment extends Fragment {
    public OffersAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.monlix_offers_fragment, container, false);
        SharedPreferences prefs = PrefsProvider.getPreferences(requireContext());
        // Gson maps the stored JSON text onto AppConfig; the theme read below comes from it.
        AppConfig config = new Gson().fromJson(prefs.getString("MONLIX_APP_GLOBAL_CONFIG", ""), AppConfig.class);
        // values()[0] is the first declared SortType, the order used before the user picks one;
        // the appearance is looked up by the config's theme value.
        this.adapter = new OffersAdapter((AppCompatActivity) requireActivity(), this, OfferFilters.SortType.values()[0],
                OfferFilters.APPEARANCES.get(config.getTheme()));
        list.setAdapter(this.adapter);
        return list;
    }
}
