package com.zendetec.point.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import util.Preferences;

/**
 * The launcher: goes on to the login screen, or to the main screen when a login other than an
 * email one is stored (FrontLogin signs a stored email login in again itself).
 */
public class Splash extends AppCompatActivity {
    public AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        continueLaunch();
    }

    public final void continueLaunch() {
        Preferences prefs = new Preferences(this);
        boolean loggedIn = prefs.sharedPreferences.getBoolean("login", false);
        if (loggedIn && !prefs.getString("atype").equals("email")) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, FrontLogin.class));
        }
        finish();
    }
}
