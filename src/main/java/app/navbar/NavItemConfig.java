/*
 * Immutable bundle of one navigation item's display settings. The constructor stores each argument
 * as given, with no checks or defaults, so null labels, hints, tint modes or badges stay null.
 * Badge-specific values are grouped in a BadgeAttributes object.
 */
package app.navbar;

import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * Immutable holder of the attributes read for one item, including its badge attributes.
 */
public final class NavItemConfig {

    public final int iconResId;
    public final CharSequence label, hint;
    public final int textColor;
    /**
     * Flag stored beside tintMode; the constructor does not tie the two together, so both are kept
     * as passed.
     */
    public final boolean tinted;
    public final PorterDuff.Mode tintMode;
    public final int paddingStart, paddingEnd;
    public final int layoutMode;

    /**
     * Shared reference to the badge settings; it is not copied.
     */
    public final BadgeAttributes badge;


    public NavItemConfig(
        @DrawableRes int iconResId,
        CharSequence label,
        CharSequence hint,
        @ColorInt int textColor,
        boolean tinted,
        PorterDuff.Mode tintMode,
        int paddingStart,
        int paddingEnd,
        int layoutMode,
        BadgeAttributes badge) {
            this.iconResId = iconResId;
            this.label = label;
            this.hint = hint;
            this.textColor = textColor;
            this.tinted = tinted;
            this.tintMode = tintMode;
            this.paddingStart = paddingStart;
            this.paddingEnd = paddingEnd;
            this.layoutMode = layoutMode;
            this.badge = badge;
    }
}
