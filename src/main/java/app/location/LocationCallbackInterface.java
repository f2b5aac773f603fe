/*
 * Binder interface with two one-way callbacks for the ILocationCallback descriptor, used by both
 * the stub and the proxy.
 */
package app.location;

import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

// Binder interface for ILocationCallback.
public interface LocationCallbackInterface extends IInterface {

    void onLocationAvailability(LocationAvailability locationAvailability);

    void onLocationResult(LocationResult locationResult);
}
