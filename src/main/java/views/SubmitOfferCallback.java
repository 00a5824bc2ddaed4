/*
 * Retrofit callback that dismisses the activity's progress dialog first on every path, then shows
 * one message.
 */
package views;

import com.zendetec.point.activities.CompleteDailyOfferActivity;

import model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of submit_dailyoffer: hides the progress and shows the backend's message, as a success
 * when the status is "201".
 */
public final class SubmitOfferCallback implements Callback<StatusResponse> {
    public final CompleteDailyOfferActivity activity;

    public SubmitOfferCallback(CompleteDailyOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        this.activity.progressDialog.dismiss();
        StatusResponse body = response.body();
        // Retrofit leaves body null for non-2xx replies, so those show the generic error.
        if (body == null) {
            this.activity.showMessage("Something went wrong", true);
            return;
        }
        // Success depends on the body's status string, not the HTTP code, so a status of "200" is
        // shown as an error.
        this.activity.showMessage(body.getMessage(), !"201".equals(body.getStatus()));
    }

    @Override
    public final void onFailure(Call<StatusResponse> call, Throwable t) {
        this.activity.progressDialog.dismiss();
        // The throwable's message is shown as it is, even when null.
        this.activity.showMessage(t.getMessage(), true);
    }
}
