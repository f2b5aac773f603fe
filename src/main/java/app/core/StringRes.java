/*
 * Holds one integer resource id constant.
 */
package app.core;

public final class StringRes {
    public static final int errorStringPermissionRequired = 2131820642;
}
