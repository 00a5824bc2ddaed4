/*
 * Lists the user's tickets and sends new ones from two text fields. The list is loaded once, by
 * RowsCallback, into the shared RowAdapter. sendTicket validates the trimmed fields and disables
 * the button while the request is in flight. On a "201" code it clears the fields and puts the new
 * ticket first in the same adapter's rows, without loading the list again.
 */
package com.zendetec.point.support;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import java.util.ArrayList;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.RowAdapter;
import app.ui.RowsCallback;
import model.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.Preferences;

/**
 * Support: sends a ticket (create_ticket, from the stored email) and lists the user's tickets
 * (supportTicket).
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Kept as the Context for Retrofit and for toasts raised inside callbacks.
     */
    public Activity activity;

    /**
     * Supplies the stored email that goes with each new ticket.
     */
    public Preferences session;

    public RowAdapter adapter;

    public EditText subject;

    public EditText message;

    public AppCompatButton send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        this.activity = this;
        this.session = new Preferences(this);
        this.subject = findViewById(R.id.subject);
        this.message = findViewById(R.id.message);
        this.send = findViewById(R.id.send);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupportActivity.this.onBackPressed();
            }
        });
        this.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupportActivity.this.sendTicket();
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; RowsCallback and sendTicket both write to this adapter's rows.
        this.adapter = new RowAdapter(this, new ArrayList<String[]>());
        rv.setAdapter(this.adapter);
        // Tickets are fetched only here. Tickets sent later are added locally, not fetched again.
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).getSupportTickets().enqueue(new RowsCallback(getWindow().getDecorView(), this.adapter, 3));
    }

    /**
     * An empty subject or message is refused on its field, and nothing is sent.
     */
    public final void sendTicket() {
        // Trimmed first, so a subject of only spaces counts as empty, and the trimmed text is what
        // gets sent.
        final String subjectText = this.subject.getText().toString().trim();
        final String messageText = this.message.getText().toString().trim();
        // The subject is checked before the message, so when both are empty only the subject shows
        // an error.
        if (subjectText.isEmpty()) {
            this.subject.setError("Please enter subject");
            return;
        }
        if (messageText.isEmpty()) {
            this.message.setError("Please enter message");
            return;
        }
        // Stays disabled until a response or failure arrives, so a second tap cannot send the
        // ticket twice. Both callbacks enable it again.
        this.send.setEnabled(false);
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).createSupportTicket(this.session.getString("email"), subjectText, messageText).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                SupportActivity.this.send.setEnabled(true);
                // Success needs an HTTP success, a body, and a body code equal to the string
                // "201". A reply with code "200" still shows its message but leaves the fields and
                // the list unchanged.
                if (response.isSuccessful() && response.body() != null && "201".equals(response.body().getCode())) {
                    SupportActivity.this.subject.setText("");
                    SupportActivity.this.message.setText("");
                    // The new ticket heads the list at once, as the backend lists it.
                    SupportActivity.this.adapter.rows.add(0, new String[]{subjectText, messageText, ""});
                    SupportActivity.this.adapter.notifyDataSetChanged();
                    // Hides the no-result view that an empty list would have shown.
                    SupportActivity.this.findViewById(R.id.noResult).setVisibility(View.GONE);
                }
                // Any body's message is shown, whether or not the send succeeded. A failed status
                // with no body shows nothing.
                if (response.body() != null) {
                    Toast.makeText(SupportActivity.this.activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                SupportActivity.this.send.setEnabled(true);
                // The throwable's message is shown as it is, and the fields keep their text for a
                // retry.
                Toast.makeText(SupportActivity.this.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
