/*
 * Integer resource ids for eleven views.
 */
package app.resources2;

public final class ViewIds {
    public static final int breakButton = 2131230862;
    public static final int caseButton = 2131230858;
    public static final int catchButton = 2131230863;
    public static final int doneButton = 2131230846;
    public static final int elseButton = 2131230859;
    public static final int forButton = 2131230854;
    public static final int gotoButton = 2131230860;
    public static final int ifButton = 2131230853;
    public static final int newButton = 2131230856;
    public static final int thisButton = 2131230861;
    public static final int tryButton = 2131230857;
}
