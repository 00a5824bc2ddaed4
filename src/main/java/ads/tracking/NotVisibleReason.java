/*
 * Checks attachment, then visibility, then alpha, and the first failure is the reason; a detached
 * hidden view reports notAttached. Only alpha of exactly 0 counts as transparent, and parent views
 * are not checked.
 */
package ads.tracking;

import android.view.View;

/**
 * Why a view cannot be seen, or null when it can.
 */
public final class NotVisibleReason {

    public static String get(View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        if (view.getVisibility() != View.VISIBLE) {
            return "hidden";
        }
        if (view.getAlpha() == 0.0f) {
            return "transparent";
        }
        return null;
    }
}
