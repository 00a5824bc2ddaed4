/*
 * Helpers for the license classes: a notice dialog the user can't dismiss, the Base64-to-String
 * decoder used for their stored text, and a short number formatter.
 */
package app.license;

import android.app.Activity;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

public final class AppUtils {
    public static void showDialog(Activity activity, String message) {
        String tag = Constants.placeholder;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        String title = decodeBase64("LS0tfHwgTk9USUNFIHx8LS0t");
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // Not cancelable, so back and outside taps don't close it, and no buttons are added here.
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();
    }

    public static String decodeBase64(String encoded) {
        // Flag 0 is Base64.DEFAULT, and the decoded bytes become a String in the platform default
        // charset.
        return new String(Base64.decode(encoded.getBytes(StandardCharsets.UTF_8), 0));
    }

    public static String formatCount(long count) {
        if (count < 1000) {
            return "" + count;
        }
        // The exponent is the whole power of 1000 below count: for 1500 the log ratio is about
        // 1.06, giving 1, so 1.5 formats with suffix k.
        int exponent = (int) (Math.log(count) / Math.log(1000.0d));
        return String.format("%s%c", new DecimalFormat("0.#").format(count / Math.pow(1000.0d, exponent)), Character.valueOf("kMBTPE".charAt(exponent - 1)));
    }
}
