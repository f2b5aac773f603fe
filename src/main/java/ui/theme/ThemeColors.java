/*
 * Static helpers that resolve theme attributes to ints through ThemeAttributes and mix colors.
 * resolveAttrOrDefault returns the fallback when no TypedValue comes back. blendColorAlpha scales
 * the foreground's alpha by factor and composites the result over the background.
 */
package ui.theme;

import resources.ThemeAttributes;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class ThemeColors {
    public static int resolveNamedAttr(Context context, int resId, String iDAttr) {
        return ThemeAttributes.resolveNamedAttr(context, resId, iDAttr);
    }

    public static int resolveViewAttr(View v, int resId) {
        return ThemeAttributes.resolveViewAttr(v, resId);
    }

    public static int resolveViewAttrOrDefault(View v, int attrId, int fallback) {
        return ThemeColors.resolveAttrOrDefault(v.getContext(), attrId, fallback);
    }

    public static int resolveAttrOrDefault(Context context, int attrId, int fallback) {
        TypedValue typedValue = ThemeAttributes.resolveAttr(context, attrId);
        return typedValue == null ? fallback : typedValue.data;
    }

    public static int blendViewAttrs(View v, int attrBase, int attrBlendTarget, float factor) {
        return ThemeColors.blendColorAlpha(ThemeColors.resolveViewAttr(v, attrBase), ThemeColors.resolveViewAttr(v, attrBlendTarget), factor);
    }

    public static int blendColorAlpha(int background, int foreground, float factor) {
        // Only the foreground's alpha changes: alpha 200 with factor 0.5 becomes 100 before
        // compositing. Factor 0 gives back the background, and factor must keep the rounded
        // product within 0 to 255.
        return ThemeColors.compositeColors(background, ColorUtils.setAlphaComponent(foreground, Math.round(((float)Color.alpha(foreground)) * factor)));
    }

    // Draws the overlay color on top of the base color.
    public static int compositeColors(int rgb, int rgbOverlay) {
        // ColorUtils.compositeColors takes the overlay first, the reverse of this method's order.
        return ColorUtils.compositeColors(rgbOverlay, rgb);
    }
}
