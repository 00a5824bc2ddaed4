/*
 * Applies the daily-missions reply to a MissionFragment. A successful response sets the progress
 * bar and counter from the completed and total counts, and appends the missions to the fragment's
 * shared list. A transport failure hides the loading view and shows the container layout.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.util.AnimatedProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import model.MissionProgressResponse;

public final class MissionProgressCallback implements Callback<MissionProgressResponse> {

    public final MissionFragment fragment;

    public MissionProgressCallback(MissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<MissionProgressResponse> call, Response<MissionProgressResponse> response) {
        // Any other status changes nothing, and the loading view stays visible.
        if (response.isSuccessful()) {
            ((AnimatedProgressBar) fragment.binding.progressBar).setMax(response.body().getTotal());
            ((AnimatedProgressBar) fragment.binding.progressBar).animateProgress(response.body().getCompleted());
            // For 3 of 5 missions completed, the bar's max is 5, it animates to 3, and the text
            // reads "3/5".
            fragment.binding.titleText.setText(response.body().getCompleted() + "/" + response.body().getTotal());
            fragment.missions.addAll(response.body().getMissions());
            fragment.binding.loadingView.setVisibility(View.GONE);
            ((RecyclerView) fragment.binding.scratchView).setVisibility(View.VISIBLE);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFailure(Call<MissionProgressResponse> call, Throwable t) {
        // The loading view gives way to the no-result view.
        fragment.binding.loadingView.setVisibility(View.GONE);
        fragment.binding.containerLayout.setVisibility(View.VISIBLE);
    }
}
