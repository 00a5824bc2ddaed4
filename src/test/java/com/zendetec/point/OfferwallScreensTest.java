/*
 * Tests the offerwall's own screens reached through OfferwallTest.openShell: the terms dialog and
 * promotion banner, the configured page tabs, offer rows and their details, sorting and filtering,
 * search, the paged transaction list and content cards. find searches fragments depth-first
 * through child fragment managers, because the offer and history lists live inside nested
 * fragments. opened consumes the next started intent, checks that it views a URI and returns that
 * URI, so consecutive calls see consecutive launches. Some tests change the offerwall backend's
 * configuration and rebuild the shell through the loading screen to observe the new setup.
 */
package com.zendetec.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysalin.ui.activities.LoadingScreenActivity;
import com.sysalin.ui.activities.MainActivity;
import com.sysalin.ui.activities.OfferDetailsActivity;
import com.sysalin.ui.activities.SearchOffersActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.sysalin.ui.fragments.TransactionFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Stubs;
import fragments.HistoryFragment;
import fragments.OffersFragment;
import fragments.PageItemsAdapter;
import model.ContentItem;
import offers.OffersAdapter;
import offers.TransactionsAdapter;
import ui.home.ContentAdapter;
import util.Preferences;

/** The offerwall's screens, reached from the hub with the offerwall backend's data. */
@RunWith(RobolectricTestRunner.class)
public class OfferwallScreensTest {
    Stubs stubs;

    @Before
    public void start() throws Exception {
        stubs = Stubs.start();
    }

    @After
    public void stop() {
        stubs.stop();
    }

