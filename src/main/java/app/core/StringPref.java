/*
 * String preference bound to one key: get returns the stored string, or null when absent, and set
 * stores a new value through apply.
 */
package app.core;

import android.content.SharedPreferences;

public final class StringPref extends PrefValue<String>
{

    public StringPref(SharedPreferences sharedpreferences, String s)
    {
        super(sharedpreferences, s);
    }

    public String get()
    {
        return preferences.getString(key, null);
    }

    public void set(String s)
    {
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, s);
        editor.apply();
    }
}
