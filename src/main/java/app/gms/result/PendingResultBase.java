/*
 * Declares an empty abstract generic base, bounded to Result types, with no members.
 */
package app.gms.result;

public abstract class PendingResultBase<R extends Result> {

}
