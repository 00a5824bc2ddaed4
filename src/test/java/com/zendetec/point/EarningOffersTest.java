/*
 * Checks the offer screens reached from the home strips. Daily offer proofs are sent to the stub,
 * videos and websites pay after their timers, CPI offers open their tracking links, and
 * subscription plans hand off to offline payment. Each test asserts both what the screen shows and
 * what the stub recorded, such as the demo user's proofs and coins. Coins start at 500. Timers are
 * run out by idling the main looper rather than by real time.
 */
package com.zendetec.point;

import static com.zendetec.point.Running.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zendetec.point.activities.CompleteDailyOfferActivity;
import com.zendetec.point.activities.DailyOffer;
import com.zendetec.point.activities.OfflinePayment;
import com.zendetec.point.activities.PromoVideo;
import com.zendetec.point.activities.SubscriptionActivity;
import com.zendetec.point.activities.VideoWall;
import com.zendetec.point.activities.ViewCpiOffer;
import com.zendetec.point.activities.VisitActivity;

import java.io.ByteArrayInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.FaqBottomDialog;
import backend.AppBackend;
import util.FaqSource;
import util.Preferences;

/** Daily offers, videos, websites, CPI offers and subscriptions, reached from the home strips. */
@RunWith(RobolectricTestRunner.class)
public class EarningOffersTest extends Earning {

    /**
     * Opens the daily offer list and then the complete screen for the given row. Row 0 is offer
     * d1, worth 100 coins, and row 1 is offer d2, worth 50.
     */
    CompleteDailyOfferActivity dailyOffer(int row) {
        DailyOffer offers = reach("Daily offer", DailyOffer.class);
        rows(offers, R.id.offerList, 2).getChildAt(row).performClick();
        return open(offers, CompleteDailyOfferActivity.class);
    }

    JsonObject proof() {
        // The first proof the stub stored for the demo user. It can only be read after a proof was
        // sent, because the array is absent before that.
        return stubs.app.users.get("demo@example.com").getAsJsonArray("daily_offer_proofs").get(0).getAsJsonObject();
    }

    @Test
    public void dailyOfferFaqShowsAndItsProofNeedsALinkOrScreenshot() {
        DailyOffer offers = reach("Daily offer", DailyOffer.class);
        offers.findViewById(R.id.headerFaq).performClick();
        ShadowLooper.idleMainLooper();
        // The FAQ opens as a bottom sheet tagged FaqBottomDialog, and FaqSource.source is set to
        // the daily offer FAQ.
        assertTrue(offers.getSupportFragmentManager().findFragmentByTag("FaqBottomDialog") instanceof FaqBottomDialog);
        assertEquals("dailyoffer", FaqSource.source);
        rows(offers, R.id.offerList, 2).getChildAt(0).performClick();
        CompleteDailyOfferActivity complete = open(offers, CompleteDailyOfferActivity.class);
        assertEquals("Install the shop app", text(complete, R.id.offerTitle));

        complete.findViewById(R.id.submitProof).performClick();
        // With neither a link nor a screenshot, submitting only shows an error dialog. Closing
        // that dialog leaves the screen open, and the stub still holds no proofs.
        dialogSaying("Please enter the offer link or select a screenshot").dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(complete.isFinishing());
        assertFalse(stubs.app.users.get("demo@example.com").has("daily_offer_proofs"));

        complete.proofLink.setText("https://example.com/me");
        complete.findViewById(R.id.submitProof).performClick();
        Dialog sent = dialogSaying("Your proof was sent: 100 coins once it is approved");
        // The progress dialog is gone once the result dialog shows, and the stored proof carries
        // the offer id and the typed link.
        assertFalse(complete.progressDialog.isShowing());
        assertEquals("d1", AppBackend.text(proof(), "id"));
        assertEquals("https://example.com/me", AppBackend.text(proof(), "link"));
        // Dismissing the success dialog finishes the screen.
        sent.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(complete.isFinishing());
    }

    @Test
    public void dailyOfferScreenshotIsSentAsAFile() {
        CompleteDailyOfferActivity complete = dailyOffer(1);
        complete.findViewById(R.id.selectScreenshot).performClick();
        // Choosing a screenshot starts a GET_CONTENT picker. Its result is fed back with a content
        // uri whose stream holds four bytes.
        Intent pick = shadowOf(complete).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri shot = Uri.parse("content://com.example.gallery/images/1");
        shadowOf(complete.getContentResolver()).registerInputStreamSupplier(shot, () -> new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        shadowOf(complete).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(shot));
        assertEquals(View.VISIBLE, complete.screenshotPreview.getVisibility());
        complete.findViewById(R.id.submitProof).performClick();
        dialogSaying("Your proof was sent: 50 coins once it is approved");
        assertEquals("d2", AppBackend.text(proof(), "id"));
        // The stub records the size of the uploaded file, so the four bytes sent give 4.
        assertEquals(4, proof().get("proof_bytes").getAsInt());
    }

