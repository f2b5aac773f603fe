/*
 * Holds styleable attribute id arrays and named positions of entries within them.
 */
package app.drawable;

public final class ComponentStyleableRes {

    public static final int[] sizeStyleables = new int[]{
            16842755,
            16842960,
            16842961
    };
    public static final int[] fullStyleables = new int[]{
            16842755,
            16842961
    };

    /**
     * offIndex and autoIndex are both 0, and onIndex and mediumIndex are both 1. highIndex 2 fits
     * only sizeStyleables, which has three entries; fullStyleables has two.
     */
    public static final int offIndex = 0;
    public static final int onIndex = 1;
    public static final int mediumIndex = 1;
    public static final int autoIndex = 0;
    public static final int highIndex = 2;

}
