/*
 * Subclasses call onError with a message; the dialog it shows has only an OK button, which
 * finishes the held activity.
 */
package reporting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebViewClient;

/**
 * Web client of the offer wall's screen: an error is shown to the user, and the screen closes
 * when they confirm it.
 */
public class BaseWebClient extends WebViewClient {
    public final Activity activity;

    public BaseWebClient(Activity activity) {
        this.activity = activity;
    }

    public void onError(String message) {
        final Activity activity = this.activity;
        // No dialog is shown for a missing or finishing activity, because its window is going
        // away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; OK is the
        // only way out, and it always ends the screen.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
