/*
 * Inflates a layout with the parent's context, so the parent's theme applies and the parent's
 * layout params are generated; the view is attached only when asked.
 */
package utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row layout into its parent's context.
 */
public final class PrefsProvider {

    public static View inflate(ViewGroup parent, int layout, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, attachToRoot);
    }
}
