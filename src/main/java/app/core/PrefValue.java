/*
 * Binds one SharedPreferences instance to one key. Both are final, so a subclass always reaches
 * the same stored entry.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * One typed value kept in shared preferences under a fixed key.
 */
public abstract class PrefValue<T>
{

    public final SharedPreferences preferences;
    public final String key;

    public PrefValue(SharedPreferences preferences, String key)
    {
        this.preferences = preferences;
        this.key = key;
    }
}
