/*
 * Tests run the main screen against CompanyServers, which serves what each test puts into its
 * fields and records every request's path, host, headers, params and files. Setup grants location
 * and simulates a fresh GPS fix before anything is built, clears static singletons and flags, then
 * starts the servers. Teardown stops the servers and the page server and clears statics again.
 * openMainScreen installs one recording dispatcher as both the web delegate and the map manager's
 * delegate. Most tests trigger a job, play the page with sign, then wait through pageCall or await
 * for the page call, marker, preference or upload the server's answer produces.
 */
package com.dorvetec.ohbike.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.bridge.WebBridge;
import app.device.DeviceConfig;
import app.geometry.JsBridgeHandler;
import app.h5.bridge.H5CallDispatcher;
import app.map.BikeMapController;
import app.util.CameraHelper;
import app.util.PreferenceUtils;
import app.model.AppSettings;
import app.model.ServerConfig;
import app.model.ServiceLocator;

import camera.DrivingImageCapture;
import camera.PictureTaker;

import capture.CaptureHolder;

import com.dorvetec.ohbike.activity.SplashActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sharingos.guyoyo.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import payment.PaymentProvider;
import payment.PaymentSdk;

import standin.CompanyServers;

/**
 * The page's server jobs end to end: native asks the page for a signature, the test plays the page and hands the
 * signed request back, the app sends it to the company's servers (standin.CompanyServers on 127.0.0.1:443) and their
 * answer reaches the page or the screen. The start-up test is also how the app is run here (README).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * Started fresh for each test by begin(), which returns the instance itself.
     */
    CompanyServers servers;
    WXEntryActivity main;
    /**
     * Copy-on-write, so pageCall can remove the match while iterating, because the iterator works
     * on a snapshot.
     */
    final List<List<String>> pageCalls = new CopyOnWriteArrayList<>();

    @Before
    public void startServersWithALocationFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(60.17);
        fix.setLongitude(24.94);
        // The fix carries the current time and is simulated before the activity exists, so it is
        // already the last known GPS location when the screen starts.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        ServiceLocator.init();
        DeviceConfig.configChangedListener = new ServerConfig(app);
        BikeMapController.instance = null;
        JsBridgeHandler.instance = null;
        WebBridge.resetStatusFlags();
        AppSettings.bikeListRequested = false;
        servers = new CompanyServers().begin();
    }

    @After
    public void stopServers() throws InterruptedException {
        servers.stop();
        // main is still null when a test fails before opening the screen, and then only the
        // servers are stopped.
        if (main != null) {
            AppStartTest.pageLoadedAtAFix();
            main.localServer.stop();
        }
        BikeMapController.instance = null;
        JsBridgeHandler.instance = null;
        AppSettings.showingBikeList = false;
    }

    /** The main screen, its page calls recorded. */
    void openMainScreen(Intent intent) {
        // A null intent gives Robolectric's default start intent.
        main = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        H5CallDispatcher page = new H5CallDispatcher(main, main.mainWebView) {
            @Override
            public void callH5(String... call) {
                pageCalls.add(Arrays.asList(call));
                // Calls are recorded and also passed on to the WebView through super.
                super.callH5(call);
            }

            // This and the search-result callback are recorded under the page function names the
            // tests wait for, and are not passed on.
            @Override
            public void notifyAvatarChangeCompleted() {
                pageCalls.add(Arrays.asList("userChangeAvatarCompleted"));
            }

            @Override
            public void notifySetLocationSearchResult(String result) {
                pageCalls.add(Arrays.asList("setlocationsearchresult", result));
            }
        };
        main.webDelegate = page;
        main.mapManager.setWebDelegate(page);
    }

    /** Runs the main looper until the page gets a call of this function holding these values; takes it off the record. */
    List<String> pageCall(String function, String... values) throws InterruptedException {
        // 300 rounds of 50 ms looper time plus a 20 ms real sleep, about 6 s of wall time. A call
        // matches when index 0 is the function and every given value appears anywhere in it. The
        // match is removed, so waiting for the same call twice needs two calls.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (List<String> call : pageCalls) {
                if (call.get(0).equals(function) && call.containsAll(Arrays.asList(values))) {
                    pageCalls.remove(call);
                    return call;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError(function + " " + Arrays.toString(values) + " not in " + pageCalls);
    }

    static String b64(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /** Plays the page: signs native's request for this signature and hands it back with setSignature. */
    JSONObject sign(String name) throws Exception {
        // Element 1 of the createSignature call is the request JSON text native wants signed.
        return signed(new JSONObject(pageCall("createSignature", name).get(1)), name);
    }

    /** The same for a request native sends as Base64 (createSignatureBase64). */
    JSONObject signBase64(String name) throws Exception {
        // Element 1 is the request as Base64 text and is decoded before parsing.
        return signed(new JSONObject(new String(Base64.decode(pageCall("createSignatureBase64", name).get(1), Base64.DEFAULT))), name);
    }

    JSONObject signed(JSONObject request, String name) throws Exception {
        // Builds the page's answer: "sign" is added to the request, the request is Base64-encoded
        // and paired with the signature name in a JSON array, and that array is encoded again.
        // Returns the request, which now holds "sign".
        main.callSystemFunction("setSignature", b64(new JSONArray(Arrays.asList(b64(request.put("sign", "page-signature").toString()), name)).toString()));
        return request;
    }

    /**
     * Writes a 40x30 bitmap at quality 100 into the files dir. A repeated name overwrites the
     * earlier file.
     */
    static File picture(String name, Bitmap.CompressFormat format) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(format, 100, out);
        }
        return picture;
    }

    /** The user picks this picture from the gallery for the document side the page is on. */
    void pickDocument(String name) throws Exception {
        // changePassportFromPhoto runs first. Then result code -1 (RESULT_OK) for request 4
        // delivers the file's Uri as data.
        main.changePassportFromPhoto();
        main.onActivityResult(4, -1, new Intent().setData(Uri.fromFile(picture(name, Bitmap.CompressFormat.PNG))));
    }

    CompanyServers.Request lastRequest(String path) {
        // Walks every recorded request and keeps the last one with this path, or null if there is
        // none.
        CompanyServers.Request found = null;
        for (CompanyServers.Request request : servers.requests) {
            found = request.path.equals(path) ? request : found;
        }
        return found;
    }

    /** Runs the main looper until check holds (at most 6 s). */
    void await(java.util.function.BooleanSupplier check) throws InterruptedException {
        // Up to 300 rounds of 50 ms looper time and a 20 ms sleep. The final assertTrue fails the
        // test if the check never held.
        for (int i = 0; i < 300 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(check.getAsBoolean());
    }

    @Test
    public void startUpFromTheLauncherShowsTheUpdateAndGivesTheUsersRegionTopicsAndTokenToThePage() throws Exception {
        // The server reports 1.2 while the request says 1.0.0, so the update dialog's title must
        // contain both.
        servers.latestVersion = "1.2";
        // Token tok-7 belongs to client c7 in region r3.
        servers.users.put("tok-7", new JSONObject().put("client_id", "c7").put("region_id", "r3"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The activity the splash starts supplies the intent for the main screen.
        Intent next = AppStartTest.nextStartedActivity(app);
        assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
        openMainScreen(next);

        // indexready triggers the update-info request that the page is asked to sign.
        main.indexready();
        assertEquals("1.0.0", sign("getAppUpdateInfo").getString("app_version"));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_app_info_title) != null);
        String update = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_app_info_title)).getText().toString();
        assertTrue(update, update.contains("1.2") && update.contains("1.0.0"));

        main.userdatacallback("tok-7", "Ann", "ann@example.com", "1", "42", "1", "Helsinki");
        sign("getUserRegion");
        List<String> token = pageCall("updateTokenKeyToServer");
        // The token call's arguments 1 to 3 are the FirebaseInstanceId.getInstance().new_() value,
        // "42" and "3".
        assertEquals(Arrays.asList(FirebaseInstanceId.getInstance().new_(), "42", "3"), token.subList(1, 4));
        // Topics are the client id alone and the client id joined to the region id by an
        // underscore.
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(Arrays.asList("c7", "c7_r3")));
        // The last request recorded is the region request, sending the user token in header "uk".
        CompanyServers.Request region = servers.requests.get(servers.requests.size() - 1);
        assertEquals("tok-7", region.headers.get("uk"));
        assertEquals("get_account_client_and_region", region.params.get("t"));
    }

    static JSONObject vehicle(double latitude, double longitude) throws Exception {
        // Every vehicle has discount 0 and vehicle_type 0, so only position varies.
        return new JSONObject().put("latitude", latitude).put("longitude", longitude).put("discount", 0).put("vehicle_type", 0);
    }

    @Test
    public void vehiclesWithinTheRequestsDistanceAreDrawnAsMarkers() throws Exception {
        // From the fix (60.17, 24.94), the first is about 120 m away and the second about 310 m.
        // The third is about 0.13° of latitude north, around 14 km, well past the request's 700 m.
        servers.vehicles.addAll(Arrays.asList(vehicle(60.171, 24.941), vehicle(60.168, 24.936), vehicle(60.3, 24.94)));
        openMainScreen(null);
        await(() -> main.mapManager.controller.googleMap != null);
        // This call leads to the vehicle list request that sign answers below.
        main.mapManager.updateOrderMarkers();

        JSONObject request = sign("getBikeListSignature");
        assertEquals(700, request.getInt("distance"));
        StandInMap map = (StandInMap) main.mapManager.controller.googleMap.delegate;
        List<String> drawn = new ArrayList<>();
        await(() -> {
            drawn.clear();
            for (StandInMap.Marker marker : map.markers) {
                drawn.add(marker.options.position.latitude + "," + marker.options.position.longitude);
            }
            // Positions are compared as "lat,lon" text built from the marker options. The wait
            // ends once the nearest vehicle is drawn.
            return drawn.contains("60.171,24.941");
        });
        assertTrue(drawn.toString(), drawn.contains("60.168,24.936"));
        assertTrue(drawn.toString(), !drawn.contains("60.3,24.94"));
    }

    @Test
    public void afterTheVehicleTabAPanDrawsTheVehiclesNearTheCamera() throws Exception {
        servers.vehicles.addAll(Arrays.asList(vehicle(60.301, 24.941), vehicle(60.171, 24.941)));
        openMainScreen(null);
        await(() -> main.mapManager.controller.googleMap != null);
        // showBikeSpot with empty arguments switches to the vehicle tab. After that, a pan sends a
        // list request centred on the camera, with lat 60.3.
        main.callSystemFunction("showBikeSpot", b64("[]"));
        StandInMap map = (StandInMap) main.mapManager.controller.googleMap.delegate;
        map.pan(new LatLng(60.3, 24.94));

        assertEquals(60.3, sign("getBikeListSignature").getDouble("lat"), 0);
        List<LatLng> drawn = new ArrayList<>();
        await(() -> {
            drawn.clear();
            for (StandInMap.Marker marker : map.markers) {
                drawn.add(marker.options.position);
            }
            return drawn.contains(new LatLng(60.301, 24.941));
        });
        // The vehicle near the old fix is not drawn, so only vehicles around the camera are shown.
        assertTrue(drawn.toString(), !drawn.contains(new LatLng(60.171, 24.941)));
    }

    @Test
    public void parkingSpotsAskedForWhenTheCameraStopsAreDrawnAsMarkers() throws Exception {
        // Two spots with vehicle types 0 and 1. Only the type-0 spot ends up as a marker.
        servers.parking.add(new JSONObject().put("latitude", 60.171).put("longitude", 24.941).put("vehicle_type", 0));
        servers.parking.add(new JSONObject().put("latitude", 60.172).put("longitude", 24.942).put("vehicle_type", 1));
        openMainScreen(null);

        // No explicit trigger is needed: opening the screen leads to the station_list request.
        assertEquals("station_list", sign("getVptBikeBackRackList").getString("t"));
        StandInMap map = (StandInMap) main.mapManager.controller.googleMap.delegate;
        await(() -> map.markers.size() == 1);
        assertEquals(60.171, map.markers.get(0).options.position.latitude, 0);
    }

    @Test
    public void zonesOfTheVehicleTypeAreDrawnOnTheMap() throws Exception {
        JSONArray corners = new JSONArray();
        // Four corners of a square spanning 60.16 to 60.18 in latitude and 24.93 to 24.95 in
        // longitude.
        for (double[] corner : new double[][] {{60.16, 24.93}, {60.16, 24.95}, {60.18, 24.95}, {60.18, 24.93}}) {
            corners.put(new JSONObject().put("lat", corner[0]).put("lng", corner[1]));
        }
        servers.zones.add(new JSONObject().put("vehicle_type", "0").put("bounds", corners).put("districtList", new JSONArray())
                .put("color", "40,120,200,80").put("border_color", "40,120,200,255"));
        // A second zone of vehicle type "2" with the same bounds. It is not drawn, so one polygon
        // remains.
        servers.zones.add(new JSONObject().put("vehicle_type", "2").put("bounds", corners));
        openMainScreen(null);
        main.indexready();

        assertEquals("fences", sign("getGeofenceSignature").getString("t"));
        StandInMap map = (StandInMap) main.mapManager.controller.googleMap.delegate;
        await(() -> map.polygons.size() == 1);
        assertEquals(4, map.polygons.get(0).options.getPoints().size());
        // Alongside the single four-point polygon there is exactly one polyline.
        assertEquals(1, map.polylines.size());
    }

    @Test
    public void thePagesPoiSearchGetsThePlacesNamedSoFromTheServer() throws Exception {
        servers.places.add(new JSONObject().put("display_name", "Central Station, Helsinki").put("lat", "60.1719").put("lon", "24.9414"));
        servers.places.add(new JSONObject().put("display_name", "Market Square, Helsinki").put("lat", "60.1675").put("lon", "24.9525"));
        openMainScreen(null);
        JSONObject search = new JSONObject().put("t", "poi").put("q", "station").put("sign", "page-signature");
        // The signed request is built here directly rather than taken from a createSignature call.
        // The name "createMapquestPoiSigntrue" routes it to the place search.
        main.callSystemFunction("setSignature", b64(new JSONArray(Arrays.asList(b64(search.toString()), "createMapquestPoiSigntrue")).toString()));

        JSONArray found = new JSONArray(pageCall("setlocationsearchresult").get(1));
        // Of the two places served, only the one matching the query "station" comes back.
        assertEquals(1, found.length());
        // The title is the display name up to its first comma, and the location is "lon,lat".
        assertEquals("Central Station", found.getJSONObject(0).getString("title"));
        assertEquals("24.9414,60.1719", found.getJSONObject(0).getString("location"));
    }

    /**
     * Only the width varies, at a height of 40, so pictures can be told apart by width.
     */
    static byte[] png(int width) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    @Test
    public void theScreenAndAdPicturesTheServersNameAreSavedInTheAppsDataAndTheSplashShowsTheScreenOne() throws Exception {
        // The screen picture is 60 wide and the ad picture 30, so the splash check on width 60
        // proves it shows the screen one.
        servers.putPicture("screen_picture", "s1", png(60));
        servers.putPicture("ad_picture", "a1", png(30));
        openMainScreen(null);
        // Each pair is the picture type sent as t and the signature name that routes the server's
        // answer.
        for (String[] asked : new String[][] {{"screen_picture", "getScreenImgUrl"}, {"ad_picture", "getAdpageImgUrl"}}) {
            JSONObject request = new JSONObject().put("t", asked[0]).put("sign", "page-signature");
            main.callSystemFunction("setSignature", b64(new JSONArray(Arrays.asList(b64(request.toString()), asked[1])).toString()));
        }

        Application app = RuntimeEnvironment.getApplication();
        await(() -> "s1".equals(PreferenceUtils.getPreference(app, "screen_picture_id", ""))
                && "a1".equals(PreferenceUtils.getPreference(app, "ad_picture_id", "")));
        String screen = (String) PreferenceUtils.getPreference(app, "screen_picture_url", "");
        // The screen picture is saved under screenImage next to the files dir, at a different path
        // from the ad picture.
        assertTrue(screen, screen.startsWith(app.getFilesDir().getParent() + "/screenImage/"));
        assertTrue(screen, !screen.equals(PreferenceUtils.getPreference(app, "ad_picture_url", "")));
        ImageView splash = Robolectric.buildActivity(SplashActivity.class).setup().get().findViewById(R.id.splashImg);
        await(() -> splash.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) splash.getDrawable()).getBitmap().getWidth() == 60);
    }

    @Test
    public void theMainScreenTakesTheRssiThresholdFromStorage() throws Exception {
        // The server's file store serves an rssi of -70 at this path, which the main screen must
        // adopt as its threshold.
        servers.files.put("/vantaa/beaconRssiForAndroid.js", "{\"rssi\":-70}".getBytes());
        openMainScreen(null);
        await(() -> main.bluetoothManager.rssiThreshold == -70);
    }

    @Test
    public void aCertificationPictureIsUploadedAndItsUrlReachesThePage() throws Exception {
        File picture = picture("card.png", Bitmap.CompressFormat.PNG);
        openMainScreen(null);
        // Entering the certification page and naming side "front", then a camera result (request
        // 3, RESULT_OK) with captureFile set, starts the upload.
        main.callSystemFunction("joinCampusCertificationPage", b64("[]"));
        main.callSystemFunction("getBikeId", b64("[\"front\"]"));
        CameraHelper.captureFile = picture;
        main.onActivityResult(3, -1, null);

        sign("uploadCertificationNormalImage");
        List<String> call = pageCall("setUploadImageUrl");
        String url = call.get(1);
        assertEquals("front", call.get(2));
        // The path from "/uploads/" on is the key under which the server stored the upload.
        String path = url.substring(url.indexOf("/uploads/"));
        assertTrue(url, url.startsWith("https://en-api.service.example/uploads/"));
        // Each /v1/account/ request must be the authentication-image upload, and its file bytes
        // must match what the server stored.
        for (CompanyServers.Request request : servers.requests) {
            if (request.path.equals("/v1/account/")) {
                assertEquals("uploadauthenticationimage", request.params.get("t"));
                assertTrue(Arrays.equals(request.files.get("file"), servers.files.get(path)));
                assertTrue(servers.files.get(path).length > 0);
            }
        }
    }

    @Test
    public void anAvatarIsUploadedWithItsProgressAndThePageHearsItChanged() throws Exception {
        openMainScreen(null);
        // The page name "joinPage" with the profile page argument makes the next camera result an
        // avatar upload.
        main.callSystemFunction("pushPageNameDetail", b64(new JSONArray(Arrays.asList("joinPage", b64("{\"p\":\"profile\"}"))).toString()));
        CameraHelper.captureFile = picture("avatar.png", Bitmap.CompressFormat.PNG);
        main.onActivityResult(3, -1, null);

        assertEquals("avatar", sign("uploadAvatarImage").getString("act"));
        pageCall("userChangeAvatarCompleted");
        assertTrue(lastRequest("/v1/account/").files.get("file").length > 0);
        // Waits for the "100%..." progress label, which pageCall then removes. Every remaining
        // progress label must show at most 100.
        pageCall("setDialogWithLabel", "100%...");
        for (List<String> call : pageCalls) {
            assertTrue(call.toString(), !call.get(0).equals("setDialogWithLabel") || Integer.parseInt(call.get(1).replace("%...", "")) <= 100);
        }
    }

    @Test
    public void aPassportsSidesPickedFromTheGalleryAreUploadedTogether() throws Exception {
        openMainScreen(null);
        // Identity type Passport, then sides 1, 2, 3 and 6 are each announced with
        // scanLicenseReady and picked from the gallery. reUploadImage sends them in one request
        // with four file fields.
        main.callSystemFunction("cardOrPassportType", b64(new JSONArray(Arrays.asList(b64("{\"identity_type\":\"Passport\"}"))).toString()));
        for (int side : new int[] {1, 2, 3, 6}) {
            main.callSystemFunction("scanLicenseReady", b64("[" + side + "]"));
            pickDocument("side" + side + ".png");
        }
        main.callSystemFunction("reUploadImage", b64("[]"));

        // The signed upload request carries an empty address.
        assertEquals("", signBase64("uploadDrivingImage").getString("address"));
        pageCall("uploadSuccessJourney");
        assertEquals(new HashSet<>(Arrays.asList("front_image", "back_image", "identity_image", "live_photo")),
                lastRequest("/v1/account/").files.keySet());
    }

    @Test
    public void aCardIdPictureIsUploadedAndTheResultReachesThePage() throws Exception {
        openMainScreen(null);
        // Side 8 is the card id picture, which scanCardIdSuccessV3 then uploads.
        main.callSystemFunction("scanLicenseReady", b64("[8]"));
        pickDocument("card-id.png");
        main.callSystemFunction("scanCardIdSuccessV3", b64("[]"));

        assertEquals("upload_driver_verify", signBase64("uploadCardIdImage").getString("t"));
        String url = new String(Base64.decode(pageCall("sendCardIdResult").get(1), Base64.DEFAULT));
        // The page gets the uploaded URL as Base64, and the bytes sent match those stored under
        // its path.
        assertTrue(Arrays.equals(lastRequest("/v1/account/").files.get("file"), servers.files.get(url.substring(url.indexOf("/uploads/")))));
    }

    /** The page opens the back camera (allowed) on the preview its permission answer (this request code) starts. */
    void openBackCamera(String page, int permissionRequest) throws Exception {
        // Registers a back camera at id 0 and grants CAMERA. The permission result with 0
        // (PERMISSION_GRANTED) for the given request code starts the preview.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.callSystemFunction(page, b64("[]"));
        main.onRequestPermissionsResult(permissionRequest, new String[] {Manifest.permission.CAMERA}, new int[] {0});
        await(() -> main.cameraPreview != null);
        // No real surface exists here, so surfaceCreated is called by hand with the preview's
        // holder.
        main.cameraPreview.surfaceCreated(main.cameraPreview.surfaceView.getHolder());
    }

    /** The back camera hands the picture taker this frame. */
    void cameraTakes(String page) throws Exception {
        main.callSystemFunction(page, b64("[]"));
        PictureTaker taker = (PictureTaker) main.cameraPreview.photoHandler;
        // The taker receives the JPEG bytes together with its own camera.
        taker.onPictureTaken(Files.readAllBytes(picture("frame.jpg", Bitmap.CompressFormat.JPEG).toPath()), taker.camera);
    }

    @Test
    public void endOfTripPicturesFromTheCameraAreUploadedForTheOrder() throws Exception {
        // The order id is static and set before the screen opens. Both uploads must send it as
        // serial_no.
        ServiceLocator.identityInfo.orderId = "O-17";
        openMainScreen(null);
        openBackCamera("scanJourneyReady", 1011);

        cameraTakes("scanPhotoJourney");
        main.callSystemFunction("scanSuccessJourney", b64("[]"));
        // Confirming is only meaningful once the taker has written imageFile, so this waits for
        // it.
        await(() -> ((PictureTaker) main.cameraPreview.photoHandler).imageFile != null);
        main.callSystemFunction("uploadPictureConfirm", b64("[]"));
        assertEquals("O-17", sign("uploadEndOrderImage").getString("serial_no"));
        pageCall("notifyEndTripPictureSuccess");

        main.callSystemFunction("scanMotorReady", b64("[]"));
        cameraTakes("scanPhotoMotor");
        main.callSystemFunction("scanSuccessMotor", b64("[]"));
        assertEquals("O-17", sign("uploadMotorEndOrderImage").getString("serial_no"));
        pageCall("uploadSuccessMotor");
        assertTrue(lastRequest("/v1/order/").files.get("file").length > 0);
        // Static motor-trip state and the preview surface are reset here. This runs only if every
        // assert above passed.
        PictureTaker.isMotorTrip = false;
        main.cameraPreview.removeSurfaceView();
    }

    @Test
    public void aCardIdShotWithTheCameraIsTheCardIdUploadsFileAndNoLicenceSetGoesOut() throws Exception {
        openMainScreen(null);
        openBackCamera("scanLicenseReadyV3", 1010);
        main.callSystemFunction("scanLicensePhotoV3", b64("[]"));
        // The card shot is delivered through the static CaptureHolder.captureListener rather than
        // the preview's photo handler.
        DrivingImageCapture capture = (DrivingImageCapture) CaptureHolder.captureListener;
        capture.onPictureTaken(Files.readAllBytes(picture("card.jpg", Bitmap.CompressFormat.JPEG).toPath()), capture.camera);
        main.callSystemFunction("scanCardIdSuccessV3", b64("[]"));

        assertEquals("upload_driver_verify", signBase64("uploadCardIdImage").getString("t"));
        String url = new String(Base64.decode(pageCall("sendCardIdResult").get(1), Base64.DEFAULT));
        byte[] sent = lastRequest("/v1/account/").files.get("file");
        assertTrue(sent.length > 0 && Arrays.equals(sent, servers.files.get(url.substring(url.indexOf("/uploads/")))));
        // No recorded call mentions uploadDrivingImage, so the card id shot does not also go out
        // as a licence set.
        for (List<String> call : pageCalls) {
            assertTrue(call.toString(), !call.contains("uploadDrivingImage"));
        }
        main.cameraPreview.removeSurfaceView();
    }

    @Test
    public void aRechargeIsRefusedUntilPaidThenThePageHearsOfIt() throws Exception {
        openMainScreen(null);
        // Unpaid, the charge answer shows an alert reading "payment not received". Once
        // servers.paid is true, the same charge ends in paymentSucess.
        main.userrecharge("card", "5");
        assertEquals("charge", sign("recharge").getString("t"));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "payment not received".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        servers.paid = true;
        main.userrecharge("card", "5");
        sign("recharge");
        pageCall("paymentSucess");
        // The page's own confirmation of a card payment (code 47) takes the same answer.
        signed(new JSONObject().put("t", "charge_confirm").put("serial_no", "100001"), "sendPaymentResultBackToServer");
        pageCall("paymentSucess");
    }

    @Test
    public void theServerChoiceFromStorageReloadsThePage() throws Exception {
        // The server's page config lists two entries. Item 1 is clicked, and the loaded URL must
        // be its address with "&languageName=" appended.
        servers.files.put("/AppHtml5Config/h5config.js",
                "[{\"address\":\"local\"},{\"address\":\"http://localhost:8080/index.html?test=1\"}]".getBytes());
        openMainScreen(null);
        main.callSystemFunction("changeToTestServer", b64("[]"));

        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        shadowOf(choice).clickOnItem(1);
        String url = shadowOf((WebView) main.mainWebView).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.startsWith("http://localhost:8080/index.html?test=1&languageName="));
    }

    @Test
    public void afterAServerChoiceACcavenuePaymentGetsTheClientConfigFromTheChosenServer() throws Exception {
        // The server config holds the client SDK config that the payment must fetch after the
        // server change.
        servers.config.put("ccavenue_sdk_cfg", "{\"merchant_id\":\"M-44\",\"api_domain\":\"https://ccavenue.example\",\"strAccessCode\":\"AC-44\",\"workingKey\":\"W\"}");
        openMainScreen(null);
        main.callSystemFunction("changeToTestServer", b64("[]"));
        String payment = new JSONArray(Arrays.asList(7.5, "Ride", "ccavenue", 0, "app")).toString();
        main.callSystemFunction("openNativePayment", b64(new JSONArray(Arrays.asList(b64(payment))).toString()));

        sign("getPaymentConfigSignature");
        sign("getTransactionIDSignature");
        // The client-config request went to the host of the chosen server.
        assertEquals("pre-client.service.example", lastRequest("/client").host);
        PaymentSdk sdk = PaymentProvider.getSdk();
        // The SDK is filled after the answer arrives, so this waits for the merchant id before
        // checking the rest.
        await(() -> "M-44".equals(sdk.merchantId));
        assertEquals("AC-44", sdk.accessCode);
        assertEquals(7.5, sdk.amount, 0);
    }
}
