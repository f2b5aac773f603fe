/*
 * Recolors a line color toward a theme blend color by an amount that grows logarithmically with a
 * width value. It does this only for lines whose opaque color equals the theme highlight color.
 * The constructor reads every theme setting and the screen density once into final fields, so a
 * theme change needs a new instance. adjustColor is the entry point: matchesHighlight gates it,
 * then applyScale blends by the fraction from computeScale.
 */
package maps.color;

import android.content.Context;
import android.graphics.Color;

import app.res.KeywordAttrs;
import androidx.core.graphics.ColorUtils;
import resources.ThemeAttributes;
import ui.theme.ThemeColors;

public class ColorScaler {
   public final boolean enabled;
   public final int blendMode;
   public final int highlightColor;
   public final float density;

   public ColorScaler(Context context) {
      this.enabled = ThemeAttributes.resolveBoolean(context, KeywordAttrs.colorScalerEnabled, false);
      this.blendMode = ThemeColors.resolveAttrOrDefault(context, KeywordAttrs.colorScalerBlend, 0);
      this.highlightColor = ThemeColors.resolveAttrOrDefault(context, KeywordAttrs.colorScalerHighlight, 0);
      this.density = context.getResources().getDisplayMetrics().density;
   }

   // Logarithmic blend fraction in [0, 1], growing with the density-independent value.
   public float computeScale(float meters) {
      // Zero, negative or NaN input, or a non-positive density, gives no blending. Example:
      // density 2 and input 2 give dp 1, log1p(1)≈0.693 and (2+4.5×0.693)/100≈0.051. Any tiny
      // positive input already gives about 0.02, and the cap of 1 needs a log near 21.8.
      if (this.density > 0.0F && meters > 0.0F) {
         float dp = meters / this.density;
         float log = (float)Math.log1p(dp);
         return Math.min((2.0F + 4.5F * log) / 100.0F, 1.0F);
      } else {
         return 0.0F;
      }
   }

   public int adjustColor(int lineColor, float widthPx) {
      if (this.enabled && this.matchesHighlight(lineColor)) {
         return this.applyScale(lineColor, widthPx);
      } else {
         return lineColor;
      }
   }

   public int applyScale(int color, float widthPx) {
      float scale = this.computeScale(widthPx);
      int alpha = Color.alpha(color);
      // The alpha is set aside so the blend runs on the opaque color, then it is put back so the
      // line keeps its own transparency.
      int opaque = ColorUtils.setAlphaComponent(color, 255);
      int blended = ThemeColors.blendColorAlpha(opaque, this.blendMode, scale);
      return ColorUtils.setAlphaComponent(blended, alpha);
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public final boolean matchesHighlight(int lineColor) {
      // Alpha is forced to 255 on the line side only, so a highlightColor of 0, the default passed
      // to resolveAttrOrDefault, can never match.
      int opaque = ColorUtils.setAlphaComponent(lineColor, 255);
      return opaque == this.highlightColor;
   }
}
