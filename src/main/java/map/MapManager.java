package map;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.h5.bridge.H5CallDispatcher;
import app.map.BikeMapController;
import app.model.Coordinate;

import maps.Marker;

import org.json.JSONArray;

/**
 * The main screen's map, as the activity and the page bridge use it: one object over the map
 * controller (app.map.BikeMapController). coordinate is the user's last known position.
 */
public class MapManager {
    public final Activity activity;
    public final BikeMapController controller;
    public Coordinate coordinate;

    public MapManager(Activity activity, BikeMapController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    /** The activity's map (its R.id.map fragment must exist); a saved position comes back. */
    public static MapManager create(Activity activity, Bundle savedInstanceState) {
        MapManager manager = new MapManager(activity, BikeMapController.getInstance(activity));
        if (savedInstanceState != null && savedInstanceState.containsKey("map_latitude")) {
            manager.setCoordinate(new Coordinate(savedInstanceState.getDouble("map_latitude"), savedInstanceState.getDouble("map_longitude")));
        }
        return manager;
    }

    public void saveState(Bundle outState) {
        if (coordinate != null) {
            outState.putDouble("map_latitude", coordinate.latitude);
            outState.putDouble("map_longitude", coordinate.longitude);
        }
    }

    public void setWebDelegate(H5CallDispatcher webDelegate) {
        controller.mapBridge = webDelegate;
    }

    /** The marker the user tapped last (the vehicle or parking place to navigate to), or null before a tap. */
    public Marker getLocationHolder() {
        return controller.selectedBike;
    }

    /** A position to use until a fix comes (the brand's default location). */
    public void setCoordinate(Coordinate center) {
        coordinate = center;
        controller.currentLocation = center;
        controller.defaultLocationUsed = true;
    }

    public boolean hasLocationPermission() {
        return controller.hasLocationPermission();
    }

    public boolean isGpsOff() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void onLocationPermissionGranted() {
        controller.startLocationUpdates(false);
    }

    public void locateCurrent() {
        controller.startLocationUpdates(false);
        controller.centerMapOnUser();
    }

    public void relocate() {
        controller.moveCameraTo(controller.currentLocation);
    }

    public void setMapType(int type) {
        controller.setMapType(type);
    }

    /** Shows the map under the page (View.VISIBLE) or hides it while the camera or scanner is up. */
    public void showMarkers(FrameLayout container, int visibility) {
        controller.setMapFragmentVisibility(container, visibility);
    }

    public void showParkMarkers() {
        controller.removeBikeMarkers();
    }

    public void refreshParkMarkers() {
        controller.requestVehicleList();
    }

    public void showBikeMarkers() {
        controller.removeParkingMarker();
    }

    public void refreshBikeMarkers() {
        controller.requestVehicleList();
    }

    public void refreshBikeList() {
        controller.requestVehicleList();
    }

    public void startTracking() {
        controller.startLocationUpdates(false);
    }

    public void startOrderRefresh() {
        controller.scheduleListRefresh();
    }

    public void updateOrderMarkers() {
        controller.updateRouteToDestination();
    }

    /** The report page wants the address of where the user stands. */
    public void openReportPage() {
        controller.fetchLocationAddress();
    }

    public void onUploadOver() {
        controller.resetMapState();
    }

    /** The search page wants the address of where the user stands. */
    public void openSearch() {
        controller.fetchCurrentAddress();
    }

    public void searchAddress(String word) {
        controller.searchAutocomplete(word);
    }

    /** The page picked a search result: data is a place id, or a server POI's "lon,lat". */
    public void setSearchResult(String data) {
        String[] lonLat = data.split(",");
        if (lonLat.length == 2) {
            controller.moveCameraTo(new Coordinate(Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0])));
        } else {
            controller.fetchPlaceDetails(data);
        }
    }

    /** A vehicle list of codes 8, 35, 36 and 38 (trafficType and data). */
    public void updateGeofence(String json) {
        controller.requestTrafficData(json);
    }

    public void updateGeofenceData(JSONArray zones, int count) {
        controller.drawGeofences(zones, count);
    }

    /** Code 12: the vehicles near the user (trafficType and data), else the walking route to the tapped one (routes). */
    public void updateNearbyBikes(String json) {
        if (json.contains("\"trafficType\"")) {
            controller.requestTrafficData(json);
        } else {
            controller.handleRouteResponse(json);
        }
    }

    /** Parking places and racks (the back-rack, wheelchair and parking replies). */
    public void showBikeList(String json) {
        controller.handleServerMessage(json);
    }

    public void onIndexReady() {
        controller.beginLocationQuery();
    }

    public void onStartMap() {
        controller.connectApiClient();
    }

    public void onResumeMap() {
        controller.refreshLocationOnResume();
    }

    public void onPauseMap() {
        controller.stopLocationUpdates();
    }

    public void onStopMap() {
        controller.disconnectApiClient();
    }

    public void onDestroyMap() {
        controller.stopLocationUpdates();
        BikeMapController.instance = null;
    }
}
