/*
 * Holds int literal constants, one per keyword-style name, with no methods or state. Each is a
 * compile-time constant that the compiler copies into reading classes, so a changed value reaches
 * callers only after they are recompiled.
 */
package app.res;

/**
 * Names here overlap with KeywordLayouts but the values differ. For example, caseLayoutId is
 * 2131492923 while KeywordLayouts.caseLayout is 2131230948, so a field from one table is not
 * interchangeable with its namesake in the other.
 */
public final class KeywordLayoutIds
{
    static public final int breakLayoutId = 2131492928;
    static public final int caseLayoutId = 2131492923;
    static public final int catchLayoutId = 2131492929;
    static public final int classLayoutId = 2131492930;
    static public final int constLayoutId = 2131492931;
    static public final int doLayoutId = 2131492918;
    static public final int elseLayoutId = 2131492925;
    static public final int finalLayoutId = 2131492932;
    static public final int forLayoutId = 2131492920;
    static public final int gotoLayoutId = 2131492926;
    static public final int ifLayoutId = 2131492919;
    static public final int importLayoutId = 2131492959;
    static public final int nativeLayoutId = 2131492962;
    static public final int newLayoutId = 2131492921;
    static public final int publicLayoutId = 2131492963;
    static public final int returnLayoutId = 2131492964;
    static public final int staticLayoutId = 2131492965;
    static public final int superLayoutId = 2131492954;
    static public final int switchLayoutId = 2131492967;
    static public final int thisLayoutId = 2131492927;
    static public final int throwLayoutId = 2131492955;
    static public final int throwsLayoutId = 2131492968;
    static public final int tryLayoutId = 2131492922;
    static public final int whileLayoutId = 2131492957;
}
