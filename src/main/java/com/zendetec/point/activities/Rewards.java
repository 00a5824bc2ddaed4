/*
 * Shows the chosen reward from intent extras next to the locally stored balance, then sends a
 * redeem request with the account the user typed. showBalance always draws from the Preferences
 * copy of the coins. That is why the response handler first writes any balance the backend returns
 * and only then redraws. The redeem button stays disabled for the length of one request.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zendetec.point.R;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;
import model.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.home.ItemListAdapter;
import util.Preferences;

/**
 * Redeems the reward chosen in the rewards tab (extras "id", "title", "image", "coins") against the
 * user's coins: the backend checks the balance, takes the coins and answers the new balance, or
 * refuses with its message. Its FAQ is ActionClickListener 19.
 */
public class Rewards extends AppCompatActivity {
    public Activity activity;
    /**
     * Local store of the user's coins. The balance shown on screen only changes when a response
     * writes to it.
     */
    public Preferences prefs;
    public String id, name, image, coins;
    public TextView balance;
    public EditText account;
    public AppCompatButton redeem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        this.activity = this;
        this.prefs = new Preferences(this);
        Intent intent = getIntent();
        this.id = intent.getStringExtra("id");
        this.name = intent.getStringExtra("title");
        this.image = intent.getStringExtra("image");
        this.coins = intent.getStringExtra("coins");
        ((TextView) findViewById(R.id.name)).setText(this.name);
        ((TextView) findViewById(R.id.coins)).setText(getString(R.string.rewards_cost, this.coins));
        ItemListAdapter.loadImage(this, this.image, (ImageView) findViewById(R.id.image));
        this.balance = (TextView) findViewById(R.id.balance);
        this.account = (EditText) findViewById(R.id.account);
        this.redeem = (AppCompatButton) findViewById(R.id.redeem);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.faq).setOnClickListener(new ActionClickListener(this, 19));
        this.redeem.setOnClickListener(v -> redeem());
        showBalance();
    }

    public final void showBalance() {
        // Reads the stored coins through prefs, so it shows whatever the last response, or an
        // earlier screen, left there.
        this.balance.setText(getString(R.string.rewards_balance, String.valueOf(this.prefs.getCoins())));
    }

    public final void redeem() {
        String accountText = this.account.getText().toString().trim();
        // The account is trimmed first, so an account of only spaces counts as empty and no
        // request is made.
        if (accountText.isEmpty()) {
            this.account.setError(getString(R.string.rewards_enter_account));
            this.account.requestFocus();
            return;
        }
        // Re-enabled in both callbacks, so one tap sends exactly one request.
        this.redeem.setEnabled(false);
        // The reward is sent by its id only; the title, image and cost extras are used just for
        // display.
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).redeem(Preferences.getUserId(this.activity), this.id, accountText).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                Rewards.this.redeem.setEnabled(true);
                StatusResponse body = response.body();
                // A null body covers HTTP errors and unreadable replies, and the stored balance is
                // left unchanged then.
                if (body == null) {
                    Toast.makeText(Rewards.this.activity, R.string.redeem_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The backend answers the user's coins whether it redeemed or refused.
                if (body.getBalance() != null) {
                    // putString takes the value first and the key second. The "walletbal" key is
                    // the same one the scratch card writes.
                    Rewards.this.prefs.putString(body.getBalance(), "walletbal");
                    Rewards.this.showBalance();
                }
                // The backend's message is shown for both outcomes, either a success notice or the
                // reason for a refusal.
                Toast.makeText(Rewards.this.activity, body.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                Rewards.this.redeem.setEnabled(true);
                // A network failure changes nothing that is stored.
                Toast.makeText(Rewards.this.activity, R.string.redeem_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
