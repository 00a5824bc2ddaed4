/*
 * Two independent helpers: launch wraps a view intent for the link in a chooser titled with the
 * given text, and showReward shows the reward text as a short toast.
 */
package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens an offer's link and tells the user the reward it gives.
 */
public final class OfferLauncher {

    public static void launch(Activity activity, String link, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void showReward(Activity activity, String reward) {
        Toast.makeText(activity, reward, Toast.LENGTH_SHORT).show();
    }
}
