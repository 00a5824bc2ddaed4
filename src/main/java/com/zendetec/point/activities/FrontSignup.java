/*
 * Validates the sign-up form locally, then posts the signed parameters and handles the reply. A
 * 201 code stores the session, wallet balance and user before opening MainActivity; any other
 * reply, or a network failure, goes to the shared error dialog. The loading and message dialogs
 * are created once in onCreate and reused by every attempt.
 */
package com.zendetec.point.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;

import com.onesignal.OneSignal;
import com.zendetec.point.R;

import databinding.ActivitySignupBinding;

import model.AuthResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.CoinFormatter;
import util.Preferences;

import utils.Session;

import views.DialogMessageBinding;

/**
 * Sign-up with name, email and password (api/auth/signup). A created account is signed in and
 * the main screen opens; a refusal shows the backend's message in the dialog, whose button closes
 * it (ClickDispatcher kind 6). The privacy link opens the backend's privacy page
 * (ActionClickListener branch 9).
 */
public class FrontSignup extends AppCompatActivity {
    public FrontSignup activity;
    public ActivitySignupBinding binding;
    public DialogMessageBinding dialogBinding;
    public AlertDialog loadingDialog, dialog;
    public Preferences prefs;
    /**
     * Requires a local part of letters, digits, dots, underscores or hyphens, then an @, then at
     * least two dot-separated labels. String.matches applies it to the whole text, so a domain
     * without a dot fails.
     */
    public final String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        this.activity = this;
        this.prefs = new Preferences(this);
        this.loadingDialog = CoinFormatter.createLoadingDialog(this);
        this.dialogBinding = DialogMessageBinding.inflate(getLayoutInflater());
        this.dialog = CoinFormatter.createMessageDialog(this, this.dialogBinding);
        ((AppCompatButton) this.dialogBinding.button).setText(getString(R.string.close));
        ((AppCompatButton) this.dialogBinding.button).setOnClickListener(new ClickDispatcher(this, 6));
        this.binding.back.setOnClickListener(v -> onBackPressed());
        this.binding.privacy.setOnClickListener(new ActionClickListener(this, 9));
        // Finishing here means back from the login screen does not return to sign-up.
        this.binding.login.setOnClickListener(v -> {
            startActivity(new Intent(this.activity, FrontLogin.class));
            finish();
        });
        this.binding.signup.setOnClickListener(v -> {
            // All fields are trimmed, so a password made only of spaces counts as empty, and
            // leading or trailing spaces are never sent.
            String name = this.binding.name.getText().toString().trim();
            String email = this.binding.email.getText().toString().trim();
            String password = this.binding.password.getText().toString().trim();
            // Only the first failing check is reported and focused, in the order name, email,
            // email format, password.
            if (name.isEmpty()) {
                this.binding.name.setError("Please enter name");
                this.binding.name.requestFocus();
            } else if (email.isEmpty()) {
                this.binding.email.setError("Please enter email");
                this.binding.email.requestFocus();
            } else if (!email.matches(this.emailPattern)) {
                this.binding.email.setError("Please enter valid email");
                this.binding.email.requestFocus();
            } else if (password.isEmpty()) {
                this.binding.password.setError("Please enter password");
                this.binding.password.requestFocus();
            } else {
                signUp(name, email, password);
            }
        });
    }

    public final void signUp(String name, String email, String password) {
        // The parameters are built from the form values and the device's OneSignal user id.
        String params = CoinFormatter.buildParams(this.activity, name, email, password, null, "email", OneSignal.getDeviceState().getUserId());
        String secure = CoinFormatter.sign(this.activity, null, Session.tokenKey);
        // If either value could not be built, no request is sent and the loading dialog never
        // shows.
        if (params == null || secure == null) {
            CoinFormatter.showToast(this.activity, "Something went wrong");
            return;
        }
        this.loadingDialog.show();
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).signUp(params, secure).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                hideLoading();
                AuthResponse user = response.body();
                // Success needs an HTTP 2xx status, a parsed body and the backend code "201". A
                // 2xx with any other code still shows the body's message as an error.
                if (response.isSuccessful() && user != null && "201".equals(user.getCode())) {
                    // The in-memory session is set before anything is stored, so it is already in
                    // place when MainActivity starts.
                    Session.user = CoinFormatter.createSession(user.getUserId(), user.getData().getToken());
                    prefs.putString(user.getData().getWalletBalance(), "walletbal");
                    prefs.saveUser(user, "email");
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();
                } else {
                    // A null body, as Retrofit returns for an error status, falls back to a
                    // generic message.
                    showError(user != null ? user.getMessage() : "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                hideLoading();
                // Any transport failure is reported as no connection, whatever the Throwable is.
                showError(getString(R.string.no_internet));
            }
        });
    }

    public final void hideLoading() {
        // The guard keeps a dialog that is not showing from being dismissed again.
        if (this.loadingDialog.isShowing()) this.loadingDialog.dismiss();
    }

    public final void showError(String message) {
        ((TextView) this.dialogBinding.title).setText(getString(R.string.login_sign_up) + getString(R.string.error));
        ((TextView) this.dialogBinding.message).setText(message);
        this.dialog.show();
    }
}
