/*
 * Assembles three independent parts when created: a fragment in the store container, a click route
 * to the website promotion, and a banner image fetched for the current user. None of them depends
 * on the others, so a failed banner request leaves the rest usable.
 */
package com.zendetec.point.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zendetec.point.R;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.StoreFragment;
import app.ui.textfield.ActionClickListener;
import model.BannerResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.home.ItemListAdapter;
import util.Preferences;

/**
 * The promotion hub: the promo banner (promoBanner), the website promotion (PromoWeb,
 * ActionClickListener 18) and the promo-coin card (StoreFragment).
 */
public class Promote extends AppCompatActivity {
    public ImageView banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote);
        this.banner = (ImageView) findViewById(R.id.banner);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.cvWeb).setOnClickListener(new ActionClickListener(this, 18));
        // On recreation the fragment manager restores the StoreFragment it already holds.
        // Replacing it again would throw away that restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.store, new StoreFragment()).commit();
        }
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getPromoBanner(Preferences.getUserId(this)).enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                // An unsuccessful response or an empty body still calls loadImage, passing null
                // instead of an image.
                String image = response.isSuccessful() && response.body() != null ? response.body().getImage() : null;
                ItemListAdapter.loadImage(Promote.this, image, Promote.this.banner);
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
            }
        });
    }
}
