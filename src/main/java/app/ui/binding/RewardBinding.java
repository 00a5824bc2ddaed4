/*
 * Plain holder of the rewards tab's views, set once in the constructor and final afterwards, so
 * each binding stays tied to one inflated layout.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.util.AnimatedProgressBar;

/**
 * Views of fragment_reward_cat, the rewards tab.
 */
public final class RewardBinding {

    public final NestedScrollView rootView;

    public final RelativeLayout layoutNoResult;

    public final AnimatedProgressBar progressBar;

    public final RecyclerView rv;

    public final LinearLayout shimmerView;

    public final TextView tbcoin;

    /**
     * Only stores the given views; finding them in the layout and any null checks are left to the
     * caller.
     */
    public RewardBinding(NestedScrollView rootView, RelativeLayout layoutNoResult, AnimatedProgressBar progressBar, RecyclerView rv, LinearLayout shimmerView, TextView tbcoin) {
        this.rootView = rootView;
        this.layoutNoResult = layoutNoResult;
        this.progressBar = progressBar;
        this.rv = rv;
        this.shimmerView = shimmerView;
        this.tbcoin = tbcoin;
    }
}
