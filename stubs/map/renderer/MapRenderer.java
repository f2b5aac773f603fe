/*
 * Stand-in for Play services' map renderer (the outside host that the maps client loads): a plain
 * in-memory map with no tiles and no drawing. See StandInMap for what the map keeps.
 */
package map.renderer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;

import map.delegate.CameraUpdateFactoryDelegate;
import map.delegate.MapCreator;
import map.delegate.MapFragmentDelegate;
import map.delegate.MapViewDelegate;
import map.delegate.OnMapReadyCallback;
import map.delegate.StreetViewPanoramaFragmentDelegate;
import map.delegate.StreetViewPanoramaViewDelegate;

import maps.delegate.BitmapDescriptorFactoryDelegate;

public final class MapRenderer implements MapCreator {
    private static final MapRenderer INSTANCE = new MapRenderer();

    /** The renderer's entry point; the context is the one the real loader would need. */
    public static MapCreator getCreator(Context context) {
        return INSTANCE;
    }

    /** A camera update as the factory hands it out: a new target, a new zoom, or both. */
    public static final class CameraMove {
        public final LatLng target;
        public final Float zoom;

        CameraMove(LatLng target, Float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    @Override
    public MapFragmentDelegate newMapFragmentDelegate(ObjectWrapper activity) {
        return new FragmentDelegate((Activity) ObjectWrapper.unwrap(activity));
    }

    @Override
    public CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() {
        return new CameraUpdateFactoryDelegate() {
            @Override
            public ObjectWrapper zoomTo(float zoom) {
                return ObjectWrapper.wrap(new CameraMove(null, zoom));
            }

            @Override
            public ObjectWrapper newLatLng(LatLng latLng) {
                return ObjectWrapper.wrap(new CameraMove(latLng, null));
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
    }

    /** A descriptor wraps the bitmap itself, so a marker's icon keeps its size. */
    @Override
    public BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() {
        return new BitmapDescriptorFactoryDelegate() {
            @Override
            public ObjectWrapper newBitmapDescriptor(Bitmap bitmap) {
                return ObjectWrapper.wrap(bitmap);
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
    }

    /** Only the fragment form of the map is offered; views and panoramas are not. */
    @Override
    public MapViewDelegate newMapViewDelegate(ObjectWrapper callback, GoogleMapOptions options) {
        throw new UnsupportedOperationException("map views are not offered by the stand-in renderer");
    }

    @Override
    public StreetViewPanoramaViewDelegate newStreetViewPanoramaViewDelegate(ObjectWrapper callback, StreetViewPanoramaOptions options) {
        throw new UnsupportedOperationException("panoramas are not offered by the stand-in renderer");
    }

    @Override
    public StreetViewPanoramaFragmentDelegate newStreetViewPanoramaFragmentDelegate(ObjectWrapper callback) {
        throw new UnsupportedOperationException("panoramas are not offered by the stand-in renderer");
    }

    @Override
    public void initialize(ObjectWrapper callback, int value) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    /** One map per fragment; its view is a plain FrameLayout. */
    static final class FragmentDelegate implements MapFragmentDelegate {
        final StandInMap map;

        FragmentDelegate(Activity activity) {
            map = new StandInMap(activity);
        }

        @Override
        public ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) {
            return ObjectWrapper.wrap(new FrameLayout(((LayoutInflater) ObjectWrapper.unwrap(inflater)).getContext()));
        }

        /** Posts the callback to the main looper, so it never runs inside this call. */
        @Override
        public void getMapAsync(final OnMapReadyCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }

        @Override
        public void onInflate(ObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroyView() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onLowMemory() {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
