/*
 * Holds one compile-time int constant, doRawId, which reading classes inline.
 */
package app.res;

public final class KeywordRawIds
{
    static public final int doRawId = 2131689472;
}
