/*
 * Writes error-level logs under the tag VisibilityTracker, including the exception's stack trace.
 */
package ads.tracking;

import android.util.Log;

public final class Logger {

    public static void error(String message, Exception e) {
        Log.e("VisibilityTracker", message, e);
    }
}
