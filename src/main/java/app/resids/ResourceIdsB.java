/*
 * Holds nine int compile-time constants named after Java keywords; code that reads them gets the
 * values inlined, so changing one means rebuilding that code.
 */
package app.resids;

public final class ResourceIdsB {

    public final static int idCase = 2131165290;
    public final static int idDo = 2131165285;
    public final static int idElse = 2131165291;
    public final static int idFor = 2131165287;
    public final static int idGoto = 2131165292;
    public final static int idIf = 2131165286;
    public final static int idNew = 2131165288;
    public final static int idThis = 2131165293;
    public final static int idTry = 2131165289;

}
