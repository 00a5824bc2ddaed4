/*
 * Shows the static privacy layout. Its back control returns through onBackPressed to the screen
 * that opened it.
 */
package com.zendetec.point.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zendetec.point.R;

/**
 * The terms of use and privacy policy, opened from the login screen.
 */
public class FrontPrivacy extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }
}
