/*
 * Starts one survey-ad session in onCreate and reports its life cycle in the status line. The
 * activity is the callback target given to SurveyAds.start and implements the failure, show and
 * dismiss listeners. Show, dismiss and cancel only rewrite the status text, with cancel and
 * dismiss setting the same closed text. Errors, rejections, unavailability and timeouts all go
 * through showFailure.
 */
package com.zendetec.point.offerwall;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zendetec.point.R;

import java.util.UUID;

import ad.request.FailureDispatcher;
import ad.request.Result;
import ad.request.SdkConfiguration;
import ad.request.SurveyAds;
import app.license.DispatchTask;
import app.surveys.OnDismissListener;
import app.surveys.OnShowListener;
import util.Preferences;

/**
 * The screen the hub opens for survey ads: it requests a survey ad for the signed-in user with the
 * listed offerwall's api key; the survey panel is laid over it, and a failure is shown as a toast
 * (DispatchTask's toast branch) and in the status line.
 */
public class O_Pollfish extends AppCompatActivity implements FailureDispatcher, OnShowListener, OnDismissListener {
    /**
     * Intent extra under which the caller supplies the api key. A missing extra reaches
     * SdkConfiguration as null.
     */
    public static final String EXTRA_API_KEY = "api_key";
    /** How many survey-ad requests this process has made. */
    public static int e;

    /**
     * Starts at the loading text and is overwritten by each later callback, so it shows the latest
     * event.
     */
    public TextView status;
    public SurveyAds surveyAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_pollfish);
        this.status = (TextView) findViewById(R.id.pollfishStatus);
        this.status.setText(R.string.survey_ads_loading);
        // Released, rewarded, not an offerwall; indicator on the left at the first position,
        // 8 px from the edge, over the content; native platform.
        SdkConfiguration configuration = new SdkConfiguration(getIntent().getStringExtra(EXTRA_API_KEY), true, 0, true, false, UUID.randomUUID().toString(), null, new Preferences(this).getUserId(), 1, 1, 8, true, 1, null);
        e++;
        // Every onCreate, including a recreation after rotation, builds a new configuration with a
        // new random UUID and starts a new request. The returned session is kept in surveyAds.
        this.surveyAds = SurveyAds.start(this, (ViewGroup) findViewById(R.id.pollfishContainer), configuration, getString(R.string.survey_ad_server_url), this);
    }

    /**
     * Writes the message to the status line and passes a DispatchTask to runOnUiThread.
     * runOnUiThread runs the task at once on the main thread and posts it from any other thread.
     */
    public final void showFailure(String message) {
        this.status.setText(message);
        runOnUiThread(new DispatchTask(6, this, message));
    }

    @Override
    public void dispatchError(String message, Result.Error error) {
        showFailure(message);
    }

    @Override
    public void dispatchCancel() {
        this.status.setText(R.string.survey_ads_closed);
    }

    @Override
    public void dispatchRejection(String message, Result.Error error) {
        showFailure(message);
    }

    @Override
    public void dispatchUnavailable(String message, Result.Error error) {
        showFailure(message);
    }

    @Override
    public void dispatchTimeout(String message, Result.Error error) {
        showFailure(message);
    }

    @Override
    public void onShow() {
        this.status.setText(R.string.survey_ads_showing);
    }

    @Override
    public void onDismiss() {
        this.status.setText(R.string.survey_ads_closed);
    }
}
