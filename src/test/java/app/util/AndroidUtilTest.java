/*
 * Checks calculateInSampleSize, which sets options.inSampleSize from the decoded
 * outWidth/outHeight and a requested width and height.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilTest {

    @Test
    public void sampleSizeDividesEachSideByItsOwnTarget() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 2160;
        options.outHeight = 3840;
        // 2160 by 3840 against 1080 by 1920 is exactly twice the target on each side, so the
        // expected sample size is 2.
        AndroidUtil.calculateInSampleSize(options, 1080, 1920);
        assertEquals(2, options.inSampleSize);

        options.outWidth = 800;
        options.outHeight = 600;
        // 800 by 600 is already smaller than 1080 by 1920 on both sides, so no downsampling is
        // expected: 1.
        AndroidUtil.calculateInSampleSize(options, 1080, 1920);
        assertEquals(1, options.inSampleSize);
    }
}
