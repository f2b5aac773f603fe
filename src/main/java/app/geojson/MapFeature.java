package app.geojson;

import com.google.android.gms.maps.model.LatLng;

import java.util.Map;

/** A GeoJSON point feature: its id, position, text properties and marker style. */
public class MapFeature {
    public final String id;
    public final LatLng position;
    public final Map<String, String> properties;
    public PointStyle pointStyle = new PointStyle();

    public MapFeature(String id, LatLng position, Map<String, String> properties) {
        this.id = id;
        this.position = position;
        this.properties = properties;
    }

    /** The property as text, or null if the feature lacks it. */
    public String getProperty(String name) {
        return properties.get(name);
    }

    public PointStyle getPointStyle() {
        return pointStyle;
    }

    public void setPointStyle(PointStyle pointStyle) {
        if (this.pointStyle != null && pointStyle != null) {
            pointStyle.marker = this.pointStyle.marker;
            if (pointStyle.marker != null && pointStyle.options.getIcon() != null) {
                pointStyle.marker.setIcon(pointStyle.options.getIcon());
            }
        }
        this.pointStyle = pointStyle;
    }
}
