/*
 * Signs in, opens the profile tab in the main screen, and taps each profile card to check the
 * screen it starts and the content that screen loads. The open() helper drains older started
 * intents, taps, checks the target class and builds that screen. The rows() helper waits for a
 * list's adapter to reach an exact size, then forces a layout so that child views can be read by
 * position. Some tests first add records to the stored demo user in stubs.app.users, because the
 * screens load them when they open.
 */
package com.zendetec.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendetec.point.activities.AboutusActivity;
import com.zendetec.point.activities.AccountActivity;
import com.zendetec.point.activities.FaqActivity;
import com.zendetec.point.activities.History;
import com.zendetec.point.activities.LeaderboardActivity;
import com.zendetec.point.activities.MainActivity;
import com.zendetec.point.activities.NotificationActivity;
import com.zendetec.point.activities.ReferralHistory;
import com.zendetec.point.activities.SettingActivity;
import com.zendetec.point.support.SupportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.FaqBottomDialog;
import app.ui.LeaderboardFragment;
import app.ui.LoadingViewModel;
import app.ui.ProfileFragment;
import backend.AppBackend;
import backend.Stubs;
import util.Preferences;

/** The profile tab's cards (signed in as the demo user): each opens its screen with the stand-in backend's content. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Fresh per test; start() must run first, since main and profile depend on it.
     */
    Stubs stubs;
    MainActivity main;
    View profile;

    @Before
    public void start() throws Exception {
        stubs = Stubs.start();
        // Running.signIn returns the intent that the main screen is built from.
        main = Robolectric.buildActivity(MainActivity.class, Running.signIn("demo@example.com", "demo1234")).setup().get();
        main.findViewById(R.id.navigation_profile).performClick();
        // The tap swaps fragments in a transaction; idling the main looper commits it, so the
        // profile fragment can be found in the container.
        ShadowLooper.idleMainLooper();
        // Left unset, a tap on a card's parent would reach nothing useful; every card is looked up
        // under this view.
        profile = ((ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).requireView();
    }

    @After
    public void stop() {
        stubs.stop();
    }

    /** Taps the view and shows the screen it starts, which must be of that class. */
    static <T extends Activity> T open(Activity from, View tapped, Class<T> screen) {
        // The loop has an empty body on purpose: it drains earlier started intents so that
        // nextStarted returns only the one from this tap.
        while (Shadows.shadowOf(from).getNextStartedActivity() != null) {
        }
        tapped.performClick();
        Intent next = Running.nextStarted(from);
        // Fails the test when the tap starts some other screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static View decor(Activity activity) {
        // The decor view covers the whole window, so lookups reach views outside the content frame
        // too.
        return activity.getWindow().getDecorView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list rv under root once it holds that many rows from the backend, laid out in full. */
    static RecyclerView rows(View root, int count) {
        RecyclerView rv = root.findViewById(R.id.rv);
        // Waits for an exact count, since a list still loading could pass a lower check.
        Running.until(() -> rv.getAdapter().getItemCount() == count);
        // Robolectric lays nothing out on its own; measuring at exactly 1080 by 4000 pixels and
        // laying out makes the list create a child view for each row, which the next assertion
        // checks (three rows give three children).
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        assertEquals(count, rv.getChildCount());
        return rv;
    }

    static String row(RecyclerView rv, int position, int id) {
        // The child index matches the row position only because the list was just laid out from
        // the top with every row visible.
        return text(rv.getChildAt(position), id);
    }

    @Test
    public void accountCardShowsTheSignedInUser() {
        AccountActivity account = open(main, profile.findViewById(R.id.cvAccount), AccountActivity.class);
        assertEquals("Demo User", text(decor(account), R.id.username));
        assertEquals("demo@example.com", text(decor(account), R.id.email));
        assertEquals("500", text(decor(account), R.id.coins));
    }

    @Test
    public void faqCardListsTheGeneralFaq() {
        FaqActivity faq = open(main, profile.findViewById(R.id.cvFaq), FaqActivity.class);
        // The type extra picks which FAQ set the screen loads; the card sends the general one.
        assertEquals("faq", faq.getIntent().getStringExtra("type"));
        RecyclerView rv = rows(decor(faq), 3);
        assertEquals("How do I earn coins?", row(rv, 0, R.id.rowTitle));
        assertEquals("Open the Rewards tab, pick a reward and enter where to send it.", row(rv, 2, R.id.rowText));
        // Once rows arrive, both the spinner and the empty-result view must be hidden.
        assertEquals(View.GONE, faq.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, faq.findViewById(R.id.noResult).getVisibility());
    }

    @Test
    public void historyCardListsCoinsThenRedemptionsAndBackCloses() {
        JsonObject redemption = new JsonObject();
        redemption.addProperty("title", "Bank transfer");
        redemption.addProperty("coins", "1000");
        redemption.addProperty("status", "pending");
        redemption.addProperty("date", "2026-12-15");
        JsonArray redeemed = new JsonArray();
        redeemed.add(redemption);
        // Added to the stored user before the screen opens, because the history loads it on start.
        stubs.app.users.get("demo@example.com").add("redeemed", redeemed);

        History history = open(main, profile.findViewById(R.id.cvHistory), History.class);
        RecyclerView rv = rows(decor(history), 3);
        assertEquals("Daily mission: open the app", row(rv, 0, R.id.rowTitle));
        assertEquals("2026-12-14", row(rv, 0, R.id.rowText));
        assertEquals("50", row(rv, 0, R.id.rowValue));

        ((TabLayout) history.findViewById(R.id.tabs)).getTabAt(1).select();
        rv = rows(decor(history), 1);
        assertEquals("Bank transfer (pending)", row(rv, 0, R.id.rowTitle));
        assertEquals("1000", row(rv, 0, R.id.rowValue));

        history.findViewById(R.id.back).performClick();
        // The back button finishes the screen instead of going through the system back path.
        assertTrue(history.isFinishing());
    }

    static LeaderboardFragment board(LeaderboardActivity activity) {
        // Selecting a tab replaces the fragment in frameLayout by a transaction, so the looper is
        // idled before the lookup.
        ShadowLooper.idleMainLooper();
        return (LeaderboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void leaderboardCardShowsThePeriodWithItsWinnerAndAllTimeWithout() {
        LeaderboardActivity activity = open(main, profile.findViewById(R.id.cvLeaderboard), LeaderboardActivity.class);
        LeaderboardFragment period = board(activity);
        assertEquals("1", period.rankType);
        // Names load asynchronously; the period tab shows the winner row, while the all-time tab
        // hides it.
        Running.until(() -> period.binding.player1Name.getText().toString().equals("Alex Kim"));
        assertEquals("Alex Kim", period.binding.winner.getText().toString());
        assertEquals(View.VISIBLE, period.binding.winnerLyt.getVisibility());

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        LeaderboardFragment allTime = board(activity);
        assertEquals("2", allTime.rankType);
        Running.until(() -> allTime.binding.player1Name.getText().toString().equals("Alex Kim"));
        assertEquals(View.GONE, allTime.binding.winnerLyt.getVisibility());
    }

    @Test
    public void supportCardListsTicketsRefusesAnEmptyMessageAndSendsATicket() {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("subject", "Login trouble");
        ticket.addProperty("message", "Solved, thanks");
        ticket.addProperty("status", "closed");
        JsonArray tickets = new JsonArray();
        tickets.add(ticket);
        // The same array object is held by the stored user, so tickets the backend appends later
        // show up in it, which the size check relies on.
        stubs.app.users.get("demo@example.com").add("tickets", tickets);
        SupportActivity support = open(main, profile.findViewById(R.id.cvSupport), SupportActivity.class);
        RecyclerView rv = rows(decor(support), 1);
        assertEquals("Login trouble", row(rv, 0, R.id.rowTitle));
        assertEquals("closed", row(rv, 0, R.id.rowValue));

        support.subject.setText("Coins missing");
        // A message of only spaces counts as empty, and the button stays enabled because no
        // request went out.
        support.message.setText("   ");
        support.send.performClick();
        assertEquals("Please enter message", support.message.getError().toString());
        assertTrue("nothing was sent", support.send.isEnabled());

        support.message.setText("My offer was not credited");
        support.send.performClick();
        // After sending, the list reloads to two rows with the new ticket first, and the subject
        // field is cleared.
        rv = rows(decor(support), 2);
        assertEquals("Coins missing", row(rv, 0, R.id.rowTitle));
        assertEquals("My offer was not credited", row(rv, 0, R.id.rowText));
        assertEquals("", support.subject.getText().toString());
        assertEquals("Your ticket was sent: we will answer by email", ShadowToast.getTextOfLatestToast());
        assertEquals(2, tickets.size());
        // The new ticket is stored at index 1 of the same array, after the one added above.
        assertEquals("Coins missing", AppBackend.text(tickets.get(1).getAsJsonObject(), "subject"));
    }

    @Test
    public void notificationCardListsEveryonesNotificationsThenTheUsersOwn() {
        NotificationActivity notifications = open(main, profile.findViewById(R.id.cvNotification), NotificationActivity.class);
        // Three rows: notifications for all users come first, then the user's own, so the
        // credited-coins one is last.
        RecyclerView rv = rows(decor(notifications), 3);
        assertEquals("Welcome", row(rv, 0, R.id.rowTitle));
        assertEquals("Coins credited", row(rv, 2, R.id.rowTitle));
        assertEquals("300 coins for installing a game were added to your wallet.", row(rv, 2, R.id.rowText));
    }

    @Test
    public void settingsCardChoosesALanguageClosesItsDialogAndOpensAbout() {
        SettingActivity settings = open(main, profile.findViewById(R.id.cvSetting), SettingActivity.class);
        settings.findViewById(R.id.language).performClick();
        assertTrue(settings.dialog.isShowing());
        // The language list lives in the dialog's own window, so it is read from that window's
        // decor view.
        RecyclerView rv = rows(settings.dialog.getWindow().getDecorView(), 3);
        assertEquals("Español", row(rv, 1, R.id.rowTitle));
        // Choosing the second row stores "es" under "lang" and dismisses the dialog.
        rv.getChildAt(1).performClick();
        assertEquals("es", new Preferences(settings).getString("lang"));
        assertFalse(settings.dialog.isShowing());

        settings.findViewById(R.id.language).performClick();
        // The close button dismisses the dialog without storing a language.
        settings.dialog.findViewById(R.id.close).performClick();
        assertFalse(settings.dialog.isShowing());

        open(settings, settings.findViewById(R.id.about), AboutusActivity.class);
    }

    @Test
    public void inviteScreenOpensTheReferralHistoryWhoseHelpShowsTheInviteFaq() {
        // Built as an activity; its referral-history view starts the next screen.
        LoadingViewModel invite = Robolectric.buildActivity(LoadingViewModel.class).setup().get();
        ReferralHistory referrals = open(invite, invite.findViewById(R.id.referralHistory), ReferralHistory.class);
        RecyclerView rv = rows(decor(referrals), 2);
        assertEquals("Sam Lee", row(rv, 0, R.id.rowTitle));
        assertEquals("100", row(rv, 0, R.id.rowValue));

        referrals.findViewById(R.id.faq).performClick();
        // The help sheet is added by a fragment transaction, so the looper is idled before looking
        // it up by tag.
        ShadowLooper.idleMainLooper();
        FaqBottomDialog sheet = (FaqBottomDialog) referrals.getSupportFragmentManager().findFragmentByTag("FaqBottomDialog");
        assertTrue(sheet.getDialog().isShowing());
        RecyclerView faq = rows(sheet.requireView(), 2);
        assertEquals("How does inviting work?", row(faq, 0, R.id.rowTitle));
    }
}
