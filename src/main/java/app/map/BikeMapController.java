/*
 * Runs the vehicle-sharing map screen: it tracks the device position, turns server JSON lists of
 * parking spots and vehicles into GeoJSON feature layers with per-type icons, draws geofences, and
 * passes selections, routes and addresses to the web side through mapBridge. BikeLoadTask and
 * TrafficLoadTask parse lists off the UI thread through buildFeatureCollection, then swap layers
 * in onPostExecute unless userInteracting is set. Camera callbacks set that flag; onCameraIdle
 * clears it and starts either a parking refresh or a vehicle refresh through scheduleCameraUpdate
 * and CameraUpdateCallback. googleMap stays null until onMapReady, and context must be a
 * WXEntryActivity because several methods cast it.
 */
package app.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.bridge.WebBridge;
import androidx.core.content.ContextCompat;
import app.core.ConnectionResult;
import app.device.DeviceConfig;
import app.geojson.FeatureLayer;
import app.geojson.MapFeature;
import app.geojson.PointStyle;
import app.geometry.PolygonUtil;
import app.h5.bridge.H5CallDispatcher;
import app.listener.OnSuccessListener;
import app.location.LocationServices;
import app.map.events.CameraUpdateFactory;
import app.map.events.GoogleMapImpl;
import app.map.events.MapReadyCallback;
import app.map.events.ProjectionWrapper;
import app.map.events.UiSettingsWrapper;
import app.model.AppSettings;
import app.model.Bounds;
import app.model.Coordinate;
import app.model.ServiceLocator;
import app.route.MapCallback;
import app.route.RouteResultListener;
import app.task.CancellableTask;
import app.util.AndroidUtil;
import app.util.LogHelper;
import app.util.ScreenUtil;
import app.util.PermissionManager;
import app.util.RouteParser;
import app.util.TaskExecutor;

import com.dorvetec.ohbike.wxapi.WXEntryActivity;
import map.MapManager;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.sharingos.guyoyo.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import maps.BitmapDescriptor;
import maps.BitmapDescriptorFactory;
import maps.Circle;
import maps.CircleOptions;
import maps.Marker;
import maps.MarkerOptions;
import maps.PolygonOptions;
import maps.Polyline;
import maps.PolylineOptions;
import maps.VisibleRegion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The api client's two callback types and the map-ready, camera and route-result listener types
 * are all implemented here. The constructor, onMapReady and showVehicleRoute register this object
 * for them, so all those events arrive on the one object that owns the shared map state.
 */
