/*
 * Receives a pairing outcome as two integers, the operation result and the device.
 */
package app.events;

public interface PairCallback {
    void onPairResult(int operationResult, int device);
}
