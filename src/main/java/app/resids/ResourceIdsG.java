/*
 * Holds four fixed int constants named after Java keywords, with no logic.
 */
package app.resids;

public final class ResourceIdsG {

    public final static int idDo = 2131886874;
    public final static int idFor = 2131886877;
    public final static int idIf = 2131886875;
    public final static int idNew = 2131886878;

}
