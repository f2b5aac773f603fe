/*
 * Integer resource id for one layout.
 */
package app.resources2;

public final class LayoutIds {
    public static final int mainLayout = 2131492916;
}
