/*
 * Holds three fixed int constants named after Java keywords, with no logic.
 */
package app.resids;

public final class ResourceIdsC {

    public final static int idDo = 2131230840;
    public final static int idFor = 2131230851;
    public final static int idIf = 2131230844;

}
