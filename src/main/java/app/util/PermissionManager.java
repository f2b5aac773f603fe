/*
 * Requests Android permissions and reports the outcome to one static PermissionCallback. Each
 * request method fills a PermissionRequest with parallel op codes, app-op keys and manifest
 * permissions plus a fixed request code, then passes it to requestPermissions. Below Android M the
 * app-op state is read through checkOp and the callback is called at once; from M on the system
 * dialog is shown and the answer comes back through onRequestPermissionsResult.
 * showLocationSettingsDialog keeps one shared dialog that points the user to system settings.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;

public class PermissionManager {
    /**
     * Shared by every request; it must be set before requesting, because the pre-M summary in
     * requestPermissions calls it without a null check.
     */
    public static PermissionCallback callback;
    /**
     * Results are paired with permissions by index. An empty grantResults array, as from a
     * cancelled request, reports failure.
     */
    public static void onRequestPermissionsResult(int requestCode,
                                                  String permissions[], int[] grantResults) {
        ArrayList<String> permissonsError = new ArrayList<String>();
        int size = grantResults.length;
        // Results and permissions are paired by index, so permissions must be at least as long as
        // grantResults; the failure list carries only the denied names.
        for (int i = 0; i < size; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                permissonsError.add(permissions[i]);
            }
        }
        if (null != callback) {
            if (size == 0 || permissonsError.size() > 0) {
                callback.onGrantedFailed(requestCode, permissonsError);
            } else {
                callback.onGrantedSuccessful(requestCode);
            }
        }

    }

    public static void requestPermissions(Context context, PermissionRequest rs) {
        try {
            // The three arrays in rs are indexed together, so opCodes and permissionKeys need at
            // least as many entries as permissions.
            int size = rs.permissions.length;
            ArrayList<String> permissonsError = new ArrayList<String>();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                for (int i = 0; i < size; ++i) {
                    // Permissions are checked in order; besides 1, any value not handled below,
                    // such as the -1 checkOp returns below API 19, counts as denied.
                    int pr = checkOp(context, rs.opCodes[i], rs.permissionKeys[i]);
                    switch (pr) {
                        case 1:
                            // 被拒绝了
                            permissonsError.add(rs.permissions[i]);
                            break;
                        // The first permission needing a runtime check ends the loop: that one
                        // permission is requested or reported as granted, and any later
                        // permissions and the summary callback are skipped.
                        case 4:
                            // 需要动态判断原生权限
                            int permission = ContextCompat.checkSelfPermission(context, rs.permissions[i]);
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) context, new String[]{rs.permissions[i]}, rs.requestCode);
                            } else {
                                if (null != callback) {
                                    callback.onGrantedSuccessful(rs.requestCode);
                                }
                            }
                            return;
                        case 0:
                        // -2 is checkOp's own result when reflection fails below API 23, so that
                        // case is treated like 0 and counted as granted.
                        case -2:
                            break;
                        default:
                            permissonsError.add(rs.permissions[i]);
                            break;
                    }
                }
                if (permissonsError.size() > 0) {
                    callback.onGrantedFailed(rs.requestCode, permissonsError);
                } else {
                    callback.onGrantedSuccessful(rs.requestCode);
                }
            } else {
                // No callback is made here; context must be an Activity, otherwise the
                // ClassCastException is printed by the catch below and nothing is requested.
                ActivityCompat.requestPermissions((Activity) context, rs.permissions, rs.requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls AppOpsManager.checkOp(int, int, String) by reflection with the numeric op and the
     * calling uid. If that fails, API 23 and up fall back to AppOpsManagerCompat.noteOp with the
     * string key and the app's own uid, API 19 to 22 return -2, and older versions return -1
     * without checking.
     */
    public static int checkOp(Context context, int op, String permissionKey) {
        if (Build.VERSION.SDK_INT >= 19) {
            Object manager = context.getSystemService(Context.APP_OPS_SERVICE);
            Class<?> managerClass = manager.getClass();
            try {
                Method method = managerClass
                        .getDeclaredMethod("checkOp",
                                int.class, int.class, String.class);
                return (int) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= 23) {
                    return  AppOpsManagerCompat.noteOp(context, permissionKey, context.getApplicationInfo().uid, context.getPackageName());
                } else {
                    return -2;
                }
            }
        } else {
            return -1;
        }
    }

    /**
     * Leaves requestCode at 0 for the caller to set.
     */
    public static PermissionRequest createCameraRequest() {
        PermissionRequest rs = new PermissionRequest();
        rs.opCodes = new int[]{26};
        rs.permissionKeys = new String[]{AppOpsManager.OPSTR_CAMERA};
        rs.permissions = new String[]{Manifest.permission.CAMERA};
        return rs;
    }

    public static void requestCameraAndStorage(Context context, boolean justCamera) {
        PermissionRequest rs = new PermissionRequest();
        // Request codes 1005 and 1000 let the callback tell the camera-only request from the
        // combined one.
        if (justCamera) {
            rs.opCodes = new int[]{26};
            rs.permissionKeys = new String[]{AppOpsManager.OPSTR_CAMERA};
            rs.permissions = new String[]{Manifest.permission.CAMERA};
            rs.requestCode = 1005;
        } else {
            rs.opCodes = new int[]{26, 60};
            rs.permissionKeys = new String[]{AppOpsManager.OPSTR_CAMERA, AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE};
            rs.permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            rs.requestCode = 1000;
        }
        requestPermissions(context, rs);
    }

    public static void requestCameraPermission(Context context) {
        PermissionRequest rs = createCameraRequest();
        rs.requestCode = 1011;
        requestPermissions(context, rs);
    }

    public static void requestCameraFlagged(Context context, boolean flagged) {
        PermissionRequest rs = createCameraRequest();
        // Codes 1010 and 1009 carry the flag through to the callback's requestCode.
        if (flagged) {
            rs.requestCode = 1010;
        } else {
            rs.requestCode = 1009;
        }
        requestPermissions(context, rs);
    }

    public static void requestFineLocation(Context context) {
        PermissionRequest rs = new PermissionRequest();
        rs.opCodes = new int[]{2};
        rs.permissionKeys = new String[]{AppOpsManager.OPSTR_FINE_LOCATION};
        rs.permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        rs.requestCode = 1008;
        requestPermissions(context, rs);
    }

    public static void requestStorageRead(Context context) {
        PermissionRequest rs = new PermissionRequest();
        rs.opCodes = new int[]{59};
        rs.permissionKeys = new String[]{AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE};
        rs.permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        rs.requestCode = 1001;
        requestPermissions(context, rs);
    }

    /**
     * Same permission as requestStorageRead; only the request code 1012 differs, so the callback
     * can tell which call it answers.
     */
    public static void requestStorageReadAgain(Context context) {
        PermissionRequest rs = new PermissionRequest();
        rs.opCodes = new int[]{59};
        rs.permissionKeys = new String[]{AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE};
        rs.permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        rs.requestCode = 1012;
        requestPermissions(context, rs);
    }

    /**
     * The one dialog shared by all callers; showLocationSettingsDialog rebuilds it when needed and
     * the cancel button dismisses it through getDialog.
     */
    public static AlertDialog dialog;
    public static void showLocationSettingsDialog(final Context context, String msg,
                                                  String cancelBtn, String settingsBtn, boolean isLocation)
    {
        // A null or non-Activity context shows nothing, since the dialog needs an owner activity.
        if (context != null && context instanceof Activity) {
            // While the dialog is showing over a live activity, later calls are ignored even if
            // their text differs. A hidden dialog, or one whose activity is finishing or
            // destroyed, is discarded and rebuilt with the new text and context.
            if (dialog == null) {
                dialog = new AlertDialog.Builder(context)
                        .setMessage(msg)
                        .setPositiveButton(settingsBtn, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Otherwise the app's own settings screen, where a refused permission is granted.
                                Intent intent = isLocation ? new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                        : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
                                context.startActivity(intent);
                            }
                        })
                        .setNegativeButton(cancelBtn, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Dismisses the shared dialog; the next call then finds it not
                                // showing and builds a fresh one.
                                getDialog().dismiss();
                            }
                        })
                        .setCancelable(true).create();
                // The owner is recorded so isOwnerGone can later tell whether this dialog's
                // activity has ended.
                dialog.setOwnerActivity((Activity) context);
                dialog.show();
            } else if (!dialog.isShowing() || isOwnerGone(dialog)) {
                dialog = null;
                // With dialog cleared, the recursive call takes the build branch, so it recurses
                // only once.
                showLocationSettingsDialog(context, msg, cancelBtn, settingsBtn, isLocation);
                return;
            }
        }
    }

    public static AlertDialog getDialog() {
        return dialog;
    }

    /**
     * A dialog with no owner activity is not treated as gone.
     */
    private static boolean isOwnerGone(AlertDialog d) {
        Activity owner = d.getOwnerActivity();
        return owner != null && (owner.isFinishing() || owner.isDestroyed());
    }
}
