/*
 * Wraps one private preferences file. String reads default to "", sign-in writes the user's fields
 * in one batch, and the coin count is parsed from the stored wallet string.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendetec.point.R;

import model.AuthResponse;

/**
 * The app's own preferences: the stored login, the user's coins and the backend's base URL.
 */
public final class Preferences {
    public static final String NAME = "com.zendetec.pointreward_";

    public final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Gives "" for a missing key; as with any SharedPreferences, a key stored with another type,
     * such as the boolean "login", throws ClassCastException.
     */
    public final String getString(String key) {
        return this.sharedPreferences.getString(key, "");
    }

    /**
     * The value comes first and the key second, the reverse of the editor's order; apply writes in
     * the background.
     */
    public final void putString(String value, String key) {
        this.sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Returns the stored value of whatever type, or null when the key is absent.
     */
    public final Object getValue(String key) {
        return this.sharedPreferences.getAll().get(key);
    }

    public final int getCoins() {
        try {
            // Parsed as a double and truncated, so "12.9" gives 12; an unset balance reads as "",
            // fails to parse and gives 0.
            return (int) Double.parseDouble(getString("walletbal"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * All fields go through one editor and one apply, so they land together; the balance is stored
     * under "promo_walletbal", not "walletbal".
     */
    public final void saveUser(AuthResponse user, String type) {
        this.sharedPreferences.edit()
                .putBoolean("login", true)
                .putString("atype", type)
                .putString("email", user.getData().getEmail())
                .putString("userId", user.getUserId())
                .putString("name", user.getData().getName())
                .putString("usersrprofile", user.getData().getProfile())
                .putString("token", user.getData().getToken())
                .putString("promo_walletbal", user.getData().promoWalletBalance)
                .apply();
    }

    public final String getUserId() {
        return getString("userId");
    }

    public static String getUserId(Context context) {
        return new Preferences(context).getString("userId");
    }

    /** The backend's base URL, ending in "/": the "base_url" preference, else the base_url setting. */
    public static String getBaseUrl(Context context) {
        return new Preferences(context).sharedPreferences.getString("base_url", context.getString(R.string.base_url));
    }
}
