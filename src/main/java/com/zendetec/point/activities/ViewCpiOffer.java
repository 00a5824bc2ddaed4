/*
 * Switches one screen between two views: the offer list, filled from the custom offers request,
 * and a detail panel filled when an offer is tapped. onItemClick stores the chosen offer's JSON,
 * link, id and id parameter in public fields, which stay null until an offer is picked.
 * onBackPressed closes the detail panel and returns to the list before it lets the activity close.
 */
package com.zendetec.point.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;

import com.google.gson.Gson;
import com.zendetec.point.R;

import java.util.ArrayList;
import java.util.List;

import model.CustomOffer;
import model.OfferItem;

import offers.EmptyState;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.home.ItemListAdapter;

import util.Preferences;

/**
 * CPI offers (ofCustom): choosing one shows it, and start offer (ClickDispatcher kind 16) opens the
 * offer's tracking link built with the user id and the offer's ids.
 */
public class ViewCpiOffer extends AppCompatActivity implements ItemListAdapter.OnItemClickListener {
    public Context context;
    public Preferences session;
    /**
     * The chosen offer as JSON, made by serialising it with Gson and parsing the text back.
     */
    public JSONObject offerData;
    public String offerLink;
    public String offerId;
    public String idParam;
    /**
     * Declared as OfferItem for the adapter. The response carries CustomOffer entries, and
     * onItemClick casts them back to that type.
     */
    public final List<OfferItem> offers = new ArrayList<>();
    public ItemListAdapter adapter;
    public EmptyState empty;
    /**
     * Two views in the same layout. list is cast to RecyclerView, and details is toggled in its
     * place.
     */
    public View list, details;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_cpi_offer);
        this.context = this;
        this.session = new Preferences(this);
        ((TextView) findViewById(R.id.headerTitle)).setText(R.string.earn_cpi_offer);
        findViewById(R.id.headerBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewCpiOffer.this.onBackPressed();
            }
        });
        findViewById(R.id.cpiStart).setOnClickListener(new ClickDispatcher(this, 16));
        this.list = findViewById(R.id.cpiList);
        this.details = findViewById(R.id.cpiDetails);
        this.empty = new EmptyState(this, findViewById(R.id.emptyLayout));
        this.adapter = new ItemListAdapter(this, this.offers, this);
        ((RecyclerView) this.list).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) this.list).setAdapter(this.adapter);
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getCustomOffers().enqueue(new Callback<List<CustomOffer>>() {
            @Override
            public void onResponse(Call<List<CustomOffer>> call, Response<List<CustomOffer>> response) {
                // The endpoint returns a bare list with no message, so null is passed. A null body
                // reaches EmptyState as null data.
                ViewCpiOffer.this.empty.bind(response.body(), ViewCpiOffer.this.offers, ViewCpiOffer.this.adapter, null);
            }

            @Override
            public void onFailure(Call<List<CustomOffer>> call, Throwable t) {
                ViewCpiOffer.this.empty.show("Please Check your Internet Connection");
            }
        });
    }

    @Override
    public final void onItemClick(int position, View view) {
        CustomOffer offer = (CustomOffer) this.offers.get(position);
        // If the JSON step throws, a toast is shown and the earlier offer's fields and the visible
        // view stay as they were.
        try {
            this.offerData = new JSONObject(new Gson().toJson(offer));
        } catch (Exception e) {
            Toast.makeText(this.context, "Url Broken", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved before the panel opens, so they always match the offer on screen.
        this.offerLink = offer.getLink();
        this.offerId = offer.getId();
        this.idParam = offer.getIdParam();
        ((TextView) findViewById(R.id.cpiTitle)).setText(offer.getTitle());
        ((TextView) findViewById(R.id.cpiDescription)).setText(offer.getDescription());
        ((TextView) findViewById(R.id.cpiCoins)).setText(getString(R.string.earn_coins, offer.getCoins()));
        ItemListAdapter.loadImage(this, offer.getImage(), (ImageView) findViewById(R.id.cpiImage));
        // Hides the list and shows details; onBackPressed reverses exactly these two steps.
        this.list.setVisibility(View.GONE);
        this.details.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The first Back closes the detail panel. Only a second press, with the list showing,
        // leaves the activity, and the stored offer fields are not cleared.
        if (this.details.getVisibility() == View.VISIBLE) {
            this.details.setVisibility(View.GONE);
            this.list.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }
}
