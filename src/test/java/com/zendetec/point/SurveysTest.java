/*
 * Robolectric tests of the survey flows the hub opens, each run against servers that Stubs.start
 * brings up and stop shuts down. The profile tests walk the welcome screen, the eight-step form
 * and the survey wall, then check what the servers received; the web wall tests drive
 * WebActivity's WebView, its back-press dialog and its pop-up handling. The step, next and pick
 * helpers act on the profile field, so a test sets it first.
 */
package com.zendetec.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.inbrain.sdk.SurveysActivity;
import com.ixtarel.sdk.SurveysOfferWallActivity;
import com.ixtarel.sdk.SurveysProfileActivity;
import com.ixtarel.sdk.SurveysWelcomeActivity;
import com.zendetec.point.activities.OfferwallActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import ai.calnovex.sdk.WebActivity;
import app.calnovex.CalnoVexLauncher;
import backend.Stubs;
import core.SdkConfig;

/** The survey-profile SDK (welcome screen, profile form, survey wall) and the web survey wall. */
@RunWith(RobolectricTestRunner.class)
public class SurveysTest {
    Stubs stubs;
    SurveysProfileActivity profile;

    @Before
    public void start() throws Exception {
        stubs = Stubs.start();
        // Static fields keep their values between tests in one run, so the SDK settings and the
        // launcher's ids are cleared; the last test relies on the empty ids.
        SdkConfig.instance = null;
        CalnoVexLauncher.appToken = "";
        CalnoVexLauncher.userId = "";
        CalnoVexLauncher.sdk = null;
    }

    @After
    public void stop() {
        stubs.stop();
    }

    void step(int step) {
        // currentStep is 1-based while the title array is 0-based: step(3) expects currentStep 3
        // and titles[2].
        assertEquals(step, profile.currentStep);
        String[] titles = profile.getResources().getStringArray(R.array.surveys_profile_question_titles);
        assertEquals(titles[step - 1], profile.questionTitle.getText().toString());
    }

    void next() {
        profile.nextButton.performClick();
    }

