/*
 * Holds six int compile-time constants named after Java keywords; their values are inlined into
 * any code that reads them.
 */
package app.resids;

public final class ResourceIdsD {

    public final static int idCase = 2131296607;
    public final static int idDo = 2131296382;
    public final static int idFor = 2131296404;
    public final static int idIf = 2131296403;
    public final static int idNew = 2131296405;
    public final static int idTry = 2131296412;

}
