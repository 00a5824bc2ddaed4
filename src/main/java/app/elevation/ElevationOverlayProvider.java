/*
 * Tints a color according to its elevation. The constructor reads the theme attributes and the
 * display density once. compositeOverlay then layers the overlay color over an opaque copy of the
 * background, using an alpha derived from the elevation, and optionally adds a faint accent color.
 * It finally puts back the background's own alpha. Any color other than the theme surface, or
 * every color when the overlay is disabled, is returned unchanged.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.zendetec.point.R;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

public final class ElevationOverlayProvider {
  // Alpha (out of 255) of the accent color drawn on top of the overlay.
  public static final int SURFACE_ALPHA = (int) Math.round(5.1000000000000005);

  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  /**
   * Pixels per dp; compositeOverlay divides the elevation by it, so elevation is taken in pixels.
   */
  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  public int compositeOverlay(float elevation, int backgroundColor) {
    // The background's alpha is forced to 0xFF before comparing, so a translucent surface color
    // still matches.
    if (!enabled || ColorUtils.setAlphaComponent(backgroundColor, 0xFF) != surfaceColor) {
      return backgroundColor;
    }

    float elevationOverlayAlpha;
    // Example: with density 2 and elevation 16 px (8 dp), log1p(8) ≈ 2.197, so 4.5 × 2.197 + 2 ≈
    // 11.89, giving alpha ≈ 0.119.
    if (!(displayDensity <= 0) && !(elevation <= 0)) {
      // Overlay alpha grows logarithmically with the elevation in dp, capped at 1.
      elevationOverlayAlpha = (4.5f * (float) Math.log1p(elevation / displayDensity) + 2f) / 100f;

      elevationOverlayAlpha = Math.min(elevationOverlayAlpha, 1f);
    } else {
      // No overlay without a positive density and elevation.
      elevationOverlayAlpha = 0;
    }

    int alpha = Color.alpha(backgroundColor);
    int opaqueColor = ColorUtils.setAlphaComponent(backgroundColor, 0xFF);
    int compositeColor = MaterialColors.layer(opaqueColor, overlayColor, elevationOverlayAlpha);
    // With a zero alpha the layered color equals the opaque background, so the accent step is
    // skipped as well.
    if (elevationOverlayAlpha > 0 && accentColor != Color.TRANSPARENT) {
      // Draws the translucent accent color on top of the overlay.
      compositeColor =
          ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, SURFACE_ALPHA), compositeColor);
    }

    // Restores the input alpha, so a translucent background keeps its transparency after the
    // opaque composite.
    return ColorUtils.setAlphaComponent(compositeColor, alpha);
  }

}
