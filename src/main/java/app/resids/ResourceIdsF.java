/*
 * Holds nine int compile-time constants named after Java keywords; their values are inlined
 * wherever they are read.
 */
package app.resids;

public final class ResourceIdsF {

  public final static int idCase = 2131820616;
  public final static int idDo = 2131820610;
  public final static int idElse = 2131820630;
  public final static int idFor = 2131820613;
  public final static int idGoto = 2131820631;
  public final static int idIf = 2131820612;
  public final static int idNew = 2131820614;
  public final static int idThis = 2131820632;
  public final static int idTry = 2131820615;

}
