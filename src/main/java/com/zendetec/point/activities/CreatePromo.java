/*
 * Collects a promotion's title, URL, thumbnail and limit and posts them with the user id and type.
 * The stored promo balance is shown on every resume and rewritten from each server answer, so
 * returning from another screen shows the latest stored value. One refusal dialog is inflated in
 * onCreate and reused, with its text replaced before each show.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zendetec.point.R;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;
import model.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.Preferences;

/**
 * Creates a promotion of the type in the "type" extra (createPromo), paid with promo coins. The
 * backend's refusal is shown in a dialog whose button leads to the coin store (ClickDispatcher 3);
 * the "buy coins" link leads there too (ActionClickListener 6).
 */
public class CreatePromo extends AppCompatActivity {
    public Activity activity;
    public Context context;
    public AlertDialog dialog;
    public TextView dialogMsg;
    public Preferences prefs;
    public String type;
    public TextView promocoin;
    public EditText title, url, thumb, limit;
    public AppCompatButton submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_promo);
        this.activity = this;
        this.context = this;
        this.prefs = new Preferences(this);
        this.type = getIntent().getStringExtra("type");
        // A missing type extra falls back to web, so the request never sends a null type.
        if (this.type == null) {
            this.type = "web";
        }
        this.promocoin = (TextView) findViewById(R.id.promocoin);
        this.title = (EditText) findViewById(R.id.promoTitle);
        this.url = (EditText) findViewById(R.id.url);
        this.thumb = (EditText) findViewById(R.id.thumb);
        this.limit = (EditText) findViewById(R.id.limit);
        this.submit = (AppCompatButton) findViewById(R.id.submit);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.buy).setOnClickListener(new ActionClickListener(this, 6));

        // Inflated with no parent because the AlertDialog becomes its container.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_promo, null, false);
        this.dialogMsg = (TextView) dialogView.findViewById(R.id.msg);
        dialogView.findViewById(R.id.buy).setOnClickListener(new ClickDispatcher(this, 3));
        this.dialog = new AlertDialog.Builder(this).setView(dialogView).create();

        this.submit.setOnClickListener(v -> createPromo());
    }

    @Override
    public void onResume() {
        super.onResume();
        showPromoCoins();
    }

    public final void showPromoCoins() {
        // getValue may give any stored type or null; null shows as 0 and anything else goes
        // through String.valueOf, so a balance stored as a number or as a string both display.
        Object promo = this.prefs.getValue("promo_walletbal");
        this.promocoin.setText(getString(R.string.store_promo_balance, promo == null ? "0" : String.valueOf(promo)));
    }

    public final void createPromo() {
        String titleText = this.title.getText().toString().trim();
        String urlText = this.url.getText().toString().trim();
        String limitText = this.limit.getText().toString().trim();
        // The thumbnail is optional; title, URL and limit must be non-blank after trimming,
        // otherwise a toast appears and no request is sent.
        if (titleText.isEmpty() || urlText.isEmpty() || limitText.isEmpty()) {
            Toast.makeText(this.context, R.string.create_promo_fill, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled while the request runs so repeated taps cannot create duplicate promotions;
        // both callbacks enable it again.
        this.submit.setEnabled(false);
        RetrofitProvider.getRetrofit(this.context).create(ApiService.class).createPromo(Preferences.getUserId(this.context), this.type, titleText, urlText, this.thumb.getText().toString().trim(), limitText).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                CreatePromo.this.submit.setEnabled(true);
                StatusResponse body = response.body();
                // The backend answers the user's promo coins whether it created the promotion or refused.
                if (body != null && body.getBalance() != null) {
                    CreatePromo.this.prefs.putString(body.getBalance(), "promo_walletbal");
                    CreatePromo.this.showPromoCoins();
                }
                // Success needs both an HTTP success and the code string 201 in the body; e.g. an
                // HTTP 200 with code 400 opens the refusal dialog instead.
                if (response.isSuccessful() && body != null && "201".equals(body.getCode())) {
                    Toast.makeText(CreatePromo.this.context, body.getMessage(), Toast.LENGTH_LONG).show();
                    // A created promotion closes the screen, leaving its message as a toast.
                    CreatePromo.this.finish();
                    return;
                }
                // A body-less answer, such as an HTTP error whose body Retrofit keeps in
                // errorBody, shows the generic failure text.
                CreatePromo.this.dialogMsg.setText(body != null ? body.getMessage() : getString(R.string.redeem_failed));
                CreatePromo.this.dialog.show();
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                CreatePromo.this.submit.setEnabled(true);
                // Only transport failures arrive here; nothing is retried and the form keeps its
                // input.
                Toast.makeText(CreatePromo.this.context, R.string.redeem_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
