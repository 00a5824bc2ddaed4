/*
 * Both helpers are static. The first forwards to the ViewBindings lookup with its arguments in the
 * library's order. The second maps a boxed value to the matching typed editor call.
 */
package prefs;

import android.content.SharedPreferences;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Two small helpers: a child-view lookup for hand-written bindings and a typed write to
 * SharedPreferences.
 */
public final class PrefsProvider {

    /** The first view with this id below root (root itself excluded), or null. */
    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** Stores value under key by its type and applies the edit. */
    public static void put(String key, Object value, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            // Boolean is stored as boolean and Integer as int, and so on; any other type, such as
            // a Double 1.5, falls to the string branch and is stored as "1.5".
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value passes null to putString, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
