/*
 * Shows the user's daily missions. onCreateView inflates the mission layout, requires each listed
 * view and builds a ScratchCardBinding from them. It then marks the mission item in the host
 * activity's navigation bar, connects the fragment-owned missions list to a MissionAdapter, and
 * enqueues the daily-missions request for the stored user id. MissionProgressCallback later reads
 * binding, missions and adapter to fill the progress bar, counter and list, so all three are set
 * before the request goes out.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.ads.androidsdk.sdk.util.AnimatedProgressBar;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zendetec.point.R;

import ui.home.MissionAdapter;
import app.ui.binding.ScratchCardBinding;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import util.Preferences;
import views.ViewFinder;

import java.util.ArrayList;

public class MissionFragment extends Fragment {

    /**
     * Created once with the fragment and handed to each new adapter. MissionProgressCallback
     * appends to it; it is emptied each time the view is created.
     */
    public final ArrayList missions = new ArrayList();

    /**
     * Replaced on each onCreateView; it always wraps the missions list.
     */
    public MissionAdapter adapter;
    
    /**
     * Built in onCreateView. The callback uses its progressBar, titleText, loadingView,
     * scratchView and containerLayout.
     */
    public ScratchCardBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through getLayoutInflater with a null parent and without attaching; the
        // inflater argument is not used.
        final View view = getLayoutInflater().inflate(R.layout.fragment_mission, null, false);
        // viewId records the id under check, so a null lookup falls through to the throw, which
        // names the first missing id. Unlike the leaderboard, every view looked up here is passed
        // to the binding.
        int viewId = R.id.BANNER;
        @Nullable
        BannerLayout banner = (BannerLayout) ViewFinder.findChildViewById(R.id.BANNER, view);
        if (banner != null) {
            viewId = R.id.end;
            @Nullable
            Guideline guideEnd = (Guideline) ViewFinder.findChildViewById(R.id.end, view);
            if (guideEnd != null) {
                viewId = R.id.guide_0;
                @Nullable
                Guideline guide0 = (Guideline) ViewFinder.findChildViewById(R.id.guide_0, view);
                if (guide0 != null) {
                    viewId = R.id.guide_1;
                    @Nullable
                    Guideline guide1 = (Guideline) ViewFinder.findChildViewById(R.id.guide_1, view);
                    if (guide1 != null) {
                        viewId = R.id.guide_2;
                        @Nullable
                        Guideline guide2 = (Guideline) ViewFinder.findChildViewById(R.id.guide_2, view);
                        if (guide2 != null) {
                            viewId = R.id.icon;
                            @Nullable
                            ImageView icon = (ImageView) ViewFinder.findChildViewById(R.id.icon, view);
                            if (icon != null) {
                                viewId = R.id.layout_no_result;
                                @Nullable
                                RelativeLayout layoutNoResult = (RelativeLayout) ViewFinder.findChildViewById(R.id.layout_no_result, view);
                                if (layoutNoResult != null) {
                                    viewId = R.id.progressBar;
                                    @Nullable
                                    AnimatedProgressBar progressBar = (AnimatedProgressBar) ViewFinder.findChildViewById(R.id.progressBar, view);
                                    if (progressBar != null) {
                                        viewId = R.id.rv;
                                        @Nullable
                                        RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(R.id.rv, view);
                                        if (rv != null) {
                                            viewId = R.id.shimmer_view;
                                            @Nullable
                                            LinearLayout shimmerView = (LinearLayout) ViewFinder.findChildViewById(R.id.shimmer_view, view);
                                            if (shimmerView != null) {
                                                viewId = R.id.start;
                                                @Nullable
                                                Guideline guideStart = (Guideline) ViewFinder.findChildViewById(R.id.start, view);
                                                if (guideStart != null) {
                                                    viewId = R.id.tvProgress;
                                                    @Nullable
                                                    TextView tvProgress = (TextView) ViewFinder.findChildViewById(R.id.tvProgress, view);
                                                    if (tvProgress != null) {
                                                        // The layout root must be a NestedScrollView or this
                                                        // cast throws ClassCastException.
                                                        final NestedScrollView rootView = (NestedScrollView) view;
                                                        // After binding, the host activity must contain a
                                                        // ChipNavigationBar with id R.id.navigation, whose
                                                        // mission item is selected to match this screen.
                                                        binding = new ScratchCardBinding(rootView, banner, guideEnd, guide0, guide1, guide2, icon, layoutNoResult, progressBar, rv, shimmerView, guideStart, tvProgress);
                                                        ((ChipNavigationBar) getActivity().findViewById(R.id.navigation)).setItemSelected(R.id.navigation_mission, true, true);    
                                                        ((RecyclerView) binding.scratchView).setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
                                                        // missions lives as long as the fragment, not the
                                                        // view. Without clearing, a re-created view would
                                                        // keep the old entries and the callback would append
                                                        // the new reply after them, duplicating the list.
                                                        missions.clear();
                                                        // The adapter shares the list object the callback
                                                        // fills.
                                                        adapter = new MissionAdapter(getActivity(), missions);
                                                        ((RecyclerView) binding.scratchView).setAdapter(adapter);
                                                        
                                                        // The user id comes from Preferences. An exception
                                                        // while building the service or enqueueing is
                                                        // caught, and the view is still returned with no
                                                        // callback pending, so the loading view stays up.
                                                        try {
                                                            RetrofitProvider.getRetrofit(getActivity()).create(ApiService.class).getDailyMissions(Preferences.getUserId(getActivity())).enqueue(new MissionProgressCallback(this));
                                                        } catch (Exception e) {
                                                            // The message is read and discarded; nothing is
                                                            // logged or shown.
                                                            e.getMessage();
                                                        }
                                                        
                                                        // Returns the root inflated above as the fragment's
                                                        // view.
                                                        return (NestedScrollView) binding.root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
