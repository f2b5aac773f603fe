/*
 * Integer resource id for one string.
 */
package app.resources2;

public final class StringIds {
    public static final int appName = 2131886881;
}
