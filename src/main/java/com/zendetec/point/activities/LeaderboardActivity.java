/*
 * Hosts a leaderboard in R.id.frameLayout. Whenever a tab is selected, a new LeaderboardFragment
 * for the matching rank type replaces the current one, starting with the first type.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.zendetec.point.R;

import app.ui.LeaderboardFragment;

/**
 * Leaderboard screen of the profile tab's leaderboard card: one tab per rank type, each showing
 * LeaderboardFragment for that type ("1" the current period with its winner, "2" all time).
 */
public class LeaderboardActivity extends AppCompatActivity {

    /**
     * The array is indexed by tab position, so the layout must not have more tabs than entries; a
     * third tab would throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] RANK_TYPES = {"1", "2"};

    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard_host);
        this.activity = this;
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaderboardActivity.this.onBackPressed();
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LeaderboardActivity.this.showRank(RANK_TYPES[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first type is loaded directly because adding the listener does not fire for the tab
        // that is already selected.
        showRank(RANK_TYPES[0]);
    }

    public final void showRank(String rankType) {
        // replace drops the previous fragment, and commit runs the transaction asynchronously on
        // the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new LeaderboardFragment(rankType)).commit();
    }
}
