/*
 * Shows the list of reward categories together with a coin progress bar. onCreateView checks the
 * required views, builds a RewardBinding, backs the adapter with one shared ArrayList, and starts
 * an asynchronous request that RewardCallback completes by filling that list. updateProgress draws
 * the bar from the shared AppConstants.maxCoins and the stored coin count. It runs at view
 * creation, again after the callback updates the maximum, and on every resume, so the bar follows
 * coin changes made while the screen was away.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.ads.androidsdk.sdk.util.AnimatedProgressBar;
import com.zendetec.point.R;

import java.util.ArrayList;

import app.ui.binding.RewardBinding;
import model.RewardCategory;
import ui.home.RewardAdapter;
import util.AppConstants;
import util.Preferences;
import app.network2.RetrofitProvider;
import app.network2.ApiService;

public class RewardFragment extends Fragment {

    public Preferences session;
    /**
     * The same list instance is given to the adapter; RewardCallback appends to it and then
     * notifies the adapter, so replacing the list would break that link.
     */
    public ArrayList<RewardCategory> items;
    public RewardAdapter adapter;

    public FragmentActivity activity;
    public RewardBinding binding;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Sets the maximum before animating, so the coin count is measured against the current
     * AppConstants.maxCoins; it dereferences binding and session, so it must only run after
     * onCreateView has set them.
     */
    public void updateProgress() {
        binding.progressBar.setMax(AppConstants.maxCoins);
        binding.progressBar.animateProgress(session.getCoins());
        binding.tbcoin.setText(String.valueOf(session.getCoins()));
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.fragment_reward_cat, null, false);
        // Tracks the view being looked up so the final exception can name whichever one was
        // missing.
        int id = R.id.BANNER;
        // The banner, the four guidelines, the icon and the start guideline are only checked for
        // presence and are not stored in the binding.
        BannerLayout bannerLayout = ((BannerLayout) ViewBindings.findChildViewById(root, R.id.BANNER));
        if (bannerLayout != null) {
            id = R.id.end;
            Guideline end = ((Guideline) ViewBindings.findChildViewById(root, R.id.end));
            if (end != null) {
                id = R.id.guide_0;
                Guideline guide_0 = ((Guideline) ViewBindings.findChildViewById(root, R.id.guide_0));
                if (guide_0 != null) {
                    id = R.id.guide_1;
                    Guideline guide_1 = ((Guideline) ViewBindings.findChildViewById(root, R.id.guide_1));
                    if (guide_1 != null) {
                        id = R.id.guide_2;
                        Guideline guide_2 = ((Guideline) ViewBindings.findChildViewById(root, R.id.guide_2));
                        if (guide_2 != null) {
                            id = R.id.icon;
                            ImageView icon = ((ImageView) ViewBindings.findChildViewById(root, R.id.icon));
                            if (icon != null) {
                                id = R.id.layout_no_result;
                                RelativeLayout layoutNoResult = ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.layout_no_result));
                                if (layoutNoResult != null) {
                                    id = R.id.progressBar;
                                    AnimatedProgressBar progressBar = ((AnimatedProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar));
                                    if (progressBar != null) {
                                        id = R.id.rv;
                                        RecyclerView rv = ((RecyclerView) ViewBindings.findChildViewById(root, R.id.rv));
                                        if (rv != null) {
                                            id = R.id.shimmer_view;
                                            LinearLayout shimmerView = ((LinearLayout) ViewBindings.findChildViewById(root, R.id.shimmer_view));
                                            if (shimmerView != null) {
                                                id = R.id.start;
                                                Guideline start = ((Guideline) ViewBindings.findChildViewById(root, R.id.start));
                                                if (start != null) {
                                                    id = R.id.tbcoin;
                                                    TextView tbcoin = ((TextView) ViewBindings.findChildViewById(root, R.id.tbcoin));
                                                    if (tbcoin != null) {
                                                        // The root is cast to NestedScrollView, so the
                                                        // layout's top-level view must be of that type.
                                                        binding = new RewardBinding((NestedScrollView) root, layoutNoResult, progressBar, rv, shimmerView, tbcoin);

                                                        activity = getActivity();
                                                        session = new Preferences(activity);
                                                        // A fresh list is made on each onCreateView, so a
                                                        // recreated view starts empty and is refilled by a
                                                        // new request.
                                                        items = new ArrayList<>();

                                                        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
                                                        adapter = new RewardAdapter(activity, items);
                                                        binding.rv.setAdapter(adapter);
                                                        // The request is queued asynchronously, and the
                                                        // categories arrive later through RewardCallback;
                                                        // until then the shimmer stays visible and the list
                                                        // is empty.
                                                        RetrofitProvider.getRetrofit(activity).create(ApiService.class).getRewardCategories().enqueue(new RewardCallback(this));
                                                        // Draws the bar at once with whatever maxCoins
                                                        // currently holds; the callback redraws it when the
                                                        // response sets a new maximum.
                                                        updateProgress();
                                                        return binding.rootView;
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

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the coin count and bar each time the fragment returns to the foreground,
        // picking up coins earned on other screens.
        updateProgress();

    }
}
