/*
 * Checks the packaged manifest and resources under Robolectric. Exactly one launcher activity
 * resolves for the app's package, it is SplashActivity, and the version name is 1.0.0. The splash
 * layout inflates with its RelativeLayout and ImageView, and a raw resource, a string flag and a
 * string from a library's R class all resolve.
 */
package com.sharingos.guyoyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackagedResourcesTest {

    @Test
    public void launcherIsSplashAndItsLayoutInflates() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // setPackage limits the query to this app's own activities, so the size check of one fails
        // if a second launcher entry is added.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals("com.dorvetec.ohbike.activity.SplashActivity", found.get(0).activityInfo.name);
        assertEquals("1.0.0", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);

        View splash = LayoutInflater.from(context).inflate(R.layout.activity_splash_layout, null);
        assertTrue(splash.findViewById(R.id.relative) instanceof RelativeLayout);
        assertTrue(splash.findViewById(R.id.splashImg) instanceof ImageView);
        // The raw resource id is compared with a fixed integer, so regenerated R ids with
        // different values fail this check.
        assertEquals(2131755031, R.raw.splash_video);
        // The flag is stored as a string resource, so it is compared as the text "false" rather
        // than as a boolean.
        assertEquals("false", context.getString(R.string.is_use_video_splash));
        assertNotNull(context.getString(com.zendesk.sdk.R.string.app_name));
    }
}
