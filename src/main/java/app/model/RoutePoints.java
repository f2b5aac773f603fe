/*
 * Holds a route as a list of map LatLng points, null until assigned.
 */
package app.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RoutePoints {
    public List<LatLng> points ;
}
