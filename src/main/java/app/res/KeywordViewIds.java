/*
 * Holds thirty-seven int literal constants, one per keyword-style name, with no methods or state.
 * Each is a compile-time constant that the compiler inlines into reading classes, so callers need
 * recompiling after a value changes. Compared with KeywordStringIds, it adds implements,
 * interface, protected and transient.
 */
package app.res;

/**
 * Fields are declared in alphabetical order of name, but their values do not ascend. For example,
 * abstractViewId is 2131296775 while breakViewId is 2131296540, so declaration order says nothing
 * about value order.
 */
public final class KeywordViewIds
{
    static public final int abstractViewId = 2131296775;
    static public final int breakViewId = 2131296540;
    static public final int caseViewId = 2131296428;
    static public final int catchViewId = 2131296541;
    static public final int classViewId = 2131296542;
    static public final int constViewId = 2131296543;
    static public final int continueViewId = 2131296776;
    static public final int defaultViewId = 2131296564;
    static public final int doViewId = 2131296382;
    static public final int elseViewId = 2131296487;
    static public final int extendsViewId = 2131296689;
    static public final int finalViewId = 2131296544;
    static public final int finallyViewId = 2131296723;
    static public final int forViewId = 2131296417;
    static public final int gotoViewId = 2131296507;
    static public final int ifViewId = 2131296411;
    static public final int implementsViewId = 2131296808;
    static public final int importViewId = 2131296548;
    static public final int interfaceViewId = 2131296779;
    static public final int nativeViewId = 2131296551;
    static public final int newViewId = 2131296425;
    static public final int packageViewId = 2131296724;
    static public final int privateViewId = 2131296725;
    static public final int protectedViewId = 2131296780;
    static public final int publicViewId = 2131296552;
    static public final int returnViewId = 2131296553;
    static public final int staticViewId = 2131296554;
    static public final int strictfpViewId = 2131296777;
    static public final int superViewId = 2131296545;
    static public final int switchViewId = 2131296558;
    static public final int thisViewId = 2131296538;
    static public final int throwViewId = 2131296546;
    static public final int throwsViewId = 2131296560;
    static public final int transientViewId = 2131296787;
    static public final int tryViewId = 2131296427;
    static public final int volatileViewId = 2131296778;
    static public final int whileViewId = 2131296547;
}
