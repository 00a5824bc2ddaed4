/*
 * Configures the play-panel base class with this screen's layout, title and back action. It then
 * fills the base class's list from a single request for video offers, handled by
 * OfferListCallback.
 */
package com.zendetec.point.activities;

import android.os.Bundle;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;

import callbacks.OfferListCallback;

import com.zendetec.point.R;

import playtime.PlayTimeActivity;

/**
 * Promoted videos (ofVideo): the videos that users promote. A video plays in the play panel, and
 * watching it for its time earns its reward. Back is ActionClickListener branch 17.
 */
public class PromoVideo extends PlayTimeActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_promo_video, R.string.earn_promo_video, new ActionClickListener(this, 17));
        // Sets up the list before the request, since the callback is handed this.adapter and
        // this.items as they stand at that call.
        setUpList(R.id.promoList);
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getVideoOffers().enqueue(new OfferListCallback(this.empty, this.items, this.adapter));
    }
}
