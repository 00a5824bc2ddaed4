/*
 * Forwards to android.util.Log with the same tag; logError passes String.valueOf(message), so a
 * null message logs as the word null.
 */
package logging;

import android.util.Log;

public final class SdkLog {

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
