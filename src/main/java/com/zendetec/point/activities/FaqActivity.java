/*
 * Shows a list of FAQ rows fetched from the backend for the type passed in the "type" extra, using
 * "faq" when the extra is absent. The RecyclerView starts with an empty RowAdapter, and the
 * RowsCallback in mode 0 fills it when the reply arrives.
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

/**
 * The FAQ list of the type named by the extra "type" (the profile tab opens it with "faq").
 */
public class FaqActivity extends AppCompatActivity {

    public Activity activity;

    public String type;

    public RowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        this.activity = this;
        this.type = getIntent().getStringExtra("type");
        // A missing extra reads as null, so this fallback keeps getFaqs from being called with
        // null.
        if (this.type == null) {
            this.type = "faq";
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FaqActivity.this.onBackPressed();
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starting with an empty list lets the adapter be attached before any data has arrived.
        this.adapter = new RowAdapter(this, new ArrayList<String[]>());
        rv.setAdapter(this.adapter);
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).getFaqs(this.type).enqueue(new RowsCallback(getWindow().getDecorView(), this.adapter, 0));
    }
}
