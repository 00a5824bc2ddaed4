/*
 * Runs two requests in order: onCreate loads the daily reward, and only a usable answer enables
 * the collect button; collecting sends that reward's id, and FunRewardCallback calls onReward with
 * the result. The collect button is disabled from creation until the reward arrives and again
 * while a claim is pending, so reward is never null when it is clicked. The bonus dialog is built
 * once and reused for every result.
 */
package com.zendetec.point.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.binding.CollectBonusBinding;
import app.ui.textfield.ActionClickListener;

import callbacks.FunRewardCallback;

import com.zendetec.point.R;

import databinding.ActivityCollectRewardBinding;

import model.FunGameResponse;
import model.OfferItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Daily reward: today's reward (funGame/daily/1) is collected with the collect button
 * (funrewards/{id}); the collect-bonus dialog shows the backend's answer, and its close button
 * (ActionClickListener branch 5) closes it and enables the button again. Rewarded ads are not
 * rebuilt, so the dialog's watch-ad offer stays hidden.
 */
public class CollectRewardActivity extends AppCompatActivity implements FunRewardCallback.Listener {
    public ActivityCollectRewardBinding binding;
    public CollectBonusBinding bonusBinding;
    public AlertDialog dialog;
    public OfferItem reward;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityCollectRewardBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        this.binding.headerTitle.setText(R.string.earn_collect_reward);
        this.binding.headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectRewardActivity.this.onBackPressed();
            }
        });
        this.bonusBinding = CollectBonusBinding.inflate(getLayoutInflater());
        this.bonusBinding.showAdButton.setVisibility(View.GONE);
        this.bonusBinding.watchAdText.setVisibility(View.GONE);
        this.bonusBinding.closeButton.setOnClickListener(new ActionClickListener(this, 5));
        // Not cancelable, so back or a tap outside cannot dismiss it and the close button is the
        // only way out; the transparent window background leaves only the card's own drawing
        // visible.
        this.dialog = new AlertDialog.Builder(this).setView(this.bonusBinding.dialogCard).setCancelable(false).create();
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Disabled until the daily reward loads, so a click never reads a null reward.
        this.binding.collectButton.setEnabled(false);
        this.binding.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectRewardActivity activity = CollectRewardActivity.this;
                // Disabled before the request so a second tap cannot claim twice while the first
                // is pending.
                activity.binding.collectButton.setEnabled(false);
                RetrofitProvider.getRetrofit(activity).create(ApiService.class).getFunRewards(activity.reward.getId()).enqueue(new FunRewardCallback(activity, activity));
            }
        });
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getFunGame("daily", "1").enqueue(new Callback<FunGameResponse>() {
            @Override
            public void onResponse(Call<FunGameResponse> call, Response<FunGameResponse> response) {
                FunGameResponse body = response.body();
                CollectRewardActivity activity = CollectRewardActivity.this;
                // A missing body, missing data or an empty list leaves the button disabled; the
                // backend's message is shown when a body exists, otherwise a generic text.
                if (body == null || body.getData() == null || body.getData().isEmpty()) {
                    activity.binding.rewardTitle.setText(body != null ? body.getMessage() : "Something went wrong");
                    return;
                }
                // Only the first item of the answer is used as today's reward.
                activity.reward = body.getData().get(0);
                activity.binding.rewardTitle.setText(activity.reward.getTitle());
                activity.binding.rewardCoins.setText(activity.getString(R.string.earn_coins, activity.reward.getCoins()));
                activity.binding.collectButton.setEnabled(true);
            }

            @Override
            public void onFailure(Call<FunGameResponse> call, Throwable t) {
                // On a network failure the button likewise stays disabled, so the screen must be
                // reopened to try again.
                CollectRewardActivity.this.binding.rewardTitle.setText("Please Check your Internet Connection");
            }
        });
    }

    @Override
    public final void onReward(boolean success, String message) {
        // The congratulations line appears only on success; the message is shown either way.
        this.bonusBinding.congratsText.setVisibility(success ? View.VISIBLE : View.GONE);
        this.bonusBinding.messageText.setText(message);
        this.dialog.show();
    }
}
