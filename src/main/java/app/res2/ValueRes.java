/*
 * Names four consecutive value resource ids for use in place of raw numbers.
 */
package app.res2;

public final class ValueRes {

    public static final int firstValue = 2131099699;
    public static final int secondValue = 2131099700;
    public static final int thirdValue = 2131099701;
    public static final int fourthValue = 2131099702;

}
