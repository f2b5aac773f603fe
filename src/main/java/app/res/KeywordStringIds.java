/*
 * Holds thirty-three int literal constants, one per keyword-style name, with no methods or state.
 * Each is a compile-time constant that the compiler inlines into any reading class, so a value
 * changed here reaches a caller only after that caller is recompiled.
 */
package app.res;

/**
 * Values differ from the same-named entries in KeywordStrings. For example, breakStringId is
 * 2131886702 while KeywordStrings.breakString is 2131099826, so the two tables are not
 * interchangeable.
 */
public final class KeywordStringIds
{
    static public final int abstractStringId = 2131886781;
    static public final int breakStringId = 2131886702;
    static public final int caseStringId = 2131886525;
    static public final int catchStringId = 2131886703;
    static public final int classStringId = 2131886704;
    static public final int constStringId = 2131886705;
    static public final int continueStringId = 2131886782;
    static public final int defaultStringId = 2131886751;
    static public final int doStringId = 2131886310;
    static public final int elseStringId = 2131886635;
    static public final int extendsStringId = 2131886752;
    static public final int finalStringId = 2131886706;
    static public final int finallyStringId = 2131886754;
    static public final int forStringId = 2131886468;
    static public final int gotoStringId = 2131886700;
    static public final int ifStringId = 2131886414;
    static public final int importStringId = 2131886722;
    static public final int nativeStringId = 2131886723;
    static public final int newStringId = 2131886478;
    static public final int packageStringId = 2131886757;
    static public final int privateStringId = 2131886758;
    static public final int publicStringId = 2131886731;
    static public final int returnStringId = 2131886743;
    static public final int staticStringId = 2131886749;
    static public final int strictfpStringId = 2131886802;
    static public final int superStringId = 2131886708;
    static public final int switchStringId = 2131886745;
    static public final int thisStringId = 2131886701;
    static public final int throwStringId = 2131886709;
    static public final int throwsStringId = 2131886750;
    static public final int tryStringId = 2131886479;
    static public final int volatileStringId = 2131886806;
    static public final int whileStringId = 2131886710;
}
