/*
 * Runs the login screen: it builds the view binding by checking that every required child view
 * exists, then wires email, Google, password-reset, terms and signup actions. Email login checks
 * the fields locally and posts to ApiService.signIn; Google login first gets an account from the
 * Google Sign-In client, returns through onActivityResult and then posts to ApiService.signUp.
 * Both network paths show the shared loading dialog first, hide it in every callback, and on
 * success store the session and user in Preferences before opening MainActivity. Failures go
 * through showError, which fills one reused message dialog.
 */
package com.zendetec.point.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.network2.ApiService;
import app.network2.RetrofitProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.zendetec.point.R;

import databinding.ActivityLoginBinding;

import helpers.PrefsProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

import model.AuthResponse;

import util.CoinFormatter;
import util.Preferences;
import utils.Session;

import views.DialogMessageBinding;

/**
 * Every field is set in onCreate, so the other methods assume onCreate has finished.
 */
public class FrontLogin extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Holds only eight of the views that onCreate looks up; the guidelines, ic2 and lytPassword
     * are checked for presence but not kept.
     */
    public ActivityLoginBinding binding;
    /**
     * Views of the single error dialog; showError rewrites their text on each call instead of
     * building a new dialog.
     */
    public DialogMessageBinding errorBinding;
    /**
     * loadingDialog is shown before each network call and closed by hideLoading; errorDialog is
     * reused by showError.
     */
    public AlertDialog loadingDialog, errorDialog;
    /**
     * Always points at this instance; it is used as the Context for intents, dialogs, preferences
     * and Retrofit.
     */
    public FrontLogin activity;
    public Preferences prefs;
    /**
     * Built in onCreate with email scope; its sign-in intent is launched with request code 100,
     * which onActivityResult matches.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Needs a local part of letters, digits, dots, underscores or hyphens, an '@', a domain label,
     * then at least one dot-prefixed label; matches() needs the whole string to fit, so a domain
     * with no dot or a '+' in the local part fails.
     */
    public final String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrontLogin frontLogin = this;
        // Sets the status bar colour to 0 and passes the same value as flag and mask, so only that
        // one window flag bit is changed.
        frontLogin.getWindow().setStatusBarColor(0);
        frontLogin.getWindow().setFlags(0x04000000, 0x04000000);

        // Inflates with a null parent and without attaching, because setContentView attaches the
        // root later, only once every lookup has succeeded.
        View view = frontLogin.getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // The variable i always holds the ID of the lookup in progress, so if any lookup returns
        // null the code after the nested ifs can name that view in the exception.
        int i = R.id.email;
        // Each lookup is nested inside the previous null check, so the first missing view stops
        // the chain; for example, a missing guide_3 leaves i equal to R.id.guide_3.
        TextInputEditText email = (TextInputEditText) PrefsProvider.findChildView(i, view);
        if (email != null) {
            i = R.id.forgetpas;
            TextView forgot = (TextView) PrefsProvider.findChildView(i, view);
            if (forgot != null) {
                i = R.id.guide_0;
                Guideline g0 = (Guideline) PrefsProvider.findChildView(i, view);
                if (g0 != null) {
                    i = R.id.guide_1;
                    Guideline g1 = (Guideline) PrefsProvider.findChildView(i, view);
                    if (g1 != null) {
                        i = R.id.guide_2;
                        Guideline g2 = (Guideline) PrefsProvider.findChildView(i, view);
                        if (g2 != null) {
                            i = R.id.guide_3;
                            Guideline g3 = (Guideline) PrefsProvider.findChildView(i, view);
                            if (g3 != null) {
                                i = R.id.guide_4;
                                Guideline g4 = (Guideline) PrefsProvider.findChildView(i, view);
                                if (g4 != null) {
                                    i = R.id.guide_5;
                                    Guideline g5 = (Guideline) PrefsProvider.findChildView(i, view);
                                    if (g5 != null) {
                                        i = R.id.guide_6;
                                        Guideline g6 = (Guideline) PrefsProvider.findChildView(i, view);
                                        if (g6 != null) {
                                            i = R.id.guide_7;
                                            Guideline g7 = (Guideline) PrefsProvider.findChildView(i, view);
                                            if (g7 != null) {
                                                i = R.id.guide_8;
                                                Guideline g8 = (Guideline) PrefsProvider.findChildView(i, view);
                                                if (g8 != null) {
                                                    i = R.id.guide_9;
                                                    Guideline g9 = (Guideline) PrefsProvider.findChildView(i, view);
                                                    if (g9 != null) {
                                                        i = R.id.guide_end;
                                                        Guideline gEnd = (Guideline) PrefsProvider.findChildView(i, view);
                                                        if (gEnd != null) {
                                                            i = R.id.guide_start;
                                                            Guideline gStart = (Guideline) PrefsProvider.findChildView(i, view);
                                                            if (gStart != null) {
                                                                i = R.id.ic2;
                                                                ImageView ic2 = (ImageView) PrefsProvider.findChildView(i, view);
                                                                if (ic2 != null) {
                                                                    i = R.id.loginGoogle;
                                                                    RelativeLayout loginGoogle = (RelativeLayout) PrefsProvider.findChildView(i, view);
                                                                    if (loginGoogle != null) {
                                                                        i = R.id.lytPassword;
                                                                        LinearLayout lytPass = (LinearLayout) PrefsProvider.findChildView(i, view);
                                                                        if (lytPass != null) {
                                                                            i = R.id.password;
                                                                            TextInputEditText pass = (TextInputEditText) PrefsProvider.findChildView(i, view);
                                                                            if (pass != null) {
                                                                                i = R.id.signin;
                                                                                AppCompatButton signin = (AppCompatButton) PrefsProvider.findChildView(i, view);
                                                                                if (signin != null) {
                                                                                    i = R.id.terms;
                                                                                    TextView terms = (TextView) PrefsProvider.findChildView(i, view);
                                                                                    if (terms != null) {
                                                                                        i = R.id.tv_signup;
                                                                                        LinearLayout signupBtn = (LinearLayout) PrefsProvider.findChildView(i, view);
                                                                                        if (signupBtn != null) {
                                                                                            // The root view must be a ConstraintLayout; the cast
                                                                                            // throws if the layout's root is some other type.
                                                                                            ConstraintLayout container = (ConstraintLayout) view;
                                                                                            // Only reached when all twenty lookups returned
                                                                                            // non-null, so every field the binding receives is
                                                                                            // non-null.
                                                                                            frontLogin.binding = new ActivityLoginBinding(container, email, forgot, loginGoogle, pass, signin, terms, signupBtn);
                                                                                            frontLogin.setContentView(container);
                                                                                            frontLogin.activity = frontLogin;
                                                                                            // Dialogs and preferences are created before any
                                                                                            // listener is set, because the click handlers and
                                                                                            // network callbacks use them without null checks.
                                                                                            frontLogin.loadingDialog = CoinFormatter.createLoadingDialog(frontLogin);
                                                                                            frontLogin.errorBinding = DialogMessageBinding.inflate(frontLogin.getLayoutInflater());
                                                                                            frontLogin.errorDialog = CoinFormatter.createMessageDialog(frontLogin.activity, frontLogin.errorBinding);
                                                                                            frontLogin.prefs = new Preferences(frontLogin.activity);
                                                                                            // A saved login is honoured only for accounts stored
                                                                                            // with atype "email"; Google logins always go
                                                                                            // through the sign-in flow again.
                                                                                            boolean loggedIn = frontLogin.prefs.sharedPreferences.getBoolean("login", false);
                                                                                            if (loggedIn && frontLogin.prefs.getString("atype").equals("email")) {
                                                                                                frontLogin.binding.email.setText(frontLogin.prefs.getString("email"));
                                                                                                // This activity is not finished here, and onCreate
                                                                                                // goes on to wire the listeners, so it stays in the
                                                                                                // back stack under MainActivity.
                                                                                                frontLogin.startActivity(new Intent(frontLogin.activity, MainActivity.class));
                                                                                            }

                                                                                            // Checks run in a fixed order: empty email, then
                                                                                            // pattern, then empty password; only the first
                                                                                            // failure sets an error and takes focus, and no
                                                                                            // request is sent until all pass.
                                                                                            frontLogin.binding.signin.setOnClickListener(v -> {
                                                                                                // trim() runs before the empty check, so input made
                                                                                                // only of spaces counts as empty and gets "Please
                                                                                                // enter email".
                                                                                                String emailText = Objects.requireNonNull(frontLogin.binding.email.getText()).toString().trim();
                                                                                                String passwordText = Objects.requireNonNull(frontLogin.binding.password.getText()).toString().trim();
                                                                                                if (emailText.isEmpty()) {
                                                                                                    frontLogin.binding.email.setError("Please enter email");
                                                                                                    frontLogin.binding.email.requestFocus();
                                                                                                } else if (!emailText.matches(frontLogin.emailPattern)) {
                                                                                                    frontLogin.binding.email.setError("Please enter valid email");
                                                                                                    frontLogin.binding.email.requestFocus();
                                                                                                } else if (passwordText.isEmpty()) {
                                                                                                    frontLogin.binding.password.setError("Please enter password");
                                                                                                    frontLogin.binding.password.requestFocus();
                                                                                                } else {
                                                                                                    frontLogin.loginWithEmail(emailText, passwordText);
                                                                                                }
                                                                                            });
                                                                                            frontLogin.binding.forgetpas.setOnClickListener(v -> {
                                                                                                // The slide animation must be set right after
                                                                                                // startActivity for it to apply to that transition.
                                                                                                Intent intent = new Intent(frontLogin.activity, ForgotPassword.class);
                                                                                                frontLogin.startActivity(intent);
                                                                                                frontLogin.activity.overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit);
                                                                                            });
                                                                                            frontLogin.binding.terms.setOnClickListener(v ->
                                                                                                    frontLogin.startActivity(new Intent(frontLogin.activity, FrontPrivacy.class)));
                                                                                            frontLogin.binding.tv_signup.setOnClickListener(v -> frontLogin.startActivity(new Intent(frontLogin.activity, FrontSignup.class)));

                                                                                            GoogleSignInOptions gso = new GoogleSignInOptions
                                                                                                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                                                                                    .requestEmail()
                                                                                                    .build();
                                                                                            frontLogin.googleSignInClient = GoogleSignIn.getClient(frontLogin, gso);
                                                                                            // The returned account is not used; a Google login
                                                                                            // is always started from the button.
                                                                                            GoogleSignIn.getLastSignedInAccount(frontLogin);
                                                                                            frontLogin.binding.loginGoogle.setOnClickListener(v -> {
                                                                                                Intent signInIntent = frontLogin.googleSignInClient.getSignInIntent();
                                                                                                // Request code 100 is the value onActivityResult
                                                                                                // compares against to recognise this result.
                                                                                                frontLogin.startActivityForResult(signInIntent, 100);
                                                                                            });
                                                                                            // This early return is the only way out of onCreate
                                                                                            // that does not throw; every other path falls
                                                                                            // through to the missing-view exception below.
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the ID of the view that failed its lookup, so the message names the exact
        // missing resource.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    /**
     * Sends the credentials to ApiService.signIn; the result arrives asynchronously in the
     * callback, so nothing is returned and the loading dialog stays up until a callback runs.
     */
    public final void loginWithEmail(String email, String password) {
        loadingDialog.show();
        // Uses the same argument slots as loginWithGoogle: name, email, password, token, login
        // type and push ID, here with an empty name, a null token and an empty push ID.
        String params = CoinFormatter.buildParams(this.activity, "", email, password, null, "email", "");
        // loginWithGoogle passes the photo URL in this second slot; the email path passes null.
        String headers = CoinFormatter.sign(this.activity, null, Session.tokenKey);
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).signIn(params, headers).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                // The dialog is hidden before the body is read, so it closes even if the code
                // below throws.
                hideLoading();
                try {
                    // Success needs both an HTTP 2xx status and a body code of exactly the string
                    // "201"; any other code shows the server's message in the error dialog.
                    if (response.isSuccessful() && response.body().getCode().equals("201")) {
                        AuthResponse user = response.body();
                        // Session.user is set before MainActivity starts, so the next screen can
                        // read the new token.
                        Session.user = CoinFormatter.createSession(user.getUserId(), user.getData().getToken());
                        // The wallet balance is stored under "walletbal" in the same step as the
                        // user record.
                        prefs.putString(user.getData().getWalletBalance(), "walletbal");
                        prefs.saveUser(user, "email");
                        Intent intent = new Intent(FrontLogin.this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception exception) {
                    // Any exception while reading the body, such as a missing body or missing
                    // data, shows a short toast with its message instead of the error dialog.
                    Toast.makeText(FrontLogin.this, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // Network or conversion failures always show the no-internet text, whatever the
                // real cause.
                hideLoading();
                showError(getString(R.string.no_internet));
            }
        });
    }

    /**
     * Registers or signs in the Google account through ApiService.signUp, sending the Google ID as
     * the token, the photo URL in the signing call and the OneSignal user ID as the push ID.
     */
    public final void loginWithGoogle(String name, String email, String image, String token) {
        OSDeviceState push = OneSignal.getDeviceState();
        loadingDialog.show();
        final String params = CoinFormatter.buildParams(this.activity, name, email, null, token, "google", push.getUserId());
        final String headers = CoinFormatter.sign(this.activity, image, Session.tokenKey);
        // A null params or headers value hides the dialog and shows a toast; the request below is
        // still built and sent afterwards.
        if (params == null || headers == null) {
            hideLoading();
            CoinFormatter.showToast(this.activity, "Something went wrong 00");
        }
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).signUp(params, headers).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                hideLoading();
                try {
                    // Uses the same rule as the email path: HTTP success and body code "201".
                    if (response.isSuccessful() && response.body().getCode().equals("201")) {
                        AuthResponse user = response.body();
                        Session.user = CoinFormatter.createSession(user.getUserId(), user.getData().getToken());
                        // Stored with type "google", which the saved-login check in onCreate does
                        // not accept.
                        prefs.saveUser(user, "google");
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // Same handling as the email path: the dialog is closed and a fixed no-internet
                // message is shown.
                hideLoading();
                showError(getString(R.string.no_internet));
            }
        });
    }

    public final void hideLoading() {
        // The isShowing check makes repeated calls harmless, since both callbacks and error paths
        // call this.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public final void showError(String message) {
        // The dialog is shown first and then filled in, so the same dialog object shows the latest
        // message each time.
        errorDialog.show();
        ((AppCompatButton) errorBinding.button).setText(getString(R.string.close));
        ((TextView) errorBinding.title).setText(getString(R.string.log_in) + getString(R.string.error));
        ((TextView) errorBinding.message).setText(message);
        ((AppCompatButton) errorBinding.button).setOnClickListener(v -> {
            // The listener is set again on every call and replaces the previous one; it only
            // closes the dialog.
            if (errorDialog.isShowing()) errorDialog.dismiss();
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored here.
        if (requestCode == 100) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, so
                // loginWithGoogle only runs for an account that came back.
                GoogleSignInAccount signInAccount = task.getResult(ApiException.class);
                // String.valueOf turns a missing photo URL into the text "null" rather than
                // passing null on.
                loginWithGoogle(signInAccount.getDisplayName(), signInAccount.getEmail(), String.valueOf(signInAccount.getPhotoUrl()), signInAccount.getId());
            } catch (ApiException e) {
                // A failed sign-in makes no request and shows nothing to the user.
                e.getStatusCode();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after super has finished the activity, so the slide animation applies to the exit
        // transition.
        activity.overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit);
    }
}
