/*
 * Drives PermissionManager's static request helpers against a Robolectric activity and reads the
 * request code and permissions from the activity's shadow. It feeds outcomes back through
 * onRequestPermissionsResult, and the static callback appends each report to results. The final
 * string fixes both content and order. A partial denial lists only the denied permissions, empty
 * result arrays count as a failure with an empty list, and a full grant reports success.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionManagerTest {
    final List<String> results = new ArrayList<>();

    @Test
    public void requestsPerCodeAndReportsTheOutcome() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // callback is a static field, so it must be set before any result is fed in, and it stays
        // set after this test.
        PermissionManager.callback = new PermissionCallback() {
            public void onGrantedFailed(int requestCode, ArrayList<String> permissions) {
                results.add("failed " + requestCode + " " + permissions);
            }

            public void onGrantedSuccessful(int requestCode) {
                results.add("granted " + requestCode);
            }
        };
        ShadowActivity shadow = shadowOf(activity);

        // With the flag false the expected code is 1000; with it true the code is 1005.
        PermissionManager.requestCameraAndStorage(activity, false);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        // The camera is granted and storage denied, so the failure report is expected to list only
        // WRITE_EXTERNAL_STORAGE.
        PermissionManager.onRequestPermissionsResult(1000, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        // No result is ever fed for 1005, so nothing for that code appears in results.
        PermissionManager.requestCameraAndStorage(activity, true);
        assertEquals(1005, shadow.getLastRequestedPermission().requestCode);
        PermissionManager.requestCameraFlagged(activity, true);
        assertEquals(1010, shadow.getLastRequestedPermission().requestCode);
        // The system cancelled the dialog: no permission was granted.
        PermissionManager.onRequestPermissionsResult(1010, new String[0], new int[0]);
        PermissionManager.requestFineLocation(activity);
        request = shadow.getLastRequestedPermission();
        // A single-permission request for fine location is expected under its own code, 1008.
        assertEquals(1008, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        PermissionManager.onRequestPermissionsResult(1008, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // Three reports in the order the results were fed in: 1000 failed, 1010 failed with
        // nothing listed, 1008 granted.
        assertEquals("[failed 1000 [android.permission.WRITE_EXTERNAL_STORAGE], failed 1010 [], granted 1008]", results.toString());
    }
}
