package net.pelvovan;

/**
 * Called by CancelHandle when the wait it guards is cancelled.
 */
@Deprecated
public interface CancelCallback {
    void onCancel();
}
