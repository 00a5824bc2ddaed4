/*
 * Drives the offerwall flow in Robolectric against backend stubs that are started before each test
 * and stopped after it. The helpers chain together: hub() signs in and opens the hub,
 * openOfferwall() taps its first row, and openShell() builds each next screen from the intent the
 * previous one started. The tests check several things: the hub list and its FAQ sheet, what the
 * loading screen writes to shared preferences and to the offer database, and how errors are
 * reported when one endpoint or the whole offerwall backend is gone. They also check that bindings
 * follow their view models and that every tagged layout inflates to its generated binding.
 */
package com.zendetec.point;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysalin.service.localDb.OfferDatabase;
import com.sysalin.ui.activities.LoadingScreenActivity;
import com.sysalin.ui.activities.MainActivity;
import com.zendetec.point.activities.OfferwallActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.ui.FaqBottomDialog;
import app.ui.binding2.MonlixRewardsBinding;
import app.ui.binding2.ProgressHeaderBinding;
import app.viewmodels.tasks.GroupedResponse;
import app.viewmodels.tasks.LoadingSurveysRequestTask;
import app.viewmodels.tasks.LoadingViewModel;
import app.viewmodels.tasks.OfferData;
import backend.Stubs;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import storage.PrefsProvider;
import util.Preferences;

