/*
 * Base class for the earning tests. Each test starts the backend stubs, signs the demo user in,
 * builds the main screen, and uses reach to tap a home card by its title and get the screen that
 * card opens. The static helpers wait for lists and dialogs and read text from views. coins reads
 * the demo user's balance straight from the stub, so a test can compare what a screen shows with
 * what was credited. The stubs are started before the main screen is built and stopped after every
 * test.
 */
package com.zendetec.point;

import static com.zendetec.point.Running.open;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Stubs;
import ui.home.HomeAdapter;

/** The earning screens' tests: the demo user signed in on the main screen, the screens reached from its home strips. */
abstract class Earning {
    Stubs stubs;
    MainActivity main;

    @Before
    public void start() throws Exception {
        // The stubs start before the sign-in intent is built and the activity is set up, so the
        // main screen has its backend from the start.
        stubs = Stubs.start();
        Running.twoSecondsLater();
        main = Robolectric.buildActivity(MainActivity.class, Running.signIn("demo@example.com", "demo1234")).setup().get();
    }

    @After
    public void stop() {
        stubs.stop();
    }

    /** Taps the home card of that title and shows the screen it starts. */
    <T extends Activity> T reach(String title, Class<T> screen) {
        ViewGroup sections = main.findViewById(R.id.sections);
        // The scan only begins once all four home sections are in place; otherwise a card in a
        // late section would be missed and the method would throw.
        Running.until(() -> sections.getChildCount() == 4);
        for (int s = 0; s < sections.getChildCount(); s++) {
            RecyclerView strip = sections.getChildAt(s).findViewById(R.id.rv);
            HomeAdapter cards = (HomeAdapter) strip.getAdapter();
            for (int i = 0; i < cards.items.size(); i++) {
                if (!title.equals(cards.items.get(i).getTitle())) continue;
                // at copies i into an effectively final local so the lambdas below can use it.
                int at = i;
                // Scrolling first gives the card a view holder. A card that was never laid out has
                // none, and the click below would hit null.
                strip.scrollToPosition(at);
                Running.until(() -> strip.findViewHolderForAdapterPosition(at) != null);
                strip.findViewHolderForAdapterPosition(at).itemView.performClick();
                return open(main, screen);
            }
        }
        throw new AssertionError("no home card " + title);
    }

    /** The list's rows, once that many are laid out. */
    static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        Running.until(() -> list.getChildCount() == count);
        return list;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog, once a dialog showing that message is up. */
    static Dialog dialogSaying(String message) {
        Running.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Before the wanted dialog is up, the latest dialog may be null or may lack a message
            // view, so both are checked before its text is read.
            TextView shown = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return dialog != null && dialog.isShowing() && shown != null && message.equals(shown.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    long coins() {
        // The balance comes from the stub's user record, not from any screen, so it shows what was
        // actually credited.
        return stubs.app.users.get("demo@example.com").get("coins").getAsLong();
    }
}
