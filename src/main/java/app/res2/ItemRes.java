/*
 * Holds a single item resource id under a readable name.
 */
package app.res2;

public final class ItemRes {

    public static final int contentId = 2131165278;

}
