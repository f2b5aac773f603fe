/*
 * Tests the map client inside a SupportMapFragment. showMap adds the fragment, waits for
 * getMapAsync to deliver a GoogleMapImpl on the main looper, and keeps the StandInMap behind it so
 * tests can read what the map's calls stored. The tests cover map type and UI settings, adding,
 * changing and removing markers and shapes, camera moves clamped by zoom preferences and the
 * listener sequence they fire, and taps sent from the renderer. A last test checks the transaction
 * codes sent when the map, view and fragment proxies call through a Binder.
 */
package app.map.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import map.delegate.GoogleMapProxy;
import map.delegate.MapFragmentProxy;
import map.delegate.MapViewProxy;
import map.renderer.StandInMap;
import maps.BitmapDescriptorFactory;
import maps.Circle;
import maps.CircleOptions;
import maps.Marker;
import maps.MarkerOptions;
import maps.Polygon;
import maps.PolygonOptions;
import maps.Polyline;
import maps.PolylineOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapClientTest {
    private SupportMapFragment fragment;
    private GoogleMapImpl map;
    private StandInMap renderer;

    @Before
    public void showMap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new SupportMapFragment();
        // commitNow attaches the fragment at once, so its view exists before getMapAsync is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<GoogleMapImpl> ready = new ArrayList<>();
        fragment.getMapAsync(ready::add);
        assertTrue("never during getMapAsync", ready.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The map arrives only after idling, and exactly once.
        assertEquals(1, ready.size());
        map = ready.get(0);
        // In this setup the map's delegate is the StandInMap, so the cast succeeds and gives
        // direct access to its fields.
        renderer = (StandInMap) map.delegate;
    }

    @Test
    public void mapComesUpInTheFragment() {
        assertTrue(fragment.getView().isShown());
        map.setMapType(2);
        map.getUiSettings().setZoomControlsEnabled(false);
        // Both settings pass straight through to fields on the renderer.
        assertEquals(2, renderer.mapType);
        assertTrue(!renderer.uiSettings.zoomControlsEnabled);
    }

    @Test
    public void markersAndShapesReachTheRenderer() {
        LatLng a = new LatLng(22.3, 114.1);
        Marker marker = map.addMarker(new MarkerOptions().position(a));
        Circle circle = map.addCircle(new CircleOptions().setCenter(a).setRadius(40.0));
        Polyline line = map.addPolyline(new PolylineOptions().width(18.0F).add(a).add(new LatLng(22.4, 114.2)));
        // Three equal points with one single-point hole. Only the hole count is checked below.
        Polygon zone = map.addPolygon(new PolygonOptions().points(Arrays.asList(a, a, a)).addHole(Arrays.asList(a)));
        assertEquals(a, renderer.markers.get(0).position);
        assertEquals(40.0, renderer.circles.get(0).options.getRadius(), 0);
        assertEquals(2, renderer.polylines.get(0).options.getPoints().size());
        assertEquals(1, renderer.polygons.get(0).options.getHoles().size());

        LatLng b = new LatLng(22.5, 114.0);
        marker.setPosition(b);
        Bitmap icon = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        // fromBitmap keeps the same Bitmap object, so the renderer's icon is that exact instance.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
        assertEquals(b, marker.getPosition());
        assertSame(icon, renderer.markers.get(0).icon);
        // Markers compare by delegate, so a new wrapper around the same delegate equals the
        // original.
        assertEquals(marker, new Marker(marker.delegate));

        marker.remove();
        circle.remove();
        line.remove();
        zone.remove();
        // Each remove() takes its entry out of the renderer's lists, leaving all four empty.
        assertTrue(renderer.markers.isEmpty() && renderer.circles.isEmpty());
        assertTrue(renderer.polylines.isEmpty() && renderer.polygons.isEmpty());
    }

    @Test
    public void cameraMovesFireListenersInOrderAndTapsArrive() {
        List<String> events = new ArrayList<>();
        map.setOnCameraMoveStartedListener(reason -> events.add("started " + reason));
        map.setOnCameraMoveListener(() -> events.add("move"));
        map.setOnCameraChangeListener(position -> events.add("change " + position.zoom));
        map.setOnCameraIdleListener(() -> events.add("idle"));
        map.setMinZoomPreference(3.0F);
        // Zoom is now bounded to between 3 and 19, so the zoomTo(25) below settles at 19.
        map.setMaxZoomPreference(19.0F);

        LatLng target = new LatLng(22.3, 114.1);
        map.moveCamera(CameraUpdateFactory.newLatLng(target));
        map.moveCamera(CameraUpdateFactory.zoomTo(25.0F));
        CameraPosition position = map.getCameraPosition();
        assertEquals(target, position.target);
        assertEquals(19.0F, position.zoom, 0);
        // moveCamera does not call the listeners directly. They run only from posted work.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Each of the two moves yields started with reason 3, then move, change reporting zoom
        // 19.0, and idle, in that order.
        assertEquals(Arrays.asList("started 3", "move", "change 19.0", "idle", "started 3", "move", "change 19.0", "idle"), events);
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        // The visible region computed from the camera contains the target latitude of 22.3.
        assertTrue(bounds.southwest.latitude < 22.3 && 22.3 < bounds.northeast.latitude);

        List<Marker> tapped = new ArrayList<>();
        map.setOnMarkerClickListener(marker -> tapped.add(marker));
        List<LatLng> clicks = new ArrayList<>();
        map.setOnMapClickListener(clicks::add);
        Marker marker = map.addMarker(new MarkerOptions().position(target));
        // The listener returns the result of List.add, which is true, and tapMarker is expected to
        // return true.
        assertTrue(renderer.tapMarker(renderer.markers.get(0)));
        renderer.tapMap(target);
        // The tapped marker equals the handle addMarker returned, and the map click carries the
        // same LatLng.
        assertEquals(Arrays.asList(marker), tapped);
        assertEquals(Arrays.asList(target), clicks);

        map.setOnMarkerClickListener(null);
        // Passing null clears the renderer's listener, rather than leaving a wrapper in place.
        assertNull(renderer.markerClickListener);
    }

    /** Over a binder the calls go out under the map interfaces' own transaction codes. */
    @Test
    public void remoteMapCallsUseTheInterfacesCodes() throws Exception {
        List<Integer> codes = new ArrayList<>();
        // Records every code and writes a no-exception reply, so proxies that read the reply do
        // not throw.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code);
                reply.writeNoException();
                return true;
            }
        };
        GoogleMapImpl remoteMap = new GoogleMapImpl(new GoogleMapProxy(remote));
        remoteMap.setTrafficEnabled(false);
        remoteMap.setMinZoomPreference(2.0F);
        remoteMap.setMaxZoomPreference(19.0F);
        // The three setters send codes 18, 92 and 93, in call order.
        assertEquals(Arrays.asList(18, 92, 93), codes);

        codes.clear();
        // Each call uses a fresh proxy over the same binder. The view proxy sends 3 and 5, and the
        // fragment proxy sends 5 and 8, so the same lifecycle method maps to different codes on
        // the two interfaces.
        new MapViewProxy(remote).onResume();
        new MapViewProxy(remote).onDestroy();
        new MapFragmentProxy(remote).onResume();
        new MapFragmentProxy(remote).onDestroy();
        assertEquals(Arrays.asList(3, 5, 5, 8), codes);
    }
}
