/*
 * Holds a single string resource id under a readable name.
 */
package app.res2;

public final class StringRes {

    public static final int titleId = 2131886310;

}
