/*
 * Collects an offline payment proof in three steps that must all be done before submitProof sends
 * anything. The gateway list loads asynchronously in onCreate and becomes radio buttons, a picked
 * image arrives through onActivityResult into imageUri, and the typed transaction id is read at
 * submit time. The shared gateways list ties these together, since a radio button's id is its
 * gateway's index plus one. That id picks both the details text and the gateway title sent with
 * the proof. The submit button stays disabled while the upload is in flight.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zendetec.point.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;
import model.ContentItem;
import model.StatusResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.Preferences;

/**
 * Pays for a pack (extras "model_id", "model_type", "title", "price") offline: the user picks the
 * payment method (payment_gateway) they paid through, enters the transaction id and picks a
 * screenshot, which goes to submit_payment_proof as a multipart POST. The backend keeps the proof
 * for review; what it answers is shown. Back is ActionClickListener 14.
 */
public class OfflinePayment extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to tell the screenshot chooser's result apart
     * from any other result.
     */
    public static final int PICK_IMAGE = 101;
    public Activity activity;
    public String modelId, modelType;
    /**
     * Filled once by the gateway request. A radio button with id k stands for gateways.get(k - 1),
     * so the list order must not change after the buttons are made.
     */
    public List<ContentItem> gateways;
    public RadioGroup gatewayGroup;
    public TextView details, status;
    public EditText transId;
    public ImageView screenshot;
    /**
     * Null until an image is picked, and submitProof refuses to send while it is null.
     */
    public Uri imageUri;
    public AppCompatButton submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_payment);
        this.activity = this;
        Intent intent = getIntent();
        this.modelId = intent.getStringExtra("model_id");
        this.modelType = intent.getStringExtra("model_type");
        ((TextView) findViewById(R.id.product)).setText(intent.getStringExtra("title") + " - " + intent.getStringExtra("price"));
        this.gateways = new ArrayList<>();
        this.gatewayGroup = (RadioGroup) findViewById(R.id.gateways);
        this.details = (TextView) findViewById(R.id.details);
        this.status = (TextView) findViewById(R.id.status);
        this.transId = (EditText) findViewById(R.id.transId);
        this.screenshot = (ImageView) findViewById(R.id.screenshot);
        this.submit = (AppCompatButton) findViewById(R.id.submit);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 14));
        // Maps the checked button back to its gateway. For example, the second button has id 2 and
        // shows gateways.get(1)'s message.
        this.gatewayGroup.setOnCheckedChangeListener((group, checkedId) -> this.details.setText(this.gateways.get(checkedId - 1).getMessage()));
        // The chooser's result comes back through onActivityResult with request code PICK_IMAGE.
        this.screenshot.setOnClickListener(v -> startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), getString(R.string.offline_screenshot)), PICK_IMAGE));
        this.submit.setOnClickListener(v -> submitProof());
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getPaymentGateways().enqueue(new Callback<List<ContentItem>>() {
            @Override
            public void onResponse(Call<List<ContentItem>> call, Response<List<ContentItem>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    OfflinePayment.this.gateways.addAll(response.body());
                    for (int i = 0; i < OfflinePayment.this.gateways.size(); i++) {
                        RadioButton button = new RadioButton(OfflinePayment.this.activity);
                        // Ids start at 1, which keeps every gateway's id above the checked <= 0
                        // test in submitProof. That test catches the -1 that RadioGroup reports
                        // when nothing is checked.
                        button.setId(i + 1);
                        button.setText(OfflinePayment.this.gateways.get(i).getTitle());
                        OfflinePayment.this.gatewayGroup.addView(button);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ContentItem>> call, Throwable t) {
                // On failure no buttons are added, so no gateway can be checked and submitProof
                // keeps refusing with offline_fill.
                Toast.makeText(OfflinePayment.this.activity, R.string.redeem_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or an empty result leaves any earlier pick and its preview in place.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            this.imageUri = data.getData();
            this.screenshot.setImageURI(this.imageUri);
        }
    }

    public final void submitProof() {
        int checked = this.gatewayGroup.getCheckedRadioButtonId();
        String trans = this.transId.getText().toString().trim();
        // All three inputs are required. The transaction id is trimmed first, so an id of only
        // spaces counts as empty.
        if (checked <= 0 || trans.isEmpty() || this.imageUri == null) {
            Toast.makeText(this.activity, R.string.offline_fill, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] bytes;
        // Reads the whole image into memory before building the request. Try-with-resources closes
        // the stream whether the copy ends or fails.
        try (InputStream in = getContentResolver().openInputStream(this.imageUri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (Exception e) {
            Toast.makeText(this.activity, R.string.redeem_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The part is always named "proof.jpg" under the form field "file", whatever format the
        // picked image has.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "proof.jpg", RequestBody.create(bytes, MediaType.parse("image/*")));
        // The button stays disabled until either callback runs, so a second tap cannot send the
        // same proof twice.
        this.submit.setEnabled(false);
        // The gateway is sent by its title, looked up with the same id-minus-one rule as the
        // details text.
        RetrofitProvider.getRetrofit(this).create(ApiService.class).submitPaymentProof(file, this.modelId, this.modelType, trans, this.gateways.get(checked - 1).getTitle(), Preferences.getUserId(this)).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                OfflinePayment.this.submit.setEnabled(true);
                StatusResponse body = response.body();
                // A response without a body, which includes any HTTP error, shows redeem_failed.
                // Otherwise the backend's own message is shown, whatever it decided.
                OfflinePayment.this.status.setText(body != null ? body.getMessage() : getString(R.string.redeem_failed));
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                OfflinePayment.this.submit.setEnabled(true);
                OfflinePayment.this.status.setText(R.string.redeem_failed);
            }
        });
    }
}
