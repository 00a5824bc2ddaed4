package com.zendetec.point;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendetec.point.activities.FrontLogin;
import com.zendetec.point.activities.LoginMainActivity;
import com.zendetec.point.activities.OnboardingActivity;
import com.zendetec.point.activities.Splash;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.Stubs;

/**
 * The app's start under Robolectric (README: the start command): the server stand-ins of stubs/ run on this
 * machine, the launcher starts, and the first screen's visible texts are printed and drawn to
 * target/start-screen.png; then, as a new user would, the onboarding is skipped and Login chosen, and the login
 * screen is printed and drawn to target/login-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Launches the launcher activity and follows what it starts until a screen stays. */
    public static Activity start() {
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next;
        // Each pass builds the activity the current screen started, using that same intent so its
        // extras carry over. The loop ends at the first screen that starts nothing.
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(next), next);
            activity = controller.setup().get();
        }
        // Runs work still posted to the main looper before the screen is handed back.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** From the onboarding: Skip, then Login on the sign-in choice; returns the login screen. */
    public static FrontLogin toLoginScreen(OnboardingActivity onboarding) {
        onboarding.skip.performClick();
        Activity choice = Running.open(onboarding, LoginMainActivity.class);
        choice.findViewById(R.id.login).performClick();
        return Running.open(choice, FrontLogin.class);
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Needs an explicit intent, since the class is read from its component.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void printTexts(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead; a view with neither text nor hint prints
            // nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), out);
        }
    }

    static void show(Activity activity, String file) throws Exception {
        // Lets pending layout and posted work finish, so the texts and the drawing match the
        // settled screen.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        printTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.print(texts);
        // The bitmap is sized from the laid-out decor view, and createBitmap rejects a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screenshot: " + file);
    }

    @Test
    public void run() throws Exception {
        Stubs backend = Stubs.start();
        try {
            Activity activity = start();
            show(activity, "target/start-screen.png");
            if (activity instanceof OnboardingActivity) show(toLoginScreen((OnboardingActivity) activity), "target/login-screen.png");
        } finally {
            backend.stop();
        }
    }
}
