/*
 * Binder interface with a single StatusResult callback, implemented locally by
 * FusedLocationCallbackStub and remotely by FusedLocationCallbackProxy.
 */
package location.internal;

import android.os.IInterface;

public interface FusedLocationCallback extends IInterface {

	void onStatusResult(StatusResult statusResult);
}
