/*
 * Receives the result of the reward-category request and writes straight into the fields and views
 * of the RewardFragment that started it. A successful, non-empty list sets the shared
 * AppConstants.maxCoins from its first entry, refreshes the progress bar, appends the categories
 * and swaps the shimmer for the list. A failed call, or an unsuccessful or empty response, swaps
 * the shimmer for the no-result layout instead.
 */
package app.ui;

import android.view.View;

import java.util.List;

import model.RewardCategory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppConstants;

public final class  RewardCallback implements Callback<List<RewardCategory>> {
    public final RewardFragment fragment;

    public RewardCallback(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public final void onFailure(Call<List<RewardCategory>> call, Throwable th) {
        RewardFragment rewardFragment = this.fragment;
        rewardFragment.binding.shimmerView.setVisibility(View.GONE);

        rewardFragment.binding.layoutNoResult.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResponse(Call<List<RewardCategory>> call, Response<List<RewardCategory>> response) {
        RewardFragment rewardFragment = this.fragment;
        // An empty successful list takes the same no-result path as an HTTP error.
        if (response.isSuccessful() && response.body().size() != 0) {
            // Only the first category's maximum is used, and it is set before updateProgress so
            // the bar's new maximum is applied.
            AppConstants.maxCoins = response.body().get(0).getMaxCoins();
            rewardFragment.updateProgress();
            for (int i = 0; i < response.body().size(); i++) {
                rewardFragment.items.add(response.body().get(i));
            }
            rewardFragment.binding.shimmerView.setVisibility(View.GONE);
            rewardFragment.binding.rv.setVisibility(View.VISIBLE);
            // The adapter is notified because the callback added items directly to the list the
            // adapter was built on.
            rewardFragment.adapter.notifyDataSetChanged();
            return;
        }
        rewardFragment.binding.shimmerView.setVisibility(View.GONE);
        rewardFragment.binding.layoutNoResult.setVisibility(View.VISIBLE);
    }
}
