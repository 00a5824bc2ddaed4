/*
 * Handles the check of the reset code the user typed, which the constructor keeps. On code "201"
 * the code is stored in resetCode for the later password request, the step flags move from the
 * code step to the password step, and the password field appears. Any other answer, or no body,
 * shows a message, and a failed call shows the exception's message.
 */
package callbacks;

import android.view.View;

import com.zendetec.point.activities.ForgotPassword;

import model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of api/verify_otp: on "201" the code is kept for the reset and the new-password step
 * shows, else the backend's message is shown.
 */
public final class VerifyOtpCallback implements Callback<StatusResponse> {
    public final ForgotPassword activity;
    public final String otp;

    public VerifyOtpCallback(ForgotPassword activity, String otp) {
        this.activity = activity;
        this.otp = otp;
    }

    @Override
    public final void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        this.activity.progressDialog.dismiss();
        StatusResponse body = response.body();
        if (body != null && "201".equals(body.getCode())) {
            this.activity.resetCode = this.otp;
            this.activity.otpStep = false;
            this.activity.passwordStep = true;
            this.activity.binding.passwordLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.showMessage(body != null ? body.getMessage() : response.message(), false);
        }
    }

    @Override
    public final void onFailure(Call<StatusResponse> call, Throwable t) {
        this.activity.showMessage(t.getMessage(), false);
    }
}
