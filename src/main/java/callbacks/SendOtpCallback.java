/*
 * Handles the request for a reset code. The progress dialog is closed on any HTTP answer. Code
 * "201" moves ForgotPassword's step flags from the email step to the code step and shows the code
 * field; any other answer, or no body, shows a message. A failed call shows the exception's
 * message.
 */
package callbacks;

import android.view.View;

import com.zendetec.point.activities.ForgotPassword;

import model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of api/reset_password: on "201" the reset moves on to the code step, else the backend's
 * message is shown.
 */
public final class SendOtpCallback implements Callback<StatusResponse> {
    public final ForgotPassword activity;

    public SendOtpCallback(ForgotPassword activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        this.activity.progressDialog.dismiss();
        StatusResponse body = response.body();
        if (body != null && "201".equals(body.getCode())) {
            this.activity.emailStep = false;
            this.activity.otpStep = true;
            this.activity.binding.otpLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.showMessage(body != null ? body.getMessage() : response.message(), false);
        }
    }

    @Override
    public final void onFailure(Call<StatusResponse> call, Throwable t) {
        this.activity.showMessage(t.getMessage(), false);
    }
}
