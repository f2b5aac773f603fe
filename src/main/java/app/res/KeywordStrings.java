/*
 * Holds fifteen int literal constants named after keywords, each a compile-time constant inlined
 * into reading classes. It covers fewer names than KeywordStringIds, which adds entries such as
 * abstract, import and while.
 */
package app.res;

public final class KeywordStrings
{
    static public final int breakString = 2131099826;
    static public final int caseString = 2131099779;
    static public final int catchString = 2131099827;
    static public final int classString = 2131099857;
    static public final int constString = 2131099875;
    static public final int doString = 2131099744;
    static public final int elseString = 2131099823;
    static public final int finalString = 2131099876;
    static public final int forString = 2131099776;
    static public final int gotoString = 2131099824;
    static public final int ifString = 2131099772;
    static public final int newString = 2131099777;
    static public final int superString = 2131099879;
    static public final int thisString = 2131099825;
    static public final int tryString = 2131099778;
}
