/*
 * Fills the account screen once in onCreate from the stored session: name and email as text, coins
 * through String.valueOf because an int passed to setText would be read as a string resource id,
 * and the avatar through Picasso. Nothing is refreshed afterwards, so values changed while the
 * screen is open show only when it is reopened.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.zendetec.point.R;

import de.hdodenhof.circleimageview.CircleImageView;

import util.Preferences;

/**
 * The account screen of the profile tab's account card: the signed-in user's avatar, name, email
 * and coins, as the login stored them.
 */
public class AccountActivity extends AppCompatActivity {

    public Activity activity;

    public Preferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        this.activity = this;
        this.session = new Preferences(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountActivity.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.username)).setText(this.session.getString("name"));
        ((TextView) findViewById(R.id.email)).setText(this.session.getString("email"));
        ((TextView) findViewById(R.id.coins)).setText(String.valueOf(this.session.getCoins()));
        // Same avatar rules as the profile tab: none or "userpro.png" keeps ic_user, a URL loads as
        // is, any other value is a file under the server's images/user/.
        CircleImageView profile = findViewById(R.id.profile);
        String avatar = this.session.getString("usersrprofile");
        // The null check comes before isEmpty and equals, so a missing value never throws.
        if (avatar != null && !avatar.isEmpty() && !avatar.equals("userpro.png")) {
            String url = avatar.startsWith("http") ? avatar : Preferences.getBaseUrl(this.activity) + "images/user/" + avatar;
            // noFade shows the loaded image without Picasso's fade-in, and ic_user stands in until
            // it arrives.
            Picasso.get().load(url).placeholder(R.drawable.ic_user).noFade().into(profile);
        }
    }
}
