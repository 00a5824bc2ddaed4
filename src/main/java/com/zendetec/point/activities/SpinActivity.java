/*
 * Loads the wheel once: the slot list and the remaining spins arrive in one response, and the
 * slots' coin values become the wheel labels. showChances enables the button only while spins are
 * left. When the wheel stops, onRotationEnd maps the 1-based slot it reports to that slot's id and
 * claims it. onReward counts a spin as used only when the claim succeeded. It redraws the count
 * once the result dialog is dismissed.
 */
package com.zendetec.point.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;

import callbacks.FunRewardCallback;

import com.zendetec.point.R;

import databinding.ActivitySpinBinding;

import java.util.ArrayList;
import java.util.List;

import model.FunGameResponse;
import model.OfferItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import views.SpinWheelView;

/**
 * Spin the wheel. The wheel's slots and the spins left today come from funGame/spin/8; the spin
 * button (ActionClickListener branch 21) draws the slot and turns the wheel to it; when the wheel
 * stops, the slot's reward is claimed (funrewards/{id}) and shown.
 */
public class SpinActivity extends AppCompatActivity implements SpinWheelView.OnRotationEndListener, FunRewardCallback.Listener {
    public SpinActivity activity;
    public ActivitySpinBinding binding;
    public SpinWheelView wheel;
    /**
     * Set to false when a reward result arrives, whether the claim succeeded or not.
     */
    public boolean isSpinning;
    public String result;
    /**
     * Spins left. It stays 0 until the response sets it, and only a successful claim lowers it.
     */
    public int chances;
    public final List<OfferItem> slots = new ArrayList<>();
    public AlertDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivitySpinBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        this.activity = this;
        this.wheel = this.binding.wheel;
        this.wheel.setOnRotationEndListener(this);
        this.binding.headerTitle.setText(R.string.earn_spin);
        this.binding.headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpinActivity.this.onBackPressed();
            }
        });
        this.binding.spinButton.setOnClickListener(new ActionClickListener(this, 21));
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getFunGame("spin", "8").enqueue(new Callback<FunGameResponse>() {
            @Override
            public void onResponse(Call<FunGameResponse> call, Response<FunGameResponse> response) {
                FunGameResponse body = response.body();
                // A null body or slot list leaves the wheel unlabelled and the chance count at 0.
                if (body == null || body.getData() == null) {
                    return;
                }
                SpinActivity spinActivity = SpinActivity.this;
                spinActivity.slots.clear();
                spinActivity.slots.addAll(body.getData());
                List<String> labels = new ArrayList<>();
                for (OfferItem slot : spinActivity.slots) {
                    // Labels are built in slot order, so wheel position i + 1 stands for
                    // slots.get(i).
                    labels.add(slot.getCoins());
                }
                spinActivity.wheel.setLabels(labels);
                spinActivity.chances = body.getChances();
                spinActivity.showChances();
            }

            @Override
            public void onFailure(Call<FunGameResponse> call, Throwable t) {
            }
        });
    }

    public final void showChances() {
        this.binding.chancesText.setText(getString(R.string.earn_chances, this.chances));
        // With 0 spins left the button is disabled, so its ActionClickListener cannot start
        // another spin.
        this.binding.spinButton.setEnabled(this.chances > 0);
    }

    /** Clears the last result and puts the wheel back at its start before a new spin. */
    public final void prepareSpin() {
        this.result = null;
        this.wheel.reset();
    }

    @Override
    public final void onRotationEnd(int slot) {
        // Slots are counted from 1: a wheel reporting slot 3 claims slots.get(2). A slot beyond
        // the list size is reported as a failed reward without sending any request.
        if (slot > this.slots.size()) {
            onReward(false, "Something went wrong");
            return;
        }
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getFunRewards(this.slots.get(slot - 1).getId()).enqueue(new FunRewardCallback(this, this));
    }

    @Override
    public final void onReward(boolean success, String message) {
        this.isSpinning = false;
        if (success) {
            // For example, with 2 chances a successful claim leaves 1, while a failed one keeps 2.
            this.chances--;
        }
        // A new dialog is built for each result and kept in the dialog field.
        this.dialog = new AlertDialog.Builder(this).setTitle(R.string.earn_spin).setMessage(message).setPositiveButton(R.string.earn_ok, null).create();
        // showChances runs only on dismiss, so the count on screen and the button state update
        // after the user closes the result.
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SpinActivity.this.showChances();
            }
        });
        this.dialog.show();
    }
}
