/*
 * Same flow as the partners page, but on the surveys source: it inflates the list, attaches a
 * PageItemsAdapter and observes the surveys flow as LiveData tied to the view's lifecycle. Every
 * emission replaces all rows.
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

import di.ServiceLocator;
import surveys.SurveyEntity;

/**
 * Surveys page of the offerwall: the stored surveys, with their converted payout when there is
 * one.
 */
public class ProfileFragment extends Fragment {
    public final PageItemsAdapter adapter = new PageItemsAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.monlix_profile_fragment, container, false);
        list.setAdapter(this.adapter);
        // asLiveData collects the flow only while the LiveData has an active observer, and this
        // observer goes away when the view is destroyed.
        FlowLiveDataConversions.asLiveData(ServiceLocator.surveysDataSource.getValue().result).observe(getViewLifecycleOwner(), surveys -> {
            List<String[]> rows = new ArrayList<>();
            for (SurveyEntity survey : surveys) {
                // The order is fixed by PageItemsAdapter: title, description, payout, logo, link.
                // A non-null convertedReward is preferred over payout.
                rows.add(new String[]{survey.name, survey.description, survey.convertedReward != null ? survey.convertedReward : survey.payout, survey.logo, survey.link});
            }
            this.adapter.setRows(rows);
        });
        return list;
    }
}
