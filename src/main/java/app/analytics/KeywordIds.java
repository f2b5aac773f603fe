/*
 * Interface of getters whose implementations supply each value. Three of them, getForName,
 * getVolatileName and getNewName, return strings, and every other getter returns a long
 * identifier.
 */
package app.analytics;

public interface KeywordIds {
    long getAbstractId();

    String getForName();

    long getSwitchId();

    long getFinalId();

    long getContinueId();

    long getWhileId();

    long getNativeId();

    long getReturnId();

    long getExtendsId();

    String getVolatileName();

    long getImportId();

    long getPublicId();

    long getIfId();

    long getClassId();

    long getSuperId();

    String getNewName();

    long getStaticId();

    long getPackageId();

    long getDoId();

    long getPrivateId();

    long getElseId();

    long getTryId();

    long getStrictfpId();

    long getCatchId();

    long getFinallyId();

    long getGotoId();

    long getConstId();

    long getDefaultId();

    long getThrowId();

    long getThrowsId();

    long getThisId();

    long getCaseId();

    long getBreakId();
}
