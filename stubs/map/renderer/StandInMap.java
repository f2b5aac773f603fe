/*
 * Stand-in for Play services' map renderer: one in-memory map. It keeps the camera (zoom held
 * between the min and max preferences), the markers, polylines, polygons and circles, the map type
 * and flags, fires the camera listeners on the main looper in the renderer's order (move started,
 * move, change, idle), computes the visible region from target and zoom, and lets a test tap a
 * marker, tap the map and pan.
 */
package map.renderer;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import map.delegate.GoogleMapDelegate;
import map.delegate.OnCameraChangeListener;
import map.delegate.OnCameraIdleListener;
import map.delegate.OnCameraMoveListener;
import map.delegate.OnCameraMoveStartedListener;
import map.delegate.OnMapClickListener;
import map.delegate.OnMarkerClickListener;
import map.delegate.ProjectionDelegate;
import map.delegate.UiSettingsDelegate;

import maps.CircleOptions;
import maps.MarkerOptions;
import maps.PolygonOptions;
import maps.PolylineOptions;
import maps.VisibleRegion;
import maps.delegate.CircleDelegate;
import maps.delegate.MarkerDelegate;
import maps.delegate.PolygonDelegate;
import maps.delegate.PolylineDelegate;

public final class StandInMap implements GoogleMapDelegate {
    /** Move-started reasons: a user gesture, or a move the app asked for. */
    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public final Context context;
    public final List<Marker> markers = new CopyOnWriteArrayList<>();
    public final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    public final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    public final List<Circle> circles = new CopyOnWriteArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public LatLng target = new LatLng(0, 0);
    public float zoom = 2.0F;
    public float minZoom = 2.0F;
    public float maxZoom = 21.0F;
    public int mapType = 1;
    public boolean trafficEnabled;
    public boolean indoorEnabled = true;
    public boolean myLocationEnabled;
    public OnCameraMoveStartedListener moveStartedListener;
    public OnCameraMoveListener moveListener;
    public OnCameraChangeListener changeListener;
    public OnCameraIdleListener idleListener;
    public OnMapClickListener mapClickListener;
    public OnMarkerClickListener markerClickListener;

    public StandInMap(Context context) {
        this.context = context;
    }

    @Override
    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    @Override
    public void moveCamera(ObjectWrapper cameraUpdate) {
        MapRenderer.CameraMove move = (MapRenderer.CameraMove) ObjectWrapper.unwrap(cameraUpdate);
        moveTo(move.target != null ? move.target : target, move.zoom != null ? move.zoom : zoom, REASON_DEVELOPER_ANIMATION);
    }

