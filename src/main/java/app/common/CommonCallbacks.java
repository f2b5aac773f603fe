package app.common;

/**
 * Concrete subclass of the binder stub; StatusCallback extends it to supply onResult.
 */
public class CommonCallbacks extends CommonCallbacksStub {
}
