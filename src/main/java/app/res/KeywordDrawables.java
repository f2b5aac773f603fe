/*
 * Holds seven int literal constants named after keywords. As compile-time constants they are
 * inlined into callers, so changing one needs those callers rebuilt.
 */
package app.res;

public final class KeywordDrawables
{
    static public final int caseDrawable = 2130837523;
    static public final int doDrawable = 2130837505;
    static public final int elseDrawable = 2130837524;
    static public final int forDrawable = 2130837517;
    static public final int ifDrawable = 2130837506;
    static public final int newDrawable = 2130837518;
    static public final int tryDrawable = 2130837519;
}
