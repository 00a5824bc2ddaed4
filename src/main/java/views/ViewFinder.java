/*
 * Forwards to the view-binding library's lookup, taking the id before the root, the reverse of the
 * library's order.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup for the hand-written fragment bindings.
 */
public final class ViewFinder {

    /** The first view with this id below root (root itself excluded), or null. */
    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
