/*
 * Shows the invite layout with a back button that acts like the system back key, and a referral
 * history button whose click goes to ClickDispatcher with kind 21 and this activity.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zendetec.point.R;

import app.calnovex.ClickDispatcher;

/**
 * The invite screen (named so by the code): it tells the user about inviting friends and opens the
 * referral history.
 */
public class LoadingViewModel extends AppCompatActivity {

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // The activity keeps itself as the context for its handlers.
        this.context = this;
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingViewModel.this.onBackPressed();
            }
        });
        findViewById(R.id.referralHistory).setOnClickListener(new ClickDispatcher(this, 21));
    }
}
