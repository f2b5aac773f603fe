/*
 * Adds nothing to CommonCallbacksStub; StatusCallback extends this class.
 */
package app.common;

public abstract class CommonCallbacks extends CommonCallbacksStub {
}
