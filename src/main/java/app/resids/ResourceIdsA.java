/*
 * Holds four fixed int constants named after Java keywords, with no logic.
 */
package app.resids;

public final class ResourceIdsA {

    public final static int idDo = 2131099711;
    public final static int idFor = 2131099727;
    public final static int idIf = 2131099726;
    public final static int idNew = 2131099728;

}
