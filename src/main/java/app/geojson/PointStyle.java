package app.geojson;

import maps.BitmapDescriptor;
import maps.Marker;
import maps.MarkerOptions;

/** How a point feature's marker looks; a change to the icon reaches the marker already on the map. */
public class PointStyle {
    public final MarkerOptions options = new MarkerOptions();
    public Marker marker;

    public void setIcon(BitmapDescriptor icon) {
        options.setIcon(icon);
        if (marker != null) {
            marker.setIcon(icon);
        }
    }

    public void setAnchor(float u, float v) {
        options.setAnchor(u, v);
    }

    public void setAlpha(float alpha) {
        options.setAlpha(alpha);
    }

    public void setTitle(String title) {
        options.setTitle(title);
    }
}
