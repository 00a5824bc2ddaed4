/*
 * Reports the last step of a password reset back to ForgotPassword. showMessage gets the backend's
 * message, or the HTTP status message when there is no body, with a done flag that is true only
 * for code "201". A failed call shows the exception's message with done false.
 */
package callbacks;

import com.zendetec.point.activities.ForgotPassword;

import model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of api/update_password: the backend's message; on "201" closing it ends the reset.
 */
public final class ResetPasswordCallback implements Callback<StatusResponse> {
    public final ForgotPassword activity;

    public ResetPasswordCallback(ForgotPassword activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        StatusResponse body = response.body();
        boolean done = body != null && "201".equals(body.getCode());
        this.activity.showMessage(body != null ? body.getMessage() : response.message(), done);
    }

    @Override
    public final void onFailure(Call<StatusResponse> call, Throwable t) {
        this.activity.showMessage(t.getMessage(), false);
    }
}
