/*
 * Shows the web offers as a horizontal row of cards, backed by PlayTimeActivity's inherited items,
 * empty state and controller. A tap stores the card in selected, writes its title and enables the
 * visit button. handleVisitClick is static and takes the activity; it opens the stored selection
 * through the inherited controller, and does nothing while no card is selected.
 */
package com.zendetec.point.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;

import callbacks.OfferListCallback;

import com.zendetec.point.R;

import model.OfferItem;

import playtime.PlayTimeActivity;

import ui.home.HomeListAdapter;

/**
 * Visit websites (ofWeb): the websites that users promote. Choosing a card shows the website, the
 * visit button (ActionClickListener branch 23) opens it in the panel, and staying on it for its time
 * earns its reward.
 */
public class VisitActivity extends PlayTimeActivity implements HomeListAdapter.ItemClickListener {
    public HomeListAdapter cards;
    public OfferItem selected;
    public TextView visitTitle;
    public AppCompatButton visitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_visit, R.string.earn_visit, backPress());
        this.visitTitle = (TextView) findViewById(R.id.visitTitle);
        this.visitButton = (AppCompatButton) findViewById(R.id.visitButton);
        this.visitButton.setOnClickListener(new ActionClickListener(this, 23));
        // The card adapter reads the inherited items list, the same list that OfferListCallback
        // receives along with the empty state and this adapter.
        this.cards = new HomeListAdapter(this, this.items, this);
        RecyclerView list = (RecyclerView) findViewById(R.id.visitList);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(this.cards);
        // A single request, made once in onCreate. Its result goes entirely to OfferListCallback.
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getWebOffers().enqueue(new OfferListCallback(this.empty, this.items, this.cards));
    }

    /** A card chosen: the website is shown and can be visited. */
    @Override
    public final void onItemClick(int position, View view) {
        this.selected = this.items.get(position);
        this.visitTitle.setText(this.selected.getTitle());
        // Enabled here, after a card is picked. Later taps only replace selected and the title.
        this.visitButton.setEnabled(true);
    }

    /** Opens the chosen website in the panel and starts its time. */
    public static void handleVisitClick(VisitActivity visitActivity) {
        // A tap before any card is chosen opens nothing.
        if (visitActivity.selected == null) {
            return;
        }
        visitActivity.controller.open(visitActivity.selected);
    }
}
