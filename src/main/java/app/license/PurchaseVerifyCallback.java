/*
 * Handles the reply to the purchase check started in LicenseVerifier and records the outcome in
 * PreferenceStore. Code 201 stores today's date with ok true, so later calls that day skip the
 * network. Any other code except 404 stores ok false, so the next call checks again. A 404 logs a
 * notice and, unless the activity is finishing, shows the server message in a dialog on the UI
 * thread. onFailure leaves the stored state as it was.
 */
package app.license;

import android.app.Activity;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseVerifyCallback implements Callback<ErrorResponse> {
    public final Activity activity;
    public final PreferenceStore preferenceStore;
    /**
     * The day-of-month string computed by LicenseVerifier, written to dt only when the code is
     * 201.
     */
    public final String today;

    @Override
    public final void onFailure(Call<ErrorResponse> call, Throwable error) {
        error.getMessage();
        String tag = Constants.placeholder;
    }

    @Override
    public final void onResponse(Call<ErrorResponse> call, Response<ErrorResponse> response) {
        Activity activity = this.activity;
        try {
            // body() is null for a non-2xx reply or an empty body, and a missing code is null too.
            // Either way getCode or equals throws, the outer catch takes it, and no preference
            // changes.
            ErrorResponse body = (ErrorResponse) response.body();
            String tag = Constants.placeholder;
            if (!body.getCode().equals("404")) {
                PreferenceStore preferenceStore = this.preferenceStore;
                if (body.getCode().equals("201")) {
                    try {
                        // Each put is committed at once, synchronously. dt is written before ok,
                        // so a failure between the two leaves ok at its previous value.
                        preferenceStore.editor.putString("dt", this.today);
                        preferenceStore.editor.commit();
                        preferenceStore.editor.putString("au", Constants.placeholder);
                        preferenceStore.editor.commit();
                        preferenceStore.editor.putString("ai", "");
                        preferenceStore.editor.commit();
                        preferenceStore.editor.putBoolean("ok", true);
                        preferenceStore.editor.commit();
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        String errorTag = Constants.placeholder;
                        return;
                    }
                }
                // dt is left alone here, but ok false by itself makes LicenseVerifier send a new
                // request next time.
                try {
                    preferenceStore.editor.putString("au", Constants.placeholder);
                    preferenceStore.editor.commit();
                    preferenceStore.editor.putString("ai", "");
                    preferenceStore.editor.commit();
                    preferenceStore.editor.putBoolean("ok", false);
                    preferenceStore.editor.commit();
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    String errorTag = Constants.placeholder;
                    return;
                }
            }
            String decoded = CryptoConfig.decodedValue;
            // Logged at error level with an empty tag.
            Log.e("", AppUtils.decodeBase64("fC0tLS0tLS0tLS0tLS0tLXx8IFB1cmNoYXNlIENvZGUgTm90IEFjdGl2YXRlZCB8fC0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tfAp8CQkJCQkJCQkJCQkJCQkJCQp8ICNIb3cgdG8gVmVyaWZ5IFB1cmNoYXNlIDogaHR0cHM6Ly90ZWNoYXBwaW5ub3ZhdGlvbi5naXRib29rLmlvL3Jld2FyZC1wb2ludC92ZXJpZmljYXRpb24vdmVyaWZ5LWFuZC1hY3RpdmUtbGljZW5jZSAgIAp8CQkJCQkJCQkJCQkJCQkJCQp8ICNQdXJjaGFzZSBDb2RlIDogaHR0cHM6Ly8xLmVudmF0by5tYXJrZXQvTktlTDNiCQkJCQkJCQkKfAkJCQkJCQkJCQkJCQkJCQkKfCAjQ29udGFjdCB1cyA6ICBodHRwczovL2FwaS53aGF0c2FwcC5jb20vc2VuZC8/cGhvbmU9OTE4OTU1NTQwNDU1JnRleHQ9SGkmYXBwX2Fic2VudD0wCQkKfAkJCQkJCQkJCQkJCQkJCQkKfCAjV2hhdHNhcHAgOiAgKzkxODk1NTU0MDQ1NQkJCQkJCQkJCQkJCQp8CQkJCQkJCQkJCQkJCQkJCQp8ICNNYWlsIHVzIDogaW5mb0B0ZWNoYXBwaW5ub3ZhdGlvbi5jb20gLyB0ZWNoYXBwaW5ub3ZhdGlvbkBnbWFpbC5jb20JCQkJCQkJCQkJCnwJCQkJCQkJCQkJCQkJCQkJCQkJCQp8LS0tLS0tLS0tLS0tLS0tfHwgUHVyY2hhc2UgQ29kZSBOb3QgQWN0aXZhdGVkIHx8LS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS18"));
            // No dialog is shown once the activity is finishing.
            if (activity.isFinishing()) {
                return;
            }
            // Kind 0 makes DispatchTask show the body's msg in a non-cancelable dialog.
            // runOnUiThread runs it at once on the UI thread and posts it from any other thread.
            activity.runOnUiThread(new DispatchTask(0, activity, response));
        } catch (Exception error) {
            error.getMessage();
            String errorTag = Constants.placeholder;
        }
    }

    public PurchaseVerifyCallback(Activity activity, PreferenceStore preferenceStore, String today) {
        this.activity = activity;
        this.preferenceStore = preferenceStore;
        this.today = today;
    }
}
