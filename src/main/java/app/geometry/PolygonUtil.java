package app.geometry;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** Whether a point lies inside a polygon of map coordinates (even-odd ray casting). */
public final class PolygonUtil {

    /** geodesic is accepted for the callers' form; edges are taken as straight in latitude and longitude. */
    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        boolean inside = false;
        int n = polygon == null ? 0 : polygon.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
