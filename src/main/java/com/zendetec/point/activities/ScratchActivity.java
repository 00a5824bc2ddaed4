/*
 * Builds the view binding by hand from one inflated layout, then asks the backend for a card as
 * soon as the screen opens. A status of "201" counts as a drawn card: the new balance is stored at
 * once and the message goes into the binding's leftPanel text. Any other reply, or a failure, goes
 * to showEmpty, which swaps the card area for the empty panel. The reveal listener methods finish
 * the card once half of it is scratched. The headerView button recreates the activity to fetch
 * another card.
 */
package com.zendetec.point.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.binding.ScratchCardBinding;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.anupkumarpanwar.scratchview.ScratchView;
import com.zendetec.point.R;

import model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.Preferences;

/**
 * Scratch card. The card comes from refer_scratch_card/{user id}/1: the backend draws the prize
 * and credits it, and the card shows it under the scratch layer; scratching half of it reveals the
 * whole card; the new balance is stored as the user's coins. When the user has no card left, the
 * backend's message shows instead. Back is ClickDispatcher kind 11.
 */
public class ScratchActivity extends AppCompatActivity implements ScratchView.IRevealListener {
    public ScratchActivity activity;
    public ScratchCardBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_scratch, null, false);
        // Each view is looked up by id and cast to the type the binding expects. Changing any of
        // these ids or view types in the layout breaks here at startup.
        this.binding = new ScratchCardBinding((ConstraintLayout) view, (BannerLayout) view.findViewById(R.id.BANNER), (ScratchView) view.findViewById(R.id.scratchView), (CardView) view.findViewById(R.id.back), (CardView) view.findViewById(R.id.scratchCard), (ImageView) view.findViewById(R.id.scratchIcon), (RelativeLayout) view.findViewById(R.id.scratchContent), (TextView) view.findViewById(R.id.scratchTitle), (LinearLayout) view.findViewById(R.id.scratchRow), (AppCompatButton) view.findViewById(R.id.scratchNext), (TextView) view.findViewById(R.id.scratchReward), (TextView) view.findViewById(R.id.scratchHint), (RelativeLayout) view.findViewById(R.id.scratchEmpty));
        setContentView(view);
        this.activity = this;
        this.binding.topCard.setOnClickListener(new ClickDispatcher(this, 11));
        ((ScratchView) this.binding.scratchView).setRevealListener(this);
        ((AppCompatButton) this.binding.headerView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recreate runs onCreate again, which makes a new request and so asks for the next
                // card.
                ScratchActivity.this.recreate();
            }
        });
        // Sent every time the screen is created, including after the recreate above.
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getReferScratchCard(Preferences.getUserId(this), 1).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                StatusResponse body = response.body();
                // Only the exact string "201" counts as a drawn card. A null body or any other
                // status falls through to showEmpty.
                if (body != null && "201".equals(body.getStatus())) {
                    // The balance is written before the user scratches, so leaving the screen
                    // early still keeps the new coins in preferences.
                    new Preferences(ScratchActivity.this).putString(body.getBalance(), "walletbal");
                    ((TextView) ScratchActivity.this.binding.leftPanel).setText(body.getMessage());
                    return;
                }
                // When there is a body, its own message is shown, such as when no card is left.
                ScratchActivity.this.showEmpty(body != null ? body.getMessage() : "Something went wrong");
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                ScratchActivity.this.showEmpty("Please Check your Internet Connection");
            }
        });
    }

    /**
     * Hides the two card views and fills and shows the scratchEmpty panel, which holds
     * scratchEmptyText.
     */
    public final void showEmpty(String message) {
        this.binding.bottomCard.setVisibility(View.GONE);
        this.binding.rightPanel.setVisibility(View.GONE);
        ((TextView) this.binding.contentGroup.findViewById(R.id.scratchEmptyText)).setText(message);
        this.binding.contentGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once the card is fully revealed, including the reveal forced below. Only then does the
     * headerView button appear.
     */
    @Override
    public final void onRevealed(ScratchView scratchView) {
        ((AppCompatButton) this.binding.headerView).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
        // percent is a fraction from 0 to 1. At 0.5, when half the card is scratched, the rest is
        // revealed in one step; at 0.49 nothing happens yet.
        if (percent >= 0.5f) {
            scratchView.reveal();
        }
    }
}
