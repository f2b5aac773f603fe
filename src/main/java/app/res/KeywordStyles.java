/*
 * Holds twenty-one int literal constants named after keywords, with no methods or state. Each is a
 * compile-time constant that the compiler copies into any class reading it, so a changed value
 * takes effect in a caller only after that caller is recompiled. Every name here also appears in
 * KeywordLayoutIds, which additionally has static, switch and throws.
 */
package app.res;

public final class KeywordStyles
{
    static public final int breakStyle = 2131820707;
    static public final int caseStyle = 2131820662;
    static public final int catchStyle = 2131820708;
    static public final int classStyle = 2131820709;
    static public final int constStyle = 2131820710;
    static public final int doStyle = 2131820604;
    static public final int elseStyle = 2131820698;
    static public final int finalStyle = 2131820713;
    static public final int forStyle = 2131820606;
    static public final int gotoStyle = 2131820704;
    static public final int ifStyle = 2131820605;
    static public final int importStyle = 2131820739;
    static public final int nativeStyle = 2131820740;
    static public final int newStyle = 2131820608;
    static public final int publicStyle = 2131820741;
    static public final int returnStyle = 2131820744;
    static public final int superStyle = 2131820719;
    static public final int thisStyle = 2131820705;
    static public final int throwStyle = 2131820724;
    static public final int tryStyle = 2131820658;
    static public final int whileStyle = 2131820738;
}
