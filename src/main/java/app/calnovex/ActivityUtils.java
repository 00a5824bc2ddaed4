/*
 * Holds stateless helpers. The hash steps build a hashCode field by field, the string checks treat
 * null and "" alike, and both dialog methods share one builder, with showPaymentResult fixing the
 * type at 1.
 */
package app.calnovex;

import android.app.Activity;
import android.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

/**
 * Static helpers shared by several classes: hash steps, string checks, file text, payment dialogs.
 */
public final class ActivityUtils {

    /** One step of a generated hashCode: adds the string's hash, then multiplies by 31. */
    public static int addHash(int result, String value) {
        // Example: addHash(0, "a") gives (0 + 97) * 31 = 3007. Long chains wrap around in int
        // arithmetic, and a null value throws NullPointerException.
        return (result + value.hashCode()) * 31;
    }

    /** The same step as addHash. */
    public static int combineHash(int result, String value) {
        return addHash(result, value);
    }

    public static boolean isEmpty(String value) {
        // Null is tested first, so a null string never reaches length().
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static String readFile(File file, Charset charset) throws IOException {
        return FilesKt.readText(file, charset);
    }

    /**
     * Shows a payment-SDK error message. Types 4 and 5 (an expired session or nonce) close the
     * screen, cancelled, once the message is dismissed; the other types leave it open.
     */
    public static void showError(final Activity activity, String message, final int dialogType) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // The test is >= 4, so types above 5 also close the screen.
                    if (dialogType >= 4) {
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    }
                })
                .show();
    }

    /** Shows why a payment request on the payment screen failed. */
    public static void showPaymentResult(Activity activity, x2.Result result) {
        // The result's code is cast to String, so a code of any other type throws
        // ClassCastException. Type 1 keeps the screen open.
        showError(activity, xb.ErrorMessages.forCode((String) result.code), 1);
    }
}
