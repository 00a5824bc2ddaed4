/*
 * One static helper that installs a long-click listener on an end icon and then recomputes the
 * icon's interaction flags from both of its listeners.
 */
package app.ui.textfield;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Sets an end icon's long-click listener and makes the icon clickable, focusable and visible to
 * accessibility only as far as it has listeners.
 */
public final class ViewHelper {

    public static void setLongClickListener(CheckableImageButton iconView, View.OnLongClickListener listener) {
        iconView.setOnLongClickListener(listener);
        boolean hasOnClickListener = ViewCompat.hasOnClickListeners(iconView);
        boolean hasOnLongClickListener = listener != null;
        // Focus and accessibility follow either listener, while clickable and pressable follow
        // only the click listener. A long-click listener alone therefore gives a focusable,
        // long-clickable icon that is not clickable.
        boolean iconClickable = hasOnClickListener || hasOnLongClickListener;
        iconView.setFocusable(iconClickable);
        iconView.setClickable(hasOnClickListener);
        iconView.setPressable(hasOnClickListener);
        iconView.setLongClickable(hasOnLongClickListener);
        ViewCompat.setImportantForAccessibility(iconView,
                iconClickable ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private ViewHelper() {
    }
}
