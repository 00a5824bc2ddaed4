/*
 * Lists the signed-in user's notifications. An empty RowAdapter is attached first, and the request
 * for the stored user id goes to a RowsCallback in mode 2, which fills the adapter from the reply.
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

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.RowAdapter;
import app.ui.RowsCallback;
import util.Preferences;

/**
 * The user's notifications (user_noti/{id}).
 */
public class NotificationActivity extends AppCompatActivity {

    public Activity activity;

    public RowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        this.activity = this;
        // Back goes through onBackPressed, returning to the screen that opened this one.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationActivity.this.onBackPressed();
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starting empty lets the list be attached before the request completes.
        this.adapter = new RowAdapter(this, new ArrayList<String[]>());
        rv.setAdapter(this.adapter);
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).getUserNotifications(Preferences.getUserId(this.activity)).enqueue(new RowsCallback(getWindow().getDecorView(), this.adapter, 2));
    }
}
