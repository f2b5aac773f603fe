/*
 * Holds one styleable attribute id array and named indexes into it, so code reading typed
 * attributes can look entries up by position.
 */
package app.res2;

public final class StyleableRes {

    public static final int[] styleableAttrs = new int[]{
            16843071,
            16843072,
            2130968697,
            2130968698,
            2130968699,
            2130968701,
            2130968702,
            2130968703,
            2130968790,
            2130968791,
            2130968792,
            2130968793,
            2130968794
    };

    /**
     * The indexes run from 0 to 12, one for each entry of the thirteen-element array in order.
     * Each must match its attribute's position in styleableAttrs.
     */
    public static final int ifAttr = 0;
    public static final int forAttr = 1;
    public static final int newAttr = 2;
    public static final int tryAttr = 3;
    public static final int caseAttr = 4;
    public static final int elseAttr = 5;
    public static final int gotoAttr = 6;
    public static final int thisAttr = 7;
    public static final int breakAttr = 8;
    public static final int catchAttr = 9;
    public static final int classAttr = 10;
    public static final int constAttr = 11;
    public static final int finalAttr = 12;

}
