package app.location;

import android.location.Location;

// Deprecated API returning the last known location.
@Deprecated
public interface LastLocationProvider {

    // Returns the last known location or null if none is available.
    Location fetch(com.google.android.gms.common.api.d_2 clientApi);
}
