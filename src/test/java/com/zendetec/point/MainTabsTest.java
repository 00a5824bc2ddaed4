/*
 * Exercises the main screen reached after a real sign-in, walking its bottom tabs and the home,
 * mission, reward, leaderboard and profile screens against the local backend stubs. start signs in
 * first and builds MainActivity from the intent that sign-in produced, keeping the controller so
 * one test can recreate the activity. shown runs pending main-looper work before reading the
 * fragment in the container, tab clicks a bar item and returns that fragment, and rows waits for a
 * list to lay out a given number of rows. Tests also override backend routes or data to reach the
 * empty and failure states.
 */
package com.zendetec.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.zendetec.point.activities.MainActivity;
import com.zendetec.point.activities.SpinActivity;

import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.LeaderboardFragment;
import app.ui.MissionFragment;
import app.ui.ProfileFragment;
import app.ui.RewardFragment;
import backend.Stubs;
import fragments.HomeFragment;
import model.HomeItem;
import ui.home.HomeAdapter;

/** The main screen after sign-in and its tabs (home, missions, rewards, profile, leaderboard), against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    Stubs stubs;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void start() throws Exception {
        stubs = Stubs.start();
        Running.twoSecondsLater();
        // The intent returned by Running.signIn is the one the login screen started, so
        // MainActivity receives the same extras as after a real sign-in.
        controller = Robolectric.buildActivity(MainActivity.class, Running.signIn("demo@example.com", "demo1234")).setup();
        main = controller.get();
    }

    @After
    public void stop() {
        stubs.stop();
    }

    /**
     * Idling the main looper first runs pending fragment transactions; without it the container
     * could still hold the previous fragment.
     */
    Fragment shown() {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a tab of the bottom bar and returns the fragment it shows. */
    Fragment tab(int id) {
        main.findViewById(id).performClick();
        return shown();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the list has this many rows laid out. */
    static RecyclerView rows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        Running.until(() -> rv.getChildCount() == count);
        return rv;
    }

    @Test
    public void mainScreenShowsTheGlobalMessageOnHomeAndBackTwiceLeaves() {
        assertTrue(shown() instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.navigation_home).isSelected());
        // The global message dialog opens on its own once the backend reply arrives, so it has to
        // be waited for.
        Running.until(() -> main.dialog.isShowing());
        assertEquals("Welcome!", main.dialogBinding.title.getText().toString());
        assertEquals("Complete your daily missions to earn extra coins.", main.dialogBinding.msg.getText().toString());
        main.dialogBinding.negative.performClick();
        assertFalse(main.dialog.isShowing());

        main.onBackPressed();
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // Advancing the clock 2.1 s lets the first press expire, so the next press counts as a
        // first press again and only shows the toast.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertNull("the first press expired after 2 s", Shadows.shadowOf(main).getNextStartedActivity());
        // This third press falls within 2 s of the second, so the app leaves by starting the
        // launcher's home intent.
        main.onBackPressed();
        Intent home = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void tabsSwitchWithoutLoopsOrDuplicates() {
        Fragment missions = tab(R.id.navigation_mission);
        assertTrue(missions instanceof MissionFragment);
        // Two back-stack entries after a single tab switch: one for home and one for missions.
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());
        // Tapping the tab that is already shown returns the same fragment instance and adds no
        // entry.
        assertSame("the tab of the shown fragment does not replace it", missions, tab(R.id.navigation_mission));
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(tab(R.id.navigation_reward) instanceof RewardFragment);
        assertTrue(tab(R.id.navigation_profile) instanceof ProfileFragment);
        assertTrue(main.findViewById(R.id.navigation_profile).isSelected());
        assertFalse(main.findViewById(R.id.navigation_mission).isSelected());
        assertTrue(tab(R.id.navigation_home) instanceof HomeFragment);
        // Rewards, profile and home each add one entry, giving 5 in total; returning home pushes a
        // new entry instead of popping.
        assertEquals(5, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void homeStripsShowAndTheirCardsOpenTheirTargets() {
        ViewGroup sections = main.findViewById(R.id.sections);
        // Home builds four strips, each with a title and its own horizontal list.
        Running.until(() -> sections.getChildCount() == 4);
        assertEquals("Earn more", text(sections.getChildAt(0), R.id.tvtitle));
        RecyclerView earn = rows(sections.getChildAt(0), R.id.rv, 3);
        assertEquals("Missions", text(earn.getChildAt(0), R.id.tvtitle));
        // Strips 1 to 3 fill from separate requests, so each is waited on until it shows at least
        // one card.
        for (int i = 1; i < 4; i++) {
            RecyclerView strip = sections.getChildAt(i).findViewById(R.id.rv);
            Running.until(() -> strip.getChildCount() > 0);
        }

        earn.getChildAt(0).performClick();
        assertTrue(shown() instanceof MissionFragment);
        assertTrue(main.findViewById(R.id.navigation_mission).isSelected());

        tab(R.id.navigation_home);
        // Returning home builds a new view, so the sections are looked up again instead of reusing
        // the old reference.
        ViewGroup again = main.findViewById(R.id.sections);
        Running.until(() -> again.getChildCount() == 4);
        // The first card of the second strip starts SpinActivity, and the only card of the fourth
        // strip opens its web link with ACTION_VIEW.
        rows(again.getChildAt(1), R.id.rv, 3).getChildAt(0).performClick();
        Running.assertStarted(main, SpinActivity.class);
        rows(again.getChildAt(3), R.id.rv, 1).getChildAt(0).performClick();
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/", web.getDataString());
    }

    @Test
    public void missionsShowProgressCollectAndReloadWithoutDuplicates() {
        MissionFragment missions = (MissionFragment) tab(R.id.navigation_mission);
        // The header counter reads "1/3": one of the three missions is complete.
        Running.until(() -> text(missions.requireView(), R.id.tvProgress).equals("1/3"));
        RecyclerView rv = rows(missions.requireView(), R.id.rv, 3);
        View done = rv.getChildAt(0);
        assertEquals("Sign in today", text(done, R.id.title));
        assertEquals("1/1", text(done, R.id.progress));
        assertTrue(done.findViewById(R.id.collect).isEnabled());
        // Collect is enabled only for a mission whose progress has reached its goal.
        assertFalse("an unfinished mission cannot be collected", rv.getChildAt(1).findViewById(R.id.collect).isEnabled());

        done.findViewById(R.id.collect).performClick();
        assertEquals("Collected", text(done, R.id.collectText));
        assertFalse(done.findViewById(R.id.collect).isEnabled());

        // Detaching and attaching rebuilds the fragment's view, which triggers a fresh load of the
        // missions.
        main.getSupportFragmentManager().beginTransaction().detach(missions).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(missions).commitNow();
        Running.until(() -> text(missions.requireView(), R.id.tvProgress).equals("1/3"));
        rows(missions.requireView(), R.id.rv, 3);
        // The backing list still has 3 entries after the reload, so reloaded missions replace the
        // old ones instead of being appended.
        assertEquals(3, missions.missions.size());
    }

    @Test
    public void aFailedMissionRequestShowsNoResult() {
        // A JSON primitive where a list is expected makes the mission request fail, which must end
        // in the no-result view with the shimmer hidden.
        stubs.app.routes.put("api/auth/daily_mission", (form, path, exchange) -> new JsonPrimitive("not a list"));
        View root = tab(R.id.navigation_mission).requireView();
        Running.until(() -> root.findViewById(R.id.layout_no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.shimmer_view).getVisibility());
    }

    @Test
    public void aRecycledHomeCardKeepsNoTextOfItsLastItem() {
        HomeItem last = new HomeItem();
        last.subtitle = "Old";
        last.buttonText = "Go";
        for (int type : new int[]{1, 7, 8}) {
            // For each card type the same holder is bound first to an item with texts and then to
            // an empty item.
            HomeAdapter adapter = new HomeAdapter(main, type, List.of(last, new HomeItem()), 1);
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), type);
            adapter.onBindViewHolder(holder, 0);
            adapter.onBindViewHolder(holder, 1);
            for (int id : new int[]{R.id.subtitle, R.id.start, R.id.btnName}) {
                View view = holder.itemView.findViewById(id);
                // Views missing from a layout come back null and fail instanceof, so only text
                // views that exist are checked; the message names the type and id that kept old
                // text.
                if (view instanceof TextView) assertEquals(type + " " + id, "", ((TextView) view).getText().toString());
            }
        }
    }

    @Test
    public void rewardsShowBalanceAndCategories() {
        RewardFragment rewards = (RewardFragment) tab(R.id.navigation_reward);
        RecyclerView rv = rows(rewards.requireView(), R.id.rv, 3);
        assertEquals("Bank transfer", text(rv.getChildAt(0), R.id.title));
        assertEquals("500", text(rewards.requireView(), R.id.tbcoin));
        // The progress bar's maximum is the first category's coin value, 1000, while the balance
        // shows 500.
        assertEquals("the first category's coins are the goal", 1000, ((ProgressBar) rewards.requireView().findViewById(R.id.progressBar)).getMax());
        assertEquals(View.GONE, rewards.requireView().findViewById(R.id.layout_no_result).getVisibility());
    }

    @Test
    public void anEmptyOrFailedRewardListShowsNoResult() {
        // Replacing the categories with an empty array gives an empty but successful reply.
        stubs.app.data.add("reward_categories", new JsonArray());
        // A supplier looks the view up again each time, because switching tabs replaces the reward
        // fragment and its views.
        Supplier<View> noResult = () -> shown().requireView().findViewById(R.id.layout_no_result);
        tab(R.id.navigation_reward);
        Running.until(() -> noResult.get().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shown().requireView().findViewById(R.id.shimmer_view).getVisibility());

        stubs.app.routes.put("api/auth/rewardCat", (form, path, exchange) -> new JsonPrimitive("not a list"));
        // Going home and back rebuilds the reward fragment, so the new failing route is actually
        // requested.
        tab(R.id.navigation_home);
        tab(R.id.navigation_reward);
        Running.until(() -> noResult.get().getVisibility() == View.VISIBLE);
    }

    @Test
    public void leaderboardStripShowsPodiumAndListAndComesBackFromItsArguments() {
        ViewGroup sections = main.findViewById(R.id.sections);
        Running.until(() -> sections.getChildCount() == 4);
        // The third card of the first strip opens the leaderboard.
        rows(sections.getChildAt(0), R.id.rv, 3).getChildAt(2).performClick();
        LeaderboardFragment board = (LeaderboardFragment) shown();
        View root = board.requireView();
        RecyclerView rv = rows(root, R.id.rv, 4);
        assertEquals("Alex Kim", text(root, R.id.player1name));
        // Coins are shortened with a leading space, for example " 5.4k".
        assertEquals(" 5.4k", text(root, R.id.player1coin));
        assertEquals("Maria Lopez", text(root, R.id.player2name));
        assertEquals("Chen Wei", text(root, R.id.player3name));
        assertEquals("Alex Kim", text(root, R.id.winner));
        // The top three sit on the podium; the list below holds the rest, starting with "Sam Lee".
        assertEquals("Sam Lee", text(rv.getChildAt(0), R.id.name));
        assertEquals("Demo User", text(rv.getChildAt(2), R.id.name));

        // After recreation home is on top; popping the back stack restores the leaderboard from
        // its saved arguments, which then loads again.
        controller.recreate();
        main = controller.get();
        assertTrue(shown() instanceof HomeFragment);
        main.getSupportFragmentManager().popBackStackImmediate();
        LeaderboardFragment restored = (LeaderboardFragment) shown();
        // rankType is read back from the restored arguments as the string "1".
        assertEquals("1", restored.rankType);
        Running.until(() -> text(restored.requireView(), R.id.winner).equals("Alex Kim"));
    }

    @Test
    public void profileTabShowsNameCoinsAndPromoCoins() {
        View root = tab(R.id.navigation_profile).requireView();
        assertEquals("Demo User", text(root, R.id.username));
        assertEquals("500", text(root, R.id.coins));
        assertEquals("200", text(root, R.id.promocoin));
    }
}
