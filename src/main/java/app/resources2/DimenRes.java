/*
 * Integer resource ids for three dimensions.
 */
package app.resources2;

public final class DimenRes {
    public static final int spacingLarge = 2131165296;
    public static final int spacingMedium = 2131165295;
    public static final int spacingSmall = 2131165294;
}
