/*
 * Tests the main screen's map against StandInMap, whose recorded camera target, zoom, markers and
 * polygons the assertions read. Setup grants location and enables GPS, clears the static
 * BikeMapController, marks the page ready, and installs a dispatcher that records page calls in
 * pageCalls instead of loading them. It then simulates one GPS fix and waits for
 * locationReadyComplete and for the camera to reach it. Server answers are injected by calling
 * httpManager.device.onRequestFinished(code, body), where the code selects the handler that parses
 * the body.
 */
package com.dorvetec.ohbike.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import app.device.DeviceConfig;
import app.h5.bridge.H5CallDispatcher;
import app.map.BikeMapController;
import app.map.events.CameraUpdateFactory;
import app.model.AppSettings;
import app.model.ServerConfig;
import app.model.ServiceLocator;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import map.renderer.StandInMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's map jobs: the camera, the server's vehicle lists, a tapped vehicle's walking route and navigation, search picks. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    /**
     * Two vehicles a few hundred metres from the setup fix (60.17, 24.94), listed B1 then B2.
     * Tests rely on markers keeping this order.
     */
    static final String VEHICLES = "{\"errcode\":0,\"data\":[{\"latitude\":60.171,\"longitude\":24.941,\"bike_no\":\"B1\"},"
            + "{\"latitude\":60.172,\"longitude\":24.942,\"bike_no\":\"B2\"}],\"trafficType\":\"bikeCycle\"}";
    WXEntryActivity main;
    StandInMap map;
    /**
     * Copy-on-write, so pageCall can scan the list while the dispatcher appends, without a
     * ConcurrentModificationException.
     */
    final List<List<String>> pageCalls = new CopyOnWriteArrayList<>();

    @Before
    public void startMainScreenWithAFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ServiceLocator.init();
        DeviceConfig.configChangedListener = new ServerConfig(app);
        AppSettings.defaultTransport = "bikeCycle";
        BikeMapController.instance = null; // the one controller would still hold an earlier test's screen
        main = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Set before the delegate and the fix, so page calls are issued rather than held back for
        // the page.
        main.indexReady = true; // the page has loaded
        // The same recording dispatcher becomes both main.webDelegate and the map manager's
        // delegate. callH5 does not call super, so nothing reaches the WebView.
        main.mapManager.setWebDelegate(main.webDelegate = new H5CallDispatcher(main, main.mainWebView) {
            @Override
            public void callH5(String... call) {
                pageCalls.add(Arrays.asList(call));
            }

            @Override
            public void notifySetLocationSearchResult(String result) {
                pageCalls.add(Arrays.asList("setlocationsearchresult", result));
            }
        });
        idle();
        // The cast only holds when the map's delegate is a StandInMap.
        map = (StandInMap) main.mapManager.controller.googleMap.delegate;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(60.17);
        fix.setLongitude(24.94);
        shadowOf(locations).simulateLocation(fix);
        // Fails with the recorded calls if the page is not told within about 5 s that the location
        // is ready.
        assertNotNull(pageCalls.toString(), pageCall("locationReadyComplete"));
        idle();
        // The camera must already sit on the fix, so later tests can move it away and check it
        // comes back.
        assertEquals(new LatLng(60.17, 24.94), map.target);
    }

    @After
    public void stopPageServer() {
        AppSettings.geofenceRequested = false;
        main.localServer.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last page call by this name; runs the main looper until one comes, null after 5 s. */
    List<String> pageCall(String name) throws InterruptedException {
        // 250 rounds of looper idle plus a 20 ms sleep gives about 5 s. Each round scans from the
        // newest call backwards, so the latest match is returned.
        for (int i = 0; i < 250; i++) {
            for (int j = pageCalls.size() - 1; j >= 0; j--) {
                if (pageCalls.get(j).get(0).equals(name)) {
                    return pageCalls.get(j);
                }
            }
            idle();
            Thread.sleep(20);
        }
        return null;
    }

    /** The server's vehicle list comes back under this code; waits for its markers. */
    void vehiclesAnswer(int code) throws InterruptedException {
        // Feeds the fixed VEHICLES body under the given code, then waits up to about 5 s for two
        // markers. It does not fail if they never appear; the caller's asserts do.
        main.httpManager.device.onRequestFinished(code, VEHICLES);
        for (int i = 0; i < 250 && map.markers.size() < 2; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void relocateAfterAPanBringsTheCameraBackToTheFix() {
        // The pan moves the camera off the fix so that relocmyposition has something to undo.
        map.pan(new LatLng(60.3, 25.1));
        idle();
        main.relocmyposition();
        idle();
        assertEquals(new LatLng(60.17, 24.94), map.target);
    }

    @Test
    public void zoomGoesBelowNineteen() {
        // Zoom 18 must be applied exactly, with a delta of 0.
        main.mapManager.controller.googleMap.moveCamera(CameraUpdateFactory.zoomTo(18.0F));
        assertEquals(18.0F, map.zoom, 0);
    }

    @Test
    public void aVehicleListUnderCode8IsDrawnAsVehicles() throws Exception {
        // geofenceRequested is static, which is why stopPageServer resets it to false.
        AppSettings.geofenceRequested = true; // the bike geofence request went out
        // Code 8 with geofenceRequested true is read as a vehicle list: two markers at the listed
        // positions and no polygons.
        vehiclesAnswer(8);
        assertEquals(2, map.markers.size());
        assertEquals(new LatLng(60.171, 24.941), map.markers.get(0).position);
        assertEquals(new LatLng(60.172, 24.942), map.markers.get(1).position);
        assertTrue(map.polygons.isEmpty());
    }

    @Test
    public void aTappedVehicleGetsItsWalkingRouteAndKeepsTheMarkers() throws Exception {
        // Code 12 first delivers the vehicle list. After a marker tap, the same code delivers the
        // directions answer below.
        vehiclesAnswer(12);
        map.tapMarker(map.markers.get(0));
        // Clearing here makes sure the showBikeInfo found later comes from the route answer, not
        // from the tap.
        pageCalls.clear();
        main.httpManager.device.onRequestFinished(12, "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"distance\":{\"text\":\"0.2 km\",\"value\":180},"
                + "\"duration\":{\"text\":\"3 mins\",\"value\":170},\"end_address\":\"Rautatientori 1\"}]}]}");
        List<String> info = pageCall("showBikeInfo");
        assertNotNull(pageCalls.toString(), info);
        // The second element is JSON that merges the tapped vehicle's bike_no with the first leg's
        // distance and duration texts.
        JSONObject bike = new JSONObject(info.get(1));
        assertEquals("B1", bike.getString("bike_no"));
        assertEquals("0.2 km", bike.getString("distance"));
        assertEquals("3 mins", bike.getString("duration"));
        // Waits 200 ms and idles so any delayed redraw has run before checking that both vehicle
        // markers remain.
        Thread.sleep(200);
        idle();
        assertEquals(2, map.markers.size());
    }

    @Test
    public void navigationStartsForTheSelectedVehicle() throws Exception {
        vehiclesAnswer(12);
        map.tapMarker(map.markers.get(1));
        // The expected walking navigation intent carries the second vehicle's coordinates (60.172,
        // 24.942) and mode=w.
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=60.172,24.942&mode=w"));
        ResolveInfo navigator = new ResolveInfo();
        navigator.activityInfo = new ActivityInfo();
        navigator.activityInfo.packageName = "maps.navigator";
        navigator.activityInfo.name = "maps.navigator.NavigationActivity";
        // Registers a resolver for that intent, so the package manager can resolve it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(navigation, navigator);

        main.callSystemFunction("jumpToGoogleMap", Base64.encodeToString("[\"1\"]".getBytes(), Base64.NO_WRAP));
        idle();
        assertEquals(navigation.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void aServerPoiPickMovesTheCamera() throws Exception {
        JSONObject poi = new JSONObject().put("display_name", "Central Station, Helsinki").put("lat", "60.1719").put("lon", "24.9414");
        // Code 25's body holds a "data" field whose value is a JSON array serialized to text.
        main.httpManager.device.onRequestFinished(25, new JSONObject().put("data", new JSONArray().put(poi).toString()).toString());
        // The location string the page received is passed back unchanged, as the page would do
        // when the user picks it.
        String location = new JSONArray(pageCall("setlocationsearchresult").get(1)).getJSONObject(0).getString("location");

        main.setsearchlocationfinaldata(location);
        idle();
        // The camera ends on the place's lat and lon.
        assertEquals(new LatLng(60.1719, 24.9414), map.target);
    }
}
