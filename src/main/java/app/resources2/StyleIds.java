/*
 * Integer resource ids for eight styles.
 */
package app.resources2;

public final class StyleIds {
    public static final int caseStyle = 2131820623;
    public static final int doneStyle = 2131820617;
    public static final int elseStyle = 2131820624;
    public static final int forStyle = 2131820619;
    public static final int gotoStyle = 2131820633;
    public static final int ifStyle = 2131820618;
    public static final int newStyle = 2131820621;
    public static final int tryStyle = 2131820622;
}
