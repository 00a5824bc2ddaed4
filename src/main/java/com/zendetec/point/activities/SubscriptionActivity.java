/*
 * Fetches the plans once and lets EmptyState either fill the shared plans list and adapter or show
 * a message. A tap on a plan opens one reusable dialog. The DialogHolder and its AlertDialog are
 * built once in onCreate and rebound to the chosen plan on every click, so the dialog view is
 * never inflated again. The activity is both the adapter's Context and its click listener.
 */
package com.zendetec.point.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.DialogHolder;

import com.zendetec.point.R;

import java.util.ArrayList;
import java.util.List;

import model.OfferItem;
import model.SubscriptionsResponse;

import offers.EmptyState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.home.ItemListAdapter;

/**
 * Subscription plans (subscriptions): choosing a plan shows it in the plan dialog (DialogHolder),
 * from which it is paid offline.
 */
public class SubscriptionActivity extends AppCompatActivity implements ItemListAdapter.OnItemClickListener {
    public final List<OfferItem> plans = new ArrayList<>();
    public ItemListAdapter adapter;
    public Dialog dialog;
    public DialogHolder holder;
    public EmptyState empty;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ((TextView) findViewById(R.id.headerTitle)).setText(R.string.earn_subscription);
        findViewById(R.id.headerBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubscriptionActivity.this.onBackPressed();
            }
        });
        // Inflated with a null parent because the AlertDialog, not a layout, hosts this view.
        this.holder = new DialogHolder(this, getLayoutInflater().inflate(R.layout.dialog_plan, null, false));
        this.dialog = new AlertDialog.Builder(this).setView(this.holder.view).create();
        this.empty = new EmptyState(this, findViewById(R.id.emptyLayout));
        // The activity is passed twice: as Context and as the listener whose onItemClick receives
        // taps.
        this.adapter = new ItemListAdapter(this, this.plans, this);
        RecyclerView list = (RecyclerView) findViewById(R.id.planList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getSubscriptions().enqueue(new Callback<SubscriptionsResponse>() {
            @Override
            public void onResponse(Call<SubscriptionsResponse> call, Response<SubscriptionsResponse> response) {
                SubscriptionsResponse body = response.body();
                // A null body passes null data and a null message, so EmptyState decides what to
                // show. An error status that still has a body hands over its data and message
                // unchanged.
                SubscriptionActivity.this.empty.bind(body != null ? body.getData() : null, SubscriptionActivity.this.plans, SubscriptionActivity.this.adapter, body != null ? body.getMessage() : null);
            }

            @Override
            public void onFailure(Call<SubscriptionsResponse> call, Throwable t) {
                // Failures show a fixed English text rather than a string resource.
                SubscriptionActivity.this.empty.show("Please Check your Internet Connection");
            }
        });
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position indexes plans, the same list the adapter shows, so the tapped plan is the
        // one bound. The holder is rebound before every show.
        this.holder.bind(this.plans.get(position));
        this.dialog.show();
    }
}
