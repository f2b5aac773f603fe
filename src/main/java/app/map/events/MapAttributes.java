/*
 * Pairs a table of 24 integer IDs with 24 index constants, ATTR_0 to ATTR_23. Each ATTR_n equals n
 * and so names position n in ATTRIBUTE_IDS.
 */
package app.map.events;

public final class MapAttributes {
    /**
     * The values run consecutively from 0 with no gaps, matching the array's positions one to one.
     */
    public static final int ATTR_0 = 0;
    public static final int ATTR_1 = 1;

    public static final int ATTR_2 = 2;
    public static final int ATTR_3 = 3;
    public static final int ATTR_4 = 4;
    public static final int ATTR_5 = 5;
    public static final int ATTR_6 = 6;
    public static final int ATTR_7 = 7;
    public static final int ATTR_8 = 8;
    public static final int ATTR_9 = 9;
    public static final int ATTR_10 = 10;
    public static final int ATTR_11 = 11;
    public static final int ATTR_12 = 12;
    public static final int ATTR_13 = 13;
    public static final int ATTR_14 = 14;
    public static final int ATTR_15 = 15;
    public static final int ATTR_16 = 16;
    public static final int ATTR_17 = 17;
    public static final int ATTR_18 = 18;
    public static final int ATTR_19 = 19;
    public static final int ATTR_20 = 20;
    public static final int ATTR_21 = 21;
    public static final int ATTR_22 = 22;
    public static final int ATTR_23 = 23;

    /**
     * Entries are read by position through the ATTR constants. Inserting, removing or reordering
     * an entry shifts every later index, so any change here must be mirrored in the constants.
     */
    public static final int[] ATTRIBUTE_IDS = new int[]{
            2130968622,
            2130968690,
            2130968691,
            2130968692,
            2130968693,
            2130968694,
            2130968695,
            2130968696,
            2130968975,
            2130968976,
            2130968977,
            2130968978,
            2130969020,
            2130969023,
            2130969306,
            2130969307,
            2130969308,
            2130969309,
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969316,
            2130969334};
}
