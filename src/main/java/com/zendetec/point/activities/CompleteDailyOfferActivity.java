/*
 * Shows the offer passed in the intent and gathers its proof. openOffer hands the offer link to
 * whatever app can view it. selectScreenshot starts a system picker, and onActivityResult copies
 * the picked image into the cache and records it in selectedImage and imagePath. submitProof gets
 * a listener built from this activity and the link field. progressDialog is only built and
 * configured here, and showMessage reports results, closing the screen only after a success.
 */
package com.zendetec.point.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.factory.ActionClickListener;

import com.zendetec.point.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Completing a daily offer: the offer (extras id, title, description, link, coins) can be opened,
 * and its proof is a link or a screenshot; submit (app.ui.factory.ActionClickListener) sends it to
 * submit_dailyoffer, and views.SubmitOfferCallback shows the backend's answer.
 */
public class CompleteDailyOfferActivity extends AppCompatActivity {
    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    public static final int PICK_SCREENSHOT = 1;
    public Context context;
    public String offerId;
    public String offerLink;
    public Uri selectedImage;
    public String imagePath;
    public Dialog progressDialog;
    public EditText proofLink;
    public ImageView screenshotPreview;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_daily_offer);
        this.context = this;
        Intent intent = getIntent();
        this.offerId = intent.getStringExtra("id");
        this.offerLink = intent.getStringExtra("link");
        ((TextView) findViewById(R.id.headerTitle)).setText(R.string.earn_complete_offer);
        findViewById(R.id.headerBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompleteDailyOfferActivity.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.offerTitle)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.offerDescription)).setText(intent.getStringExtra("description"));
        ((TextView) findViewById(R.id.offerCoins)).setText(getString(R.string.earn_coins, intent.getStringExtra("coins")));
        this.proofLink = (EditText) findViewById(R.id.proofLink);
        this.screenshotPreview = (ImageView) findViewById(R.id.screenshotPreview);
        // A plain Dialog holding a spinner; it cannot be cancelled, so whatever shows it must also
        // dismiss it.
        this.progressDialog = new Dialog(this);
        this.progressDialog.setContentView(new ProgressBar(this));
        this.progressDialog.setCancelable(false);
        findViewById(R.id.openOffer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Caught broadly so that a null or malformed link, or no app able to open it,
                // shows a toast instead of crashing.
                try {
                    CompleteDailyOfferActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CompleteDailyOfferActivity.this.offerLink)));
                } catch (Exception e) {
                    Toast.makeText(CompleteDailyOfferActivity.this.context, "Url Broken", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.selectScreenshot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                CompleteDailyOfferActivity.this.startActivityForResult(pick, PICK_SCREENSHOT);
            }
        });
        findViewById(R.id.submitProof).setOnClickListener(new ActionClickListener(this, this.proofLink, 1));
    }

    /** The chosen screenshot is copied into the cache, so that its file can be sent. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or an empty result are ignored, leaving any
        // earlier choice in place.
        if (requestCode != PICK_SCREENSHOT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The time in the name gives each pick a new file, so an earlier proof file is not
        // overwritten.
        File file = new File(getCacheDir(), "proof_" + System.currentTimeMillis() + ".jpg");
        // Both streams are closed by try-with-resources even when copying fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure, including a provider that gives no stream, is shown as an error and
            // keeps the earlier selection, because the fields below are set only after a full
            // copy.
            showMessage(e.getMessage(), true);
            return;
        }
        // Set only after the copy succeeds, so imagePath always names a complete file.
        this.selectedImage = data.getData();
        this.imagePath = file.getAbsolutePath();
        this.screenshotPreview.setImageURI(this.selectedImage);
        this.screenshotPreview.setVisibility(View.VISIBLE);
    }

    /** Shows a message; after a success the screen closes with the dialog. */
    public final void showMessage(String message, final boolean error) {
        // Errors get the title Error; other messages get the screen's heading string.
        AlertDialog alert = new AlertDialog.Builder(this).setTitle(error ? "Error" : getString(R.string.earn_complete_offer)).setMessage(message).setPositiveButton(R.string.earn_ok, null).create();
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The dismiss listener runs however the dialog is closed, by button or by back, so
                // a success always ends the screen while an error leaves it open for another try.
                if (!error) {
                    CompleteDailyOfferActivity.this.finish();
                }
            }
        });
        alert.show();
    }
}
