package app.location;

import android.location.Location;

// Listener for single location fixes.
public interface LocationListener {
    void onLocationChanged(Location location);
}
