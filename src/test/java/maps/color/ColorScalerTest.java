/*
 * Tests ColorScaler's elevation overlay and two ThemeColors blending helpers under Robolectric.
 * One scaler is built from a theme wrapper with the ElevationOverlay style and must report itself
 * enabled. The other is built from the plain application context and must leave colors unchanged.
 */
package maps.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import com.sharingos.guyoyo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ui.theme.ThemeColors;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ColorScalerTest {

    /**
     * This is an opaque dark gray whose red channel, 0x12, is the baseline that the lightened
     * results are compared against.
     */
    private static final int SURFACE = 0xFF121212;

    @Test
    public void overlayLightensTheSurfaceByElevationOnlyWhenEnabled() {
        Context app = RuntimeEnvironment.getApplication();
        ColorScaler enabled = new ColorScaler(new ContextThemeWrapper(app, R.style.ElevationOverlay));
        assertTrue(enabled.isEnabled());
        // Elevations are passed multiplied by the scaler's own density, so 2 and 8 scale with the
        // screen.
        float density = enabled.density;
        int low = enabled.adjustColor(SURFACE, 2 * density);
        int high = enabled.adjustColor(SURFACE, 8 * density);
        assertNotEquals(SURFACE, low);
        // A higher elevation gives a lighter surface: the red channel at 8 must exceed the one at
        // 2, which must exceed the original.
        assertTrue(Color.red(high) > Color.red(low) && Color.red(low) > Color.red(SURFACE));
        // A half-transparent surface keeps its alpha of 0x80 after the overlay.
        assertEquals(0x80, Color.alpha(enabled.adjustColor(0x80121212, 8 * density)));
        // Pure green is not the surface color, so it comes back unchanged.
        assertEquals(0xFF00FF00, enabled.adjustColor(0xFF00FF00, 8 * density));

        ColorScaler disabled = new ColorScaler(app);
        assertEquals(SURFACE, disabled.adjustColor(SURFACE, 8 * density));
    }

    @Test
    public void alphaBlendingScalesTheForegroundAlpha() {
        // White's alpha scaled by 0.5 over black gives 0x80 in each channel; scaled by 0, white
        // vanishes and black stays.
        assertEquals(0xFF808080, ThemeColors.blendColorAlpha(0xFF000000, 0xFFFFFFFF, 0.5f));
        assertEquals(0xFF000000, ThemeColors.blendColorAlpha(0xFF000000, 0xFFFFFFFF, 0f));
        // The opaque foreground, red, given second, hides the blue background completely.
        assertEquals(0xFFFF0000, ThemeColors.compositeColors(0xFF0000FF, 0xFFFF0000));
    }
}
