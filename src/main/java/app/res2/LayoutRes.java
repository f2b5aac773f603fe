/*
 * Holds a single layout resource id under a readable name.
 */
package app.res2;

public final class LayoutRes {

    public static final int contentId = 2130968704;

}
