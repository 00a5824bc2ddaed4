/*
 * Decides where the app starts and then finishes itself, so Back never returns here. Online,
 * onCreate hands straight to continueLaunch. Offline, it shows a dialog that cannot be cancelled
 * and launches nothing itself. The routing in continueLaunch reads two stored preferences: the
 * login flag and the login type.
 */
package com.zendetec.point.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.calnovex.ClickDispatcher;
import app.ui.textfield.ActionClickListener;

import com.zendetec.point.R;

import util.CoinFormatter;
import util.Preferences;

/**
 * The launcher: a user with no stored login walks the onboarding, which ends at the sign-in
 * choice (LoginMainActivity); a stored email login goes on to the login screen, which opens the
 * main screen with the stored token; any other stored login goes to the main screen. Offline, a
 * dialog lets the user go on anyway or leave.
 */
public class Splash extends AppCompatActivity {
    public AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CoinFormatter.isNetworkAvailable(this)) {
            continueLaunch();
            return;
        }
        // Offline: the user may go on anyway or leave.
        this.dialog = new AlertDialog.Builder(this).setMessage(R.string.no_internet).setCancelable(false)
                .setPositiveButton(R.string.splash_continue, null).setNegativeButton(R.string.splash_exit, null).create();
        // The dialog's buttons exist only after show(), so getButton must follow it. A listener
        // set this way replaces the dialog's own click handling, which would otherwise dismiss it.
        // Passing null listeners to the builder still creates both buttons.
        this.dialog.show();
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 22));
        this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ClickDispatcher(this, 13));
    }

    public final void continueLaunch() {
        Preferences prefs = new Preferences(this);
        // The flag defaults to false, so a fresh install with nothing stored goes to onboarding.
        boolean loggedIn = prefs.sharedPreferences.getBoolean("login", false);
        if (!loggedIn) {
            startActivity(new Intent(this, OnboardingActivity.class));
        } else if (!prefs.getString("atype").equals("email")) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, FrontLogin.class));
        }
        // Runs after whichever startActivity was chosen, which removes the splash from the back
        // stack.
        finish();
    }
}
