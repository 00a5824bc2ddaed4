/*
 * Drives the ad and survey code against Stubs, fake backends reachable by URL that start before
 * each test and stop after it, with Robolectric hosting activities and running the main looper.
 * Some tests start from the offer-wall hub with a signed-in user and check what the stubs
 * received. Others build single components and check their outputs directly. Static state in
 * VisibilityTracker and SessionRegistry is reset around each test, since it outlives any one
 * activity.
 */
package com.zendetec.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.chartboost.sdk.view.CBImpressionActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.gson.JsonObject;
import com.ironsource.eventsmodule.EventData;
import com.razorpay.d2_2;
import com.sysalin.ui.activities.LoadingScreenActivity;
import com.zendetec.point.activities.OfferwallActivity;
import com.zendetec.point.offerwall.O_Pollfish;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ad.request.AdBackgroundView;
import ad.request.AdConverter;
import ad.request.AdMarkup;
import ad.request.AdPlacement;
import ad.request.AdRequestFlow;
import ad.request.AdRequestHandler;
import ad.request.AdsViewModel;
import ad.request.AsyncExecutor;
import ad.request.BooleanResultHandler;
import ad.request.RequestClient;
import ad.request.Result;
import ad.request.SdkConfiguration;
import ad.request.SurveyLoader;
import ad.request.SurveyPanelView;
import ad.request.SurveyWebView;
import ad.request.TaskRunner;
import ad.request.UserIdType;
import ad.request.UserIdentity;
import ad.request.WebViewKeyListener;
import ads.tracking.AdSession;
import ads.tracking.AdTypeNames;
import ads.tracking.ImpressionManager;
import ads.tracking.PendingCallback;
import ads.tracking.PendingTask;
import ads.tracking.SessionManager;
import ads.tracking.SessionRegistry;
import ads.tracking.VisibilityTracker;
import app.ads.AdRequestFactory;
import app.ads.ScarBiddingSignalProvider;
import app.signals.SignalListener;
import backend.Stubs;
import firebase.installations.FidCompletionListener;
import firebase.installations.FidValidator;
import format.AdFormat;
import kotlin.NoWhenBranchMatchedException;
import model.FunOfferwallsResponse;
import outcome.OutcomeReporter;
import outcome.OutcomeSender;
import reporting.AdFormatHandler;
import reporting.CampaignsViewModel;
import reporting.ConfigHandler;
import reporting.Credentials;
import reporting.OfferWallWebClient;
import reporting.ProductSettings;
import reporting.ReadyFlagHandler;
import reporting.RemoteFileReadTask;
import reporting.ReportTask;
import reporting.UrlBuilder;
import ads.tracking.AdType;
import ads.tracking.BannerAdType;
import ads.tracking.RewardedAdType;
import ads.tracking.Event;

