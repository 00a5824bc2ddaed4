/*
 * Robolectric test helpers: until runs the main looper while it polls a condition, and
 * nextStarted, signIn and open build on it to wait for the next screen an activity starts. Each of
 * these, like assertStarted, takes one intent off the activity's queue of started screens, so the
 * order of calls matters.
 */
package com.zendetec.point;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.network2.RetrofitProvider;

import com.zendetec.point.activities.FrontLogin;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers: wait for the stand-in servers' answers on the main looper, follow started screens. */
public final class Running {

    /** Runs the main looper until the condition holds (answers arrive from the servers on other threads). */
    public static void until(BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs work posted to the main looper, where answers from other threads are delivered;
            // without it every wait would time out.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in through the login screen, and returns the intent of the main screen that it starts. */
    public static Intent signIn(String email, String password) {
        FrontLogin login = Robolectric.buildActivity(FrontLogin.class).setup().get();
        login.binding.email.setText(email);
        login.binding.password.setText(password);
        login.binding.signin.performClick();
        return nextStarted(login);
    }

    /** The screen that activity starts, built and shown. */
    public static <T extends Activity> T open(Activity activity, Class<T> screen) {
        Intent next = nextStarted(activity);
        // Only the component name is compared; the message names the class that was actually
        // started.
        if (!screen.getName().equals(next.getComponent().getClassName())) throw new AssertionError("started " + next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Asserts that the activity has just started this screen. */
    public static void assertStarted(Activity activity, Class<?> screen) {
        Assert.assertEquals(screen.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits until the activity starts another screen, and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it polled, since each poll removes that intent
        // from the queue.
        until(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The app keeps each backend answer for 2 s (app.network2.CacheControlInterceptor): as if that time had passed. */
    public static void twoSecondsLater() {
        if (RetrofitProvider.retrofit == null) return;
        Cache cache = ((OkHttpClient) RetrofitProvider.retrofit.callFactory()).cache();
        try {
            // evictAll drops every stored answer, so the next call reaches the server; cache() is
            // null when the client has no cache.
            if (cache != null) cache.evictAll();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
