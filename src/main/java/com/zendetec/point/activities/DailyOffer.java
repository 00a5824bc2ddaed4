/*
 * Lists daily offers in a RecyclerView and turns a tap into an intent for the completion screen.
 * The offers list is shared: OfferListCallback is handed it together with the adapter and the
 * empty-state view, and onItemClick indexes the same list, so positions match what is shown.
 */
package com.zendetec.point.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;

import callbacks.OfferListCallback;

import com.zendetec.point.R;

import java.util.ArrayList;
import java.util.List;

import model.OfferItem;

import offers.EmptyState;

import ui.home.ItemListAdapter;

/**
 * Daily offers (dailyoffer): choosing one opens it for completion (CompleteDailyOfferActivity); the
 * FAQ icon shows the daily-offer FAQ (ActionClickListener branch 7).
 */
public class DailyOffer extends AppCompatActivity implements ItemListAdapter.OnItemClickListener {
    /**
     * Final and shared by reference with the adapter and the callback, so it must be changed in
     * place and never replaced.
     */
    public final List<OfferItem> offers = new ArrayList<>();
    public ItemListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_offer);
        ((TextView) findViewById(R.id.headerTitle)).setText(R.string.earn_daily_offer);
        findViewById(R.id.headerBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DailyOffer.this.onBackPressed();
            }
        });
        View faq = findViewById(R.id.headerFaq);
        faq.setVisibility(View.VISIBLE);
        faq.setOnClickListener(new ActionClickListener(this, 7));
        this.adapter = new ItemListAdapter(this, this.offers, this);
        RecyclerView list = (RecyclerView) findViewById(R.id.offerList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getDailyOffers().enqueue(new OfferListCallback(new EmptyState(this, findViewById(R.id.emptyLayout)), this.offers, this.adapter));
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position comes from the adapter over this same list, so it is in range as long as the
        // list is unchanged.
        OfferItem offer = this.offers.get(position);
        // The extra names must match what CompleteDailyOfferActivity reads: id, title,
        // description, link and coins. coins is read there with getStringExtra, which returns null
        // for any value that is not a string.
        Intent intent = new Intent(this, CompleteDailyOfferActivity.class);
        intent.putExtra("id", offer.getId());
        intent.putExtra("title", offer.getTitle());
        intent.putExtra("description", offer.getDescription());
        intent.putExtra("link", offer.getLink());
        intent.putExtra("coins", offer.getCoins());
        startActivity(intent);
    }
}
