/*
 * Binder interface with one callback, for the ILocationListener descriptor.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;

// Binder interface for ILocationListener.
public interface LocationListenerInterface extends IInterface {
    void onLocationChanged(Location location);
}
