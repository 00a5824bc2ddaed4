/*
 * Turns the answer to a reward claim into one listener call. The claim succeeds only when the
 * body's status is "201"; the returned balance is then saved under "walletbal" before the listener
 * runs, so the stored coins are current when it reacts. A missing body or a network failure
 * reports false with a fixed message.
 */
package callbacks;

import android.app.Activity;

import model.FunRewardsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.Preferences;

/**
 * Answer of funrewards/{id}, the claim of a game's or an item's reward: on success ("201") the new
 * balance is stored as the user's coins; the listener then gets the outcome and the backend's
 * message.
 */
public final class FunRewardCallback implements Callback<FunRewardsResponse> {

    public interface Listener {
        void onReward(boolean success, String message);
    }

    public final Activity activity;
    public final Listener listener;

    public FunRewardCallback(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<FunRewardsResponse> call, Response<FunRewardsResponse> response) {
        FunRewardsResponse body = response.body();
        if (body == null) {
            this.listener.onReward(false, "Something went wrong");
            return;
        }
        // Any other status, including a null one, counts as a failed claim and stores nothing.
        boolean success = "201".equals(body.getStatus());
        if (success) {
            new Preferences(this.activity).putString(body.getBalance(), "walletbal");
        }
        this.listener.onReward(success, body.getMessage());
    }

    @Override
    public final void onFailure(Call<FunRewardsResponse> call, Throwable t) {
        this.listener.onReward(false, "Please Check your Internet Connection");
    }
}