    @Test
    public void videoWallAndPromoVideosPlayAndBackClosesTheVideoFirst() {
        VideoWall wall = reach("Video wall", VideoWall.class);
        rows(wall, R.id.videoList, 2).getChildAt(0).performClick();
        // Opening a wall video shows 10 chances left, with a hint to go premium for more.
        assertEquals("Chances left: 10\nGo premium for more videos", text(wall, R.id.videoChances));
        assertEquals("https://example.com/videos/daily-tips", shadowOf((WebView) wall.findViewById(R.id.playWeb)).getLastLoadedUrl());
        wall.findViewById(R.id.headerBack).performClick();
        assertEquals(View.GONE, wall.findViewById(R.id.playPanel).getVisibility());

        PromoVideo promo = reach("Videos", PromoVideo.class);
        rows(promo, R.id.promoList, 1).getChildAt(0).performClick();
        View panel = promo.findViewById(R.id.playPanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("https://example.com/videos/trailer", shadowOf((WebView) promo.findViewById(R.id.playWeb)).getLastLoadedUrl());
        // Thirty-one seconds of looper time are enough for the promo video to pay its 5 coins,
        // shown as a toast.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        Running.until(() -> "You won 5 coins".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(505, coins());
        promo.findViewById(R.id.headerBack).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(promo.isFinishing());
        // As in the other players, the first back closes the panel and the second finishes the
        // screen.
        promo.findViewById(R.id.headerBack).performClick();
        assertTrue(promo.isFinishing());
    }

    @Test
    public void visitOpensTheChosenWebsiteAndPaysAfterItsTime() {
        VisitActivity visit = reach("Websites", VisitActivity.class);
        RecyclerView cards = rows(visit, R.id.visitList, 1);
        // With no card chosen, the visit button opens nothing.
        visit.visitButton.performClick();
        assertEquals("nothing chosen, nothing opens", View.GONE, visit.findViewById(R.id.playPanel).getVisibility());
        cards.getChildAt(0).performClick();
        assertEquals("Visit our blog", visit.visitTitle.getText().toString());
        assertTrue(visit.visitButton.isEnabled());
        visit.visitButton.performClick();
        assertEquals(View.VISIBLE, visit.findViewById(R.id.playPanel).getVisibility());
        assertEquals("https://example.com/blog", shadowOf((WebView) visit.findViewById(R.id.playWeb)).getLastLoadedUrl());
        // Twenty-one seconds of looper time are enough for the chosen site to pay 5 coins.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        Running.until(() -> "You won 5 coins".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(505, coins());
    }

    @Test
    public void cpiOfferOpensItsLinkWithTheUserAndIdsOrSaysUrlBroken() {
        // A third offer with no offer type. Starting it opens nothing and shows Url Broken
        // instead.
        JsonObject broken = new JsonObject();
        broken.addProperty("id", "c3");
        broken.addProperty("title", "No offer type");
        broken.addProperty("link", "https://example.com/cpi/none");
        broken.addProperty("id_param", "0");
        stubs.app.data.getAsJsonArray("custom_offers").add(broken);
        // The link built for each offer carries this user id.
        String user = new Preferences(main).getUserId();
        ViewCpiOffer cpi = reach("App offers", ViewCpiOffer.class);
        RecyclerView list = rows(cpi, R.id.cpiList, 3);

        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, cpi.findViewById(R.id.cpiDetails).getVisibility());
        assertEquals("Install the travel app", text(cpi, R.id.cpiTitle));
        cpi.findViewById(R.id.cpiStart).performClick();
        Intent view = shadowOf(cpi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The first offer's link adds aff=7, the user as subid, and offerid=c1. Only the prefix up
        // to gaid= is compared, so gaid's value is never checked.
        assertTrue(view.getDataString(), view.getDataString().startsWith("https://example.com/cpi/travel?aff=7&subid=" + user + "&offerid=c1&gaid="));

        cpi.findViewById(R.id.headerBack).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        list.getChildAt(1).performClick();
        cpi.findViewById(R.id.cpiStart).performClick();
        String toro = shadowOf(cpi).getNextStartedActivity().getDataString();
        // The second offer builds its link differently, with the user passed as uid.
        assertTrue(toro, toro.startsWith("https://example.com/cpi/game?uid=" + user + "&gaid="));

        cpi.findViewById(R.id.headerBack).performClick();
        list.getChildAt(2).performClick();
        cpi.findViewById(R.id.cpiStart).performClick();
        assertNull(shadowOf(cpi).getNextStartedActivity());
        assertEquals("Url Broken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscriptionFromTheVideoWallShowsPlansWhoseDialogClosesOrPaysOffline() {
        VideoWall wall = reach("Video wall", VideoWall.class);
        wall.findViewById(R.id.videoPremiumButton).performClick();
        SubscriptionActivity plans = open(wall, SubscriptionActivity.class);
        RecyclerView list = rows(plans, R.id.planList, 2);
        // Tapping a plan opens a dialog whose view, reached through holder.view, shows that plan's
        // title and price; Close only hides it.
        list.getChildAt(0).performClick();
        assertTrue(plans.dialog.isShowing());
        assertEquals("Premium 30 days", text(plans.holder.view, R.id.planTitle));
        assertEquals("4.99 USD", text(plans.holder.view, R.id.planPrice));
        plans.holder.view.findViewById(R.id.planClose).performClick();
        assertFalse(plans.dialog.isShowing());

        list.getChildAt(1).performClick();
        // Subscribing to the second plan closes the dialog and starts the offline payment screen.
        // It passes the plan id, the type subscription and the price as extras.
        plans.holder.view.findViewById(R.id.planSubscribe).performClick();
        assertFalse(plans.dialog.isShowing());
        Intent pay = shadowOf(plans).getNextStartedActivity();
        assertEquals(OfflinePayment.class.getName(), pay.getComponent().getClassName());
        assertEquals("plan2", pay.getStringExtra("model_id"));
        assertEquals("subscription", pay.getStringExtra("model_type"));
        assertEquals("11.99 USD", pay.getStringExtra("price"));
    }
}
