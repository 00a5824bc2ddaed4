/*
 * Loads the coin packs once in onCreate and shows them in a vertical list. Each row opens
 * OfflinePayment with the pack's id, title and price. The activity owns the items list, and the
 * inner adapter reads it through StoreList.this, so every addition must be followed by
 * notifyDataSetChanged. The empty label is set only when the request ends: it shows after a
 * failure, or after a response that added nothing.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import java.util.ArrayList;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import model.CoinStoresResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The coin store: the coin packs of coinstores. A pack is bought by an offline payment
 * (OfflinePayment with the pack as model_id and "coinstore" as model_type). Back is
 * ClickDispatcher 14.
 */
public class StoreList extends AppCompatActivity {
    /**
     * Kept as the Context for intents built inside the adapter's click lambdas.
     */
    public Activity activity;
    public ArrayList<CoinStoresResponse.Item> items;
    public StoreAdapter adapter;
    public TextView empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        this.activity = this;
        // Created before the adapter, so getItemCount can read it before any response arrives.
        this.items = new ArrayList<>();
        this.empty = (TextView) findViewById(R.id.empty);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(this, 14));
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new StoreAdapter();
        rv.setAdapter(this.adapter);
        // Asynchronous. Retrofit on Android delivers callbacks on the main thread, so the views
        // are touched directly.
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getCoinStores().enqueue(new Callback<CoinStoresResponse>() {
            @Override
            public void onResponse(Call<CoinStoresResponse> call, Response<CoinStoresResponse> response) {
                // An error status, a missing body or null data leaves the list unchanged. The next
                // line still shows the empty label when nothing was loaded.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    StoreList.this.items.addAll(response.body().getData());
                    StoreList.this.adapter.notifyDataSetChanged();
                }
                // For example, a successful response with 3 packs makes the size 3 and hides the
                // label, while 0 packs shows it.
                StoreList.this.empty.setVisibility(StoreList.this.items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<CoinStoresResponse> call, Throwable t) {
                // A network failure always shows the empty label, and no retry is made.
                StoreList.this.empty.setVisibility(View.VISIBLE);
            }
        });
    }

    public final class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CoinStoresResponse.Item item = StoreList.this.items.get(position);
            holder.title.setText(item.getTitle());
            holder.price.setText(item.getPrice());
            // The lambda captures this row's item, so a click sends the pack bound at that moment,
            // together with the fixed model_type "coinstore".
            holder.itemView.setOnClickListener(v -> StoreList.this.startActivity(new Intent(StoreList.this.activity, OfflinePayment.class)
                    .putExtra("model_id", item.getId())
                    .putExtra("model_type", "coinstore")
                    .putExtra("title", item.getTitle())
                    .putExtra("price", item.getPrice())));
        }

        @Override
        public int getItemCount() {
            // Reads the shared list directly, so any change in size must be announced before the
            // next layout.
            return StoreList.this.items.size();
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView title, price;

            public ViewHolder(View itemView) {
                super(itemView);
                // Looked up once per inflated row and reused on every rebind.
                this.title = (TextView) itemView.findViewById(R.id.title);
                this.price = (TextView) itemView.findViewById(R.id.price);
            }
        }
    }
}
