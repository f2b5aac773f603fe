/*
 * Builds one MapFeature for each GeoJSON Point in a FeatureCollection and manages their markers on
 * a map. addToMap makes a marker only for styles that have none and stores it in the style;
 * removeFromMap removes those markers and clears them, so the two calls can alternate without
 * duplicating markers. getFeature finds a tapped marker's feature through that stored marker.
 */
package app.geojson;

import app.map.events.GoogleMapImpl;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import maps.Marker;

import org.json.JSONArray;
import org.json.JSONObject;

/** The point features of a GeoJSON FeatureCollection, shown on a map as one marker each. */
public class FeatureLayer {
    public final GoogleMapImpl map;
    public final List<MapFeature> features = new ArrayList<>();

    public FeatureLayer(GoogleMapImpl map, JSONObject collection) {
        this.map = map;
        JSONArray items = collection.optJSONArray("features");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            JSONObject geometry = item == null ? null : item.optJSONObject("geometry");
            JSONArray coordinates = geometry == null ? null : geometry.optJSONArray("coordinates");
            // Items that are not objects, lack geometry, are not of type Point or have fewer than
            // two coordinates are skipped without any report.
            if (coordinates == null || !"Point".equals(geometry.optString("type")) || coordinates.length() < 2) {
                continue;
            }
            Map<String, String> properties = new HashMap<>();
            JSONObject props = item.optJSONObject("properties");
            for (Iterator<String> keys = props == null ? null : props.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                // Every value becomes text: a number 3 becomes "3", a nested object becomes its
                // JSON text, and a JSON null stays null.
                properties.put(key, props.isNull(key) ? null : String.valueOf(props.opt(key)));
            }
            // GeoJSON lists longitude first, so [13.4, 52.5] becomes latitude 52.5, longitude
            // 13.4; a missing id becomes an empty string.
            features.add(new MapFeature(item.optString("id"), new LatLng(coordinates.optDouble(1), coordinates.optDouble(0)), properties));
        }
    }

    public List<MapFeature> getFeatures() {
        return features;
    }

    /** The feature whose marker this is, or null. */
    public MapFeature getFeature(Marker marker) {
        for (MapFeature feature : features) {
            if (feature.pointStyle != null && marker != null && marker.equals(feature.pointStyle.marker)) {
                return feature;
            }
        }
        return null;
    }

    public void addToMap() {
        for (MapFeature feature : features) {
            PointStyle style = feature.getPointStyle();
            if (style != null && style.marker == null) {
                style.marker = map.addMarker(style.options.position(feature.position));
            }
        }
    }

    public void removeFromMap() {
        for (MapFeature feature : features) {
            PointStyle style = feature.getPointStyle();
            if (style != null && style.marker != null) {
                style.marker.remove();
                style.marker = null;
            }
        }
    }
}
