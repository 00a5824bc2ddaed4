/*
 * Shows a single list whose rows are plain string arrays. The adapter starts empty, and
 * RowsCallback fills it when the referral history request returns. The callback is given the
 * window's root view and the adapter along with the number 4.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import java.util.ArrayList;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.RowAdapter;
import app.ui.RowsCallback;

/**
 * The friends the user referred and the coins each brought (referral_History); the FAQ icon shows
 * the "invite" FAQ.
 */
public class ReferralHistory extends AppCompatActivity {

    public Activity activity;

    public RowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_history);
        this.activity = this;
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReferralHistory.this.onBackPressed();
            }
        });
        findViewById(R.id.faq).setOnClickListener(new ClickDispatcher(this, 10));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the list draws at once; its rows arrive only through the callback below.
        this.adapter = new RowAdapter(this, new ArrayList<String[]>());
        rv.setAdapter(this.adapter);
        // The whole decor view is passed rather than the list. The number 4 selects RowsCallback's
        // handling for this screen; the same class serves the language list with 5.
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).getReferralHistory().enqueue(new RowsCallback(getWindow().getDecorView(), this.adapter, 4));
    }
}
