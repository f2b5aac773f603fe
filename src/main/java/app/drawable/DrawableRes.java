/*
 * Names six consecutive drawable resource ids so callers can refer to them without raw numbers.
 */
package app.drawable;

public final class DrawableRes {

    public static final int drawableOne = 2130837507;
    public static final int drawableTwo = 2130837508;
    public static final int drawableThree = 2130837509;
    public static final int drawableFour = 2130837510;
    public static final int drawableFive = 2130837511;
    public static final int drawableSix = 2130837512;

}
