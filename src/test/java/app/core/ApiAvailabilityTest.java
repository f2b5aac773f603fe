/*
 * Checks what ApiAvailability reports about the Play services package in a Robolectric
 * application, and what it shows the user. With no package installed it returns 1. For that case
 * it can show an alert dialog with the install message and post a notification. Once a package is
 * installed, the result depends on its version: 2 below PlayServicesStandIn.VERSION and 0 at that
 * version.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import playservices.PlayServicesStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiAvailabilityTest {

    @Test
    public void missingPlayServicesShowsTheDialogAndTheNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ApiAvailability availability = ApiAvailability.getInstance2();
        // Nothing is installed in this test, so the expected availability code is 1.
        assertEquals(1, availability.getGooglePlayServicesAvailability(app));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The call returns true when it has put up a dialog for error code 1 on this activity's
        // lifecycle fragment.
        assertTrue(availability.showErrorDialogFragment(activity, LifecycleCallback.getFragment(activity), 1, 2, null));
        // Idling the main looper runs the posted work, so the dialog is in place before
        // ShadowDialog is queried.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message view must hold the install string resource, which is the text
        // expected for this error.
        assertEquals(app.getString(com.sharingos.guyoyo.R.string.common_google_play_services_install_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        availability.notifyError(app, 2);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // notifyError must have posted under notification id 10436, because the shadow returns
        // null when no notification has that id.
        assertNotNull(shadowOf(manager).getNotification(10436));
    }

    @Test
    public void installedPlayServicesIsAvailableOnlyAtTheAcceptedVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // A package one version below VERSION gives 2. Reinstalling at exactly VERSION replaces it
        // and gives 0.
        shadowOf(app.getPackageManager()).installPackage(PlayServicesStandIn.packageInfo(PlayServicesStandIn.VERSION - 1));
        assertEquals(2, ApiAvailability.getInstance2().getGooglePlayServicesAvailability(app));
        shadowOf(app.getPackageManager()).installPackage(PlayServicesStandIn.packageInfo(PlayServicesStandIn.VERSION));
        assertEquals(0, ApiAvailability.getInstance2().getGooglePlayServicesAvailability(app));
    }
}
