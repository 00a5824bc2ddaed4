/*
 * getPreferences opens one private preferences file. putString writes to it asynchronously, and
 * loadRepository reads the stored values back into request parameters.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import data.OfferRepository;

import java.util.Locale;

/**
 * The offerwall's own preferences (MONLIX_SHARED_PREFERENCES), which the hub fills before it opens
 * the offerwall.
 */
public final class PrefsProvider {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("MONLIX_SHARED_PREFERENCES", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value, SharedPreferences prefs) {
        prefs.edit().putString(key, value).apply();
    }

    /** The request parameters from the stored api key, user id and token and this device. */
    public static OfferRepository loadRepository(SharedPreferences prefs) {
        // Language and country come from the default locale at call time, such as en and US; a
        // missing key reads as an empty string.
        Locale locale = Locale.getDefault();
        return new OfferRepository(prefs.getString("MONLIX_API_KEY", ""), prefs.getString("MONLIX_USER_ID", ""),
                prefs.getString("MONLIX_TOKEN", ""), locale.getLanguage(), locale.getCountry(), "android");
    }
}
