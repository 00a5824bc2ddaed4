/*
 * Sets up the about screen: a back button that acts like the system back, and a version line
 * filled from the package's own info.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zendetec.point.R;

/**
 * About screen, opened from the settings: the app's name, its version and a short text.
 */
public class AboutusActivity extends AppCompatActivity {

    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        this.activity = this;
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutusActivity.this.onBackPressed();
            }
        });
        // The version name comes from the package manager; if the lookup fails or the name is
        // null, the version line is hidden rather than showing a formatted null.
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        TextView version = findViewById(R.id.version);
        if (versionName != null) {
            version.setText(getString(R.string.about_version, versionName));
        } else {
            version.setVisibility(View.GONE);
        }
    }
}