    /**
     * The cast is checked by isInstance, so the warning is suppressed; returns the first match in
     * depth-first order, or null when no fragment matches.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    static String title(OffersAdapter adapter, int index) {
        return adapter.offers.get(index).getTitle();
    }

    /**
     * The intent is consumed, so a second call returns the launch after this one.
     */
    static String opened(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void shellShowsThePromotionAndTheTermsDialogSavesOnlyWhenTicked() {
        MainActivity shell = OfferwallTest.openShell();
        // The terms dialog is captured before the second shell starts, so terms keeps referring to
        // the first shell's dialog.
        Dialog terms = ShadowDialog.getLatestDialog();
        TextView promotion = shell.findViewById(R.id.promotionText);
        // Only the prefix is compared because the rest of the banner is a countdown whose text
        // changes with time.
        assertTrue(promotion.getText().toString().startsWith("Earn 2x more | Ends in "));

        // A second start before the terms are accepted: Close leaves the offerwall.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.monlixClosePrivacy).performClick();
        assertTrue(again.isFinishing());

        View save = terms.findViewById(R.id.monlixSavePrivacy);
        save.performClick();
        // Saving without the box ticked neither closes the dialog nor stores acceptance.
        assertTrue(terms.isShowing());
        assertFalse(shell.prefs.getBoolean("MONLIX_TERMS_ACCEPTED", false));
        terms.findViewById(R.id.monlixTermsLink).performClick();
        assertEquals(shell.getString(R.string.monlix_terms_url), opened(shell));
        terms.findViewById(R.id.monlixPrivacyLink).performClick();
        assertEquals(shell.getString(R.string.monlix_privacy_url), opened(shell));
        // Tapping the agree text ticks the checkbox, which is what lets the next save close the
        // dialog.
        terms.findViewById(R.id.monlixTermsAgree).performClick();
        assertTrue(((CheckBox) terms.findViewById(R.id.monlixTermsCheckbox)).isChecked());
        save.performClick();
        assertFalse(terms.isShowing());
        assertTrue(shell.prefs.getBoolean("MONLIX_TERMS_ACCEPTED", false));

        shell.findViewById(R.id.mainLogo).performClick();
        // The logo opens a referral link that ends with the signed-in user's id.
        assertEquals("https://offerwall.example/?ref=offerwall-" + new Preferences(shell).getUserId(), opened(shell));
        shell.findViewById(R.id.monlixCloseBtn).performClick();
        assertTrue(shell.isFinishing());
    }

    @Test
    public void homeTabsShowTheConfiguredPagesAndASinglePageHidesThem() {
        MainActivity shell = OfferwallTest.openShell();
        TabLayout tabs = shell.findViewById(R.id.monlixTablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Offers", tabs.getTabAt(0).getText().toString());
        assertEquals("Surveys", tabs.getTabAt(1).getText().toString());
        assertEquals("Partners", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        Running.until(() -> find(shell.getSupportFragmentManager(), HistoryFragment.class) != null);
        PageItemsAdapter partners = find(shell.getSupportFragmentManager(), HistoryFragment.class).adapter;
        Running.until(() -> partners.getItemCount() == 3);
        // The third column of the first partner row holds "50".
        assertEquals("50", partners.rows.get(0)[2]);

        JsonArray single = new JsonArray();
        single.add("offers");
        // Limiting the configuration to one page makes a newly started shell hide its tab bar.
        stubs.offerwall.data.getAsJsonArray("apps").get(0).getAsJsonObject().getAsJsonObject("config").add("fragments", single);
        Activity loading = Robolectric.buildActivity(LoadingScreenActivity.class).setup().get();
        // The shell is built from the intent the loading screen starts, so it picks up the changed
        // configuration.
        MainActivity one = Robolectric.buildActivity(MainActivity.class, Running.nextStarted(loading)).setup().get();
        // The tab bar is INVISIBLE, not GONE, so it still takes up its space.
        assertEquals(View.INVISIBLE, one.findViewById(R.id.monlixTablayout).getVisibility());
    }

    @Test
    public void offerRowOpensItsDetailsWhoseStepsExpandAndStartOpensTheOffer() {
        MainActivity shell = OfferwallTest.openShell();
        OffersAdapter adapter = find(shell.getSupportFragmentManager(), OffersFragment.class).adapter;
        Running.until(() -> !adapter.offers.isEmpty());
        RecyclerView list = (RecyclerView) find(shell.getSupportFragmentManager(), OffersFragment.class).getView();
        // Position 0 holds the header with sort, type and search controls, so the first offer row
        // is at position 1.
        Running.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        OffersAdapter.OfferViewHolder row = (OffersAdapter.OfferViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Puzzle Quest: reach level 10", row.titleView.getText().toString());
        assertEquals("+2400", row.pointsView.getText().toString());
        // The row shows the boosted reward and the unboosted one: +2400 against +1200.
        assertEquals("+1200", row.oldPointsView.getText().toString());
        assertEquals("0/3", row.stepsCountView.getText().toString());

        row.itemView.performClick();
        Intent next = Shadows.shadowOf(shell).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), next.getComponent().getClassName());
        OfferDetailsActivity details = Robolectric.buildActivity(OfferDetailsActivity.class, next).setup().get();
        assertEquals("Puzzle Quest: reach level 10", ((TextView) details.findViewById(R.id.adTitle)).getText().toString());
        LinearLayout steps = details.findViewById(R.id.stepsContainer);
        assertEquals(3, steps.getChildCount());
        assertEquals("400", ((TextView) steps.getChildAt(0).findViewById(R.id.goalPayout)).getText().toString());
        // Each step shows its boosted payout beside the unboosted one, here 400 against 200.
        assertEquals("200", ((TextView) steps.getChildAt(0).findViewById(R.id.oldGoalPayout)).getText().toString());
        View card = details.findViewById(R.id.offerDetails);
        // Each tap on the card toggles the steps: the first shows them, the second hides them.
        card.performClick();
        assertEquals(View.VISIBLE, steps.getVisibility());
        card.performClick();
        assertEquals(View.GONE, steps.getVisibility());

        details.findViewById(R.id.startOfferBtn).performClick();
        // Start opens the offer's click link on the local backend.
        assertEquals("http://localhost:8790/click/c-1001", opened(details));
        details.findViewById(R.id.adSheetClose).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void sortAndTypeReloadTheOffersAndTheSearchBoxOpensTheSearch() {
        MainActivity shell = OfferwallTest.openShell();
        OffersAdapter adapter = find(shell.getSupportFragmentManager(), OffersFragment.class).adapter;
        RecyclerView list = (RecyclerView) find(shell.getSupportFragmentManager(), OffersFragment.class).getView();
        // Four offers load; the test relies on the featured order and on the web-only campaign
        // being left out.
        Running.until(() -> adapter.offers.size() == 4);
        // Featured first; the web-only campaign is hidden.
        assertEquals("Photo Editor: try the premium filters", title(adapter, 1));
        OffersAdapter.OfferViewHolder header = (OffersAdapter.OfferViewHolder) list.findViewHolderForAdapterPosition(0);
        header.sortFiltersLayout.performClick();
        // Tapping the sort control reloads the list so that index 1 becomes the movie-streaming
        // offer.
        Running.until(() -> title(adapter, 1).startsWith("Movie streaming"));
        header.offerTypeSpinner.setSelection(1);
        // The second offer type keeps only two offers.
        Running.until(() -> adapter.offers.size() == 2);
        assertEquals("Word Master: finish 20 puzzles", title(adapter, 1));

        header.searchContainer.performClick();
        Intent next = Shadows.shadowOf(shell).getNextStartedActivity();
        assertEquals(SearchOffersActivity.class.getName(), next.getComponent().getClassName());
        SearchOffersActivity search = Robolectric.buildActivity(SearchOffersActivity.class, next).setup().get();
        Running.until(() -> search.adapter.offers.size() == 4);
        // The search screen loads the full list of 4, with the puzzle offer first.
        assertEquals("Puzzle Quest: reach level 10", title(search.adapter, 0));
    }

    @Test
    public void transactionsListPagesFiltersAndExpandsTheirSteps() {
        MainActivity shell = OfferwallTest.openShell();
        // The profile button opens the transaction list inside the shell.
        shell.findViewById(R.id.profileActionBtn).performClick();
        Running.until(() -> find(shell.getSupportFragmentManager(), TransactionFragment.class) != null);
        TransactionFragment transactions = find(shell.getSupportFragmentManager(), TransactionFragment.class);
        RecyclerView list = transactions.getBinding().itemList;
        TransactionsAdapter adapter = (TransactionsAdapter) list.getAdapter();
        Running.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The footer repeats the signed-in user's id.
        assertEquals("User ID: " + new Preferences(shell).getUserId(), transactions.getBinding().footerText.getText().toString());
        TransactionsAdapter.TransactionViewHolder row = (TransactionsAdapter.TransactionViewHolder) list.findViewHolderForAdapterPosition(0);
        // The first transaction has finished 2 of its 3 steps; tapping the row shows all three.
        assertEquals("2/3", row.stepsCountView.getText().toString());
        row.itemView.performClick();
        assertEquals(View.VISIBLE, row.stepsContainer.getVisibility());
        assertEquals(3, row.stepsContainer.getChildCount());

        // Scrolling to the end of the first page of 10 loads the next.
        assertEquals(10, adapter.getItemCount());
        list.scrollToPosition(9);
        // Showing the last row of the first page triggers the next request, which adds 2 more,
        // giving 12.
        Running.until(() -> adapter.getItemCount() == 12);
        transactions.getBinding().typeSpinner.setSelection(1);
        // The second type filter reloads only pending transactions, 3 of them.
        Running.until(() -> adapter.getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("pending", adapter.offers.get(i).getStatus());
        }
        // The same button again goes back through the loading screen.
        shell.findViewById(R.id.profileActionBtn).performClick();
        // With the transaction list open, the same button starts the loading screen and finishes
        // the shell.
        Running.assertStarted(shell, LoadingScreenActivity.class);
        assertTrue(shell.isFinishing());
    }

    @Test
    public void contentItemOpensItsLinkOrReportsABrokenOne() {
        // A bare AppCompatActivity hosts the adapter, so its click handling is tested apart from
        // any app screen.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContentItem plain = new ContentItem();
        plain.url = "example.com/a";
        ContentItem cta = new ContentItem();
        cta.primaryCtaUrl = "http://example.com/cta";
        // Starting at -1 lets the assertion prove the callback really ran, with position 1.
        int[] clicked = {-1};
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ContentAdapter(activity, Arrays.asList(plain, cta), (position, view) -> clicked[0] = position));
        activity.setContentView(list);
        Running.until(() -> list.getChildCount() == 2);
        // An item with a primary call-to-action link goes to the click callback instead of opening
        // a link.
        list.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        list.getChildAt(0).performClick();
        assertEquals("http://example.com/a", opened(activity));
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, and the adapter shows the broken-link toast instead.
        Shadows.shadowOf(activity.getApplication()).checkActivities(true);
        list.getChildAt(0).performClick();
        assertEquals("URL BROKEN !!", ShadowToast.getTextOfLatestToast());
    }
}
