/*
 * Holds eight int literal constants named after keywords. Each is inlined at compile time into any
 * class that reads it, so callers must be rebuilt after a change.
 */
package app.res;

public final class KeywordLayouts
{
    static public final int caseLayout = 2131230948;
    static public final int doLayout = 2131230886;
    static public final int elseLayout = 2131230950;
    static public final int forLayout = 2131230928;
    static public final int gotoLayout = 2131230956;
    static public final int ifLayout = 2131230890;
    static public final int newLayout = 2131230930;
    static public final int tryLayout = 2131230947;
}
