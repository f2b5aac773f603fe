/*
 * Integer resource ids for five items.
 */
package app.resources2;

public final class ItemIds {
    public static final int doneItem = 2131296401;
    public static final int forItem = 2131296408;
    public static final int ifItem = 2131296402;
    public static final int newItem = 2131296409;
    public static final int tryItem = 2131296410;
}
