/*
 * Holds four fixed int constants named after Java keywords, with no logic.
 */
package app.resids;

public final class ResourceIdsE {

    public final static int idDo = 2131492912;
    public final static int idFor = 2131492914;
    public final static int idIf = 2131492913;
    public final static int idNew = 2131492915;

}
