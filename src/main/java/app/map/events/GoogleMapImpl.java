/*
 * Wraps a GoogleMapDelegate and forwards each map operation to it. Every RemoteException becomes a
 * RemoteCallException, which must be unchecked because no method here declares throws. Shapes the
 * delegate returns are wrapped in Circle, Polygon, Polyline or Marker, and a projection in
 * ProjectionWrapper. Each listener setter either wraps the caller's listener in an adapter stub
 * that forwards events back, or passes null to clear the remote listener. Besides the delegate,
 * the only state is a UiSettingsWrapper cached on first request.
 */
package app.map.events;

import account.service.Preconditions;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import map.delegate.GoogleMapDelegate;

import maps.Circle;
import maps.CircleOptions;
import maps.Polygon;
import maps.Marker;
import maps.MarkerOptions;
import maps.PolygonOptions;
import maps.Polyline;
import maps.PolylineOptions;
import maps.RemoteCallException;

import maps.delegate.MarkerDelegate;

public final class GoogleMapImpl {
    /**
     * Checked non-null at construction and never replaced, so every call goes to the same
     * delegate.
     */
    public final GoogleMapDelegate delegate;
    /**
     * Null until getUiSettings first succeeds. After that, the same wrapper is returned on each
     * call.
     */
    public UiSettingsWrapper uiSettings;

    public GoogleMapImpl(GoogleMapDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final void setTrafficEnabled(boolean enabled) {
        try {
            this.delegate.setTrafficEnabled(enabled);
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            return this.delegate.getCameraPosition();
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Returns whatever boolean the delegate reports for the request.
     */
    public final boolean setIndoorEnabled(boolean enabled) {
        try {
            return this.delegate.setIndoorEnabled(enabled);
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setMapType(int type) {
        try {
            this.delegate.setMapType(type);
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setMinZoomPreference(float minZoomPreference) {
        try {
            this.delegate.setMinZoomPreference(minZoomPreference);
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final Circle addCircle(CircleOptions circleOptions) {
        try {
            return new Circle(this.delegate.addCircle(circleOptions));
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final ProjectionWrapper getProjection() {
        try {
            // A new ProjectionWrapper is built on each call, so a caller holding an older one
            // keeps querying the projection delegate it received then.
            return new ProjectionWrapper(this.delegate.getProjection());
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setMaxZoomPreference(float maxZoomPreference) {
        try {
            this.delegate.setMaxZoomPreference(maxZoomPreference);
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final Polygon addPolygon(PolygonOptions polygonOptions) {
        try {
            return new Polygon(this.delegate.addPolygon(polygonOptions));
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final UiSettingsWrapper getUiSettings() {
        try {
            // If the delegate throws here, the field stays null and the next call tries again.
            if (this.uiSettings == null) {
                this.uiSettings = new UiSettingsWrapper(this.delegate.getUiSettings());
            }
            return this.uiSettings;
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final Marker addMarker(MarkerOptions markerOptions) {
        try {
            MarkerDelegate markerDelegate = this.delegate.addMarker(markerOptions);
            // The delegate may return null, in which case the caller gets null rather than a
            // Marker wrapping nothing.
            if (markerDelegate != null) {
                return new Marker(markerDelegate);
            }
            return null;
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener onCameraMoveListener) {
        try {
            // Passing null clears the remote listener. Otherwise the adapter forwards each camera
            // move to the given listener.
            if (onCameraMoveListener == null) {
                this.delegate.setOnCameraMoveListener(null);
            } else {
                this.delegate.setOnCameraMoveListener(new OnCameraLoadedAdapter(this, onCameraMoveListener));
            }
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener onCameraMoveStartedListener) {
        try {
            if (onCameraMoveStartedListener == null) {
                this.delegate.setOnCameraMoveStartedListener(null);
            } else {
                // OnCameraZoomAdapter passes the reason int through unchanged.
                this.delegate.setOnCameraMoveStartedListener(new OnCameraZoomAdapter(this, onCameraMoveStartedListener));
            }
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final Polyline addPolyline(PolylineOptions polylineOptions) {
        try {
            return new Polyline(this.delegate.addPolyline(polylineOptions));
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        try {
            if (onMapClickListener == null) {
                this.delegate.setOnMapClickListener(null);
            } else {
                // The listener is wrapped in ForwardingLatLngCallback together with this map. A
                // null listener instead clears the remote one.
                this.delegate.setOnMapClickListener(new ForwardingLatLngCallback(this, onMapClickListener));
            }
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        try {
            if (onMarkerClickListener == null) {
                this.delegate.setOnMarkerClickListener(null);
            } else {
                // OnCameraIdleAdapter wraps each MarkerDelegate in a new Marker and hands the
                // listener's boolean back to the remote side.
                this.delegate.setOnMarkerClickListener(new OnCameraIdleAdapter(this, onMarkerClickListener));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setMyLocationEnabled(boolean enabled) {
        try {
            this.delegate.setMyLocationEnabled(enabled);
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void moveCamera(CameraUpdateWrapper cameraUpdate) {
        try {
            // A null cameraUpdate throws NullPointerException here, before any remote call is
            // made.
            this.delegate.moveCamera(cameraUpdate.getCameraUpdate());
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    @Deprecated
    public final void setOnCameraChangeListener(OnCameraChangeListener onCameraChangeListener) {
        try {
            if (onCameraChangeListener == null) {
                this.delegate.setOnCameraChangeListener(null);
            } else {
                // The adapter forwards each CameraPosition unchanged to the listener.
                this.delegate.setOnCameraChangeListener(new OnCameraChangeAdapter(this, onCameraChangeListener));
            }
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void clear() {
        try {
            this.delegate.clear();
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener onCameraIdleListener) {
        try {
            if (onCameraIdleListener == null) {
                this.delegate.setOnCameraIdleListener(null);
            } else {
                // The listener is wrapped in ForwardingCallback together with this map. Null
                // clears the remote listener.
                this.delegate.setOnCameraIdleListener(new ForwardingCallback(this, onCameraIdleListener));
            }
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    @Deprecated
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        /**
         * Receives the reason int exactly as the delegate reported it.
         */
        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        /**
         * The boolean returned here goes back to the delegate through OnCameraIdleAdapter.
         */
        boolean onMarkerClick(Marker marker);
    }
}
