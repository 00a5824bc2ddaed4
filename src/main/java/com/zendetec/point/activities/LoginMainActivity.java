/*
 * Offers three routes from one screen. The login and sign-up screens start on top of it without
 * finishing it, and the privacy link is handled by ActionClickListener.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zendetec.point.R;

import app.ui.textfield.ActionClickListener;

/**
 * The sign-in choice after the onboarding: sign in, create an account, or read the privacy
 * policy (ActionClickListener 11).
 */
public class LoginMainActivity extends AppCompatActivity {
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        this.activity = this;
        // Because this screen is not finished, back from either screen returns to this choice.
        findViewById(R.id.login).setOnClickListener(v -> startActivity(new Intent(this.activity, FrontLogin.class)));
        findViewById(R.id.signup).setOnClickListener(v -> startActivity(new Intent(this.activity, FrontSignup.class)));
        findViewById(R.id.privacy).setOnClickListener(new ActionClickListener(this, 11));
    }
}
