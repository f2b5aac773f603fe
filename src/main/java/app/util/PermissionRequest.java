/*
 * Parallel per-permission arrays, indexed together, plus the request's result code.
 */
package app.util;

public class PermissionRequest {
    public int[] opCodes;
    public String[] permissionKeys;
    public String[] permissions;
    public int requestCode;
}