    /** Sets the camera at once; the listeners hear of it when the main looper runs. */
    private void moveTo(LatLng newTarget, float newZoom, final int reason) {
        target = newTarget;
        // The zoom is clamped to the current preferences: with the default maximum of 21, a move
        // to zoom 25 lands at 21, and a move to zoom 1 lands at the default minimum of 2.
        zoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
        // The camera jumps at once, with no intermediate positions. The four listeners then run
        // back to back in one main-looper task, so a caller that reads getCameraPosition right
        // after moveCamera already sees the new, clamped values.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
            if (moveListener != null) moveListener.onCameraMove();
            if (changeListener != null) changeListener.onCameraChange(getCameraPosition());
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    /** Test hook: the user drags the map to a new centre. */
    public void pan(LatLng newTarget) {
        moveTo(newTarget, zoom, REASON_GESTURE);
    }

    /** Test hook: the user taps a marker; gives what the click listener answered. */
    public boolean tapMarker(MarkerDelegate marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Test hook: the user taps the map where no marker is. */
    public void tapMap(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    @Override
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    @Override
    public boolean setIndoorEnabled(boolean enabled) {
        // This always reports that the value was applied, unlike real maps, which answer false
        // when indoor maps can't be shown.
        indoorEnabled = enabled;
        return enabled;
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The region spans 360/2^zoom degrees per 256 screen pixels around the target. */
    @Override
    public ProjectionDelegate getProjection() {
        return new ProjectionDelegate() {
            @Override
            public VisibleRegion getVisibleRegion() {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // Latitude is scaled the same as longitude here, with none of the Mercator
                // stretching that real maps use. At zoom 10 this gives 360/1024/256 ≈ 0.001373
                // degrees per pixel, so a 1080-pixel-wide screen gets halfLng ≈ 0.742.
                double degreesPerPixel = 360.0 / Math.pow(2, zoom) / 256;
                double halfLng = degreesPerPixel * metrics.widthPixels / 2;
                double halfLat = degreesPerPixel * metrics.heightPixels / 2;
                LatLng nearLeft = new LatLng(target.latitude - halfLat, target.longitude - halfLng);
                LatLng nearRight = new LatLng(target.latitude - halfLat, target.longitude + halfLng);
                LatLng farLeft = new LatLng(target.latitude + halfLat, target.longitude - halfLng);
                LatLng farRight = new LatLng(target.latitude + halfLat, target.longitude + halfLng);
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
    }

    @Override
    public UiSettingsDelegate getUiSettings() {
        return uiSettings;
    }

    @Override
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        changeListener = listener;
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    @Override
    public MarkerDelegate addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    @Override
    public PolylineDelegate addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    @Override
    public PolygonDelegate addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    @Override
    public CircleDelegate addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    @Override
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Override
    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    @Override
    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    @Override
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    @Override
    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    @Override
    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    public static final class UiSettings implements UiSettingsDelegate {
        public boolean zoomControlsEnabled = true;
        public boolean mapToolbarEnabled = true;

        @Override
        public void setZoomControlsEnabled(boolean enabled) {
            zoomControlsEnabled = enabled;
        }

        @Override
        public void setMapToolbarEnabled(boolean enabled) {
            mapToolbarEnabled = enabled;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /** What all overlays share: they answer hash and removal themselves, from their own list. */
    abstract static class Overlay {
        private final List<? extends Overlay> list;
        public boolean clickable;

        Overlay(List<? extends Overlay> list) {
            this.list = list;
        }

        public int remoteHashCode() {
            return System.identityHashCode(this);
        }

        public void remove() {
            list.remove(this);
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        public IBinder asBinder() {
            return null;
        }
    }

    /** A marker; its icon is the bitmap the descriptor wraps. */
    public final class Marker extends Overlay implements MarkerDelegate {
        public final MarkerOptions options;
        public LatLng position;
        public Object icon;

        Marker(MarkerOptions options) {
            super(markers);
            this.options = options;
            position = options.getPosition();
            icon = options.getIcon() != null ? ObjectWrapper.unwrap(options.getIcon().getDelegate()) : null;
        }

        @Override
        public boolean equalsMarker(MarkerDelegate other) {
            return other == this;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public void setWrappedTag(ObjectWrapper wrappedIcon) {
            // Replaces the icon with the unwrapped object, the same way the constructor reads the
            // descriptor, so tests see the bitmap itself.
            icon = ObjectWrapper.unwrap(wrappedIcon);
        }

        @Override
        public void setPosition(LatLng latLng) {
            position = latLng;
        }
    }

    public final class Polyline extends Overlay implements PolylineDelegate {
        public final PolylineOptions options;

        Polyline(PolylineOptions options) {
            super(polylines);
            this.options = options;
        }

        @Override
        public boolean equalsPolyline(PolylineDelegate other) {
            return other == this;
        }
    }

    public final class Polygon extends Overlay implements PolygonDelegate {
        public final PolygonOptions options;

        Polygon(PolygonOptions options) {
            super(polygons);
            this.options = options;
        }

        @Override
        public boolean equalsPolygon(PolygonDelegate other) {
            return other == this;
        }
    }

    public final class Circle extends Overlay implements CircleDelegate {
        public final CircleOptions options;

        Circle(CircleOptions options) {
            super(circles);
            this.options = options;
        }

        @Override
        public boolean equalsCircle(CircleDelegate other) {
            return other == this;
        }
    }
}