/** The survey-ad SDK, its viewability and bidding internals, the offer-wall SDK, outcome reports and installation ids. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    Stubs stubs;

    @Before
    public void start() throws Exception {
        // A fresh set of stubs for each test, so recorded requests start empty and get(0) is this
        // test's first.
        stubs = Stubs.start();
        // Clears static state a previous test may have left, since the tracker handler and the
        // registry are shared.
        VisibilityTracker.handler = null;
        SessionRegistry.instance.sessions.clear();
    }

    @After
    public void stop() {
        if (VisibilityTracker.handler != null) {
            // Pending posts are removed first, because the visibility loop reposts itself and
            // would otherwise keep running into later tests.
            VisibilityTracker.handler.removeCallbacksAndMessages(null);
            VisibilityTracker.handler = null;
        }
        stubs.stop();
    }

    static String status(O_Pollfish screen) {
        // Tests poll the survey screen's status text to follow its progress.
        return screen.status.getText().toString();
    }

    static Activity screen() {
        // setup runs create, start, post-create, resume and visible, giving a shown activity
        // usable as a context and a window.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void surveyAdFromTheHubShowsThePanelAndClosesIt() {
        // The user id returned here is what the survey request must carry as its device id.
        String userId = Hub.signIn();
        OfferwallActivity hub = Hub.open(stubs);
        Hub.tap(hub, "survey_ads");
        // The survey screen is built from the intent the hub started, so it receives the hub's
        // extras.
        O_Pollfish screen = Robolectric.buildActivity(O_Pollfish.class, Running.nextStarted(hub)).setup().get();
        // Running.until waits until the condition holds, so the network work finishes before the
        // asserts run.
        Running.until(() -> status(screen).equals("Survey open"));
        JsonObject request = stubs.surveyAds.requests.get(0);
        assertEquals("sa-demo-key", request.get("api_key").getAsString());
        assertEquals(userId, request.get("device_id").getAsString());
        // A signed-in user's id is sent typed as USER_ID; without one the type is GENERATED_ID, as
        // the next test checks.
        assertEquals(UserIdType.USER_ID.value, request.get("sdk_device_id_type").getAsInt());
        assertEquals(0, request.get("position").getAsInt());
        assertTrue(request.get("reward_mode").getAsBoolean());
        assertEquals(Build.MANUFACTURER, request.get("manufacturer").getAsString());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), request.get("os_ver").getAsString());
        assertEquals("no_encrypt", request.get("encryption").getAsString());

        SurveyPanelView panel = screen.surveyAds.loader.owner.view;
        Running.until(() -> panel.webView != null);
        // The page URL repeats the device id and position as query parameters after the stub's
        // survey path.
        assertTrue(shadowOf(panel.webView).getLastLoadedUrl().startsWith(stubs.surveyAds.baseUrl + "survey?device_id=" + userId + "&position=0"));
        assertEquals(Color.WHITE, ((ColorDrawable) panel.primaryLayout.getChildAt(0).getBackground()).getColor());
        panel.findViewById(R.id.survey_panel_close).performClick();
        // The main looper is drained so the close handling has run before the checks.
        ShadowLooper.idleMainLooper();
        // Closing both detaches the panel and empties its container, and the screen reports this
        // in its status.
        assertNull(panel.getParent());
        assertEquals(0, panel.container.getChildCount());
        assertEquals("Survey closed", status(screen));
    }

    @Test
    public void surveyAdFailuresReachThePublisher() {
        // With ads off, the stub answers with no survey, which is shown both as the status and as
        // a toast.
        stubs.surveyAds.adsEnabled = false;
        O_Pollfish off = Robolectric.buildActivity(O_Pollfish.class, new Intent().putExtra(O_Pollfish.EXTRA_API_KEY, "sa-demo-key")).setup().get();
        Running.until(() -> status(off).equals("No survey available"));
        ShadowLooper.idleMainLooper();
        assertEquals("No survey available", ShadowToast.getTextOfLatestToast());
        // No user is signed in here, so a generated id is sent.
        assertEquals(UserIdType.GENERATED_ID.value, stubs.surveyAds.requests.get(0).get("sdk_device_id_type").getAsInt());

        stubs.surveyAds.adsEnabled = true;
        // Without the api-key extra, the stub rejects the request with 400, and the status carries
        // that code.
        O_Pollfish noKey = Robolectric.buildActivity(O_Pollfish.class).setup().get();
        Running.until(() -> status(noKey).startsWith("Request failed"));
        assertEquals("Request failed: Server returned status code 400", status(noKey));
    }

    @Test
    public void aMissingAdsFlagIsAnError() {
        AdsViewModel model = new AdsViewModel(screen(), null);
        TaskRunner runner = new TaskRunner(new AsyncExecutor());
        SurveyLoader surveys = new SurveyLoader(model);
        // The request always succeeds with markup whose second field is null, the ads flag this
        // test calls missing.
        RequestClient client = new RequestClient(input -> new Result.Success<>(new AdMarkup(1, null, "http://127.0.0.1:8795/survey", null)), new UserIdentity(model, "u1"), null);
        AdRequestFlow flow = new AdRequestFlow(client, new AdRequestHandler(surveys, runner), new AdConverter(), new BooleanResultHandler(surveys), runner);
        SdkConfiguration configuration = new SdkConfiguration("key", true, 0, true, false, "uuid", null, "u1", 1, 1, 8, true, 1, null);
        // A missing flag ends the flow with the shared Missing error instead of survey data.
        assertSame(Result.Error.Missing.INSTANCE, flow.execute(configuration));
        // Nothing is published to the model on that path.
        assertNull(model.surveyData.value);
    }

    @Test
    public void userIdentityExplicitIdElseTheStoredOne() {
        AdsViewModel model = new AdsViewModel(screen(), null);
        // Surrounding spaces are trimmed from an explicit id.
        UserIdentity explicit = new UserIdentity(model, "  u7 ");
        assertEquals("u7", ((Result.Success<String>) explicit.getUserId()).value);
        assertEquals(UserIdType.USER_ID, ((Result.Success<UserIdType>) explicit.getUserIdType()).value);
        // A blank or null id falls back to a generated one, which is the same across identities
        // sharing the model.
        UserIdentity stored = new UserIdentity(model, " ");
        String id = ((Result.Success<String>) stored.getUserId()).value;
        assertNotEquals("", id);
        assertEquals(UserIdType.GENERATED_ID, ((Result.Success<UserIdType>) stored.getUserIdType()).value);
        assertEquals(id, ((Result.Success<String>) new UserIdentity(model, null).getUserId()).value);
        // After clear, even the explicit identity gives the generated id.
        explicit.clear();
        assertEquals(id, ((Result.Success<String>) explicit.getUserId()).value);
        assertFalse(((Result.Success<Boolean>) stored.hasConsent()).value);
        // Consent reads false until KEY_CONSENT is set true in the model's preferences.
        model.preferences.edit().putBoolean(AdsViewModel.KEY_CONSENT, true).commit();
        assertTrue(((Result.Success<Boolean>) stored.hasConsent()).value);
    }

    @Test
    public void surveyPageEnterKeyAndBackground() {
        Activity activity = screen();
        SurveyWebView page = new SurveyWebView(activity);
        WebViewKeyListener keys = new WebViewKeyListener(page);
        // Enter on key down is consumed and injects JavaScript ending in loseFocus(true).
        assertTrue(keys.onKey(page, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("loseFocus(true);"));
        // Loading a known page first shows that the next two keys load nothing.
        page.loadUrl("about:blank");
        // Key up and other keys are not consumed.
        assertFalse(keys.onKey(page, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        assertFalse(keys.onKey(page, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());

        // A parseable color is used; an unparseable one, or no markup at all, falls back to white.
        assertEquals(Color.RED, ((ColorDrawable) new AdBackgroundView(activity, new AdPlacement(new AdMarkup(1, true, null, "#FF0000"))).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) new AdBackgroundView(activity, new AdPlacement(new AdMarkup(1, true, null, "nope"))).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) new AdBackgroundView(activity, new AdPlacement(null)).getBackground()).getColor());
    }

    @Test
    public void viewabilityLoopReportsVisibleAndHiddenAds() throws Exception {
        Activity activity = screen();
        FrameLayout root = new FrameLayout(activity);
        View shown = new View(activity);
        View hidden = new View(activity);
        // One view is GONE, so the tracker must report a reason for it.
        hidden.setVisibility(View.GONE);
        root.addView(shown, 100, 100);
        root.addView(hidden);
        activity.setContentView(root);
        AdSession visible = new AdSession("a", shown);
        AdSession gone = new AdSession("b", hidden);
        SessionRegistry.instance.add(visible);
        SessionRegistry.instance.add(gone);
        VisibilityTracker.schedule();
        ShadowLooper.idleMainLooper();
        assertTrue(visible.lastState.toString().contains("\"adSessionId\":\"a\",\"hasWindowFocus\":true"));
        // The gone view's state is nested under childViews and carries its session id and the
        // reason "hidden".
        JSONObject hiddenView = gone.lastState.getJSONArray("childViews").getJSONObject(0);
        assertEquals("b", hiddenView.getString("adSessionId"));
        assertEquals("hidden", hiddenView.getString("notVisibleReason"));
        long first = visible.lastStateTime;
        // Advancing the looper clock by 200 ms triggers another pass, so the loop repeats on its
        // own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(visible.lastStateTime > first);
    }

    @Test
    public void impressionsRequestGroupsAndAdTypeNames() {
        SessionManager session = new SessionManager();
        ImpressionManager impressions = new ImpressionManager(screen(), null, session);
        // This event arrives before any activity is registered.
        impressions.handleEvent(new Event(2));
        CBImpressionActivity first = Robolectric.buildActivity(CBImpressionActivity.class).get();
        impressions.registerActivity(first);
        // A second registration is ignored and the first activity stays.
        impressions.registerActivity(Robolectric.buildActivity(CBImpressionActivity.class).get());
        assertSame(first, impressions.activity);
        for (int type = 1; type <= 4; type++) {
            impressions.handleEvent(new Event(type));
        }
        // Of the five events handled, only two reach the session, of types 2 and then 3.
        assertEquals(2, session.state.events.size());
        assertEquals(2, session.state.events.get(0).type);
        assertEquals(3, session.state.events.get(1).type);

        List<Boolean> fired = new ArrayList<>();
        AtomicInteger count = new AtomicInteger();
        AtomicReference<PendingCallback> callback = new AtomicReference<>(fired::add);
        // Both tasks share the counter and the callback reference, so they report as one group.
        PendingTask one = new PendingTask(new ads.tracking.TaskListener() {}, "t", "u", "p", count, callback, System.nanoTime(), new AtomicInteger());
        PendingTask two = new PendingTask(new ads.tracking.TaskListener() {}, "t", "u", "p", count, callback, System.nanoTime(), new AtomicInteger());
        // Runnable::run runs the completion inline, so no looper is needed.
        one.finish(Runnable::run, true);
        // With one of the two tasks finished, nothing fires yet.
        assertTrue(fired.isEmpty());
        two.finish(Runnable::run, true);
        one.finish(Runnable::run, false);
        // The callback fires once, with true, after both tasks finish; a repeated finish adds
        // nothing.
        assertEquals(List.of(true), fired);

        assertEquals("Rewarded", AdTypeNames.getTypeName(new RewardedAdType()));
        assertEquals("Banner", AdTypeNames.getTypeName(new BannerAdType()));
        // A type outside the known subclasses has no name and throws.
        assertThrows(NoWhenBranchMatchedException.class, () -> AdTypeNames.getTypeName(new AdType() {}));
    }

    @Test
    public void biddingSignalsAsJsonOrTheError() throws Exception {
        List<String> collected = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        SignalListener listener = new SignalListener() {
            @Override
            public void onSignalsCollected(String signals) {
                collected.add(signals);
            }

            @Override
            public void onSignalsCollectionFailed(String error) {
                failed.add(error);
            }
        };
        ScarBiddingSignalProvider provider = new ScarBiddingSignalProvider(new AdRequestFactory());
        // The listener is called before collectBiddingSignals returns, so the result can be read
        // at once.
        provider.collectBiddingSignals(screen(), listener);
        JSONObject signals = new JSONObject(collected.get(0));
        // Each signal is keyed by ad format, and its value is prefixed with that format.
        assertTrue(signals.getString("gmaScarBiddingInterstitialSignal").startsWith("interstitial:"));
        assertTrue(signals.getString("gmaScarBiddingRewardedSignal").startsWith("rewarded:"));
        // A null context fails with "Invalid request" and collects nothing new.
        provider.collectBiddingSignals(null, listener);
        assertEquals(List.of("Invalid request"), failed);
        assertEquals(1, collected.size());
    }

    @Test
    public void offerwallFromTheHubSendsTheInstallReport() {
        String userId = Hub.signIn();
        OfferwallActivity hub = Hub.open(stubs);
        Hub.tap(hub, "offerwall");
        // Tapping the offer wall sends exactly one install report; the test waits until the stub
        // has it.
        Running.until(() -> stubs.reports.reports.size() == 1);
        Map<String, String> report = stubs.reports.reports.get(0);
        assertEquals("ow-demo-key", report.get("appid"));
        assertEquals(userId, report.get("uid"));
        assertEquals("ofw", report.get("product"));
        assertEquals("6.5.1.0", report.get("sdk_version"));
        assertNotNull(report.get("timestamp"));
        assertNotNull(report.get("timezone_id"));
        // After reporting, the hub opens LoadingScreenActivity.
        assertEquals(LoadingScreenActivity.class.getName(), Running.nextStarted(hub).getComponent().getClassName());

        // With reports refused, the stub answers 400, which the reporter logs under the
        // InstallReporter tag; the test waits for that log line.
        stubs.reports.refuseReports = true;
        Hub.tap(hub, "offerwall");
        Running.until(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InstallReporter")) {
                if (item.msg.equals("Report was unsuccessful. Response code: 400")) return true;
            }
            return false;
        });
    }

    @Test
    public void offerwallWithoutAnAppIdShowsTheLoadingError() {
        OfferwallActivity hub = Robolectric.buildActivity(OfferwallActivity.class).setup().get();
        FunOfferwallsResponse.Offerwall offerwall = new FunOfferwallsResponse.Offerwall();
        offerwall.type = "offerwall";
        offerwall.apiKey = " ";
        // A blank api key counts as missing.
        hub.openOfferwall(offerwall);
        ShadowLooper.idleMainLooper();
        assertEquals("An error happened when loading the offer wall", ShadowToast.getTextOfLatestToast());
        // The error stops the flow: a toast is shown and no activity is started.
        assertNull(shadowOf(hub).getNextStartedActivity());
        // A missing user id and token print as N/A.
        assertEquals("AppId - \nUserId - N/A\nSecurityToken - N/A", new Credentials(new Credentials.CredentialsBuilder(" ")).toString());
    }

    @Test
    public void requestDecoratorsBuildTheWallAddress() throws Exception {
        Credentials.CredentialsBuilder builder = new Credentials.CredentialsBuilder("app-1");
        builder.userId = "u1";
        ProductSettings product = new ProductSettings();
        product.productType = "ofw";
        // The version array is joined with dots, as the sdk_version check shows.
        product.version = new int[]{6, 5, 1, 0};
        UrlBuilder url = new UrlBuilder(stubs.reports.baseUrl + "offerwall", new Credentials(builder), product);
        request.AdsViewModel ads = new request.AdsViewModel(url);
        CampaignsViewModel campaigns = new CampaignsViewModel();
        campaigns.parameters = new HashMap<>(Map.of("CUSTOM_PARAMS_KEY", Map.of("sub", "7")));
        // The decorators are applied in this order, and after all four the URL is marked ready.
        for (reporting.AdRequestHandler decorator : new reporting.AdRequestHandler[]{new ConfigHandler(0), new ConfigHandler(1), new AdFormatHandler(), new ReadyFlagHandler()}) {
            decorator.apply(campaigns, ads);
        }
        assertTrue(url.ready);
        assertEquals(AdFormat.OFFER_WALL, campaigns.parameters.get("AD_FORMAT"));
        Uri wall = Uri.parse(url.build());
        assertEquals("app-1", wall.getQueryParameter("appid"));
        assertEquals("u1", wall.getQueryParameter("uid"));
        assertEquals("6.5.1.0", wall.getQueryParameter("sdk_version"));
        // Custom parameters are flattened into plain query parameters.
        assertEquals("7", wall.getQueryParameter("sub"));
        assertNotNull(wall.getQueryParameter("timestamp"));
        String placement = wall.getQueryParameter("placement_id");
        assertEquals(campaigns.placementId, placement);
        // Applying the first handler again keeps the placement id already chosen.
        new ConfigHandler(0).apply(campaigns, ads);
        assertEquals(placement, url.placementId);
        // The built URL is fetched from the stub, whose reply contains the app id.
        assertTrue(((String) new RemoteFileReadTask(url.build()).call()).contains("app-1"));
        // An unreachable address gives null rather than an exception.
        assertNull(new RemoteFileReadTask("http://127.0.0.1:1/").call());
    }

    @Test
    public void checkoutReportRunsItsScriptAndWallErrorsAreShown() throws Exception {
        Activity activity = screen();
        WebView checkout = new WebView(activity);
        activity.setContentView(checkout);
        // The report becomes a JavaScript call that passes the JSON to CheckoutBridge, seen once
        // the looper is idled.
        new ReportTask(new d2_2(checkout), new JSONObject().put("event", "paid")).run();
        ShadowLooper.idleMainLooper();
        assertEquals("javascript: CheckoutBridge.sendExtraAnalyticsData({\"event\":\"paid\"})", shadowOf(checkout).getLastLoadedUrl());

        OfferWallWebClient client = new OfferWallWebClient(activity, false);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP, shown with a no-connection message; other codes,
        // such as -6, get the plain message.
        client.onReceivedError(checkout, -2, "host lookup", "http://127.0.0.1:1/");
        assertEquals("An error happened when loading the offer wall (no internet connection)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        client.onReceivedError(checkout, -6, "refused", "http://127.0.0.1:1/");
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("An error happened when loading the offer wall", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog finishes the activity hosting the wall.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outcomePayloadIsBuiltFromTheEventsAndSent() throws Exception {
        // Three events: one with valid extra JSON, one with broken JSON and one with no JSON.
        ArrayList<EventData> events = new ArrayList<>(List.of(new EventData(1, 100, "{\"placement\":\"p\"}"), new EventData(2, 200, "{broken"), new EventData(3, 300, null)));
        JSONObject params = new JSONObject().put("sessionId", "s1");
        // 3 selects the outcome report, and 2 switches the events key to InterstitialEvents.
        OutcomeReporter reporter = new OutcomeReporter(3);
        JSONObject payload = new JSONObject(reporter.buildPayload(events, params));
        assertEquals("s1", payload.getString("sessionId"));
        assertTrue(payload.has("timestamp"));
        JSONArray sent = payload.getJSONArray("events");
        // The broken event is dropped, and the event without JSON is kept.
        assertEquals(2, sent.length());
        // The exact string pins the key order: the event's own fields first, then eventId and
        // timestamp.
        assertEquals("{\"placement\":\"p\",\"eventId\":1,\"timestamp\":100}", sent.getJSONObject(0).toString());
        assertEquals(3, sent.getJSONObject(1).getInt("eventId"));
        // The payload's timestamp is not written into the caller's params.
        assertFalse(params.has("timestamp"));
        assertTrue(new JSONObject(new OutcomeReporter(2).buildPayload(events, null)).has("InterstitialEvents"));
        assertEquals("outcome", reporter.getReportType());

        OutcomeSender sender = new OutcomeSender(reporter, events, params);
        // run sends synchronously here, so the response code and the stub's record are ready at
        // once.
        sender.run();
        assertEquals(200, sender.responseCode);
        assertEquals("s1", stubs.reports.outcomes.get(0).get("sessionId").getAsString());
    }

    /**
     * Builds a registration with a fixed id whose token was created now and expires after
     * expiresIn seconds.
     */
    static PersistedInstallationEntry entry(PersistedInstallation.RegistrationStatus status, String token, long expiresIn) {
        return PersistedInstallationEntry.builder().setFirebaseInstallationId("fid-1").setRegistrationStatus(status)
                .setAuthToken(token).setExpiresInSecs(expiresIn).setTokenCreationEpochInSecs(System.currentTimeMillis() / 1000).build();
    }

    @Test
    public void installationIdsByTheirTokensExpiry() {
        FidValidator validator = new FidValidator(System::currentTimeMillis);
        PersistedInstallation.RegistrationStatus registered = PersistedInstallation.RegistrationStatus.REGISTERED;
        // With a token, 7200 s left gives false and 1800 s gives true.
        assertFalse(validator.isValid(entry(registered, "token", 7200)));
        assertTrue(validator.isValid(entry(registered, "token", 1800)));
        // An empty token gives true even with 7200 s left.
        assertTrue(validator.isValid(entry(registered, "", 7200)));

        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        FidCompletionListener listener = new FidCompletionListener(source);
        // An ungenerated state is not consumed and leaves the task pending.
        assertFalse(listener.onStateReceived(entry(PersistedInstallation.RegistrationStatus.NOT_GENERATED, null, 0)));
        assertFalse(source.getTask().isComplete());
        // A registered state is consumed and completes the task with its id.
        assertTrue(listener.onStateReceived(entry(registered, "token", 7200)));
        assertEquals("fid-1", source.getTask().getResult());
    }
}
