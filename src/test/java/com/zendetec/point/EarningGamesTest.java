/*
 * Drives each game screen from its home card through a full play. It checks the coins the stub
 * credited against what the screen reports. The demo user starts at 500 coins, so every pay-out is
 * asserted as 500 plus the prize. Daily limits are written into the stub's fun data before a
 * screen is reached, so a test can use up its only chance and then see the empty state. Timers and
 * animations are run out by idling the main looper instead of waiting.
 */
package com.zendetec.point;

import static com.zendetec.point.Running.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zendetec.point.activities.ArticleActivity;
import com.zendetec.point.activities.CollectRewardActivity;
import com.zendetec.point.activities.CustomGame;
import com.zendetec.point.activities.MathQuiz;
import com.zendetec.point.activities.PlayTime;
import com.zendetec.point.activities.ScratchActivity;
import com.zendetec.point.activities.SpinActivity;
import com.zendetec.point.activities.SubscriptionActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import util.Preferences;

/** Spin, scratch card, math quiz, play time and its games, daily reward and articles, reached from the home strips. */
@RunWith(RobolectricTestRunner.class)
public class EarningGamesTest extends Earning {

    /**
     * The stub's per-game daily limits. A test writes a count here before reaching the screen, so
     * the limit is already in place when that screen loads.
     */
    JsonObject limits() {
        return stubs.app.data.getAsJsonObject("fun").getAsJsonObject("limits");
    }

