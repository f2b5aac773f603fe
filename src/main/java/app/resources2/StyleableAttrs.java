/*
 * Two arrays of attribute ids plus small int positions within them.
 */
package app.resources2;

public final class StyleableAttrs {
    public static final int[] attrGroupA = new int[]{2130968771, 2130968775, 2130968776, 2130968781};
    public static final int[] attrGroupB = new int[]{2130968774, 2130968779};
    /**
     * The positions run from 0 to 3, so every one fits attrGroupA's four entries, and those equal
     * to 0 or 1 also fit attrGroupB.
     */
    public static final int attrElse = 0;
    public static final int attrFor = 1;
    public static final int attrGoto = 1;
    public static final int attrIf = 0;
    public static final int attrNew = 2;
    public static final int attrTry = 3;
}
