package app.location;

import android.os.IInterface;

// Binder interface for IDeviceOrientationListener.
public interface DeviceOrientationListener extends IInterface {
}