/** The offerwall hub, the offerwall's loading screen and hand-off, and the data bindings they rest on. */
@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {
    /**
     * Replaced in every test; tests that break the offerwall backend do so through this field
     * before any screen is opened, since the screens request data while they are being set up.
     */
    Stubs stubs;

    @Before
    public void start() throws Exception {
        // Paired with stop() below, so each test works against its own fresh backend state.
        stubs = Stubs.start();
    }

    @After
    public void stop() {
        stubs.stop();
    }

    /** Signs in as the demo user and opens the offerwall hub with its list loaded. */
    static OfferwallActivity hub() {
        // Sign-in runs before the activity is built, so the hub is created with a session already
        // in place.
        Running.signIn("demo@example.com", "demo1234");
        OfferwallActivity hub = Robolectric.buildActivity(OfferwallActivity.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.offerwallList);
        // The list fills asynchronously; callers take getChildAt(0), so at least one row must be
        // laid out before returning.
        Running.until(() -> list.getChildCount() > 0);
        return hub;
    }

    /** Taps the in-app offerwall in the hub and returns the screen it starts. */
    static Intent openOfferwall(OfferwallActivity hub) {
        ((RecyclerView) hub.findViewById(R.id.offerwallList)).getChildAt(0).performClick();
        // The intent is returned unlaunched, so a test can inspect its target and side effects
        // before building the loading screen from it.
        return Running.nextStarted(hub);
    }

    /** From sign-in through the hub and the loading screen to the offerwall's main screen. */
    static MainActivity openShell() {
        // Each screen is built from the intent the previous one started, so this only works when
        // the loading screen itself starts the main screen once its data is loaded.
        Intent loading = openOfferwall(hub());
        Activity screen = Robolectric.buildActivity(LoadingScreenActivity.class, loading).setup().get();
        return Robolectric.buildActivity(MainActivity.class, Running.nextStarted(screen)).setup().get();
    }

    /** The first column of the first row of a query on the offerwall's database. */
    static String first(String sql, Object... args) {
        // The result of moveToFirst is not checked, so the query must return a row; COUNT queries
        // always return one, while a lookup by key needs a matching record.
        try (Cursor cursor = OfferDatabase.instance.query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void hubListsTheBackendsOfferwallsAndShowsTheOfferwallFaq() {
        OfferwallActivity hub = hub();
        // The first entry is the one openOfferwall taps, which is why its title is checked here.
        assertEquals(4, hub.offerwalls.size());
        assertEquals("Offerwall", hub.offerwalls.get(0).getTitle());
        hub.findViewById(R.id.offerwallFaq).performClick();
        // The sheet is added through a fragment transaction, so the test waits for its tag and
        // then for its rows, each a string array with the question at index 0.
        Running.until(() -> hub.getSupportFragmentManager().findFragmentByTag("FaqBottomDialog") != null);
        FaqBottomDialog faq = (FaqBottomDialog) hub.getSupportFragmentManager().findFragmentByTag("FaqBottomDialog");
        Running.until(() -> faq.adapter.getItemCount() > 0);
        assertEquals("Why was my offer not credited?", faq.adapter.rows.get(0)[0]);
    }

    @Test
    public void openingTheOfferwallLoadsItsDataAndHandsOffToItsMainScreen() {
        OfferwallActivity hub = hub();
        Intent next = openOfferwall(hub);
        assertEquals(LoadingScreenActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = PrefsProvider.getPreferences(hub);
        // Both values are written before the loading screen starts; the user id must match the one
        // the app itself stores for the signed-in user.
        assertEquals("ow-demo-key", prefs.getString("MONLIX_API_KEY", null));
        assertEquals(new Preferences(hub).getUserId(), prefs.getString("MONLIX_USER_ID", null));

        ActivityController<LoadingScreenActivity> controller = Robolectric.buildActivity(LoadingScreenActivity.class, next).setup();
        LoadingScreenActivity loading = controller.get();
        Intent main = Running.nextStarted(loading);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Only the set of pages is asserted, not their order, so the array is sorted before
        // comparing.
        int[] pages = main.getIntArrayExtra("AVAILABLE_FRAGMENTS");
        Arrays.sort(pages);
        assertArrayEquals(new int[]{0, 1, 2}, pages);
        // After the hand-off the loading screen finishes itself and hides its root layout.
        assertTrue(loading.isFinishing());
        assertEquals(View.GONE, loading.binding.rootLayout.getVisibility());
        // The config is stored as raw JSON text, so the check is a substring match on the
        // multiplier.
        assertTrue(prefs.getString("MONLIX_APP_GLOBAL_CONFIG", "").contains("\"multiplier\":2"));
        // Campaigns listing ios are dropped; the web-only one is kept hidden; payouts are converted.
        assertEquals("5", first("SELECT COUNT(*) FROM campaign"));
        assertEquals("1", first("SELECT COUNT(*) FROM campaign WHERE platform = ?", 1));
        assertEquals("2400", first("SELECT promotionPayout FROM campaign WHERE campaignId = ?", "c-1001"));
        assertEquals("3", first("SELECT COUNT(*) FROM survey"));
        assertEquals("3", first("SELECT COUNT(*) FROM ad"));
        // A reward in words converts its last number, or stays as it is without one.
        assertEquals("Up to 10", loading.viewModel.convertAmount("1-5 coins"));
        assertNull(loading.viewModel.convertAmount("Free"));
        // Destroying through the controller runs the platform teardown, which must cancel the view
        // model's coroutine scope.
        controller.destroy();
        assertFalse("leaving the screen stops its work", CoroutineScopeKt.isActive(loading.viewModel.scope));
    }

    @Test
    public void anErrorAnswerToTheSurveysRequestIsReportedAsAConnectionError() throws Exception {
        // With the context removed, the server answers the surveys path with an error status
        // instead of data.
        stubs.offerwall.server.removeContext("/api/surveys");
        Application app = RuntimeEnvironment.getApplication();
        // Made as under a VPN, so that no request starts on its own.
        LoadingViewModel model = new LoadingViewModel(PrefsProvider.loadRepository(PrefsProvider.getPreferences(app)), app, true);
        // The task fills this holder, so it must hold a value, even one with all fields null,
        // before the task runs.
        model.groupedResponse.setValue(new GroupedResponse(null, null, null, null, null));
        // runBlocking runs the suspend task to completion on the test thread, passing the
        // continuation straight into run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> new LoadingSurveysRequestTask(model).run(next));
        // Runs anything queued on the main thread, so the error message is in place before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Error connecting to server. \n Please check your internet connection.", model.errorMessage.getValue());
    }

    @Test
    public void theShellWithoutAStoredConfigSendsTheUserToTheLoadingScreen() {
        // Finished in onCreate, the platform runs none of its later steps.
        MainActivity shell = Robolectric.buildActivity(MainActivity.class).create().get();
        // Only create() ran, so the loading screen must have been started from onCreate itself.
        Running.assertStarted(shell, LoadingScreenActivity.class);
        assertTrue(shell.isFinishing());
    }

    @Test
    public void loadingScreenShowsTheErrorWithTheBackendDownAndClosesOnTheEndEvent() {
        // With the offerwall backend stopped before the tap, every request from the loading screen
        // fails.
        stubs.offerwall.stop();
        Intent next = openOfferwall(hub());
        LoadingScreenActivity loading = Robolectric.buildActivity(LoadingScreenActivity.class, next).setup().get();
        ProgressHeaderBinding binding = loading.binding;
        Running.until(() -> binding.titleValueText.getVisibility() == View.VISIBLE);
        assertEquals("Error connecting to server. \n Please check your internet connection.", binding.titleValueText.getText().toString());
        // On error no next screen is started; the loading screen stays open until told to close.
        assertNull(Shadows.shadowOf(loading).getNextStartedActivity());
        // Closing depends on this broadcast; delivery is asynchronous, hence the wait.
        loading.sendBroadcast(new Intent("MONLIX_END_ACTIVITY_EVENT"));
        Running.until(loading::isFinishing);
    }

    @Test
    public void loadingBindingFollowsTheViewModel() {
        stubs.offerwall.stop();
        LoadingScreenActivity loading = Robolectric.buildActivity(LoadingScreenActivity.class, openOfferwall(hub())).setup().get();
        ProgressHeaderBinding binding = loading.binding;
        loading.viewModel.percent.setValue(42);
        // Forces the binding to apply the new percent now instead of on the next frame.
        binding.executePendingBindings();
        assertEquals("Loading...42%", binding.subtitleText.getText().toString());
        assertEquals(42, binding.progressIndicator.getProgress());

        // A VPN: the message shows and nothing is requested.
        LoadingViewModel vpn = new LoadingViewModel(loading.viewModel.repository, loading.getApplication(), true);
        // Swaps the binding onto a VPN-mode model built on the same repository; its null
        // groupedResponse shows that no request was made.
        binding.setState(vpn);
        binding.executePendingBindings();
        assertEquals("Please disable VPN connection.", binding.titleValueText.getText().toString());
        assertNull(vpn.groupedResponse.getValue());

        // isReady set to false must hide the whole root layout.
        vpn.isReady.setValue(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.rootLayout.getVisibility());
    }

    @Test
    public void transactionsBindingFollowsTheViewModel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MonlixRewardsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.monlix_transaction_fragment, null, false);
        OfferData data = new OfferData(PrefsProvider.loadRepository(PrefsProvider.getPreferences(activity)), activity.getApplication());
        // Without a lifecycle owner the LiveData fields in OfferData would not update the binding.
        binding.setLifecycleOwner(activity);
        binding.setViewData(data);
        binding.executePendingBindings();
        // Before the first answer the loader shows and the footer stays hidden.
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.footerLayout.getVisibility());
        // An unknown api key gets nothing: the loader goes and the empty state shows.
        Running.until(() -> Boolean.FALSE.equals(data.loading.getValue()));
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.footerLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.emptyStateLayout.getVisibility());
        // No user id follows the label in this setup.
        assertEquals("User ID: ", binding.footerText.getText().toString());
        data.loadingMore.setValue(true);
        binding.executePendingBindings();
        // loadingMore alone controls the second status text.
        assertEquals(View.VISIBLE, binding.statusText2.getVisibility());
    }

    /** Every layout whose root carries a binding tag yields a binding through DataBindingUtil, with all its views. */
    @Test
    public void everyBoundLayoutInflatesToItsBindingWithItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        int bound = 0;
        // Reads every R.layout field by reflection, but only layouts named with the monlix_ prefix
        // are tried.
        for (Field layout : R.layout.class.getFields()) {
            if (!layout.getName().startsWith("monlix_")) continue;
            int id = layout.getInt(null);
            // A plain inflate reads the root tag first; data-binding layouts tag their root with
            // "layout/...", and any others are skipped.
            Object tag = inflater.inflate(id, parent, false).getTag();
            if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(layout.getName(), binding);
            // The generated classes for these layouts must all sit in the app.ui.binding2 package.
            assertTrue(layout.getName(), binding.getClass().getName().startsWith("app.ui.binding2."));
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    // Each public View field of the binding must be filled, which shows every id
                    // in the layout was found.
                    assertNotNull(layout.getName() + " " + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // Exactly 39 tagged layouts are expected, so adding or removing one changes this count.
        assertEquals(39, bound);
    }
}
