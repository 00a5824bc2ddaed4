/*
 * Shows one list that is refilled from either the coin history or the reward history, depending on
 * the selected tab. Each load shows the progress view, hides the no-result view and hands the
 * reply to a RowsCallback in mode 1 that is bound to the same adapter.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zendetec.point.R;

import java.util.ArrayList;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.RowAdapter;
import app.ui.RowsCallback;
import app.ui.textfield.ActionClickListener;
import util.Preferences;

/**
 * The user's history: the first tab lists the coins earned (History/{id}), the second the rewards
 * redeemed (rewardHistory/{id}).
 */
public class History extends AppCompatActivity {

    public Activity activity;

    public RowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        this.activity = this;
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 10));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new RowAdapter(this, new ArrayList<String[]>());
        rv.setAdapter(this.adapter);
        TabLayout tabs = findViewById(R.id.tabs);
        // Only a change of tab reloads the list; reselecting the current tab does nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                History.this.loadHistory(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is not called for the tab that is already selected when it is added, so the
        // first list is loaded directly here.
        loadHistory(0);
    }

    /**
     * tab 0 loads the coin history, tab 1 the reward history.
     */
    public final void loadHistory(int tab) {
        // These views are reset before every request, so an earlier empty result does not stay
        // visible while the new one loads.
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        findViewById(R.id.noResult).setVisibility(View.GONE);
        ApiService api = RetrofitProvider.getRetrofit(this.activity).create(ApiService.class);
        String userId = Preferences.getUserId(this.activity);
        RowsCallback callback = new RowsCallback(getWindow().getDecorView(), this.adapter, 1);
        // Any position other than 0 requests the reward history.
        if (tab == 0) {
            api.getHistory(userId).enqueue(callback);
        } else {
            api.getRewardHistory(userId).enqueue(callback);
        }
    }
}
