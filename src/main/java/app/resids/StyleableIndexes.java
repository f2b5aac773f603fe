/*
 * Names positions in the six-entry styleableValues array. The index constants cover 0 through 5
 * once each, so styleableValues[indexFor] is the array's second entry.
 */
package app.resids;

public final class StyleableIndexes {

    public final static int indexCase = 4;
    public final static int indexElse = 5;
    public final static int indexFor = 1;
    public final static int indexIf = 0;
    public final static int indexNew = 2;
    public final static int indexTry = 3;

    /** Attribute declaration */
    public final static int[] styleableValues = {
        2130968770,
        2130968772,
        2130968773,
        2130968777,
        2130968778,
        2130968780,
    };

}