    @Test
    public void spinTurnsTheWheelToTheDrawnSlotAndPaysItOnlyOnline() {
        SpinActivity spin = reach("Spin wheel", SpinActivity.class);
        Running.until(() -> spin.binding.chancesText.getText().toString().equals("Chances left: 5"));
        spin.binding.spinButton.performClick();
        assertFalse(spin.binding.spinButton.isEnabled());
        assertTrue(spin.isSpinning);
        // The drawn slot is held as text in result and runs from 1 to 8.
        int slot = Integer.parseInt(spin.result);
        assertTrue(slot >= 1 && slot <= 8);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Each of the 8 slots spans 45 degrees. For slot 3 the wheel must stop at 360 - 2.5 * 45 =
        // 247.5 degrees, which puts the slot's centre under the pointer.
        assertEquals("the drawn slot's centre is under the pointer", 360 - (slot - 0.5f) * 45, spin.wheel.angle, 0.01f);
        // Prizes are indexed by slot - 1: slot 3 pays 15 and slot 8 pays 100.
        String prize = new String[]{"5", "10", "15", "20", "25", "30", "50", "100"}[slot - 1];
        AlertDialog won = (AlertDialog) dialogSaying("You won " + prize + " coins");
        // The button stays off while the win dialog is up. It comes back only after the dialog is
        // dismissed, together with the chance count dropping from 5 to 4.
        assertFalse(spin.binding.spinButton.isEnabled());
        assertEquals(500 + Long.parseLong(prize), coins());
        won.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Chances left: 4", spin.binding.chancesText.getText().toString());
        assertTrue(spin.binding.spinButton.isEnabled());

        // With no active network the next spin must be refused. A toast appears, the button stays
        // on, nothing spins, and the wheel keeps its angle through five more seconds.
        shadowOf(spin.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        float angle = spin.wheel.angle;
        spin.binding.spinButton.performClick();
        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(spin.binding.spinButton.isEnabled());
        assertFalse(spin.isSpinning);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(angle, spin.wheel.angle, 0f);
    }

    @Test
    public void scratchCardShowsTheCreditedPrizeRevealsFromHalfAndRunsOut() {
        // Only one scratch card is allowed a day, so the second visit below sees the empty state.
        limits().addProperty("scratch", 1);
        ScratchActivity card = reach("Scratch card", ScratchActivity.class);
        Running.until(() -> text(card, R.id.scratchReward).startsWith("You won "));
        // Every non-digit is stripped, so "You won 15 coins" becomes 15.
        long prize = Long.parseLong(text(card, R.id.scratchReward).replaceAll("\\D", ""));
        assertTrue(Arrays.asList(5L, 10L, 15L, 20L, 25L).contains(prize));
        // The prize is credited before any scratching: both the stub and the local preferences
        // already hold 500 + prize.
        assertEquals(500 + prize, coins());
        assertEquals(500 + prize, new Preferences(card).getCoins());
        ScratchView layer = card.findViewById(R.id.scratchView);
        // At 30 percent revealed the next button stays hidden; at 50 percent it shows.
        card.onRevealPercentChangedListener(layer, 0.3f);
        assertEquals(View.GONE, card.findViewById(R.id.scratchNext).getVisibility());
        card.onRevealPercentChangedListener(layer, 0.5f);
        assertEquals(View.VISIBLE, card.findViewById(R.id.scratchNext).getVisibility());
        card.findViewById(R.id.back).performClick();
        assertTrue(card.isFinishing());

        Running.twoSecondsLater();
        ScratchActivity none = reach("Scratch card", ScratchActivity.class);
        Running.until(() -> none.findViewById(R.id.scratchEmpty).getVisibility() == View.VISIBLE);
        assertEquals("No scratch card left today: come back tomorrow", text(none, R.id.scratchEmptyText));
        assertEquals(View.GONE, none.findViewById(R.id.scratchCard).getVisibility());
        // Opening the screen with no card left credits nothing more.
        assertEquals(500 + prize, coins());
    }

    @Test
    public void mathQuizPaysOnlyTheRightAnswerAndThenOffersPremium() {
        // A single chance, so one right answer ends the quiz.
        limits().addProperty("contest", 1);
        MathQuiz quiz = reach("Math quiz", MathQuiz.class);
        Running.until(() -> quiz.optionsLayout.getVisibility() == View.VISIBLE);
        assertEquals("Chances left: 1", quiz.chancesText.getText().toString());
        // A question like "7 + 3" splits into operands at tokens 0 and 2 and the sign at token 1,
        // so answer must be 10 here, or 4 for "7 - 3".
        String[] q = quiz.questionText.getText().toString().split(" ");
        int a = Integer.parseInt(q[0]), b = Integer.parseInt(q[2]);
        assertEquals(q[1].equals("+") ? a + b : a - b, quiz.answer);
        // Picks the first option unless it is the answer, and then the second, so the click is
        // wrong as long as those two options differ.
        int wrong = quiz.options[0] != quiz.answer ? 0 : 1;
        quiz.optionButtons[wrong].performClick();
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        // option 3 answers through ActionClickListener branch 12
        for (int i = 0; i < 200 && quiz.chances > 0; i++) {
            // Option 2 is clicked again and again, for up to 200 rounds, until a new question puts
            // the answer there. A wrong click keeps the one chance; a right click uses it up.
            assertEquals(String.valueOf(quiz.options[2]), quiz.optionButtons[2].getText().toString());
            boolean right = quiz.options[2] == quiz.answer;
            quiz.optionButtons[2].performClick();
            if (right) {
                Running.until(() -> quiz.chances == 0);
            } else {
                assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
                assertEquals(1, quiz.chances);
            }
        }
        // One right answer pays 2 coins. With no chance left, the options give way to the premium
        // offer, whose button starts the subscription screen.
        assertEquals("You won 2 coins", ShadowToast.getTextOfLatestToast());
        assertEquals(502, coins());
        assertEquals(View.GONE, quiz.optionsLayout.getVisibility());
        assertEquals(View.VISIBLE, quiz.upgradeLayout.getVisibility());
        quiz.findViewById(R.id.quizUpgradeButton).performClick();
        assertEquals(SubscriptionActivity.class.getName(), Running.nextStarted(quiz).getComponent().getClassName());
    }

    @Test
    public void playTimeGameOpensTheGameWhichPays() {
        PlayTime play = reach("Play time", PlayTime.class);
        // The second game in the grid is game2, titled Treasure chest.
        rows(play, R.id.gameGrid, 2).getChildAt(1).performClick();
        CustomGame game = open(play, CustomGame.class);
        assertEquals("Treasure chest", text(game, R.id.headerTitle));
        assertEquals("game2", game.gameId);
        game.playButton.performClick();
        // Play stays off while a round runs and comes back once the result text is shown.
        assertFalse(game.playButton.isEnabled());
        Running.until(() -> game.resultText.getText().toString().equals("You won 15 coins"));
        assertTrue(game.playButton.isEnabled());
        assertEquals(515, coins());
    }

    @Test
    public void playTimeWebGamePaysAfterItsTimeAndBackClosesItFirst() {
        PlayTime play = reach("Play time", PlayTime.class);
        RecyclerView list = rows(play, R.id.playList, 2);
        View panel = play.findViewById(R.id.playPanel);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("https://example.com/games/puzzle", shadowOf((WebView) play.findViewById(R.id.playWeb)).getLastLoadedUrl());
        // The web game's timer starts at 30 seconds.
        assertEquals("30 s left", text(play, R.id.playTimer));
        play.findViewById(R.id.headerBack).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(play.isFinishing());
        // Forty seconds pass after the panel was closed. Closing must have stopped the timer, so
        // nothing is paid.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals("closed early earns nothing", 500, coins());

        list.getChildAt(0).performClick();
        // Thirty-one seconds outlast the 30-second timer, so this time the game pays 15 coins
        // through its result dialog.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        Running.until(() -> play.dialog.isShowing());
        assertEquals("You won 15 coins", play.dialogMessage.getText().toString());
        assertEquals(515, coins());
        play.dialog.findViewById(R.id.resultOk).performClick();
        assertFalse(play.dialog.isShowing());
        // The first back closes the game panel; only the second finishes the screen.
        play.findViewById(R.id.headerBack).performClick();
        play.findViewById(R.id.headerBack).performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void dailyRewardIsCollectedOnceAndItsDialogCloses() {
        CollectRewardActivity daily = reach("Daily reward", CollectRewardActivity.class);
        // Collect has to be enabled before it is tapped.
        Running.until(() -> daily.binding.collectButton.isEnabled());
        assertEquals("Today's reward", daily.binding.rewardTitle.getText().toString());
        daily.binding.collectButton.performClick();
        Running.until(() -> daily.dialog.isShowing());
        assertEquals("You won 20 coins", daily.bonusBinding.messageText.getText().toString());
        assertEquals(View.VISIBLE, daily.bonusBinding.congratsText.getVisibility());
        // Collect stays off while the bonus dialog is up and comes back when the dialog closes.
        assertFalse(daily.binding.collectButton.isEnabled());
        daily.bonusBinding.closeButton.performClick();
        assertFalse(daily.dialog.isShowing());
        assertTrue(daily.binding.collectButton.isEnabled());

        Running.twoSecondsLater();
        // A second collect on the same day shows the no-chance message without the
        // congratulations, and the balance stays at 500 + 20.
        daily.binding.collectButton.performClick();
        Running.until(() -> daily.dialog.isShowing());
        assertEquals("No chances left today: come back tomorrow", daily.bonusBinding.messageText.getText().toString());
        assertEquals(View.GONE, daily.bonusBinding.congratsText.getVisibility());
        assertEquals(520, coins());
    }

    @Test
    public void articleBackClosesTheOpenArticleFirstAndAFailedListOnlyGoesBack() {
        ArticleActivity articles = reach("Articles", ArticleActivity.class);
        rows(articles, R.id.articleList, 2).getChildAt(1).performClick();
        View panel = articles.findViewById(R.id.playPanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("https://example.com/articles/earn-more", shadowOf((WebView) articles.findViewById(R.id.playWeb)).getLastLoadedUrl());
        articles.findViewById(R.id.headerBack).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(articles.isFinishing());
        articles.findViewById(R.id.headerBack).performClick();
        assertTrue(articles.isFinishing());

        // The funGame route now answers with the bare string "down". The article list then fails
        // to load, the screen shows its empty layout with the connection message, and that
        // layout's button only finishes the screen.
        stubs.app.routes.put("api/auth/funGame", (form, path, exchange) -> new JsonPrimitive("down"));
        Running.twoSecondsLater();
        ArticleActivity failed = reach("Articles", ArticleActivity.class);
        Running.until(() -> failed.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals("Please Check your Internet Connection", text(failed, R.id.emptyMessage));
        failed.findViewById(R.id.emptyButton).performClick();
        assertTrue(failed.isFinishing());
    }
}
