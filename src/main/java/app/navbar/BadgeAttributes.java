/*
 * Reads one item's badge and icon settings from a styled attribute array by fixed index. Missing
 * entries fall back to built-in values or to app resources.
 */
package app.navbar;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.zendetec.point.R;

public final class BadgeAttributes {
  public final Integer badgeBackground;
  public final float badgeOffset;
  public final @ColorInt
  int badgeColor, unselectedColor;
  public final int iconSize;

  public BadgeAttributes(Context context,  TypedArray typedArray) {
    final int badgeBackgroundId =
        typedArray.getResourceId(11, -1);

    // A missing id yields the default -1, and any id of zero or below is also stored as null.
    badgeBackground = badgeBackgroundId > 0 ? badgeBackgroundId : null;
    // Float.MAX_VALUE marks that no offset was set.
    badgeOffset =
        typedArray.getDimension(10, Float.MAX_VALUE);
    badgeColor =
        typedArray.getColor(
            5,
            ContextCompat.getColor(context, R.color.cnb_default_badge_color));
    unselectedColor =
        typedArray.getColor(
            12,
            ContextCompat.getColor(context, R.color.cnb_default_unselected_color));
    // The dimension is truncated to whole pixels by the int cast.
    iconSize =
        (int)
            typedArray.getDimension(
                6,
                context.getResources().getDimension(R.dimen.cnb_icon_size));
  }
}
