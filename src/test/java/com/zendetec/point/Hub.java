/*
 * Helpers for the offerwall tests: signIn logs the demo user in and reads back the stored user id,
 * open builds the hub and waits until its list has loaded, and tap forces a layout before clicking
 * a row. get and layout serve any test that needs a page body or laid-out views.
 */
package com.zendetec.point;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zendetec.point.activities.OfferwallActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Stubs;
import util.Preferences;

/** Test helpers: sign the demo user in, open the offerwall hub and tap one of its entries. */
final class Hub {

    /** Signs the demo user in through the login screen; returns the stored user id. */
    static String signIn() {
        Running.signIn("demo@example.com", "demo1234");
        return new Preferences(RuntimeEnvironment.getApplication()).getUserId();
    }

    /** The hub, once its list of offerwalls has come from the backend stand-in. */
    static OfferwallActivity open(Stubs stubs) {
        JsonArray list = stubs.app.data.getAsJsonArray("offerwalls");
        Running.twoSecondsLater();
        OfferwallActivity hub = Robolectric.buildActivity(OfferwallActivity.class).setup().get();
        // Only the count is compared, so the hub is returned as soon as it holds as many entries
        // as the backend's offerwalls array.
        Running.until(() -> hub.offerwalls.size() == list.size());
        return hub;
    }

    /** Taps the hub's row of that kind. */
    static void tap(OfferwallActivity hub, String type) {
        RecyclerView rows = hub.findViewById(R.id.offerwallList);
        // Without a measure and layout the list has no child rows, and
        // findViewHolderForAdapterPosition would return no holder to click.
        layout(rows);
        for (int i = 0; i < hub.offerwalls.size(); i++) {
            if (type.equals(hub.offerwalls.get(i).getType())) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // Reached only when no loaded entry has that type.
        throw new AssertionError("no " + type + " row");
    }

    /** The body of a GET of the url (a stand-in's page). */
    static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // getInputStream throws for an error status, so such a response fails the test
                // through the AssertionError.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static void layout(View view) {
        // Exact sizes keep the result independent of the test screen; only rows within the
        // 4000-pixel height are laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
