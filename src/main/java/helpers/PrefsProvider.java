/*
 * A pass-through to androidx's ViewBindings.findChildViewById; callers must handle the null result
 * when the view is missing.
 */
package helpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup for the login screen's hand-written binding.
 */
public final class PrefsProvider {

    /** The first view with this id below root (root itself excluded), or null. */
    public static View findChildView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
