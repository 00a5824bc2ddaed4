/*
 * Drives the login, sign-up, forgot-password and terms screens against the local backend stubs,
 * checking what each step stores in preferences and on the backend. Every test starts fresh stubs
 * and a fresh login screen and stops the stubs afterwards. The helper signIn fills both fields and
 * taps the button, and assertMainScreen checks that the next started intent targets MainActivity.
 * Backend requests complete asynchronously, so dialogs and views they change are waited for with
 * Running.until before being read.
 */
package com.zendetec.point;

import static com.zendetec.point.Running.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.zendetec.point.activities.ForgotPassword;
import com.zendetec.point.activities.FrontLogin;
import com.zendetec.point.activities.FrontPrivacy;
import com.zendetec.point.activities.FrontSignup;
import com.zendetec.point.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.license.PreferenceStore;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import backend.AppBackend;
import backend.Stubs;
import util.Preferences;

/**
 * Each test gets its own Stubs and FrontLogin, so backend users, reset codes and routes changed by
 * one test never reach another.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    Stubs stubs;
    FrontLogin login;

    @Before
    public void start() throws Exception {
        stubs = Stubs.start();
        login = Robolectric.buildActivity(FrontLogin.class).setup().get();
    }

    @After
    public void stop() {
        stubs.stop();
    }

    void signIn(String email, String password) {
        login.binding.email.setText(email);
        login.binding.password.setText(password);
        login.binding.signin.performClick();
    }

    /**
     * Only the target class name is compared; the intent must name an explicit component.
     */
    static void assertMainScreen(Intent next) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void validationMessages() {
        // Checks run in order: an empty email first, then a malformed one such as "demo@", then an
        // empty password.
        signIn("", "x");
        assertEquals("Please enter email", login.binding.email.getError().toString());
        signIn("demo@", "x");
        assertEquals("Please enter valid email", login.binding.email.getError().toString());
        signIn("demo@example.com", "");
        assertEquals("Please enter password", login.binding.password.getError().toString());
        // The old password error is cleared so the next assertion proves that the long email with
        // dots, digits and hyphens passes validation and reaches the password check again.
        login.binding.password.setError(null);
        signIn("Ann.Lee@mail2.my-host.example.com", "");
        assertEquals("Please enter password", login.binding.password.getError().toString());
    }

    @Test
    public void goodCredentialsOpenTheMainScreenAndStoreTheLogin() {
        signIn("demo@example.com", "demo1234");
        assertMainScreen(Running.nextStarted(login));
        Preferences prefs = new Preferences(login);
        // The login flag and account type are kept, the coins come from the backend's reply, and
        // the password itself never lands in preferences.
        assertTrue(prefs.sharedPreferences.getBoolean("login", false));
        assertEquals("email", prefs.getString("atype"));
        assertEquals(500, prefs.getCoins());
        assertFalse("the password is not stored", prefs.sharedPreferences.contains("password"));
    }

    @Test
    public void refusedCredentialsShowTheBackendsMessage() {
        signIn("demo@example.com", "wrong");
        Running.until(() -> login.errorDialog.isShowing());
        assertEquals("Invalid email or password", ((TextView) login.errorBinding.message).getText().toString());
    }

    @Test
    public void storedEmailLoginOpensTheMainScreenAtStart() {
        // commit writes synchronously, so the FrontLogin built next already sees the stored email
        // login at setup and moves straight on without any typing.
        new Preferences(login).sharedPreferences.edit().putBoolean("login", true).putString("atype", "email")
                .putString("email", "demo@example.com").commit();
        FrontLogin again = Robolectric.buildActivity(FrontLogin.class).setup().get();
        assertMainScreen(Running.nextStarted(again));
    }

    @Test
    public void googleSignInSignsUpOnTheBackend() {
        login.binding.loginGoogle.performClick();
        Intent signInIntent = Shadows.shadowOf(login).getNextStartedActivity();
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("ann@example.com", "com.google"));
        // The sign-in result is handed directly to the activity for the intent it started, so no
        // real Google sign-in runs.
        Shadows.shadowOf(login).receiveResult(signInIntent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        assertMainScreen(Running.nextStarted(login));
        // The backend now has a user of type google, created by the sign-up request the app sends
        // after Google sign-in.
        assertEquals("google", AppBackend.text(stubs.app.users.get("ann@example.com"), "type"));
        assertEquals("google", new Preferences(login).getString("atype"));
    }

    @Test
    public void signUpCreatesAnAccountOnlyOnce() {
        login.binding.tv_signup.performClick();
        FrontSignup signup = open(login, FrontSignup.class);
        signup.binding.name.setText("Ann");
        signup.binding.email.setText("ann@example.com");
        signup.binding.password.setText("ann12345");
        signup.binding.signup.performClick();
        assertMainScreen(Running.nextStarted(signup));
        assertEquals("email", AppBackend.text(stubs.app.users.get("ann@example.com"), "type"));

        // A second sign-up screen with the same email and another password must be refused with
        // the backend's duplicate message.
        FrontSignup second = Robolectric.buildActivity(FrontSignup.class).setup().get();
        second.binding.name.setText("Ann");
        second.binding.email.setText("ann@example.com");
        second.binding.password.setText("other");
        second.binding.signup.performClick();
        Running.until(() -> second.dialog.isShowing());
        assertEquals("This email is already registered", ((TextView) second.dialogBinding.message).getText().toString());
    }

    @Test
    public void termsScreenShows() {
        login.binding.terms.performClick();
        FrontPrivacy terms = open(login, FrontPrivacy.class);
        // isShown also requires every ancestor to be visible, so this proves the terms text is
        // actually on screen.
        assertTrue(findText(terms.getWindow().getDecorView(), terms.getString(R.string.privacy_text)).isShown());
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string exactly; returns null when nothing matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void forgotPasswordResetsWithTheIssuedCode() {
        login.binding.forgetpas.performClick();
        ForgotPassword forgot = open(login, ForgotPassword.class);
        forgot.binding.emailInput.setText("demo@example.com");
        forgot.binding.submit.performClick();
        Running.until(() -> forgot.binding.otpLayout.getVisibility() == View.VISIBLE);
        // The code the backend issued is read from its reset table, so the test does not need to
        // know how codes are generated.
        String code = stubs.app.resetCodes.get("demo@example.com");

        // Picks a code that always differs from the issued one: for an issued "1111" it types
        // "2222", for any other code it types "1111".
        forgot.binding.otpInput.setText(code.equals("1111") ? "2222" : "1111");
        forgot.binding.submit.performClick();
        Running.until(() -> forgot.messageDialog.isShowing());
        assertEquals("Invalid Otp", ((TextView) forgot.messageBinding.message).getText().toString());
        // Dismissing the dialog matters: otherwise the later wait for messageDialog.isShowing
        // would pass at once on this old message.
        forgot.messageBinding.button.performClick();

        forgot.binding.otpInput.setText(code);
        forgot.binding.submit.performClick();
        Running.until(() -> forgot.binding.passwordLayout.getVisibility() == View.VISIBLE);
        forgot.binding.newPasswordInput.setText("fresh5678");
        forgot.binding.confirmPasswordInput.setText("fresh5678");
        forgot.binding.submit.performClick();
        Running.until(() -> forgot.messageDialog.isShowing());
        forgot.messageBinding.button.performClick();
        assertTrue(forgot.isFinishing());

        // Signing in with the new password on the still-open login screen proves the reset reached
        // the backend.
        signIn("demo@example.com", "fresh5678");
        assertMainScreen(Running.nextStarted(login));
    }

    @Test
    public void forgotPasswordBackReturnsToLogin() {
        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        forgot.binding.back.performClick();
        Running.assertStarted(forgot, FrontLogin.class);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void signInRunsTheLicenceCheckWhichNeverPasses() {
        signIn("demo@example.com", "demo1234");
        assertMainScreen(Running.nextStarted(login));
        // The licence notice is recognised as any shown dialog that is neither the loading dialog
        // nor the error dialog.
        Running.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d != login.loadingDialog && d != login.errorDialog));
        // Exactly one licence request is made for a single sign-in.
        assertEquals(1, stubs.license.requests);
        assertFalse(new PreferenceStore(login).preferences.getBoolean("ok", false));
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d != login.loadingDialog && d != login.errorDialog).findFirst().get();
        // The notice cannot be cancelled, so the user cannot dismiss it with back or an outside
        // tap.
        assertFalse(Shadows.shadowOf(notice).isCancelable());
        assertEquals("Purchase code not activated", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void signInHandsTheTokenToLaterRequests() throws Exception {
        signIn("demo@example.com", "demo1234");
        assertMainScreen(Running.nextStarted(login));
        // A one-element array lets the route lambda hand the header back, since a lambda can only
        // capture effectively final locals.
        String[] seen = new String[1];
        stubs.app.routes.put("api/auth/create_ticket", (form, path, exchange) -> {
            seen[0] = exchange.getRequestHeaders().getFirst("Authorization");
            return new JsonObject();
        });
        // execute runs the call synchronously, so seen is filled by the time the assertion runs.
        RetrofitProvider.getRetrofit(login).create(ApiService.class).createSupportTicket("", "s", "m").execute();
        // The header must carry exactly the token stored at sign-in, prefixed with "Bearer ".
        assertEquals("Bearer " + new Preferences(login).getString("token"), seen[0]);
    }
}
