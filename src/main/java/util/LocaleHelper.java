/*
 * Reads the saved language code and, when one is set, makes it both the process-wide default
 * locale and the locale of the activity's resources.
 */
package util;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Prepares a screen before its views are built: applies the language the user chose (the "lang"
 * preference, a language code), so the screen's resources load in that language.
 */
public final class LocaleHelper {

    public static void applyLanguage(Activity activity) {
        String lang = new Preferences(activity).getString("lang");
        // getString gives "" for an unset preference, so with no saved choice the device language
        // stays.
        if (lang.isEmpty()) {
            return;
        }
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.setLocale(locale);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }
}