public class BikeMapController implements d_2.c_2, d_2.b_2, MapReadyCallback,
        GoogleMapImpl.OnCameraMoveListener, GoogleMapImpl.OnCameraChangeListener, RouteResultListener,
        GoogleMapImpl.OnCameraMoveStartedListener, GoogleMapImpl.OnCameraIdleListener {

    /**
     * getInstance sets this on its first call, and later calls return the same object even when
     * given another Context. The constructor is public, so objects built directly with new are not
     * stored here.
     */
    public static BikeMapController instance;
    /**
     * Static scale for the vehicle icons in TrafficLoadTask, parsed from a string resource on each
     * constructor run. Float.valueOf throws NumberFormatException if that resource is not a
     * number.
     */
    public static float iconScale;
    /**
     * Options for the custom position marker, rebuilt on each location fix on indigo devices.
     * resetMapState reuses them to add the marker back after googleMap.clear() has removed it.
     */
    public MarkerOptions locationMarkerOptions;
    /**
     * Created lazily by drawParkingCircles. clearParkingCircles removes each circle from the map
     * and empties the list, but keeps the list for reuse.
     */
    public ArrayList<Circle> circles;
    /**
     * Destination of the latest route request, taken from a clicked marker or a searched place.
     * computeRouteBounds reads it together with currentLocation, so both must be set before a
     * route result arrives.
     */
    public LatLng targetLatLng;
    /**
     * Last clicked marker of any kind. showWalkingRoute looks it up in both the vehicle layer and
     * the parking layer, because it may belong to either.
     */
    public Marker selectedBike;
    public GoogleMapImpl googleMap;
    /**
     * Web-side bridge for panels and list requests. No line of this class assigns it, and most
     * methods call it without a null check; beginLocationQuery and refreshLocationOnResume test it
     * first.
     */
    public H5CallDispatcher mapBridge;
    /**
     * Latest device position, written by locationListener and startLocationUpdates. It stays null
     * until the first fix, and computeUserState, moveCameraTo and the geocoding methods treat null
     * as no position.
     */
    public Coordinate currentLocation;
    /**
     * Position of the newest listener fix; onRouteResult appends it as the final point of the
     * route polyline.
     */
    public LatLng lastLocation;
    /**
     * removeBikeMarkers and clearRouteOverlay remove this overlay and set it to null. While it is
     * non-null, onRouteResult ignores incoming route points.
     */
    public Polyline geofenceShape;
    /**
     * Vehicle layer currently on the map, swapped in by setBikeCollection. Marker clicks are
     * matched against it with getFeature, which gives null for markers from other layers.
     */
    public FeatureLayer collectionBike;
    /**
     * Parking layer currently on the map. applyParkingCollection swaps it in, and
     * removeParkingMarker drops it together with its circles.
     */
    public FeatureLayer collectionParking;
    /**
     * Vehicle marker picked in motorCycle, ekickscooter or ebike mode. While it is set,
     * onCameraIdle skips the vehicle refresh, and showVehicleRoute needs it to attach the route
     * text.
     */
    public Marker selectedRouteBike;
    /**
     * Built by onRouteResult from route points. Once route and bounds2 are both set, later results
     * are ignored until clearRouteOverlay sets them back to null.
     */
    public PolylineOptions route;
    /**
     * Camera target at the last vehicle refresh. scheduleCameraUpdate measures how far the camera
     * moved from it, and CameraUpdateCallback moves it to the new target.
     */
    public LatLng mCenterLatLgn;
    /**
     * Box spanning the user position and the route target, produced by computeRouteBounds when
     * route points arrive.
     */
    public LatLngBounds bounds2;
    /**
     * Custom position marker, used on indigo devices; the location listener creates it on the
     * first fix and moves it on later fixes.
     */
    public Marker locationMarker;
    /**
     * Point last centered by moveCameraTo or taken from the camera by CameraUpdateCallback.
     * updateRouteToDestination does nothing until it is set, and it is sent as the center of bike
     * list requests.
     */
    public LatLng userLatLng;
    /**
     * Pending camera-driven refresh. scheduleCameraUpdate marks the previous task cancelled before
     * queuing a new one, so after rapid moves only the newest task is left unmarked.
     */
    public CancellableTask mTask;
    /**
     * Fetched lazily from the system service on the first startLocationUpdates call that has both
     * permissions.
     */
    public LocationManager locationManager;
    public LatLngBounds visibleBounds;
    /**
     * True until the first listener fix, which is the only fix that recenters the camera; later
     * fixes just update the stored positions.
     */
    public boolean isFirst = true;
    /**
     * Makes the missing-position dialog check in startLocationUpdates run only on its first
     * permitted call. It is set at the end of that call whatever the outcome.
     */
    public boolean is_first_permission = false;
    /**
     * True from any camera move callback until onCameraIdle. While it is set, incoming vehicle and
     * parking lists are dropped instead of replacing the layers under the user's gesture.
     */
    public boolean userInteracting = false;
    /**
     * Lets the first scheduleCameraUpdate call refresh even though the camera has not yet moved
     * away from mCenterLatLgn.
     */
    public boolean isFirstMove = true;
    /**
     * Set when a parking marker is clicked and cleared when a vehicle marker is clicked. In
     * vehicle modes, handleRouteResponse reads it to choose showWalkingRoute over
     * showVehicleRoute.
     */
    public boolean isClickParking = false;
    /**
     * Guards beginLocationQuery so its polling thread starts at most once.
     */
    public boolean locationUpdateStarted = false;
    /**
     * Set when neither gps nor network gave a fix, or when a provider was disabled. Cleared when a
     * fix is obtained or a provider is enabled.
     */
    public boolean locationUnavailable = true;
    /**
     * Icon cache for getScaledIcon, keyed by resource id and scale. Entries are never evicted, so
     * each distinct pair stays in memory for the life of this object.
     */
    public ArrayMap<String, BitmapDescriptor> bitmapDescMaps = new ArrayMap<>();
    /**
     * Centers of the last parking list, read by drawParkingCircles. It is a copy-on-write list
     * because BikeLoadTask fills it on a background thread while the UI thread may be iterating
     * it.
     */
    public CopyOnWriteArrayList<LatLng> mparkingPoints = new CopyOnWriteArrayList<>();
    /**
     * Zoom recorded by onCameraMove. drawParkingCircles draws nothing unless it is above 15, so
     * with the initial 15 no circles appear before the first camera move.
     */
    public float zoom = 15.0F;
    /**
     * Passed to setMaxZoomPreference in onMapReady, which caps zoom at 19.
     */
    public float minZoom = 19.0F;
    /**
     * Minimum interval in milliseconds between provider updates; startLocationUpdates pairs it
     * with a 1 m minimum distance.
     */
    public int requestLocationUpdatesTime = 7000;
    /**
     * Alpha applied to each styled parking icon built by BikeLoadTask.
     */
    public float markerAlpha = 1.0F;
    /**
     * Geofence outlines, rebuilt by drawGeofences. computeUserState reports state 1 when the user
     * is inside any of them.
     */
    public List<List<LatLng>> geofencePolygons = new ArrayList<>();
    /**
     * Makes startLocationUpdates start the geofence request thread only once.
     */
    public boolean geofenceRequested = false;
    /**
     * Limits the fallback camera move to the default_location resource to a single time.
     */
    public boolean defaultLocationUsed = false;
    /**
     * startLocationUpdates registers this listener for both gps and network updates, and
     * stopLocationUpdates removes it.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // A new Coordinate is created for each fix. The same object is handed to the map
            // manager below, so both hold identical values.
            currentLocation = null;
            currentLocation = new Coordinate(location.getLatitude(), location.getLongitude());
            // On indigo devices a position marker is drawn by hand. The serial is lowercased here,
            // so any letter case matches.
            if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("indigo")) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                locationMarkerOptions = new MarkerOptions().position(latLng);
                if (locationMarker != null) {
                    locationMarker.setPosition(latLng);
                } else {
                    // The first fix adds the marker and later fixes move it, so there is one
                    // marker on the map.
                    locationMarker = googleMap.addMarker(locationMarkerOptions);
                    locationMarker.setIcon(getScaledIcon(R.drawable.mylocation_icon, 0.4F));
                }
            }
            // Copies the fix into the activity's map manager, whose coordinate beginLocationQuery
            // polls. The cast throws ClassCastException unless context is a WXEntryActivity.
            MapManager mapmanager = ((WXEntryActivity) context).getMapmanager();
            mapmanager.coordinate = currentLocation;
            lastLocation = null;
            lastLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // Only the first fix recenters the camera, so later updates don't pull the view back
            // while the user is browsing.
            if (isFirst) {
                HashMap<String, String> params = new HashMap<>();
                params.put("latitude", String.valueOf(currentLocation.latitude));
                params.put("longitude", String.valueOf(currentLocation.longitude));
                isFirst = false;
                moveCameraTo(currentLocation);
            }
            // Every fix re-checks geofence membership, so the web side learns when the user
            // crosses a boundary.
            updateUserState();
            if (!AppSettings.defaultTransport.equals("motorCycle") || ServiceLocator.deviceConfig.isActive()) {
                clearRouteState();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            locationUnavailable = true;
        }

        @Override
        public void onProviderEnabled(String provider) {
            // Re-registering through startLocationUpdates with resumed false may also recenter the
            // camera on the freshest position.
            startLocationUpdates(false);
            locationUnavailable = false;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };
    public Context context;
    public d_2 apiClient;
    public final PlacesClient placesClient;
    public final SupportMapFragment mapFragment;

    /**
     * Lazy singleton accessor. The Context passed on the first call is kept for the object's life,
     * and later calls ignore their argument.
     */
    public static BikeMapController getInstance(Context c) {
        if (instance == null) instance = new BikeMapController(c);
        return instance;
    }

    /**
     * Builds the api client with this object as both callback kinds, and initializes Places with
     * the string resource that also serves as the directions key. It then finds the fragment
     * R.id.map in the activity and asks for the map. It needs a WXEntryActivity whose layout
     * already holds that fragment; otherwise the cast or getMapAsync fails.
     */
    public BikeMapController(Context c) {
        this.context = c;
        apiClient = new d_2.a_2(context)
                .new_(this)
                .for_(this)
                .do__2(LocationServices.API)
                .try_();

        Places.initialize(context, context.getString(R.string.google_directions_api_key));
        placesClient = Places.createClient(context);
        mapFragment = (SupportMapFragment) ((WXEntryActivity) c)
                .getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // The map arrives later in onMapReady, and googleMap stays null until then.
        mapFragment.getMapAsync(this);
        iconScale = Float.valueOf(c.getResources().getString(R.string.bike_icon_scale_level));
    }

    /**
     * True once onMapReady has stored the map.
     */
    public boolean isMapReady() {
        if (googleMap != null) return true;
        else return false;
    }

    /**
     * With permission, it starts provider updates and turns on the map's own position layer. It
     * dereferences googleMap, so it must run after onMapReady, as it does when called from there.
     * Without permission it only asks for it.
     */
    public void ensureLocationPermission() {
        if (hasLocationPermission()) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            startLocationUpdates(false);
            googleMap.setMyLocationEnabled(true);
        } else {
            PermissionManager.requestFineLocation(context);
        }
    }

    /**
     * On API 23 and later, both fine and coarse location must be granted; at every level, the
     * app-op check for fine location must also return 0. Example: fine granted but coarse denied
     * gives false without reaching the app-op check.
     */
    public boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            return false;
        }
        return PermissionManager.checkOp(context, 2, "android:fine_location") == 0;
    }

    public void connectApiClient() {
        apiClient.case_();
    }

    public void disconnectApiClient() {
        apiClient.goto_();
    }

    /**
     * After a resume, re-registers updates with resumed true, so startLocationUpdates neither
     * recenters the camera nor applies the default location. It does nothing before the first fix
     * or without mapBridge.
     */
    public void refreshLocationOnResume() {
        if (currentLocation != null && mapBridge != null) {
            startLocationUpdates(true);
            double latitude = currentLocation.latitude;
        }
    }

    public void checkCurrentLocation() {
        Coordinate location = this.currentLocation;
        if (location != null) {
            double latitude = location.latitude;
        }
    }

    @Override
    public void while_(Bundle arg0) {

    }

    @Override
    public void catch_(int arg0) {
        Log.d("", "");
    }

    @Override
    public void switch_(ConnectionResult arg0) {
        Log.d("", "");
    }

    @Override
    public void onCameraMove() {
        // Stores the live zoom for drawParkingCircles, which compares it with 15.
        zoom = googleMap.getCameraPosition().zoom;

        userInteracting = true;


        LogHelper.logDebug("wrg535", "move");

    }

    /**
     * Runs when a gesture finishes. With the bike list hidden, parking is reloaded for the new
     * view. With it shown, vehicles are reloaded unless a vehicle is selected, access is
     * restricted or wheelchair mode is on.
     */
    @Override
    public void onCameraIdle() {
        userInteracting = false;
        if (!AppSettings.showingBikeList) {
            // parkingDataPending stays true from a non-empty BikeLoadTask run until its layer is
            // applied or the message fails. Idle events while a received list is being processed
            // therefore don't start another parking request.
            if (!AppSettings.parkingDataPending) {
                showBackListIfNeeded();
                LogHelper.logDebug("wrg535", "showBackList");
            }
        } else {
            if (selectedRouteBike == null) {
                if (!AppSettings.isRestricted()) {
                    if (AppSettings.defaultTransport.equals("wheelchair")) return;
                    if (ServiceLocator.deviceConfig.serialNumber.contains("Indigo")) {
                        if (AppSettings.showingBikeList) {
                            scheduleCameraUpdate();
                            LogHelper.logDebug("wrg535", "showBikeList");
                        }
                    } else {
                        scheduleCameraUpdate();
                        LogHelper.logDebug("wrg535", "showBikeList");
                    }
                }
            }
        }
    }

    @Override
    public void onCameraMoveStarted(int arg0) {
        // Marks a gesture as soon as it starts, before any move callback, so lists arriving in
        // between are dropped.
        userInteracting = true;
        LogHelper.logDebug("wrg535", "move");
    }

    @Override
    public void onCameraChange(CameraPosition arg0) {

        userInteracting = true;
    }

    /**
     * Background parser for parking lists. params[0] is the list, and params[1] is a one-element
     * array whose first object's key becomes bikeType. It records AppSettings entries, tags each
     * JSON object and builds styled features, then hands the layer to applyParkingCollection on
     * the UI thread.
     */
    public class BikeLoadTask extends AsyncTask<JSONArray, Void, FeatureLayer> {
        public String bikeType;
        public ArrayList<AppSettings> bikeList = new ArrayList<>();

        @Override
        public FeatureLayer doInBackground(JSONArray... params) {
            try {
                // The key is read first, so a missing or empty params[1] throws into the catch
                // below, leaving bikeList empty and producing an empty layer.
                bikeType = params[1].getJSONObject(0).getString("key");
                int bikes = params[0].length();
                // Raised for a non-empty list and cleared for an empty one; applyParkingCollection
                // clears it again after the layer is applied.
                if (bikes > 0) {
                    AppSettings.parkingDataPending = true;
                } else {
                    AppSettings.parkingDataPending = false;
                }
                bikeList.clear();
                mparkingPoints.clear();

                // A missing latitude or longitude throws into the catch below, which ends the
                // loop. Entries parsed before it are still drawn.
                for (int i = 0; i < bikes; i++) {
                    AppSettings bike = new AppSettings();
                    JSONObject obj = params[0].getJSONObject(i);

                    double latitude = obj.getDouble("latitude");
                    double longitude = obj.getDouble("longitude");

                    if (obj.has("group_id")) {
                        bike.groupId = obj.getInt("group_id");
                    }
                    bike.position = new Coordinate(latitude, longitude);
                    if (obj.has("discount")) bike.discount = obj.getDouble("discount");
                    bike.isVehicle = false;
                    if (obj.has("type")) {
                        bike.parkingType = obj.getInt("type");
                        // No-parking entries are tagged isNoParking, so onParkingMarkerSelected
                        // ignores their clicks. Other typed entries whose icon_type differs from
                        // parkingSpotType become chainParkingType; for example, type
                        // parkingSpotType with another icon_type gets the chain icon. Entries
                        // without a type keep the default parkingType.
                        if (bike.parkingType == AppSettings.noParkingType) {
                            obj.put("isNoParking", true);
                        } else {
                            if (obj.has("icon_type")) {
                                if (obj.getInt("icon_type") != AppSettings.parkingSpotType) {
                                    bike.parkingType = AppSettings.chainParkingType;
                                }
                            }
                        }
                    }
                    // isBackRack true marks a parking entry, while TrafficLoadTask writes false
                    // for vehicles. The tagged object becomes bikeInfo, which is the panel payload
                    // on click.
                    obj.put("isBackRack", true);
                    bike.bikeInfo = obj.toString();
                    bikeList.add(bike);
                    mparkingPoints.add(new LatLng(latitude, longitude));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The layer is built here, off the UI thread, with the current googleMap. It is put on
            // the map later, in onPostExecute.
            JSONObject feature = buildFeatureCollection(bikeList);
            FeatureLayer collection = new FeatureLayer(googleMap, feature);
            for (MapFeature parkFeature : collection.getFeatures()) {
                // buildFeatureCollection writes discount and parkingType for each non-vehicle
                // entry, and every entry here is marked non-vehicle, so both properties have
                // values to parse.
                double discount = Double.valueOf(parkFeature.getProperty("discount"));
                int type = Integer.valueOf(parkFeature.getProperty("parkingType"));
                PointStyle m = null;

                if (type == AppSettings.parkingSpotType) {
                    // A discount within ±0.000001 counts as zero. Example: 0.0 gets the ordinary
                    // spot icon (the wheelchair icon in wheelchair mode), while 0.25 gets the
                    // reward icon at 0.6 scale.
                    if (discount > -0.000001F && discount < 0.000001F) {
                        if (AppSettings.defaultTransport.equals("wheelchair")) {
                            m = createMarkerWithIcon(parkFeature, R.drawable.wheelchair, 0.4f);
                        } else {
                            m = createParkingMarker(parkFeature);
                        }
                        // Only the zero-discount icons get a centered anchor; reward, no-parking
                        // and chain icons keep the layer's default anchor.
                        m.setAnchor(0.5f, 0.5f);
                    } else {
                        m = createMarkerWithIcon(parkFeature, R.drawable.cycleparking_reward, 0.6f);
                    }
                } else if (type == AppSettings.noParkingType) {
                    m = createMarkerWithIcon(parkFeature, R.drawable.img_no_parking, 0.4f);
                } else if (type == AppSettings.chainParkingType) {
                    m = createMarkerWithIcon(parkFeature, R.drawable.img_chain_parking, 0.8f);
                }
                // Types other than the three handled get no style here, so they show with the
                // layer's default point style.
                if (m != null) {
                    m.setAlpha(markerAlpha);
                    parkFeature.setPointStyle(m);
                }
            }
            return collection;
        }

        @Override
        public void onPostExecute(FeatureLayer result) {
            // Runs on the UI thread, where the layer swap happens.
            applyParkingCollection(result, bikeType, R.drawable.cycleparking_good);
        }
    }

    /**
     * Stores the marker as the route target, then asks both the bridge and the activity's HTTP
     * manager for directions from currentLocation. currentLocation is passed as it is, so it is
     * null when no fix exists yet.
     */
    public final void drawRouteToBike(Marker marker) {
        targetLatLng = marker.getPosition();
        // Route requested from user location to selected marker
        LatLng p = marker.getPosition();
        mapBridge.requestMapRoute(0, currentLocation, new Coordinate(p.latitude, p.longitude));
        ((WXEntryActivity) context).httpManager.requestDirections(currentLocation,
                new Coordinate(p.latitude, p.longitude),
                context.getResources().getString(R.string.google_directions_api_key));
    }

    /**
     * Posted through runOnUiThread, which runs it at once when the caller is already on the UI
     * thread. Circles are removed before the layer, so none outlive it.
     */
    public void removeParkingMarker() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (collectionParking != null) {
                    clearParkingCircles();
                    collectionParking.removeFromMap();
                    collectionParking = null;
                }
            }
        });
    }

    public final void clearParkingCircles() {
        if (circles != null) {
            for (Circle circle : circles) {
                circle.remove();
            }
            circles.clear();
        }
    }

    /**
     * Acts only when the marker belongs to the vehicle layer. In modes other than motorCycle,
     * ekickscooter and ebike, it fills the bike panel here; those three modes show their panel
     * through applyBikeIcons, called from the click listener. A route is then requested in every
     * mode.
     */
    public final void onBikeMarkerSelected(Marker marker) {
        // Clicking on bike marker
        if (collectionBike != null) {
            MapFeature feature = collectionBike.getFeature(marker);
            if (feature != null) {

                // Indigo devices without location permission get a dialog, but the selection still
                // goes on.
                if (ServiceLocator.deviceConfig.serialNumber.contains("Indigo") && !hasLocationPermission())
                    AndroidUtil.showLocationDialog(context);

                // Cleared so that, in vehicle modes, a following route response is shown as a
                // vehicle route.
                isClickParking = false;
                if (!AppSettings.defaultTransport.equals("motorCycle") && !AppSettings.defaultTransport.equals("ekickscooter")
                        && !AppSettings.defaultTransport.equals("ebike"))
                {
                    String info = feature.getProperty("bikeInfo");
                    mapBridge.resetBikeInfo();
                    mapBridge.showBikeInfo(info);
                }
                drawRouteToBike(marker);
            }
        }
    }

    /**
     * Wipes every overlay with googleMap.clear() and re-adds the indigo position marker. It resets
     * the panels with -1, the value map clicks also send, and empties RouteParser.routes, so
     * computeUserState cannot return 0 until routes are rebuilt. It is skipped before the first
     * fix.
     */
    public void resetMapState() {
        try {
            if (currentLocation == null) return;
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (googleMap != null) {
                        selectedRouteBike = null;
                        googleMap.clear();
                        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("indigo")) {
                            if (locationMarkerOptions != null) {
                                locationMarker = googleMap.addMarker(locationMarkerOptions);
                                locationMarker.setIcon(getScaledIcon(R.drawable.mylocation_icon, 0.4f));
                            }
                        }
                        mapBridge.showVehicleInfo(String.valueOf(-1));
                        mapBridge.showBikeInfo(String.valueOf(-1));
                        RouteParser.routes.clear();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the list off the UI thread only when no gesture is running and either the device
     * config is active or the serial is exactly straik in any case. Otherwise the JSON is dropped.
     */
    public void requestTrafficData(String json) {
        if ((ServiceLocator.deviceConfig.isActive() && !userInteracting) || (ServiceLocator.deviceConfig.serialNumber.toLowerCase().equals("straik") && !userInteracting)) {
            new TrafficLoadTask().execute(json);
        }
    }

    /**
     * Parser for vehicle lists. params[0] is an object holding trafficType, which picks the icon
     * rules below, and a data array of vehicles.
     */
    public class TrafficLoadTask extends AsyncTask<String, Void, FeatureLayer> {
        public String vehicleType;

        @Override
        public FeatureLayer doInBackground(String... params) {
            JSONArray offers;
            ArrayList<AppSettings> bikeList = new ArrayList<>();
            try {
                JSONObject root = new JSONObject(params[0]);
                vehicleType = root.getString("trafficType");
                offers = root.getJSONArray("data");
                int count = offers.length();
                // An entry missing latitude or longitude throws into the catch below, which ends
                // the loop. Earlier entries are still built into features.
                for (int i = 0; i < count; i++) {
                    AppSettings bike = new AppSettings();
                    JSONObject obj = offers.getJSONObject(i);

                    if (obj.has("isbook")) {
                        bike.isBook = obj.getInt("isbook");
                    }
                    // Extract bike coordinates
                    double lat = obj.getDouble("latitude");
                    double lng = obj.getDouble("longitude");
                    bike.position = new Coordinate(lat, lng);

                    // Extract discount & group info
                    if (obj.has("outside")) {
                        bike.outside = obj.getInt("outside");
                    }
                    if (obj.has("discount")) {
                        bike.discount = obj.getDouble("discount");
                    }
                    if (obj.has("vehicle_discount")) {
                        bike.vehicleDiscount = obj.getDouble("vehicle_discount");
                    }
                    // False marks a vehicle, as opposed to BikeLoadTask's parking entries.
                    obj.put("isBackRack", false);
                    if (obj.has("group_id")) {
                        bike.groupId = obj.getInt("group_id");
                    }
                    // Kick scooter capacity & schedule info
                    if (obj.has("total_capacity")) {
                        bike.totalCapacity = obj.getInt("total_capacity");
                    }
                    if (obj.has("available_capacity")) {
                        bike.availableCapacity = obj.getInt("available_capacity");
                    }
                    if (obj.has("opening_hours_start")) {
                        bike.openingHoursStart = obj.getString("opening_hours_start");
                    }
                    if (obj.has("opening_hours_end")) {
                        bike.openingHoursEnd = obj.getString("opening_hours_end");
                    }

                    bike.bikeInfo = obj.toString();
                    bikeList.add(bike);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject feature = buildFeatureCollection(bikeList);
            FeatureLayer collection = new FeatureLayer(googleMap, feature);
            // Create markers for each bike
            for (MapFeature bikeFeature : collection.getFeatures()) {
                // Starts from a plain style, which is what a trafficType matching no case ends up
                // with.
                PointStyle m = new PointStyle();
                switch (vehicleType) {
                    // ebike: a non-zero groupId gets the private-scheme icon. Otherwise discount 0
                    // or 1 gets the normal icon and any other value gets the out icon; for
                    // example, 0.5 gives ebike_icon_out.
                    case "ebike":
                        double egyptionCycleDiscount = Double.parseDouble(bikeFeature.getProperty("discount"));
                        int groupId11 = 0;
                        if (bikeFeature.getProperty("groupId") != null)
                            groupId11 = Integer.parseInt(bikeFeature.getProperty("groupId"));
                        if (groupId11 != 0) {
                            m = createMarkerWithIcon(bikeFeature, R.drawable.private_scheme_bike_icon, iconScale);
                        } else {
                            if (egyptionCycleDiscount == 0 || egyptionCycleDiscount == 1) {
                                m = createMarkerWithIcon(bikeFeature, R.drawable.ebike_icon, iconScale);
                            } else {
                                m = createMarkerWithIcon(bikeFeature, R.drawable.ebike_icon_out, iconScale);
                            }
                        }
                        break;
                    // ekickscooter: straik devices pick station icons from capacities and orderId.
                    // Other devices follow the ebike rules with kick scooter icons.
                    case "ekickscooter":
                        double straikCycleDiscount = Double.parseDouble(bikeFeature.getProperty("discount"));
                        int bookType4 = 0;
                        if (!bikeFeature.getProperty("isbook").isEmpty())
                            bookType4 = Integer.parseInt(bikeFeature.getProperty("isbook"));
                        int groupId12 = 0;
                        if (bikeFeature.getProperty("groupId") != null)
                            groupId12 = Integer.parseInt(bikeFeature.getProperty("groupId"));
                        int capacity = 0;
                        if (bikeFeature.getProperty("available_capacity") != null)
                            capacity = Integer.parseInt(bikeFeature.getProperty("available_capacity"));
                        int bikeCapacity = 0;
                        if (bikeFeature.getProperty("total_capacity") != null)
                            bikeCapacity = Integer.parseInt(bikeFeature.getProperty("total_capacity"));
                        // Device-specific station icons (serial-number match). The icon set
                        // depends on whether identityInfo.orderId is empty. Without an order,
                        // available ≥ total shows the full icon, e.g. 5 of 5. With an order, only
                        // 0 available shows the full icon.
                        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("straik")) {
                            String orderNos = ServiceLocator.identityInfo.orderId;
                            if (orderNos.equals("")) {
                                // Example without an order: 3 available of 5 total gives the plain
                                // kick scooter icon.
                                if (capacity >= bikeCapacity) {
                                    m = createMarkerWithIcon(bikeFeature, R.drawable.no_order_straik_station_full, iconScale);
                                } else {
                                    m = createMarkerWithIcon(bikeFeature, R.drawable.kick_scooter_icon, iconScale);
                                }
                            } else {
                                if (capacity == 0) {
                                    m = createMarkerWithIcon(bikeFeature, R.drawable.order_straik_station_full, iconScale);
                                } else {
                                    m = createMarkerWithIcon(bikeFeature, R.drawable.order_straik_station_no_full, iconScale);
                                }
                            }
                        } else {
                            if (groupId12 != 0) {
                                m = createMarkerWithIcon(bikeFeature, R.drawable.private_scheme_bike_icon, iconScale);
                            } else {
                                if (straikCycleDiscount == 0 || straikCycleDiscount == 1) {
                                    m = createMarkerWithIcon(bikeFeature, R.drawable.kick_scooter_icon, iconScale);
                                } else {
                                    m = createMarkerWithIcon(bikeFeature, R.drawable.kick_scooter_out, iconScale);
                                }
                            }
                        }
                        break;
                    // motorCycle: a private scheme wins first, then a booked vehicle (isbook 1),
                    // then discount 0 or 1 for the normal icon; anything else gets the outside
                    // icon.
                    case "motorCycle":
                        double motorScooterDiscount = Double.parseDouble(bikeFeature.getProperty("discount"));
                        int bookType1 = 0;
                        if (!bikeFeature.getProperty("isbook").isEmpty())
                            bookType1 = Integer.parseInt(bikeFeature.getProperty("isbook"));
                        int groupId1 = 0;
                        if (bikeFeature.getProperty("groupId") != null)
                            groupId1 = Integer.parseInt(bikeFeature.getProperty("groupId"));
                        if (groupId1 != 0) {
                            m = createMarkerWithIcon(bikeFeature, R.drawable.private_scheme_bike_icon, iconScale);
                        } else {
                            if (bookType1 == 1) {
                                m = createMarkerWithIcon(bikeFeature, R.drawable.scooter_book_icon, iconScale);
                            } else if (motorScooterDiscount == 0 || motorScooterDiscount == 1) {
                                m = createMarkerWithIcon(bikeFeature, R.drawable.scooter_icon, iconScale);
                            } else {
                                m = createMarkerWithIcon(bikeFeature, R.drawable.scooter_icon_outside, iconScale);
                            }
                        }
                        // On indigo devices vehicleDiscount overrides everything chosen above: any
                        // value but 1 gives the outside icon. For example, a booked scooter with
                        // vehicleDiscount 0.8 shows as outside. buildFeatureCollection writes this
                        // property only on indigo devices.
                        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("indigo"))
                        {
                            if (Double.parseDouble(bikeFeature.getProperty("vehicleDiscount")) != 1)
                                m = createMarkerWithIcon(bikeFeature, R.drawable.scooter_icon_outside, iconScale);
                            else
                                m = createMarkerWithIcon(bikeFeature, R.drawable.scooter_icon, iconScale);
                        }
                        break;
                    // bikeCycle: a private scheme wins first. Otherwise a negative discount gives
                    // the geofence-out icon and zero or positive gives the normal icon, and indigo
                    // devices redecide by vehicleDiscount as in motorCycle.
                    case "bikeCycle":
                        int groupId = 0;
                        if (bikeFeature.getProperty("groupId") != null) {
                            groupId = Integer.parseInt(bikeFeature.getProperty("groupId"));
                        }
                        if (groupId != 0) {
                            m = createMarkerWithIcon(bikeFeature, R.drawable.private_scheme_bike_icon, iconScale);
                        } else {
                            double bikeDiscount = Double.parseDouble(bikeFeature.getProperty("discount"));
                            if (bikeDiscount < 0) {
                                m = createMarkerWithIcon(bikeFeature, R.drawable.bike_marker_geofence_out, iconScale);
                            } else {
                                m = createMarkerWithIcon(bikeFeature, R.drawable.icon_marka, iconScale);
                            }
                            if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("indigo"))
                            {
                                if (Double.parseDouble(bikeFeature.getProperty("vehicleDiscount")) != 1) {
                                    m = createMarkerWithIcon(bikeFeature, R.drawable.bike_marker_geofence_out, iconScale);
                                } else {
                                    m = createMarkerWithIcon(bikeFeature, R.drawable.icon_marka, iconScale);
                                }
                            }
                        }
                        break;
                }

                bikeFeature.setPointStyle(m);
            }
            return collection;
        }

        @Override
        public void onPostExecute(FeatureLayer result) {
            setBikeCollection(result);
        }
    }

    /**
     * Posted to the UI thread. It drops the selection, the overlay and the vehicle layer together,
     * so no stale marker stays selectable.
     */
    public void removeBikeMarkers() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectedRouteBike = null;
                if (geofenceShape != null) {
                    geofenceShape.remove();
                    geofenceShape = null;
                }
                if (collectionBike != null) {
                    collectionBike.removeFromMap();
                    collectionBike = null;
                }
            }
        });
    }

    /**
     * Re-checks the requestTrafficData gate because a gesture may have begun while the task ran; a
     * result arriving then is discarded. It is called from onPostExecute on the UI thread, where
     * removeBikeMarkers runs at once, so the old layer is gone before the new one is stored.
     */
    public final void setBikeCollection(FeatureLayer collection) {
        if ((ServiceLocator.deviceConfig.isActive() && !userInteracting) || (ServiceLocator.deviceConfig.serialNumber.toLowerCase().equals("straik") && !userInteracting)) {
            removeBikeMarkers();
            collectionBike = collection;
            collection.addToMap();
        }
    }

    public final void applyParkingCollection(FeatureLayer result, String groupName, int track_id) {
        // Swaps the parking layer unless a gesture is running, in which case the result is
        // dropped. parkingDataPending is cleared either way, so the next idle event can request
        // parking again.
        if (!userInteracting) {
            removeParkingMarker();
            collectionParking = result;
            collectionParking.addToMap();
            // Circles are drawn for Indigo (exact case) outside wheelchair mode.
            // drawParkingCircles appends to its list, which removeParkingMarker above has just
            // emptied on this thread.
            if (ServiceLocator.deviceConfig.serialNumber.contains("Indigo") && !AppSettings.defaultTransport.equals("wheelchair")) {
                drawParkingCircles();
            }
        }
        AppSettings.parkingDataPending = false;
    }

    /**
     * Builds polyline options of width 18 from the route points plus lastLocation and computes
     * their bounds; nothing is added to the map here. It returns early without a map, while
     * geofenceShape exists, or once a route is stored, and an empty list leaves route null.
     */
    @Override
    public void onRouteResult(int reason, float status, List<Coordinate> result) {

        if (googleMap == null) return;

        if (geofenceShape != null) return;

        AndroidUtil.getScreenWidth(context);
        ScreenUtil.getScreenHeight(context);
        DeviceConfig deviceConfig = ServiceLocator.deviceConfig;
        float rotation = deviceConfig.scaleY;
        float scaleX = deviceConfig.scaleX;
        if (route != null && bounds2 != null) {
            return;
        }
        if (result.size() > 0) {
            route = new PolylineOptions().width(18.0F)
                    .color(context.getResources()
                            .getColor(R.color.polyline_color));
            for (int i = 0; i < result.size(); i++) {
                LatLng tmp_lat_long = new LatLng(result.get(i).latitude, result.get(i).longitude);
                route.add(tmp_lat_long);
            }
            // lastLocation closes the line at the user's newest fix. computeRouteBounds then needs
            // currentLocation and targetLatLng to be non-null.
            route.add(lastLocation);
            bounds2 = computeRouteBounds();
        }
    }

    /**
     * Stores the map, then sets the zoom limits: the minimum comes from a string resource parsed
     * as an int, and the maximum is minZoom. It registers this object for the four camera
     * callbacks and turns off traffic, indoor maps, zoom controls and the toolbar. It installs the
     * click handlers before checking permission.
     */
    @Override
    public void onMapReady(GoogleMapImpl googlemap) {
        googleMap = googlemap;
        googleMap.setTrafficEnabled(false);
        int mapMinZoom = Integer.parseInt(context.getResources().getString(R.string.googlemap_min_zoom));
        googleMap.setMinZoomPreference(mapMinZoom);
        googleMap.setMaxZoomPreference((float) minZoom);
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnCameraMoveListener(this);
        googleMap.setOnCameraMoveStartedListener(this);
        googleMap.setOnCameraChangeListener(this);
        googleMap.setIndoorEnabled(false);
        // hopon devices start with map type 2, the same value that setMapType(1) uses.
        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("hopon")) googleMap.setMapType(2);
        UiSettingsWrapper uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        // Both handlers are called because each returns early when getFeature finds nothing in its
        // layer. The parking handler runs first, so a vehicle match clears any isClickParking it
        // may have set.
        googleMap.setOnMarkerClickListener(new GoogleMapImpl.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                selectedBike = marker;
                onParkingMarkerSelected(marker);
                onBikeMarkerSelected(marker);
                // In the three vehicle modes the marker becomes the route vehicle and the icons
                // are redrawn with it enlarged. In other modes the route selection is cleared.
                if (AppSettings.defaultTransport.equals("motorCycle") || AppSettings.defaultTransport.equals("ekickscooter")
                        || AppSettings.defaultTransport.equals("ebike")) {
                    selectedRouteBike = marker;
                    applyBikeIcons(marker);
                }else{
                    selectedRouteBike = null;
                }
                if (ServiceLocator.deviceConfig.serialNumber.contains("gu-yoyo")) mapBridge.onMarkerClicked();
                return true;
            }
        });


        // A tap on empty map deselects: the route overlay is removed, vehicle icons go back to
        // normal size in vehicle modes, and the panels are closed and reset with -1.
        googleMap.setOnMapClickListener(new GoogleMapImpl.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                selectedRouteBike = null;
                clearRouteOverlay();
                if (AppSettings.defaultTransport.equals("motorCycle") || AppSettings.defaultTransport.equals("ekickscooter")
                        || AppSettings.defaultTransport.equals("ebike")) {
                    applyBikeIcons(null);
                    if (ServiceLocator.deviceConfig.isActive()) clearRouteState();
                }
                mapBridge.closeBikeInfo();
                mapBridge.closeParkingInfo();
                mapBridge.showVehicleInfo(String.valueOf(-1));
                mapBridge.showBikeInfo(String.valueOf(-1));
            }
        });
        // Without permission it asks for it. With permission, ensureLocationPermission starts
        // updates and enables the position layer now that googleMap exists.
        if (!hasLocationPermission()) {
            PermissionManager.requestFineLocation(context);
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            ensureLocationPermission();
        }

    }

    /**
     * Sends a server message to handleBikeData. Outside the wheelchair path, getBoolean throws
     * when isMotorData is absent, so such a message goes to the catch, which clears
     * parkingDataPending and draws nothing. Malformed JSON ends the same way.
     */
    public void handleServerMessage(String message) {
        try {
            JSONObject root = new JSONObject(message);
            if (root.has("isWheelchairData") && AppSettings.defaultTransport.equals("wheelchair")) {
                handleBikeData(root);
            } else {
                LogHelper.logDebug("dwfregt", "" + root.getBoolean("isMotorData"));
                handleBikeData(root);
            }
        } catch (Exception e) {
            AppSettings.parkingDataPending = false;
            e.printStackTrace();
        }
    }

    /**
     * Adds a 40 m filled circle around each parking point when zoom is above 15; at 15 or below
     * nothing is drawn. It appends to circles, so old circles must already have been cleared.
     */
    public final void drawParkingCircles() {
        if (circles == null) {
            circles = new ArrayList<Circle>();
        }
        if (zoom > 15.0F) {
            int color = context.getResources()
                    .getColor(R.color.parking_color);
            for (LatLng latLng : mparkingPoints) {
                CircleOptions circleOptions = new CircleOptions().setCenter(latLng)
                        .setRadius(40.0)
                        .setStrokeColor(color)
                        .setFillColor(color)
                        .setStrokeWidth(0.0F);
                Circle circle = googleMap.addCircle(circleOptions);
                circles.add(circle);
            }
        }
    }

    /**
     * On the UI thread, draws the first index entries of geofences. Each entry's bounds become a
     * polygon through RouteParser.buildRoute, plus an outline polyline when border_color differs
     * from the fill color. A failing entry is logged and skipped. Afterwards the user's state is
     * recomputed, geofenceDrawing is lowered and the web side is notified.
     */
    public void drawGeofences(JSONArray geofences, int index) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old outlines and RouteParser.routes are discarded before drawing, so
                // geofencePolygons then holds only this call's outlines.
                geofencePolygons = new ArrayList<>();
                AppSettings.geofenceDrawing = true;
                RouteParser.routes.clear();
                for (int i = 0; i < index; i++) {
                    try {
                        if (!AppSettings.geofenceDrawing) AppSettings.geofenceDrawing = true;
                        JSONObject routeJson = geofences.getJSONObject(i);
                        JSONArray pointsJson = routeJson.getJSONArray("bounds");
                        JSONArray districtJson = new JSONArray();
                        // Fill and border both default to 0,0,0,0. The fill comes from color only
                        // when districtList exists, so an entry with border_color but no
                        // districtList still gets an outline polyline.
                        String color = "0,0,0,0";
                        String border_color = "0,0,0,0";
                        if (routeJson.has("districtList")) {
                            districtJson = routeJson.getJSONArray("districtList");
                            color = routeJson.getString("color");
                        }
                        Log.v("districtList", String.valueOf(districtJson.length()));
                        if (routeJson.has("border_color")) {
                            border_color = routeJson.getString("border_color");
                        }
                        PolygonOptions routePolygon2 = RouteParser.buildRoute(context, pointsJson, districtJson, color, googleMap);
                        if (routePolygon2 != null) {
                            googleMap.addPolygon(routePolygon2);
                        }
                        // Copies whatever RouteParser.routePoints holds after buildRoute into
                        // geofencePolygons, which computeUserState tests first.
                        for (int j = 0; j < RouteParser.routePoints.size(); j++) {
                            geofencePolygons.add((List<LatLng>) RouteParser.routePoints.get(j));
                        }
                        if (!color.equals(border_color)) {
                            googleMap.addPolyline(RouteParser.buildPolyline(context, pointsJson, border_color));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.v("geofening", "drawsuccessful");
                // Recomputed here because membership depends on the outlines just drawn.
                updateUserState();
                Log.v("geofening", "updateLocationStatefinished");
                AppSettings.geofenceDrawing = false;
                LogHelper.logDebug("dedweefwf", "完成==" + String.valueOf(AppSettings.geofenceDrawing));
                WebBridge.notifyGeofenceDrawn();
            }
        });
    }

    public void setMapType(int type) {
        // 0 selects map type 1 and 1 selects type 2; other values are ignored. The change is
        // posted to the UI thread.
        switch (type) {
            case 0:
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        googleMap.setMapType(1);
                    }
                });
                break;
            case 1:
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        googleMap.setMapType(2);
                    }
                });
                break;
        }
    }

    /**
     * Reports geofence state changes. On a change, the bridge gets the old and new state (0, 0 on
     * sharingos devices), version keeps the old level, and category and level take the new one.
     * Example: level 2 and a fix inside a geofence give state 1, a call with 2 and 1, then version
     * 2, category 1 and level 1. Equal states do nothing.
     */
    public void updateUserState() {
        int state = computeUserState();
        Log.v("now User State", String.format("%d %d", ServiceLocator.identityInfo.level, state));
        if (ServiceLocator.identityInfo.level != state) {
            if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("sharingos")) {
                mapBridge.notifyUserLocationState(0, 0);
            } else {
                mapBridge.notifyUserLocationState(ServiceLocator.identityInfo.level, state);
            }
            ServiceLocator.identityInfo.version = ServiceLocator.identityInfo.level;
            ServiceLocator.identityInfo.category = state;
            ServiceLocator.identityInfo.level = state;
        }
    }

    /**
     * Returns 2 with no fix or when outside everything, 1 inside any geofence outline, and 0
     * inside a RouteParser route. Geofences are tested first, so a point inside both gives 1.
     */
    public final int computeUserState() {
        if (currentLocation == null) return 2;
        LatLng p = new LatLng(currentLocation.latitude, currentLocation.longitude);
        int i;
        for (i = 0; i < geofencePolygons.size(); i++) {
            if (PolygonUtil.containsLocation(p, geofencePolygons.get(i), false)) {
                return 1;
            }
        }
        for (i = 0; i < RouteParser.routes.size(); i++) {
            if (PolygonUtil.containsLocation(p, RouteParser.routes.get(i).points, false)) {
                return 0;
            }
        }
        return 2;
    }

    /**
     * Icon for an ordinary parking spot. Outside motorCycle mode, Indigo gets a small generic
     * icon, ekickscooter a scooter parking icon, evolve devices a private-scheme icon for a
     * non-zero groupId, and others the generic icon at 0.8; all of these also get a fixed title.
     * In motorCycle mode it is a motor parking icon, small on Indigo.
     */
    public final PointStyle createParkingMarker(MapFeature result) {
        PointStyle m = null;
        if (!AppSettings.defaultTransport.equals("motorCycle")) {
            if (ServiceLocator.deviceConfig.serialNumber.contains("Indigo")) {
                m = createMarkerWithIcon(result, R.drawable.cycleparking_good, 0.4f);
            } else if (AppSettings.defaultTransport.equals("ekickscooter")) {
                m = createMarkerWithIcon(result, R.drawable.kick_scooter_parking_good, 0.8f);
            } else if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("evolve")) {
                // groupId must parse as an integer; buildFeatureCollection writes it for every
                // record.
                if (Integer.parseInt(result.getProperty("groupId")) != 0) {
                    m = createMarkerWithIcon(result, R.drawable.private_scheme_parking_spot, 0.8f);
                } else {
                    m = createMarkerWithIcon(result, R.drawable.cycleparking_good, 0.8f);
                }
            } else {
                m = createMarkerWithIcon(result, R.drawable.cycleparking_good, 0.8f);
            }
            m.setTitle(String.valueOf("I don't have reward"));
        } else {
            if (ServiceLocator.deviceConfig.serialNumber.contains("Indigo")) {
                m = createMarkerWithIcon(result, R.drawable.motor_parking_good, 0.4f);
            } else {
                m = createMarkerWithIcon(result, R.drawable.motor_parking_good, 0.8f);
            }
        }
        return m;
    }

    /**
     * Wraps a cached scaled icon in a new point style; the same resource and scale reuse one
     * descriptor from bitmapDescMaps.
     */
    public final PointStyle createMarkerWithIcon(MapFeature feature, int iconRes, float scale) {
        BitmapDescriptor icon = getScaledIcon(iconRes, scale);
        PointStyle m = new PointStyle();
        m.setIcon(icon);
        return m;
    }

    /**
     * Parses a directions response and picks the panel. Vehicle modes show a walking route after a
     * parking click and a vehicle route otherwise, and other modes show a walking route. Missing
     * routes or bad JSON are logged and ignored.
     */
    public void handleRouteResponse(String directions) {
        try {
            JSONArray routes = new JSONObject(directions).getJSONArray("routes");
            if (AppSettings.defaultTransport.equals("motorCycle") || AppSettings.defaultTransport.equals("ekickscooter")
                    || AppSettings.defaultTransport.equals("ebike"))
            {
                if (isClickParking) {
                    showWalkingRoute(routes);
                } else {
                    showVehicleRoute(routes);
                }
            } else {
                showWalkingRoute(routes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the clicked marker up in both layers and sends the merged route text to the bike panel
     * or the parking panel, whichever layer holds it. Nothing happens without a selection.
     */
    public final void showWalkingRoute(JSONArray routes) throws JSONException {
        if (selectedBike == null) return;
        if (collectionBike != null) {
            MapFeature bFeature = collectionBike.getFeature(selectedBike);

            if (bFeature != null) {
                String info = buildRouteInfo(routes, bFeature);
                mapBridge.showBikeInfo(info);
            }
        }
        if (collectionParking != null) {
            MapFeature pFeature = collectionParking.getFeature(selectedBike);
            if (pFeature != null) {
                String info = buildRouteInfo(routes, pFeature);
                mapBridge.showParkingInfo(info);
            }
        }
    }

    /**
     * Takes the first leg of the first route and copies its distance text, duration text and
     * end_address into the feature's bikeInfo JSON. Example: bikeInfo {"id":7} and a leg with
     * distance 1.2 km give {"id":7,"distance":"1.2 km",...}. An empty routes array throws
     * JSONException to the caller.
     */
    public final String buildRouteInfo(JSONArray routes, MapFeature bFeature) throws JSONException {

        JSONObject leg = routes.getJSONObject(0)
                .getJSONArray("legs").getJSONObject(0);
        String distance = leg.getJSONObject("distance").getString("text");
        String duration = leg.getJSONObject("duration").getString("text");
        String endaddress = leg.getString("end_address");

        String direction = bFeature.getProperty("bikeInfo");
        JSONObject rLists = new JSONObject(direction);
        rLists.put("distance", distance);
        rLists.put("duration", duration);
        rLists.put("end_address", endaddress);

        String directions = rLists.toString();
        LogHelper.logDebug("frgtgyhyhy", rLists.toString());
        return directions;
    }

    /**
     * Does the same merge as buildRouteInfo, but for the selected route vehicle, and sends it to
     * the vehicle panel. It needs selectedRouteBike and the vehicle layer, and afterwards
     * registers this object as MapCallback.routeListener.
     */
    public final void showVehicleRoute(JSONArray routes) throws JSONException {
        if (AppSettings.defaultTransport.equals("motorCycle") || AppSettings.defaultTransport.equals("ekickscooter")
                || AppSettings.defaultTransport.equals("ebike")) {
            if (selectedRouteBike != null && collectionBike != null) {
                JSONObject leg = routes.getJSONObject(0)
                        .getJSONArray("legs").getJSONObject(0);

                String distance = leg.getJSONObject("distance").getString("text");
                String duration = leg.getJSONObject("duration").getString("text");
                String endaddress = leg.getString("end_address");
                MapFeature bFeature = collectionBike.getFeature(selectedRouteBike);
                if (bFeature != null) {
                    String info = bFeature.getProperty("bikeInfo");
                    JSONObject rLists = new JSONObject(info);
                    rLists.put("distance", distance);
                    rLists.put("duration", duration);
                    rLists.put("end_address", endaddress);
                    String directions = rLists.toString();
                    mapBridge.showVehicleInfo(directions);
                    MapCallback.routeListener = this;
                    LogHelper.logDebug("dewfrgtht", directions);
                }
            }
        }
    }

    public void fetchCurrentAddress() {
        // Reverse-geocodes currentLocation on the task executor, because Geocoder lookups block,
        // then sends the first address line to the search field. No fix, no result or an
        // IOException sends nothing.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                try {
                    Coordinate location = currentLocation;
                    if (location != null) {
                        List<Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
                        if (addresses != null && addresses.size() > 0) {
                            String addressLine = addresses.get(0).getAddressLine(0);
                            mapBridge.notifySetSearchLocation(addressLine);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void fetchLocationAddress() {
        // Same lookup as fetchCurrentAddress, but the address line goes to the report-location
        // field.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                try {
                    Coordinate location = currentLocation;
                    if (location != null) {
                        List<Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
                        if (addresses != null && addresses.size() > 0) {
                            String addressLine = addresses.get(0).getAddressLine(0);
                            mapBridge.notifySetReportLocation(addressLine);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Centers at zoom 18 on the UI thread. A null target or exactly 0,0 counts as no position and
     * is ignored. userLatLng is stored even when the map isn't ready yet.
     */
    public void moveCameraTo(Coordinate toLocation) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toLocation != null) {
                    if (toLocation.latitude == 0 && toLocation.longitude == 0) return;
                    LatLng latLng = new LatLng(toLocation.latitude, toLocation.longitude);
                    userLatLng = latLng;
                    if (googleMap != null) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        googleMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                    }
                }
            }
        });
    }

    /**
     * Asks the web side for the geofence data of the current transport. Any mode other than the
     * three vehicle modes uses the generic request.
     */
    public void updateVehicleTypeUi() {
        if (AppSettings.defaultTransport.equals("motorCycle")) {
            mapBridge.requestMotorGeofenceSignature();
        } else if (AppSettings.defaultTransport.equals("ekickscooter")) {
            mapBridge.requestKickScooterGeofenceSignature();
        } else if (AppSettings.defaultTransport.equals("ebike")) {
            mapBridge.requestEbikeGeofenceSignature();
        } else {
            mapBridge.requestGeofenceSignature();
        }
    }

    /**
     * Centers the searched place at zoom 18, and makes it the route target when a fix exists.
     * googleMap is used without a check, so onMapReady must already have run.
     */
    public void onPlaceSelected(Place place) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(place.getLatLng()));
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        if (currentLocation != null) {
            targetLatLng = place.getLatLng();
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("latitude", String.valueOf(place.getLatLng().latitude));
        params.put("longitude", String.valueOf((place.getLatLng()).longitude));
    }

    /**
     * Queries address-type predictions and sends a JSON array of {address: secondary text, title:
     * primary text, location: place id} to the web side. location carries the id that
     * fetchPlaceDetails takes. Passing null as the style gives unstyled text. Failed queries send
     * nothing, since only a success listener is attached.
     */
    public void searchAutocomplete(String query) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setTypeFilter(TypeFilter.ADDRESS).
                setQuery(query).build();
        placesClient.findAutocompletePredictions(request).addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
            @Override
            public void onSuccess(FindAutocompletePredictionsResponse findAutocompletePredictionsResponse) {
                JSONArray autoArray = new JSONArray();
                for (AutocompletePrediction prediction : findAutocompletePredictionsResponse.getAutocompletePredictions()) {
                    JSONObject autoObject = new JSONObject();
                    try {
                        autoObject.put("address", prediction.getSecondaryText(null));
                        autoObject.put("title", prediction.getPrimaryText(null));
                        autoObject.put("location", prediction.getPlaceId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    autoArray.put(autoObject);
                }
                mapBridge.notifySetLocationSearchResult(autoArray.toString());
            }
        });
    }

    public void fetchPlaceDetails(String placeID) {
        // Fetches only the id, name and coordinates; onPlaceSelected uses the coordinates.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        FetchPlaceRequest request_ = FetchPlaceRequest.builder(placeID, placeFields).build();
        placesClient.fetchPlace(request_).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
            @Override
            public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                Place place = fetchPlaceResponse.getPlace();
                onPlaceSelected(place);
            }
        });
    }

    /**
     * Requests a vehicle list for the visible area, either when the device config is active and
     * the map is ready, or on straik devices. It starts the refresh-button cycle, then on the UI
     * thread turns the visible region into Bounds and sends the request for the current mode.
     * Nothing is sent before userLatLng is set.
     */
    public void updateRouteToDestination() {
        if ((ServiceLocator.deviceConfig.isActive() && googleMap != null) || ServiceLocator.deviceConfig.serialNumber.toLowerCase().equals("straik")) {
            selectedRouteBike = null;
            clearRouteState();

            if (userLatLng != null) {
                scheduleListRefresh();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProjectionWrapper projection = googleMap.getProjection();
                        if (projection != null) {
                            VisibleRegion vr = projection.getVisibleRegion();
                            if (vr != null) {
                                visibleBounds = vr.latLngBounds;
                                // Bounds takes east longitude, west longitude, south latitude and
                                // north latitude, in that order.
                                Bounds newBounds = new Bounds(visibleBounds.northeast.longitude,
                                        visibleBounds.southwest.longitude,
                                        visibleBounds.southwest.latitude,
                                        visibleBounds.northeast.latitude);
                                // Each mode's flag blocks a repeated request while it stays true,
                                // and this class only ever raises them. Wheelchair and any other
                                // mode fall through without a request.
                                switch (AppSettings.defaultTransport) {
                                    case "motorCycle":
                                        if (!AppSettings.motorListRequested) {
                                            AppSettings.motorListRequested = true;
                                            mapBridge.requestScooterListSignature(newBounds);
                                        } else {
                                            return;
                                        }
                                        break;
                                    case "bikeCycle":
                                        if (!AppSettings.bikeListRequested) {
                                            AppSettings.bikeListRequested = true;
                                            mapBridge.requestBikeListSignature(userLatLng.latitude, userLatLng.longitude, 700, 1, newBounds, googleMap.getCameraPosition().zoom);
                                        } else {
                                            return;
                                        }
                                        break;
                                    case "ekickscooter":
                                        if (!AppSettings.scooterListRequested) {
                                            AppSettings.scooterListRequested = true;
                                            mapBridge.requestKickScooterList(newBounds);
                                        } else {
                                            return;
                                        }
                                        break;

                                    case "ebike":

                                        if (!AppSettings.ebikeListRequested) {
                                            AppSettings.ebikeListRequested = true;
                                            mapBridge.requestEbikeList(newBounds);
                                        } else {
                                            return;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public void showBackListIfNeeded() {
        // Refreshes parking for the new view on the UI thread. Wheelchair mode loads at any zoom;
        // other modes load above zoom 15 and hide the list. At 15 or below the list is shown, the
        // pending flag is cleared and parking is removed; for example, zoom 14 in bikeCycle mode
        // removes the parking layer.
        try {
            if (googleMap == null || currentLocation == null) {
                return;
            }
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AppSettings.defaultTransport.equals("wheelchair")) {
                        mapBridge.setListVisible(Boolean.FALSE);
                        requestVehicleList();
                    } else if (googleMap.getCameraPosition().zoom > 15.0F) {
                        mapBridge.setListVisible(Boolean.FALSE);
                        requestVehicleList();
                    } else {
                        AppSettings.parkingDataPending = false;
                        mapBridge.setListVisible(Boolean.TRUE);
                        removeParkingMarker();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the visible region, so it must run on the UI thread after onMapReady. Wheelchair mode
     * sends bounds and zoom, then returns. With the bike list showing nothing else is sent;
     * otherwise the request depends on the mode, and ekickscooter, evolve ebike and the remaining
     * modes send the device list config instead of bounds.
     */
    public final void requestVehicleList() {
        LatLngBounds latLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng northeast;
        LatLng southwest;
        Bounds bounds = new Bounds((northeast = latLngBounds.northeast).longitude,
                (southwest = latLngBounds.southwest).longitude, southwest.latitude, northeast.latitude);
        if (AppSettings.defaultTransport.equals("wheelchair")) {
            mapBridge.requestWheelchairList(bounds, googleMap.getCameraPosition().zoom);
            return;
        }
        if (AppSettings.showingBikeList) {
            return;
        }
        if (AppSettings.defaultTransport.equals("motorCycle")) {
            mapBridge.requestMotorBackRackList(bounds, googleMap.getCameraPosition().zoom);
        } else if (AppSettings.defaultTransport.equals("ekickscooter")) {
            mapBridge.requestVptBikeBackRackList(ServiceLocator.deviceConfig.listConfig);
        } else if (AppSettings.defaultTransport.equals("ebike")) {
            if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("evolve")) {
                mapBridge.requestVptBikeBackRackList(ServiceLocator.deviceConfig.listConfig);
                return;
            }
            mapBridge.requestEbikeBackRackList(bounds, googleMap.getCameraPosition().zoom);
        } else {
            mapBridge.requestVptBikeBackRackList(ServiceLocator.deviceConfig.listConfig);
        }
    }

    public final void clearRouteState() {
    }

    /**
     * The overlay removal is posted to the UI thread, but route and bounds2 are reset at once, so
     * the next route result is accepted.
     */
    public void clearRouteOverlay() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (geofenceShape != null) {
                    geofenceShape.remove();
                    geofenceShape = null;
                }
            }
        });
        bounds2 = null;
        route = null;
    }

    /**
     * Restarts the refresh-button animation by stopping and then beginning it. After 3 s
     * scheduleDetailRefresh runs, and 3 s after that the button stops, about 6 s in all. The
     * bridge calls made after the delays come from executor threads.
     */
    public void scheduleListRefresh() {
        mapBridge.notifyStopRefreshButton();
        mapBridge.notifyBeginRefreshButton();
        waitShowList();
    }

    private void waitShowList() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    scheduleDetailRefresh();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void scheduleDetailRefresh() {
        // Marks and refreshes the detail view at once, then stops the refresh button 3 s later
        // from an executor thread.
        mapBridge.markDetailRefresh();
        mapBridge.refreshDetail();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    mapBridge.notifyStopRefreshButton();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs both location permissions and does nothing without them. It registers gps and network
     * updates and reads their last fixes plus the fused fix. It keeps the last non-null one in the
     * order gps, network, fused, so fused wins; for example, gps and fused both present give the
     * fused position. With none, currentLocation keeps its old value.
     */
    public void startLocationUpdates(boolean resumed) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (locationManager == null) {
                locationManager = (LocationManager) context.getSystemService("location");
            }
            List<String> providers = locationManager.getProviders(true);
            boolean hasGps = providers.contains("gps");
            Location networkLocation = null;
            Location gpsLocation;
            if (hasGps && locationManager.isProviderEnabled("gps")) {
                gpsLocation = locationManager.getLastKnownLocation("gps");
                locationManager.requestLocationUpdates("gps", requestLocationUpdatesTime, 1.0F, locationListener);
                // Mock locations are ignored
                if (gpsLocation != null && gpsLocation.isFromMockProvider()) {
                    // A mock last fix unregisters the listener, and that fix is discarded.
                    locationManager.removeUpdates(locationListener);
                    gpsLocation = null;
                }
            } else {
                gpsLocation = null;
            }
            if (providers.contains("network") && locationManager.isProviderEnabled("network")) {
                Location lastNetworkLocation = locationManager.getLastKnownLocation("network");
                locationManager.requestLocationUpdates("network", requestLocationUpdatesTime, 1.0F, locationListener);
                if (lastNetworkLocation != null && lastNetworkLocation.isFromMockProvider()) {
                    locationManager.removeUpdates(locationListener);
                } else {
                    networkLocation = lastNetworkLocation;
                }
            }
            if (gpsLocation != null) {
                this.currentLocation = new Coordinate(gpsLocation.getLatitude(), gpsLocation.getLongitude());
                locationUnavailable = false;
            }
            if (networkLocation != null) {
                this.currentLocation = new Coordinate(networkLocation.getLatitude(), networkLocation.getLongitude());
                locationUnavailable = false;
            }
            Location fusedLocation = LocationServices.fusedLocation.fetch(apiClient);
            if (fusedLocation != null) {
                this.currentLocation = new Coordinate(fusedLocation.getLatitude(), fusedLocation.getLongitude());
                locationUnavailable = false;
            }
            Coordinate location = this.currentLocation;
            // Recenters unless called for a resume.
            if (location != null && !resumed) {
                moveCameraTo(new Coordinate(location.latitude, location.longitude));
            }
            // With neither a gps nor a network fix, the camera goes once to the default_location
            // resource, a comma-separated latitude,longitude pair parsed with Double.valueOf. This
            // happens only when the call isn't a resume and the map exists.
            if (gpsLocation == null && networkLocation == null) {
                locationUnavailable = true;
                if (!resumed && !defaultLocationUsed && googleMap != null) {
                    defaultLocationUsed = true;
                    String[] parts = context.getResources().getString(R.string.default_location).split(",");
                    Coordinate defaultLocation = new Coordinate(Double.valueOf(parts[0]), Double.valueOf(parts[1]));
                    moveCameraTo(new Coordinate(defaultLocation.latitude, defaultLocation.longitude));
                }
            }
            ((WXEntryActivity) context).getMapmanager().coordinate = this.currentLocation;
            // Starts the one-time wait that tells the web side when a non-zero position and the
            // index page are both ready.
            beginLocationQuery();
            // On the first permitted call, a worker polls indexReady every second and then
            // requests the geofences for the current mode.
            if (!geofenceRequested) {
                geofenceRequested = true;
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        while (!((WXEntryActivity) context).indexReady) {
                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        LogHelper.logDebug("dwfrwdwfrgr", "getGeofenceSignature");
                        updateVehicleTypeUi();
                    }
                });
            }
            // On the first permitted call with permission but no usable position (null or exactly
            // 0,0), the activity shows its permission dialog.
            if (hasLocationPermission() && !is_first_permission) {
                Coordinate lastLocationValue = this.currentLocation;
                if (lastLocationValue != null && lastLocationValue.latitude == 0.0 && lastLocationValue.longitude == 0.0
                        || lastLocationValue == null) {
                    ((WXEntryActivity) context).showPermissionDialog();
                }
            }
            is_first_permission = true;
        }
    }

    public void stopLocationUpdates() {
        // Unregisters the listener from all providers. It is skipped when updates were never
        // started or a permission is missing.
        if (locationManager != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public void centerMapOnUser() {
        // Recenters at zoom 18 only when zoomed out below 15, so a closer view the user chose is
        // kept.
        if (googleMap != null && currentLocation != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    float zoom = googleMap.getCameraPosition().zoom;
                    if (zoom < 15) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(currentLocation.latitude, currentLocation.longitude)));
                        googleMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                    }
                }
            });
        }
    }

    public final void loadBikeList(JSONArray data) {
        try {
            // Wraps an empty key in a one-element array so that BikeLoadTask's params[1] lookup
            // succeeds; its bikeType becomes the empty string.
            JSONObject other = new JSONObject();
            other.put("key", "");

            JSONArray array = new JSONArray();
            array.put(other);
            new BikeLoadTask().execute(data, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void beginLocationQuery() {
        // Starts one worker that polls every 200 ms, rerunning startLocationUpdates on the UI
        // thread each time. It stops when the map manager holds a non-null, non-zero coordinate
        // and indexReady is true, then tells the web side the location is ready. Without mapBridge
        // nothing starts and the flag stays false, so a later call can start it.
        if (mapBridge != null) {
            if (!locationUpdateStarted) {
                locationUpdateStarted = true;
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        while (((WXEntryActivity) context).getMapmanager().coordinate == null
                                || !((WXEntryActivity) context).indexReady || (((WXEntryActivity) context).getMapmanager().coordinate.latitude == 0 &&
                                ((WXEntryActivity) context).getMapmanager().coordinate.longitude == 0)) {
                            try {
                                Thread.sleep(200);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startLocationUpdates(false);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        mapBridge.notifyLocationReady();
                        LogHelper.logDebug("dwfrefrgsdad", "map isCallH5LocationComplete==" + ((WXEntryActivity) context).getMapmanager().coordinate.latitude);
                    }
                });
            }
        }
    }

    /**
     * Returns a cached descriptor of the resource scaled by scaleFactor on both axes. It is
     * synchronized because BikeLoadTask and TrafficLoadTask call it from background threads while
     * the UI thread calls it too, and ArrayMap has no internal locking. Example: a 100x80 image at
     * 0.4 becomes 40x32, cached under the resource id followed by -0.4.
     */
    public final synchronized BitmapDescriptor getScaledIcon(int source, float scaleFactor) {

        String iconStr = String.valueOf(source + "-" + scaleFactor);
        BitmapDescriptor icon;
        if (bitmapDescMaps.containsKey(iconStr)) {
            icon = bitmapDescMaps.get(iconStr);
            return icon;
        }

        //获取原始图片与设置缩放比例
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), source);
        float newWidth = bitmap.getWidth();
        float newHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);
        Bitmap bitmaps = Bitmap.createBitmap(bitmap, 0, 0,
                Float.valueOf(newWidth).intValue(),
                Float.valueOf(newHeight).intValue(), matrix, true);

        //创建Icon
        icon = BitmapDescriptorFactory.fromBitmap(bitmaps);
        bitmapDescMaps.put(iconStr, icon);

        // createBitmap can return the source bitmap itself when nothing changes, as at scale 1.0,
        // so the original is recycled only when a new bitmap was made.
        if (bitmap != bitmaps) {
            bitmap.recycle();
        }

        return icon;
    }

    /**
     * Acts only for markers in the parking layer. It resets the vehicle and bike panels, then
     * shows the parking or wheelchair panel and requests a walking route. No-parking entries stop
     * after the reset and keep isClickParking set. Unparsable bikeInfo is logged.
     */
    public final void onParkingMarkerSelected(Marker selectedMarker) {
        if (collectionParking != null) {
            MapFeature feature = collectionParking.getFeature(selectedMarker);
            if (feature != null) {
                isClickParking = true;
                mapBridge.showVehicleInfo(String.valueOf(-1));
                mapBridge.showBikeInfo(String.valueOf(-1));

                String bikeInfo = feature.getProperty("bikeInfo");
                bikeInfo.replace("\n", "");
                try {
                    JSONObject holder = new JSONObject(bikeInfo);
                    if (holder.has("isNoParking")) {
                        return;
                    }
                    LogHelper.logDebug("frgtgyhyhy", bikeInfo);
                    if (AppSettings.defaultTransport.equals("wheelchair"))
                        mapBridge.showWheelchairInfo(bikeInfo);
                    else
                        mapBridge.showParkingInfo(bikeInfo);

                    drawRouteToBike(selectedMarker);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Redraws vehicle icons in the three vehicle modes. Every feature is first reset to 0.4, in
     * the order private scheme, booked, off-discount, normal, with straik stations chosen by
     * capacity. Then the selected one gets its info panel and a 0.5 icon. On evolve devices with
     * the bike list hidden, parking icons are reset and the selected spot is enlarged. In other
     * modes the vehicle icons stay as they are.
     */
    public final void applyBikeIcons(Marker selected) {
        FeatureLayer bikes = this.collectionBike;
        if (bikes != null) {
            // Reset every vehicle icon to its normal size
            for (MapFeature feature : bikes.getFeatures()) {
                if (AppSettings.defaultTransport.equals("motorCycle")) {
                    // An empty isbook or discount string counts as 0. An absent or empty
                    // vehicleDiscount counts as 1, which on indigo devices means not outside.
                    int bookType = !feature.getProperty("isbook").isEmpty() ? Integer.parseInt(feature.getProperty("isbook")) : 0;
                    double discount;
                    if (!feature.getProperty("discount").isEmpty()) {
                        discount = Double.parseDouble(feature.getProperty("discount"));
                    } else {
                        discount = 0.0;
                    }
                    double vehicleDiscount = !TextUtils.isEmpty(feature.getProperty("vehicleDiscount"))
                            ? Double.parseDouble(feature.getProperty("vehicleDiscount")) : 1.0;
                    if ((feature.getProperty("groupId") != null ? Integer.parseInt(feature.getProperty("groupId")) : 0) != 0) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.private_scheme_bike_icon, 0.4F));
                    } else if (bookType == 1) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.scooter_book_icon, 0.4F));
                    } else if (discount != 0.0 && discount != 1.0) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.scooter_icon_outside, 0.4F));
                    } else {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.motor_bike_icon, 0.4F));
                    }
                    // On indigo devices vehicleDiscount alone decides, overriding the choice
                    // above.
                    if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("indigo")) {
                        if (vehicleDiscount != 1.0) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.scooter_icon_outside, 0.4F));
                            continue;
                        }
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.motor_bike_icon, 0.4F));
                    }
                    continue;
                }
                if (AppSettings.defaultTransport.equals("ebike")) {
                    int bookType = !feature.getProperty("isbook").isEmpty() ? Integer.parseInt(feature.getProperty("isbook")) : 0;
                    double discount;
                    if (!feature.getProperty("discount").isEmpty()) {
                        discount = Double.parseDouble(feature.getProperty("discount"));
                    } else {
                        discount = 0.0;
                    }
                    if ((feature.getProperty("groupId") != null ? Integer.parseInt(feature.getProperty("groupId")) : 0) != 0) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.private_scheme_bike_icon, 0.4F));
                        continue;
                    }
                    if (bookType == 1) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.ebike_icon, 0.4F));
                        continue;
                    }
                    if (discount != 0.0 && discount != 1.0) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.ebike_icon_out, 0.4F));
                        continue;
                    }
                    feature.getPointStyle().setIcon(getScaledIcon(R.drawable.ebike_icon, 0.4F));
                    continue;
                }
                if (AppSettings.defaultTransport.equals("ekickscooter")) {
                    int bookType = !feature.getProperty("isbook").isEmpty() ? Integer.parseInt(feature.getProperty("isbook")) : 0;
                    double discount;
                    if (!feature.getProperty("discount").isEmpty()) {
                        discount = Double.parseDouble(feature.getProperty("discount"));
                    } else {
                        discount = 0.0;
                    }
                    int groupId = feature.getProperty("groupId") != null ? Integer.parseInt(feature.getProperty("groupId")) : 0;
                    int capacity;
                    if (feature.getProperty("available_capacity") != null) {
                        capacity = Integer.parseInt(feature.getProperty("available_capacity"));
                    } else {
                        capacity = 0;
                    }
                    int totalCapacity = feature.getProperty("total_capacity") != null ? Integer.parseInt(feature.getProperty("total_capacity")) : 0;
                    if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("straik")) {
                        if (ServiceLocator.identityInfo.orderId.equals("")) {
                            if (capacity >= totalCapacity) {
                                feature.getPointStyle().setIcon(getScaledIcon(R.drawable.no_order_straik_station_full, 0.4F));
                                continue;
                            }
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.kick_scooter_icon, 0.4F));
                            continue;
                        }
                        if (capacity == 0) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.order_straik_station_full, 0.4F));
                            continue;
                        }
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.order_straik_station_no_full, 0.4F));
                        continue;
                    }
                    if (groupId != 0) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.private_scheme_bike_icon, 0.4F));
                        continue;
                    }
                    if (bookType == 1) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.kick_scooter_icon, 0.4F));
                        continue;
                    }
                    if (discount != 0.0 && discount != 1.0) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.kick_scooter_out, 0.4F));
                        continue;
                    }
                    feature.getPointStyle().setIcon(getScaledIcon(R.drawable.kick_scooter_icon, 0.4F));
                }
            }
            // The selected vehicle gets the larger icon
            if (selected != null) {
                // A selected marker that isn't in the vehicle layer, such as a parking marker,
                // changes nothing here.
                MapFeature feature = this.collectionBike.getFeature(selected);
                if (feature != null) {
                    // Outside straik devices the vehicle panel is cleared before the new info is
                    // shown.
                    if (!ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("straik")) {
                        mapBridge.clearVehicleInfo();
                    }
                    String info = feature.getProperty("bikeInfo");
                    mapBridge.showVehicleInfo(info);
                    if (AppSettings.defaultTransport.equals("motorCycle")) {
                        int bookType = !feature.getProperty("isbook").isEmpty() ? Integer.parseInt(feature.getProperty("isbook")) : 0;
                        double discount;
                        if (!feature.getProperty("discount").isEmpty()) {
                            discount = Double.parseDouble(feature.getProperty("discount"));
                        } else {
                            discount = 0.0;
                        }
                        double vehicleDiscount = !TextUtils.isEmpty(feature.getProperty("vehicleDiscount"))
                                ? Double.parseDouble(feature.getProperty("vehicleDiscount")) : 1.0;
                        if ((feature.getProperty("groupId") != null ? Integer.parseInt(feature.getProperty("groupId")) : 0) != 0) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.private_scheme_bike_icon, 0.5F));
                        } else if (bookType == 1) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.scooter_book_icon, 0.5F));
                        } else if (discount != 0.0 && discount != 1.0) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.scooter_icon_outside, 0.5F));
                        } else {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.motor_bike_icon, 0.5F));
                        }
                        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("indigo")) {
                            if (vehicleDiscount != 1.0) {
                                feature.getPointStyle().setIcon(getScaledIcon(R.drawable.scooter_icon_outside, 0.5F));
                            } else {
                                feature.getPointStyle().setIcon(getScaledIcon(R.drawable.motor_bike_icon, 0.5F));
                            }
                        }
                    } else if (AppSettings.defaultTransport.equals("ebike")) {
                        int bookType = !feature.getProperty("isbook").isEmpty() ? Integer.parseInt(feature.getProperty("isbook")) : 0;
                        double discount;
                        if (!feature.getProperty("discount").isEmpty()) {
                            discount = Double.parseDouble(feature.getProperty("discount"));
                        } else {
                            discount = 0.0;
                        }
                        if ((feature.getProperty("groupId") != null ? Integer.parseInt(feature.getProperty("groupId")) : 0) != 0) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.private_scheme_bike_icon, 0.5F));
                        } else if (bookType == 1) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.ebike_icon, 0.5F));
                        } else if (discount != 0.0 && discount != 1.0) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.ebike_icon_out, 0.5F));
                        } else {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.ebike_icon, 0.5F));
                        }
                    } else if (AppSettings.defaultTransport.equals("ekickscooter")) {
                        int bookType = !feature.getProperty("isbook").isEmpty() ? Integer.parseInt(feature.getProperty("isbook")) : 0;
                        double discount;
                        if (!feature.getProperty("discount").isEmpty()) {
                            discount = Double.parseDouble(feature.getProperty("discount"));
                        } else {
                            discount = 0.0;
                        }
                        int groupId = feature.getProperty("groupId") != null ? Integer.parseInt(feature.getProperty("groupId")) : 0;
                        // Straik stations keep scale 0.4 when selected, so their icon doesn't
                        // grow.
                        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("straik")) {
                            int capacity;
                            if (feature.getProperty("available_capacity") != null) {
                                capacity = Integer.parseInt(feature.getProperty("available_capacity"));
                            } else {
                                capacity = 0;
                            }
                            int totalCapacity = feature.getProperty("total_capacity") != null
                                    ? Integer.parseInt(feature.getProperty("total_capacity")) : 0;
                            if (ServiceLocator.identityInfo.orderId.equals("")) {
                                if (capacity >= totalCapacity) {
                                    feature.getPointStyle().setIcon(getScaledIcon(R.drawable.no_order_straik_station_full, 0.4F));
                                } else {
                                    feature.getPointStyle().setIcon(getScaledIcon(R.drawable.kick_scooter_icon, 0.4F));
                                }
                            } else if (capacity == 0) {
                                feature.getPointStyle().setIcon(getScaledIcon(R.drawable.order_straik_station_full, 0.4F));
                            } else {
                                feature.getPointStyle().setIcon(getScaledIcon(R.drawable.order_straik_station_no_full, 0.4F));
                            }
                        } else if (groupId != 0) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.private_scheme_bike_icon, 0.5F));
                        } else if (bookType == 1) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.kick_scooter_icon, 0.5F));
                        } else if (discount != 0.0 && discount != 1.0) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.kick_scooter_out, 0.5F));
                        } else {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.kick_scooter_icon, 0.5F));
                        }
                    }
                }
            }
        }
        // Evolve parking spots, when the bike list is hidden: private scheme 0.8, off-discount
        // reward 0.6, others 0.8. The selected one grows to 1.0, 0.7 or 1.0 respectively; for
        // example, a selected spot with discount 0.5 gets the reward icon at 0.7.
        if (!AppSettings.showingBikeList && ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("evolve")) {
            FeatureLayer parking = this.collectionParking;
            if (parking != null) {
                for (MapFeature feature : parking.getFeatures()) {
                    if (!feature.getProperty("isbook").isEmpty()) {
                        Integer.parseInt(feature.getProperty("isbook"));
                    }
                    double discount;
                    if (!feature.getProperty("discount").isEmpty()) {
                        discount = Double.parseDouble(feature.getProperty("discount"));
                    } else {
                        discount = 0.0;
                    }
                    if ((feature.getProperty("groupId") != null ? Integer.parseInt(feature.getProperty("groupId")) : 0) != 0) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.private_scheme_parking_spot, 0.8F));
                        continue;
                    }
                    if (discount != 0.0 && discount != 1.0) {
                        feature.getPointStyle().setIcon(getScaledIcon(R.drawable.cycleparking_reward, 0.6F));
                        continue;
                    }
                    feature.getPointStyle().setIcon(getScaledIcon(R.drawable.cycleparking_good, 0.8F));
                }
                if (selected != null) {
                    MapFeature feature = this.collectionParking.getFeature(selected);
                    if (feature != null) {
                        feature.getProperty("bikeInfo");
                        if (!feature.getProperty("isbook").isEmpty()) {
                            Integer.parseInt(feature.getProperty("isbook"));
                        }
                        double discount;
                        if (!feature.getProperty("discount").isEmpty()) {
                            discount = Double.parseDouble(feature.getProperty("discount"));
                        } else {
                            discount = 0.0;
                        }
                        if ((feature.getProperty("groupId") != null ? Integer.parseInt(feature.getProperty("groupId")) : 0) != 0) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.private_scheme_parking_spot, 1.0F));
                        } else if (discount != 0.0 && discount != 1.0) {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.cycleparking_reward, 0.7F));
                        } else {
                            feature.getPointStyle().setIcon(getScaledIcon(R.drawable.cycleparking_good, 1.0F));
                        }
                    }
                }
            }
        }
    }

    public void setMapFragmentVisibility(FrameLayout main_mapFragment, int visible) {
        // Any value other than View.VISIBLE hides the map view with INVISIBLE, which keeps its
        // layout space. Nothing happens before the fragment has a view.
        if (context != null && mapFragment != null) {
            View view = mapFragment.getView();
            if (view == null) return;
            ((WXEntryActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (visible == View.VISIBLE) view.setVisibility(View.VISIBLE);
                    else view.setVisibility(View.INVISIBLE);

                }
            });
        }
    }

    /**
     * Orders the two corners so that southwest holds the smaller latitude and longitude. Example:
     * user at 10,20 and target at 5,25 give southwest 5,20 and northeast 10,25. Throws
     * NullPointerException if either position is missing.
     */
    public LatLngBounds computeRouteBounds() {
        double sLat, eLat, sLng, eLng;
        double locationLat = currentLocation.latitude;
        double locationLng = currentLocation.longitude;

        double markerLat = targetLatLng.latitude;
        double markerLng = targetLatLng.longitude;

        if (locationLat > markerLat) {
            sLat = markerLat;
            eLat = locationLat;
        } else {
            sLat = locationLat;
            eLat = markerLat;
        }
        if (locationLng > markerLng) {
            sLng = markerLng;
            eLng = locationLng;
        } else {
            sLng = locationLng;
            eLng = markerLng;
        }
        LatLng southwest = new LatLng(sLat, sLng);
        LatLng northeast = new LatLng(eLat, eLng);

        return new LatLngBounds(southwest, northeast);
    }

    /**
     * Queues a vehicle refresh when the bike list is shown, the map exists, and either this is the
     * first move or the camera target moved more than 0.001 degrees from mCenterLatLgn. The
     * distance is measured in a straight line over latitude and longitude. Example: moving 0.0005
     * in both gives about 0.00071, so nothing is queued.
     */
    public final void scheduleCameraUpdate() {
        if (!AppSettings.showingBikeList) return;
        if (googleMap == null) return;
        CameraPosition pos = googleMap.getCameraPosition();

        // Seeded with the first target, which makes the first distance 0; isFirstMove lets that
        // call through.
        if (mCenterLatLgn == null) {
            mCenterLatLgn = pos.target;
        }

        double distance = Math.sqrt(Math.pow(pos.target.latitude - mCenterLatLgn.latitude, 2) + Math.pow(pos.target.longitude - mCenterLatLgn.longitude, 2));

        // Only refresh after the first move or when the camera moved far enough
        if (isFirstMove || distance - 0.001F > 0) {
            isFirstMove = false;
            if (mTask != null) {
                // Marks the previous task cancelled, so only the newest one is left unmarked.
                mTask.cancelled = true;
            }
            mTask = new CancellableTask(new CameraUpdateCallback(this, pos));
            TaskExecutor.execute(mTask);
        }
    }

    /**
     * Loads the parking data of the given message unless the user is moving the map.
     *
     * @param object message holding the parking data
     * @throws JSONException
     */
    public final void handleBikeData(JSONObject object) throws JSONException {

        // A message without data throws to handleServerMessage, which clears parkingDataPending.
        // While a gesture runs, the list is dropped and the flag cleared, so the next idle event
        // can request again.
        JSONArray data3 = object.getJSONArray("data");
        if (!userInteracting) {
            loadBikeList(data3);
        } else {
            AppSettings.parkingDataPending = false;
        }
    }

    /**
     * Builds a GeoJSON FeatureCollection with one Point feature per record, ids MapItem0, MapItem1
     * and so on, and coordinates in longitude, latitude, 0 order; for example, a record at lat 30,
     * lng 31 gets [31, 30, 0]. Vehicle records carry outside and discount, others discount and
     * parkingType, and indigo devices also get vehicleDiscount. If any record fails, the
     * collection is returned without its features member.
     */
    public final JSONObject buildFeatureCollection(List<AppSettings> bikeList) {
        JSONObject feature = new JSONObject();
        try {
            feature.put("type", "FeatureCollection");
            // In org.json, put with a null value removes the key, so no metadata member is
            // written.
            feature.put("metadata", null);
            JSONArray features = new JSONArray();
            int count = bikeList.size();
            for (int i = 0; i < count; i++) {
                JSONObject obj = new JSONObject();
                obj.put("type", "Feature");
                JSONObject prop = new JSONObject();
                if (bikeList.get(i).isVehicle) {
                    prop.put("outside", bikeList.get(i).outside);
                    prop.put("discount", bikeList.get(i).discount);
                } else {
                    prop.put("discount", bikeList.get(i).discount);
                    prop.put("parkingType", bikeList.get(i).parkingType);
                }
                if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("indigo")) prop.put("vehicleDiscount", bikeList.get(i).vehicleDiscount);
                prop.put("bikeInfo", bikeList.get(i).bikeInfo);
                prop.put("isbook", bikeList.get(i).isBook);
                prop.put("groupId", bikeList.get(i).groupId);
                prop.put("available_capacity", bikeList.get(i).availableCapacity);
                prop.put("total_capacity", bikeList.get(i).totalCapacity);
                prop.put("opening_hours_end", bikeList.get(i).openingHoursEnd);
                prop.put("opening_hours_start", bikeList.get(i).openingHoursStart);
                obj.put("properties", prop);
                JSONObject gm = new JSONObject();
                gm.put("type", "Point");
                gm.put("coordinates",
                        new JSONArray().put(bikeList.get(i).position.longitude).put(bikeList.get(i).position.latitude).put(0.0));
                obj.put("geometry", gm);
                obj.put("id", "MapItem" + String.valueOf(i));
                features.put(obj);
            }
            feature.put("features", features);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return feature;
    }


}