    void pick(int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // goes through Hub.layout before the row is clicked.
        Hub.layout(profile.optionsList);
        profile.optionsList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps every message of the test, so the list is in logging order and covers
        // the whole test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void profileFromTheHubToTheSurveyWall() {
        String userId = Hub.signIn();
        OfferwallActivity hub = Hub.open(stubs);
        // The survey_profile tile starts the welcome screen, which is then built from that intent.
        Hub.tap(hub, "survey_profile");
        Intent intent = Running.nextStarted(hub);
        SurveysWelcomeActivity welcome = Robolectric.buildActivity(SurveysWelcomeActivity.class, intent).setup().get();
        welcome.startButton.performClick();
        // The welcome screen starts the form for a result, so the form's intent is read from the
        // for-result queue.
        ShadowActivity.IntentForResult form = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(SurveysProfileActivity.class.getName(), form.intent.getComponent().getClassName());
        profile = Robolectric.buildActivity(SurveysProfileActivity.class, form.intent).setup().get();

        step(1);
        // Step 1 shows 8 questions left: the form has eight steps, and step 8 shows Finish.
        assertEquals("8 questions left", profile.progressIndicatorText.getText().toString());
        // An address without a domain keeps the form on step 1 and shows the input error.
        profile.input.setText("demo@");
        next();
        step(1);
        assertEquals(View.VISIBLE, profile.inputError.getVisibility());
        profile.input.setText("demo@example.com");
        next();
        step(2);
        // Step 2 needs a choice, so next without one only shows the error.
        next();
        assertEquals(View.VISIBLE, profile.inputError.getVisibility());
        profile.backButton.performClick();
        step(1);
        assertEquals("demo@example.com", profile.input.getText().toString());
        next();
        pick(0);
        Hub.layout(profile.optionsList);
        assertTrue(profile.optionsList.findViewHolderForAdapterPosition(0).itemView.isSelected());
        next();
        step(3);
        profile.input.setText("12345");
        next();
        step(4);
        next();
        assertEquals(View.VISIBLE, profile.inputError.getVisibility());
        profile.ageButton.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 0 is January and the form sends 1990-01-15.
        picker.updateDate(1990, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the dialog's button posted before the field is read.
        ShadowLooper.idleMainLooper();
        assertFalse(profile.input.getText().toString().isEmpty());
        next();
        step(5);
        // Positions 3, 1, 0 and 1 on steps 5 to 8 are sent as education 3, employment 2, children
        // 0 and marital_status 2.
        pick(3);
        next();
        pick(1);
        next();
        pick(0);
        next();
        step(8);
        assertEquals("Finish", profile.nextButton.getText().toString());
        pick(1);
        next();
        // The form finishes asynchronously, so the looper is run until it does; by then the server
        // holds the profile checked below.
        Running.until(profile::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        JsonObject sent = stubs.surveys.profiles.get(userId);
        // The whole JSON string is compared, so field order and the string form of every value
        // count too.
        assertEquals("{\"user_id\":\"" + userId + "\",\"email\":\"demo@example.com\",\"gender\":\"m\",\"postal_code\":\"12345\","
                + "\"birth_date\":\"1990-01-15\",\"education\":\"3\",\"employment\":\"2\",\"children\":\"0\",\"marital_status\":\"2\"}", sent.toString());

        shadowOf(welcome).receiveResult(form.intent, Activity.RESULT_OK, null);
        assertTrue(welcome.isFinishing());
        SurveysOfferWallActivity wall = Robolectric.buildActivity(SurveysOfferWallActivity.class, Running.nextStarted(welcome)).setup().get();
        // Surveys load over the network, so the test waits for the list before reading titles.
        Running.until(() -> !wall.surveys.isEmpty());
        assertEquals(List.of("Your shopping habits", "Streaming and television", "Men's sports and fitness", "Work and careers"), wall.titles);
        assertEquals(List.of("surveys shown", "surveys loaded"), logs("Surveys"));
    }

    @Test
    public void welcomeTermsAndLeavingTheForm() {
        SurveysWelcomeActivity welcome = Robolectric.buildActivity(SurveysWelcomeActivity.class).setup().get();
        welcome.termsButton.performClick();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        welcome.startButton.performClick();
        // A cancelled form leaves the welcome screen open, unlike RESULT_OK in the first test.
        shadowOf(welcome).receiveResult(shadowOf(welcome).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(welcome.isFinishing());

        profile = Robolectric.buildActivity(SurveysProfileActivity.class).setup().get();
        profile.backButton.performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void surveyWallErrorThenSurveysThenReward() {
        String userId = Hub.signIn();
        // The server holds no profile for this user yet, so the first load shows the error both on
        // screen and as a toast.
        Hub.tap(Hub.open(stubs), "survey_profile");
        ActivityController<SurveysOfferWallActivity> controller = Robolectric.buildActivity(SurveysOfferWallActivity.class).setup();
        SurveysOfferWallActivity wall = controller.get();
        Running.until(() -> wall.message.getVisibility() == View.VISIBLE);
        assertEquals("Surveys could not be loaded.", wall.message.getText().toString());
        assertEquals("Surveys could not be loaded.", ShadowToast.getTextOfLatestToast());

        // A profile is stored on the server directly, without email, postal code or marital
        // status; after that the wall lists four surveys.
        stubs.surveys.profiles.put(userId, new JsonParser().parse("{\"user_id\":\"" + userId + "\",\"gender\":\"f\","
                + "\"birth_date\":\"2000-01-01\",\"education\":\"1\",\"employment\":\"1\",\"children\":\"2\"}").getAsJsonObject());
        // Pausing and resuming the wall makes it load again with the stored profile.
        controller.pause().resume();
        Running.until(() -> wall.surveys.size() == 4);
        assertEquals(View.GONE, wall.message.getVisibility());
        Hub.layout(wall.list);
        wall.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent survey = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, survey.getAction());
        // Fetches the survey page and finds its completion link; requesting that link marks the
        // survey done on the server, so the next reload lists three and shows the reward toast.
        Matcher finish = Pattern.compile("href=\"([^\"]*/complete[^\"]*)\"").matcher(Hub.get(survey.getDataString()));
        assertTrue(finish.find());
        Hub.get(finish.group(1));
        controller.pause().resume();
        Running.until(() -> wall.surveys.size() == 3);
        assertEquals("Survey finished: your reward is on its way.", ShadowToast.getTextOfLatestToast());
        wall.finish();
        controller.pause().stop().destroy();
        assertTrue(logs("Surveys").contains("surveys closed"));
    }

    @Test
    public void surveysActivityBackClosesThePopUpThenAsksBeforeAbandoning() {
        SurveysActivity surveys = Robolectric.buildActivity(SurveysActivity.class).setup().get();
        WebView popup = new WebView(surveys);
        surveys.e = popup;
        surveys.c.addView(popup);
        surveys.onBackPressed();
        assertNull(surveys.e);
        assertEquals(1, surveys.c.getChildCount());
        assertTrue(shadowOf(popup).wasDestroyCalled());
        surveys.u = true;
        surveys.onBackPressed();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Don't abandon the survey", shadowOf(dialog).getTitle().toString());
        assertFalse(surveys.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs what the negative button posted; the activity is finishing only after that.
        ShadowLooper.idleMainLooper();
        assertTrue(surveys.isFinishing());

        SurveysActivity idle = Robolectric.buildActivity(SurveysActivity.class).setup().get();
        // Without the state set above, the first back press finishes the activity.
        idle.onBackPressed();
        assertTrue(idle.isFinishing());
    }

    @Test
    public void webWallFromTheHubFollowsALinkAndSendsTheReasonForLeaving() {
        String userId = Hub.signIn();
        OfferwallActivity hub = Hub.open(stubs);
        Hub.tap(hub, "survey_wall");
        Intent intent = Running.nextStarted(hub);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // WebActivity reads the same bundle-key-params extra and puts app_token and user_id into
        // the wall's query string.
        Bundle params = intent.getBundleExtra("bundle-key-params");
        assertEquals("local-wall-token", params.getString("app_token"));
        assertEquals(userId, params.getString("user_id"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf(web.c);
        String wall = page.getLastLoadedUrl();
        // Finds the link to survey w202 in the wall page fetched from the server.
        Matcher link = Pattern.compile("href=\"([^\"]*/survey/w202[^\"]*)\"").matcher(Hub.get(wall));
        assertTrue(link.find());
        // True means the client handled the link itself: it loads it in the same WebView and keeps
        // w202 in g as the open survey.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.c, link.group(1)));
        assertEquals(link.group(1), page.getLastLoadedUrl());
        assertEquals("w202", web.g);

        // Back calls m() because k() holds: the loaded page is off WALL_HOST and both ids are set;
        // the dialog's negative button only dismisses it.
        web.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        web.onBackPressed();
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the first reason loads the wall address again with the loading indicator d
        // shown, and posts the reason to the server on another thread.
        reasons.getListView().performItemClick(null, 0, 0);
        assertEquals(wall, page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.d.getVisibility());
        Running.until(() -> stubs.wall.reasons.size() == 1);
        JsonObject reason = stubs.wall.reasons.get(0).getAsJsonObject();
        assertEquals("w202", reason.get("survey_id").getAsString());
        assertEquals(userId, reason.get("user_id").getAsString());
        assertEquals("The survey is too long", reason.get("reason").getAsString());

        web.e.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webWallPopUpOpensInACustomTab() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        String link = "http://127.0.0.1:8782/survey/w201";
        // Sets what the WebView reports as touched: an anchor pointing at the survey link.
        shadowOf(web.c).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        // onCreateWindow returns false, so no new WebView window is made; the link goes to a
        // Custom Tab instead.
        assertFalse(shadowOf(web.c).getWebChromeClient().onCreateWindow(web.c, false, true, Message.obtain()));
        Intent tab = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(link, tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void webWallStartedBeforeItsIdsAreSetOnlyLogsTheError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ids cleared in start() are empty, so start only logs the init error and opens
        // nothing.
        CalnoVexLauncher.start(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("You should initialise CalnoVex first! Call CalnoVex::init()"), logs("CalnoVex"));
    }
}
