/*
 * Exercises spending coins from end to end against backend stubs that are reset for each test.
 * Redeeming uses the signed-in main screen, its rewards tab and its first category; creating a
 * promotion starts from a home card and goes through the promote, web and create screens, each
 * with a buy link to the store. Buying a pack goes through the store list and the offline payment
 * form. Each test checks both what the screen shows and what the backend stored in stubs.app. The
 * last test drives RequeryManager directly with a recording callback, and changes and then
 * restores the shared static answer of RemoteRepository.
 */
package com.zendetec.point;

import static com.zendetec.point.Running.assertStarted;
import static com.zendetec.point.Running.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zendetec.point.activities.CreatePromo;
import com.zendetec.point.activities.MainActivity;
import com.zendetec.point.activities.OfflinePayment;
import com.zendetec.point.activities.PromoWeb;
import com.zendetec.point.activities.Promote;
import com.zendetec.point.activities.Rewards;
import com.zendetec.point.activities.StoreList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.payment.PaymentCallback;
import app.payment.RequeryManager;
import app.ui.FaqBottomDialog;
import app.ui.StoreFragment;
import backend.AppBackend;
import backend.Stubs;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;
import util.Preferences;

/** Redeem, coin store, promotions, offline payment and payment requery (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    /**
     * Fresh per test, so balances changed by one test never leak into another.
     */
    Stubs stubs;

    @Before
    public void start() throws Exception {
        stubs = Stubs.start();
    }

    @After
    public void stop() {
        stubs.stop();
    }

    static MainActivity signIn(String email, String password) {
        // Running.signIn returns the intent that the main screen is built from.
        return Robolectric.buildActivity(MainActivity.class, Running.signIn(email, password)).setup().get();
    }

    /** Signs in, opens the rewards tab and taps its first category (Bank transfer, 1000 coins). */
    static Rewards redeemScreen(String email, String password) {
        MainActivity main = signIn(email, password);
        main.findViewById(R.id.navigation_reward).performClick();
        // Commits the fragment swap, so the rewards tab can be found in the container.
        ShadowLooper.idleMainLooper();
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView rv = tab.requireView().findViewById(R.id.rv);
        // Waits for all three categories; the first is the one redeemed below.
        Running.until(() -> rv.getChildCount() == 3);
        rv.getChildAt(0).performClick();
        return open(main, Rewards.class);
    }

    static void redeemTo(Rewards rewards, String account) {
        rewards.account.setText(account);
        // The button is disabled while the request runs; waiting for it to be enabled again means
        // the answer has arrived.
        rewards.redeem.performClick();
        Running.until(() -> rewards.redeem.isEnabled());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void redeemWithEnoughCoinsTakesThemAndShowsTheNewBalance() {
        Rewards rewards = redeemScreen("sam@example.com", "sam12345");
        assertEquals("Bank transfer", text(rewards, R.id.name));
        assertEquals("Your balance: 1200 coins", text(rewards, R.id.balance));

        // With no account entered the form refuses, and the button stays enabled because nothing
        // was sent.
        rewards.redeem.performClick();
        assertEquals("Please enter where to send the reward", rewards.account.getError().toString());
        assertTrue("nothing is sent without an account", rewards.redeem.isEnabled());

        redeemTo(rewards, "sam@pay.example");
        assertEquals("Bank transfer redeemed for 1000 coins: it will be sent to sam@pay.example", ShadowToast.getTextOfLatestToast());
        // 1200 coins minus the 1000 the category costs leaves 200, both on screen and in local
        // preferences.
        assertEquals("Your balance: 200 coins", text(rewards, R.id.balance));
        assertEquals(200, new Preferences(rewards).getCoins());
        JsonObject sam = stubs.app.users.get("sam@example.com");
        // The backend's stored user is checked as well, along with the account recorded on the
        // redemption.
        assertEquals(200, sam.get("coins").getAsLong());
        assertEquals("sam@pay.example", AppBackend.text(sam.getAsJsonArray("redeemed").get(0).getAsJsonObject(), "account"));
    }

    @Test
    public void redeemWithTooFewCoinsShowsTheBackendsRefusalAndTheRedeemFaq() {
        Rewards rewards = redeemScreen("demo@example.com", "demo1234");
        redeemTo(rewards, "demo@pay.example");
        // 500 coins is below the 1000 needed, so the backend refuses and neither balance changes.
        assertEquals("Not enough coins: Bank transfer needs 1000 coins, you have 500", ShadowToast.getTextOfLatestToast());
        assertEquals("Your balance: 500 coins", text(rewards, R.id.balance));
        assertEquals(500, new Preferences(rewards).getCoins());
        JsonObject demo = stubs.app.users.get("demo@example.com");
        assertEquals(500, demo.get("coins").getAsLong());
        // A refused redemption must not even create the redeemed list on the stored user.
        assertFalse(demo.has("redeemed"));

        rewards.findViewById(R.id.faq).performClick();
        Running.until(() -> rewards.getSupportFragmentManager().findFragmentByTag("FaqBottomDialog") != null);
        FaqBottomDialog faq = (FaqBottomDialog) rewards.getSupportFragmentManager().findFragmentByTag("FaqBottomDialog");
        Running.until(() -> faq.adapter.getItemCount() > 0);
        // The sheet opened from this screen loads the "redeem" FAQ set.
        assertEquals("redeem", faq.type);
        assertEquals("How long does a reward take?", faq.adapter.rows.get(0)[0]);
    }

    @Test
    public void promotionIsCreatedFromTheHomeCardAndEveryBuyLinkOpensTheStore() {
        MainActivity main = signIn("demo@example.com", "demo1234");
        ViewGroup sections = main.findViewById(R.id.sections);
        // The home screen adds its four sections asynchronously; the third one holds the promotion
        // offers.
        Running.until(() -> sections.getChildCount() == 4);
        RecyclerView offers = sections.getChildAt(2).findViewById(R.id.rv);
        Running.until(() -> offers.getChildCount() > 0);
        // The fourth item may be off-screen, so the list is scrolled and the test waits for its
        // holder before tapping it.
        offers.scrollToPosition(3);
        Running.until(() -> offers.findViewHolderForAdapterPosition(3) != null);
        offers.findViewHolderForAdapterPosition(3).itemView.performClick();
        Promote promote = open(main, Promote.class);

        StoreFragment store = (StoreFragment) promote.getSupportFragmentManager().findFragmentById(R.id.store);
        assertEquals("Promo coins: 200", store.promocoin.getText().toString());
        store.requireView().findViewById(R.id.buy).performClick();
        // Every buy link, here and on the next two screens, must start the store list.
        assertStarted(promote, StoreList.class);

        promote.findViewById(R.id.cvWeb).performClick();
        PromoWeb web = open(promote, PromoWeb.class);
        web.findViewById(R.id.buy).performClick();
        assertStarted(web, StoreList.class);
        web.findViewById(R.id.create).performClick();
        CreatePromo create = open(web, CreatePromo.class);
        // Opened from the web promotion screen, the create screen gets type "web".
        assertEquals("web", create.type);
        create.findViewById(R.id.buy).performClick();
        assertStarted(create, StoreList.class);

        create.title.setText("My site");
        create.url.setText("https://my.example/");
        create.limit.setText("500");
        create.submit.performClick();
        Running.until(() -> create.dialog.isShowing());
        // Each visit costs one promo coin, so 500 visits need 500, but only 200 are held; the
        // backend refuses, and nothing is stored.
        assertEquals("Not enough promo coins: 500 visits need 500 promo coins, you have 200", create.dialogMsg.getText().toString());
        assertTrue(stubs.app.promos.isEmpty());
        // The dialog's buy button closes the dialog and starts the store as well.
        create.dialog.findViewById(R.id.buy).performClick();
        assertFalse(create.dialog.isShowing());
        assertStarted(create, StoreList.class);

        create.limit.setText("150");
        create.submit.performClick();
        // 150 visits cost 150 of the 200 promo coins; the screen finishes once the backend
        // accepts.
        Running.until(create::isFinishing);
        assertEquals("Your promotion \"My site\" is live for 150 visits", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stubs.app.promos.size());
        assertEquals("web", AppBackend.text(stubs.app.promos.get(0), "type"));
        assertEquals("https://my.example/", AppBackend.text(stubs.app.promos.get(0), "url"));
        // 200 minus 150 leaves 50, stored on the backend and, as a string, in local preferences.
        assertEquals(50, stubs.app.users.get("demo@example.com").get("promo_coins").getAsLong());
        assertEquals("50", new Preferences(create).getValue("promo_walletbal"));
    }

    @Test
    public void storePackIsPaidOfflineWithAProofThatStaysUnpaid() throws Exception {
        signIn("demo@example.com", "demo1234");
        // Built directly, relying on the session left by signIn above.
        StoreList storeList = Robolectric.buildActivity(StoreList.class).setup().get();
        RecyclerView packs = storeList.findViewById(R.id.rv);
        Running.until(() -> packs.getChildCount() == 3);
        packs.getChildAt(1).performClick();
        OfflinePayment pay = open(storeList, OfflinePayment.class);
        assertEquals("1200 promo coins - $10", text(pay, R.id.product));
        RadioGroup gateways = pay.gatewayGroup;
        // The gateway choices are added once loaded, so the test waits for both.
        Running.until(() -> gateways.getChildCount() == 2);

        // Submitting an empty form is refused with the offline_fill message, and no payment is
        // recorded.
        pay.submit.performClick();
        assertEquals(pay.getString(R.string.offline_fill), ShadowToast.getTextOfLatestToast());
        assertTrue(stubs.app.payments.isEmpty());

        gateways.getChildAt(0).performClick();
        // Choosing a gateway shows its payment instructions.
        assertEquals("Pay to account 000-111-222 (Example Bank) and note the transaction id.", pay.details.getText().toString());
        pay.transId.setText("TX-77");
        Uri proof = Uri.parse("content://com.example.files/proof/7");
        // The shadow content resolver serves these bytes for the URI; "screenshot bytes" is 16
        // bytes in UTF-8, which is what the backend records as proof_bytes.
        Shadows.shadowOf(pay.getContentResolver()).registerInputStreamSupplier(proof,
                () -> new ByteArrayInputStream("screenshot bytes".getBytes(StandardCharsets.UTF_8)));
        pay.screenshot.performClick();
        // Picking a screenshot starts another activity; the test hands its result back with the
        // proof URI, as the picker would.
        Shadows.shadowOf(pay).receiveResult(Shadows.shadowOf(pay).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(proof));
        pay.submit.performClick();
        // The status text stays empty until the backend answers.
        Running.until(() -> pay.status.getText().length() > 0);
        assertEquals("Payment proof received. Status: unpaid, waiting for verification", pay.status.getText().toString());
        // Payments are stored by the transaction id entered on the form.
        JsonObject payment = stubs.app.payments.get("TX-77");
        assertEquals("2", AppBackend.text(payment, "model_id"));
        assertEquals("coinstore", AppBackend.text(payment, "model_type"));
        assertEquals("Bank transfer", AppBackend.text(payment, "type"));
        assertEquals("1", AppBackend.text(payment, "id"));
        assertEquals(16, payment.get("proof_bytes").getAsInt());
        assertEquals("unpaid", AppBackend.text(payment, "payment_status"));

        // Each screen's back button finishes only that screen.
        pay.findViewById(R.id.back).performClick();
        assertTrue(pay.isFinishing());
        storeList.findViewById(R.id.back).performClick();
        assertTrue(storeList.isFinishing());
    }

    @Test
    public void requeryReportsUnpaidAsFailedAndOtherAnswersOnlyWhenTheTestSetsThem() {
        List<String> calls = new ArrayList<>();
        // Each outcome is recorded as one string, so a single list comparison checks both the
        // order and the contents of every callback.
        RequeryManager manager = new RequeryManager(new PaymentCallback() {
            @Override
            public void onPaymentSuccessful(String txRef) {
                calls.add("successful " + txRef);
            }

            @Override
            public void onPaymentFailed(String responseJson, String txRef) {
                // The failed callback gets raw JSON, which is parsed to read the reported status.
                calls.add("failed " + txRef + " " + new Gson().fromJson(responseJson, RequeryResponse.class).data.status);
            }

            @Override
            public void onPaymentPending(String txRef, String pubKey) {
                calls.add("pending " + txRef + " " + pubKey);
            }
        });
        // With the default answer, both references are reported as failed with status unpaid.
        manager.requery("TX-1", "pk-demo", true);
        manager.requery("FLW-1", "pk-demo", false);
        try {
            // The answer is static and shared, so it applies to every later requery until it is
            // changed.
            RemoteRepository.setAnswer("02", "pending");
            manager.requery("TX-2", "pk-demo", true);
            RemoteRepository.setAnswer("00", "successful");
            manager.requery("TX-3", "pk-demo", true);
        } finally {
            // Restores the default answer even if a requery throws, so later tests still see
            // unpaid.
            RemoteRepository.setAnswer("RR", "unpaid");
        }
        // The assertion runs right after the calls, so it depends on every callback being
        // delivered before requery returns.
        assertEquals(List.of("failed TX-1 unpaid", "failed FLW-1 unpaid", "pending TX-2 pk-demo", "successful TX-3"), calls);
    }
}
