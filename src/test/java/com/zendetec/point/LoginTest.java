package com.zendetec.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zendetec.point.activities.FrontLogin;
import com.zendetec.point.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Stubs;
import util.Preferences;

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

    @Test
    public void validationMessages() {
        signIn("", "x");
        assertEquals("Please enter email", login.binding.email.getError().toString());
        signIn("demo@", "x");
        assertEquals("Please enter valid email", login.binding.email.getError().toString());
        signIn("demo@example.com", "");
        assertEquals("Please enter password", login.binding.password.getError().toString());
    }

    @Test
    public void goodCredentialsOpenTheMainScreenAndStoreTheLogin() {
        signIn("demo@example.com", "demo1234");
        Intent next = Running.nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Preferences prefs = new Preferences(login);
        assertTrue(prefs.sharedPreferences.getBoolean("login", false));
        assertEquals("email", prefs.getString("atype"));
        assertEquals(500, prefs.getCoins());
    }

    @Test
    public void refusedCredentialsShowTheBackendsMessage() {
        signIn("demo@example.com", "wrong");
        Running.until(() -> login.errorDialog.isShowing());
        assertEquals("Invalid email or password", ((TextView) login.errorBinding.message).getText().toString());
    }
}
