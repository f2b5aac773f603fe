/*
 * Holds two compile-time int constants, doTag and ifTag, which reading classes inline.
 */
package app.res;

public final class KeywordTags
{
    static public final int doTag = 2131361794;
    static public final int ifTag = 2131361811;
}
