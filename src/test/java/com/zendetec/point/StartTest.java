/*
 * Robolectric tests of the app's start. A new user is walked through three onboarding pages to the
 * sign-in choice and the login screen, a stored login lets Splash skip onboarding, and an offline
 * start shows a dialog to go on or leave. Each test builds its activities itself and checks the
 * screens they start through Robolectric's queue of started intents.
 */
package com.zendetec.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zendetec.point.activities.FrontLogin;
import com.zendetec.point.activities.FrontSignup;
import com.zendetec.point.activities.LoginMainActivity;
import com.zendetec.point.activities.MainActivity;
import com.zendetec.point.activities.OnboardingActivity;
import com.zendetec.point.activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import util.Preferences;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserWalksOnboardingToLoginScreenWithItsFieldsAndButtons() {
        Activity start = AppStart.start();
        assertEquals(OnboardingActivity.class, start.getClass());
        OnboardingActivity onboarding = (OnboardingActivity) start;
        assertEquals("Earn coins", onboarding.title.getText().toString());
        assertEquals("1/3", onboarding.step.getText().toString());
        // Two clicks move from page 1 to page 3, whose button reads Get started; nothing is
        // started until the third click.
        onboarding.next.performClick();
        onboarding.next.performClick();
        assertEquals("Promote your site", onboarding.title.getText().toString());
        assertEquals("Get started", onboarding.next.getText().toString());
        assertNull(Shadows.shadowOf(onboarding).getNextStartedActivity());
        onboarding.next.performClick();
        assertTrue(onboarding.isFinishing());
        LoginMainActivity choice = Running.open(onboarding, LoginMainActivity.class);
        choice.findViewById(R.id.privacy).performClick();
        Intent privacy = Shadows.shadowOf(choice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Preferences.getBaseUrl(choice) + "privacy-policy", privacy.getDataString());
        choice.findViewById(R.id.signup).performClick();
        // assertStarted takes the signup intent off the queue, so the Running.open below sees the
        // login intent and not this one.
        Running.assertStarted(choice, FrontSignup.class);
        choice.findViewById(R.id.login).performClick();
        Activity activity = Running.open(choice, FrontLogin.class);
        // Each view must exist and be shown; its resource name is the failure message.
        int[] shown = {R.id.email, R.id.password, R.id.signin, R.id.loginGoogle, R.id.tv_signup, R.id.forgetpas, R.id.terms};
        for (int id : shown) {
            View view = activity.findViewById(id);
            assertTrue(activity.getResources().getResourceName(id), view != null && view.isShown());
        }
    }

    @Test
    public void storedLoginSkipsOnboarding() {
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so Splash reads the flags when it is built; an email
        // account is sent back to the login screen.
        prefs.sharedPreferences.edit().putBoolean("login", true).putString("atype", "email").commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Running.assertStarted(splash, FrontLogin.class);
        // login stays true from the first edit and only the account type changes; a google account
        // goes straight to the main screen.
        prefs.sharedPreferences.edit().putString("atype", "google").commit();
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        Running.assertStarted(splash, MainActivity.class);
    }

    @Test
    public void offlineStartAsksToGoOnOrLeave() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to Splash.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(splash.dialog.isShowing());
        splash.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(Shadows.shadowOf(splash).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // The network is still null, so the new Splash shows the same dialog; going on with no
        // stored login leads to onboarding.
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Running.assertStarted(splash, OnboardingActivity.class);
    }
}
