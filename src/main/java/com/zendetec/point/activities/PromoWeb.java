/*
 * Holds no state of its own beyond the context used to build the CreatePromo intent. Each of its
 * three views hands control to another screen or to ClickDispatcher, and nothing is loaded here.
 */
package com.zendetec.point.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zendetec.point.R;

import app.calnovex.ClickDispatcher;

/**
 * Website promotion: what it costs, a button to create one (CreatePromo of type "web") and a link
 * to the coin store (ClickDispatcher 9).
 */
public class PromoWeb extends AppCompatActivity {
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_web);
        this.context = this;
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // "web" is the only type value this screen ever sends.
        findViewById(R.id.create).setOnClickListener(v -> startActivity(new Intent(this.context, CreatePromo.class).putExtra("type", "web")));
        findViewById(R.id.buy).setOnClickListener(new ClickDispatcher(this, 9));
    }
}
