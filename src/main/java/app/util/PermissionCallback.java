/*
 * Receives a permission request's outcome, keyed by its request code.
 */
package app.util;

import java.util.ArrayList;

public interface PermissionCallback {
    void onGrantedFailed(int requestCode, ArrayList<String> permissons);
    void onGrantedSuccessful(int requestCode);
}
