/*
 * Static helpers for the screens, each independent of the others: coin text, toasts, links, a
 * connectivity check, dialog builders and the sign-in pieces. A sign-in or sign-up sends the JSON
 * from buildParams together with the encrypted string from sign. createSession stores a token in
 * TokenStore and wraps it in a Session. The dialog builders return dialogs that are not yet shown,
 * cannot be cancelled and have a transparent window background.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.license.AppUtils;
import app.license.LicenseVerifier;

import com.zendetec.point.R;

import org.json.JSONException;
import org.json.JSONObject;

import storage.TokenStore;

import utils.Session;

import views.DialogMessageBinding;

/**
 * The app's small helpers: coin counts, toasts, links, the network check, the loading and message
 * dialogs, and the sign-in payload and session.
 */
public final class CoinFormatter {

    /** 999 stays "999", 1000 becomes "1k", 1500000 "1.5M". */
    public static String format(long count) {
        return AppUtils.formatCount(count);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Activity activity, String message) {
        // Shows the same short toast as showToast; no dialog is involved.
        showToast(activity, message);
    }

    public static void openUrl(Activity activity, String url) {
        // Throws ActivityNotFoundException when nothing can open the URL, and this helper does not
        // catch it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no connectivity service counts as being offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Also offline when there is no active network, or when the active one is not yet
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /** A spinner that the user cannot dismiss; the caller shows and dismisses it. */
    public static AlertDialog createLoadingDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(R.layout.dialog_loading).setCancelable(false).create();
        if (dialog.getWindow() != null) {
            // Colour 0 is fully transparent, so only the layout's own shape is drawn and not the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    /** The message dialog around binding (title, message, one button); the caller fills and shows it. */
    public static AlertDialog createMessageDialog(Activity activity, DialogMessageBinding binding) {
        // binding.root is the inflated message view. With setCancelable false, neither the back
        // button nor a tap outside closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.root).setCancelable(false).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    /**
     * The "data" field of a sign-in or sign-up: the user's details as JSON. Null when it cannot be
     * built.
     */
    public static String buildParams(Activity activity, String name, String email, String password, String token, String type, String pushId) {
        try {
            JSONObject params = new JSONObject();
            // org.json drops a key whose value is null. A null pushId therefore leaves out the
            // push_id field instead of sending a null one.
            params.put("name", name);
            params.put("email", email);
            params.put("password", password);
            params.put("token", token);
            params.put("type", type);
            params.put("push_id", pushId);
            return params.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The "secure" field of a sign-in or sign-up: the app's key and the user's image, RSA-encrypted
     * for the backend (LicenseVerifier.encrypt, which also runs the licence check). Null when the
     * encryption fails.
     */
    public static String sign(Activity activity, String image, String tokenKey) {
        try {
            JSONObject secure = new JSONObject();
            secure.put("key", tokenKey);
            secure.put("image", image);
            // Any exception thrown while building or encrypting yields null, so callers must
            // handle a null secure field.
            return LicenseVerifier.encrypt(activity, secure.toString());
        } catch (Exception e) {
            return null;
        }
    }

    /** The signed-in session; its token goes to every later backend call. */
    public static Session createSession(String userId, String token) {
        // The token is stored globally before the Session is built, so it is in place for later
        // calls. Each new session overwrites the previous token.
        TokenStore.token = token;
        return new Session(userId, token);
    }
}
