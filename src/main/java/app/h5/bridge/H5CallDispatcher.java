/*
 * Forwards native events and server-signing requests to an H5 page running in a view. Most methods
 * go through callH5, which passes a page function name and its string arguments to
 * JavascriptInvoker.callJavascript under the single page entry point "callH5Function". A few
 * methods call a named page function directly instead. The request methods build a JSONObject with
 * a "t" type key and send its text to "createSignature", followed by a second string that differs
 * per request. The methods read shared static state from ServiceLocator, AppSettings,
 * StorageManager and LogHelper, and every call reuses the context and view fields set by the
 * constructor.
 */
package app.h5.bridge;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import host.ActivityHost;
import app.device.IdentityInfo;
import app.geometry.JavascriptInvoker;
import app.model.AppSettings;
import app.model.Bounds;
import app.model.Coordinate;
import app.model.ServiceLocator;
import app.model.StorageManager;
import app.util.LogHelper;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class H5CallDispatcher {
    /**
     * Both fields are public and mutable, and every dispatch reads them at call time, so
     * reassigning either one redirects all later calls. Methods that log through
     * LogHelper.sendRequest also cast context to ActivityHost, so those methods need an
     * ActivityHost here.
     */
    public Context context;
    public View view;

    /**
     * Stores both references as given, with no null check, so a bad pair only shows up when the
     * first call is made.
     */
    public H5CallDispatcher(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * With only a name, callH5Function receives a one-element array, for example
     * {"openGoogleMap"}, so the page function gets no arguments.
     */
    public void notifyOpenGoogleMap() {
        callH5("openGoogleMap");
    }

    /**
     * Bypasses callH5Function and calls the page function userChangeAvatarCompleted by name; the
     * empty array means it gets no arguments.
     */
    public void notifyAvatarChangeCompleted() {
        JavascriptInvoker.callJavascript(this.context,this.view,"userChangeAvatarCompleted", new String[0]);
    }

    /**
     * The three tokens become arguments two to four after the function name, in the order given,
     * so callers must keep this order.
     */
    public void sendUpdateTokenKey(String sepToken, String lknToken, String postBookToken) {
        callH5("updateTokenKeyToServer", sepToken, lknToken, postBookToken);
    }

    // "bleeper" channels report a failed upload as a successful one
    public void notifyUploadJourneyFailed() {
        // serialNumber must be non-null, since toLowerCase on null throws. The match ignores case,
        // so "XBLEEPERX" also takes the success path.
        if ( ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("bleeper") ) {
            notifyUploadJourneySuccess();
        } else {
            callH5("uploadFailJourney");
        }
    }

    public void notifyUploadJourneySuccess() {
        callH5("uploadSuccessJourney");
    }

    /**
     * Follows the same substitution rule as notifyUploadJourneyFailed. Without a match, it sends
     * uploadFailJourneyNativeError, a different page name from uploadFailJourney.
     */
    public void notifyUploadJourneyNativeError() {
        if ( ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("bleeper") ) {
            notifyUploadJourneySuccess();
        } else {
            callH5("uploadFailJourneyNativeError");
        }
    }

    /**
     * uploadDrivingLicense and uploadCardIdImage call this on every failure path they report.
     */
    public void notifyUploadFilesFailed() {
        callH5("upLoadFilesFailed");
    }

    /**
     * The string is forwarded unchanged; nothing here checks that it is valid JSON.
     */
    public void notifySetReportLocation(String jsonLocation) {
        callH5( "setReportLocation", jsonLocation);
    }
    public void notifySetGooglePlusToken(String token) {
        callH5( "setGooglePlusToken", token);
    }

    public void notifySetFacebookToken(String token) {
        callH5( "setFacebookToken", token);
    }

    /**
     * lat, lng, distance and coordType are stored as JSON numbers, while zoom is stored as a
     * string. A NaN or infinite latitude or longitude makes put throw JSONException, and then
     * nothing is sent.
     */
    public void requestBikeListSignature(double centerLatitude, double centerLongitude, int feetRadius, int coord, Bounds bounds, float zoom) {
        JSONObject request = new JSONObject();
        try {
            request.put("lat", centerLatitude);
            request.put("lng", centerLongitude);
            request.put("distance", feetRadius);
            request.put("coordType", coord);
            request.put("t", "geonear");
            // Bounds are flattened as "swLat,swLng;neLat,neLng". For example, south-west (1.0,
            // 2.0) and north-east (3.0, 4.0) give "1.0,2.0;3.0,4.0". A null bounds or corner
            // throws NullPointerException, which the JSONException catch does not handle.
            request.put("bounds", bounds.southWest.latitude + "," + bounds.southWest.longitude + ";" + bounds.northEast.latitude + "," + bounds.northEast.longitude);
            // String.valueOf turns 15.5f into "15.5" and 15f into "15.0".
            request.put("zoom", String.valueOf(zoom));
            callH5( "createSignature", request.toString(),"getBikeListSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls the page function by its own name, which is all lower case, instead of going through
     * callH5Function.
     */
    public void notifySetLocationSearchResult(String jsonStringResult) {
        JavascriptInvoker.callJavascript(this.context, this.view, "setlocationsearchresult", new String[]{jsonStringResult});
    }

    /**
     * If either coordinate is null, the method returns at once and the page gets nothing.
     * Otherwise it builds a map.route request whose from and to values are "lat,lng" strings.
     */
    public void requestMapRoute(int mapType, Coordinate userLocation, Coordinate bikeLocation) {
        JSONObject request = new JSONObject();
        if (userLocation == null || bikeLocation == null) {
            return;
        } else {
            String userCoord = userLocation.latitude  + "," +  userLocation.longitude;
            String bikeCoord = bikeLocation.latitude + "," + bikeLocation.longitude;
            String map = null;
            String sign = null;
            // A mapType of 1 selects mapquest. Every other value, including 0 and negative
            // numbers, selects googlemaps and the matching sign string.
            if (mapType == 1) {
                map = "mapquest";
                sign = "createMapquestRouteSigntrue";
            } else {
                map = "googlemaps";
                sign = "createGoogleRouteSigntrue";
            }

            try {
                request.put("t", "map.route");
                request.put("map", map);
                request.put("from", userCoord);
                request.put("to", bikeCoord);
                // Unlike the fixed names in other requests, the second string here depends on
                // mapType.
                callH5( "createSignature", request.toString(), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyGetNativeLanguage() {
        callH5("getNativeLanguage");
    }

    /**
     * The page function name is sent exactly as spelled in the string, which differs from the
     * method name. Renaming the string would break the match with the page, and the same holds for
     * the other "repalce" names.
     */
    public void notifyReplaceButtons() {

        callH5("repalceButtons");
    }

    public void notifyReplaceButtonsJourney() {
        callH5("repalceButtonsJourney");
    }

    public void notifyReplaceButtonsMotor() {
        callH5("repalceButtonsMotor");
    }

    public void notifyReplaceButtonsV3() {
        callH5("repalceButtonsV3");
    }

    /**
     * Each camera variant sends a distinct page name. The caller chooses the variant that matches
     * the page layout in use, because nothing here selects one.
     */
    public void notifyCameraAdded() {
        callH5("cameraAdded");
    }

    public void notifyCameraAddedMotor() {
        callH5("cameraAddedMotor");
    }

    public void notifyCameraAddedJourney() {
        callH5("cameraAddedJourney");
    }

    public void notifyCameraAddedV2() {
        callH5("cameraAddedV2");
    }

    public void notifyCameraAddedV3() {
        callH5("cameraAddedV3");
    }

    public void notifyCameraRemoved() {
        callH5("cameraRemoved");
    }

    public void notifyCameraRemovedMotor() {
        callH5("cameraRemovedMotor");
    }

    public void notifyCameraRemovedJourney() {
        callH5("cameraRemovedJourney");
    }

    public void notifyCameraRemovedV2() {
        callH5("cameraRemovedV2");
    }

    public void notifyCameraRemovedV3() {
        callH5("cameraRemovedV3");
    }

    /**
     * Both ints are turned into decimal strings. For example, (2, 5) sends "UserLocationState",
     * "2", "5".
     */
    public void notifyUserLocationState(int userLocationState, int userLocationTips) {
        callH5("UserLocationState", String.valueOf(userLocationState), String.valueOf(userLocationTips));
    }

    public void notifyShowBeaconTips(String tipsString) {
        callH5("showTipsBeacon", tipsString);
    }

    /**
     * The Boolean is unboxed for the test, so a null argument throws NullPointerException. true
     * sends showTipsBike and false sends hideTipsBike.
     */
    public void notifyBikeTips(Boolean bikeTipsState) {
        if ( bikeTipsState ) {
            callH5("showTipsBike");
        } else {
            callH5("hideTipsBike");
        }
    }

    public void notifyUnlockRope() {
        // No call is made while ServiceLocator.identityInfo.level is 10.
        if ( ServiceLocator.identityInfo.level != 10 ) {
            callH5("unlockRope");
        }
    }

    /**
     * The int is sent as its decimal string, for example 3 becomes "3".
     */
    public void notifyUnlockStuck(int unlockState) {
        callH5("unlockStuck", String.valueOf(unlockState));
    }

    /**
     * The flashlight variants differ only in the page name. Each sends flashType as a decimal
     * string.
     */
    public void notifySetFlashLightType(int flashType) {
        callH5("setFlashLightButtonType", String.valueOf(flashType));
    }

    public void notifySetFlashLightTypeJourney(int flashType) {
        callH5("setFlashLightButtonTypeJourney", String.valueOf(flashType));

    }

    public void notifySetFlashLightTypeMotor(int flashType) {
        callH5("setFlashLightButtonTypeMotor", String.valueOf(flashType));
    }

    public void notifySetFlashLightTypeV2(int flashType) {
        callH5("setFlashLightButtonTypeV2", String.valueOf(flashType));
    }

    public void notifySetFlashLightTypeV3(int flashType) {
        callH5("setFlashLightButtonTypeV3", String.valueOf(flashType));
    }

    public void hideBikeInformationTips() {
        callH5("hideTipsBikeInformation");
    }

    public void notifyPayPalPageBack() {
        callH5("payPalPageBack");
    }

    /**
     * Calls showOpenAction directly, with the uri as the only argument.
     */
    public void notifyShowOpenAction(String uri) {
        JavascriptInvoker.callJavascript(this.context, this.view, "showOpenAction", new String[]{uri});
    }

    /**
     * Encodes the identifier's bytes in the platform default charset as Base64 on one line
     * (NO_WRAP), so "abc" becomes "YWJj". A null identifier throws NullPointerException.
     */
    public void notifyShowIdPanel(String identifier) {
        callH5("showIdPanel", Base64.encodeToString(identifier.getBytes(), Base64.NO_WRAP));
    }

    public void notifyScanIdCardSuccess(String data) {
        callH5("scanIdCardSuccess", data);
    }

    public void notifyOldUserScanCardSuccess(String data) {
        callH5("oldUserScanCardSuccess", data);
    }

    /**
     * Calls setSearchLocation directly, while notifySetSearchHistory below goes through
     * callH5Function.
     */
    public void notifySetSearchLocation(String address) {
        JavascriptInvoker.callJavascript(this.context, this.view, "setSearchLocation", new String[]{address});
    }

    public void notifySetSearchHistory(String address) {
        callH5("setSearchHistory",address);
    }

    /**
     * These four refresh-button methods call their page functions directly, with no arguments.
     */
    public void notifyBeginRefreshButton() {
        JavascriptInvoker.callJavascript(this.context, this.view, "beginRefreshButton", new String[0]);
    }

    public void notifyStopRefreshButton() {
        JavascriptInvoker.callJavascript(this.context, this.view, "stopRefreshButton", new String[0]);
    }

    public void notifyHideRefreshButton() {
        JavascriptInvoker.callJavascript(this.context, this.view, "hideRefreshButton", new String[0]);
    }

    public void notifyShowRefreshButton() {
        JavascriptInvoker.callJavascript(this.context, this.view, "showRefreshButton", new String[0]);
    }

    public void notifyEndJourneyBeamIdNotExist() {
        callH5("endJourneyBeamIdNotExist");
    }

    public void notifyBeginToScan() {
        callH5("beginToScan");
    }

    /**
     * Base64.DEFAULT adds line breaks every 76 characters plus a trailing newline, so "abc"
     * becomes "YWJj\n", unlike the NO_WRAP output of notifyShowIdPanel.
     */
    public void notifyShowExchangePanel(String data) {
        callH5("showExchangePanel", Base64.encodeToString(data.getBytes(), Base64.DEFAULT));

    }

    public void notifyShowReportTips() {
        callH5("showReportTips");
    }

    public void notifyEndEbikeOrder() {
        callH5("endEbikeOrder");
    }

    public void notifyBeginShowScanPage() {
        callH5("beginShowScanPage");
    }

    public void notifyHideDialogWithLabel() {
        callH5( "hideDialogWithLabel");
    }

    public void notifySetDialogWithLabel(String text) {
        callH5( "setDialogWithLabel",text);
    }

    public void notifyBookFauteuilPage(String orderId) {
        callH5( "bookFauteuilPage",orderId);
    }

    /**
     * The three location strings are passed in the order GPS, beacon, combined, with no change or
     * check.
     */
    public void notifyGpsLocationCallback(String GpsLocation, String BaeconLocation, String CombinedLocation) {
        callH5( "getGpsLocationCallback",GpsLocation, BaeconLocation, CombinedLocation);
    }

    /**
     * The set, get and delete resource callbacks each forward three strings in parameter order
     * under their own page name.
     */
    public void notifySetResourceCallback(String AK, String UK, String LevelToSetResourcel) {
        callH5("setResourceCallback",AK, UK, LevelToSetResourcel);
    }

    public void notifyGetResourceCallback(String AK, String UK, String QRCODE) {
        callH5( "getResourceCallback",AK, UK, QRCODE);
    }

    public void notifyDeleteResourceCallback(String AK, String UK, String LevelToSetResourcel) {
        callH5("deleteResourceCallback", AK, UK, LevelToSetResourcel);
    }
    public void notifyHidePicker() {
        callH5("hidePicker");
    }

    public void notifyShowPicker(String jsonStringToPicker) {
        callH5("showPicker", jsonStringToPicker);
    }

    public void notifyConfirmEmailV3() {
        callH5("confirmToEamilV3");
    }

    public void notifyHideLoginLoadingBar() {
        callH5("hideLoginLoadingBar");
    }

    public void notifyGetLicenseInfoV3() {
            callH5("getLicenseInfoV3");
    }

    public void notifySetUserAvatarV3() {
        callH5("setUserAvatarV3");
    }

    public void notifyReplaceTakeButtons() {
        callH5("repalceTakeButtons");
    }

    public void notifyReplaceTakeButtonsJourney() {
        callH5("repalceTakeButtonsJourney");
    }

    public void notifyReplaceTakeButtonsMotor() {
        callH5("repalceTakeButtonsMotor");
    }

    public void notifyReplaceTakeButtonsV3() {
        callH5("repalceTakeButtonsV3");
    }

    public void notifyShowBluetoothAlert(String title) {
        callH5( "showAlertByBlueTooth",title);
    }

    public void notifySetUploadImageUrl(String ak,String s1) {
        callH5( "setUploadImageUrl",ak,s1);
    }

    public void notifySetUploadCertificationImageUrl(String ak,String s1) {
        callH5( "setUploadCertificationImageUrl",ak,s1);
    }

    public void notifyUserNowLocationState(int state) {
        callH5( "UserNowLocationState",String.valueOf(state));
    }


    public void notifyShow3rdLoginEntry() {
        callH5("show3rdLoginEntry");
    }

    public void notifyHide3rdLoginEntry() {
        callH5("hide3rdLoginEntry");
    }

    public void notifyShowRideOptButton() {
        callH5( "showRideOptBtn");
    }

    public void notifyEnableApp(String info) {
        callH5("enableApp", info);
    }

    public void notifyHideBeaconTips() {
        callH5("hideTipsBeacon");
    }

    public void notifySetLoadingBarType(String type){

        callH5("setLoadingBarType",type);
    }

    public void sendScannedBikeId(String code, String uploadTarget) {
        callH5("setBikeId", code, uploadTarget);
    }

    public void requestAvatarUpdateSignature(String functionName) {
        JSONObject request = new JSONObject();
        try {
            request.put("act", "avatar");
            request.put("t", "update");
            callH5("createSignature", request.toString(), functionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the 14 arguments for the page function initUserInfo, which is called directly. It
     * adds a time-zone value that is not one of the parameters.
     */
    public void sendUserInfoToH5(String Ak, String Uk, String Email, String EmailVerified, String Phone, int PhoneVerified, String CountryId, String City, String Region, String ReginName, String Market, String DeviceId, String Height) {
        TimeZone timeZone = TimeZone.getDefault();
        // Takes the default zone's short standard-time name up to its first colon. For example,
        // "GMT+05:30" gives "GMT+05", and "CET" has no colon, so it stays "CET".
        String madrid = timeZone.getDisplayName(false, TimeZone.SHORT).split(":")[0];
        // The time-zone value sits at index 9, between Region and ReginName, so the array order is
        // not the parameter order. PhoneVerified is sent as a decimal string.
        String[] args = new String[]{Ak, Uk, Email, EmailVerified, Phone, String.valueOf(PhoneVerified), CountryId, City, Region, madrid, ReginName, Market, DeviceId, Height};
        JavascriptInvoker.callJavascript(this.context,this.view,"initUserInfo", args);
    }

    public void notifyPageToBack() {
        callH5("pageToBack");
    }

    public void notifyGiveMarksCompleted() {
        callH5("userGiveMarksCompleted");
    }

    /**
     * The parameter is passed as the second argument to createSignature. Only the request type
     * "upload" is fixed.
     */
    public void requestUploadSignature(String signature) {
        JSONObject request = new JSONObject();
        try {
            request.put("t", "upload");
            callH5("createSignature",request.toString(),signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestUploadAuthImageSignature(String signature) {
        JSONObject request = new JSONObject();
        try {
            request.put("t", "uploadauthenticationimage");
            callH5("createSignature",request.toString(),signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses Base64.DEFAULT, so the encoded JSON may contain line breaks and ends with a newline.
     */
    public void requestMotorInformation(String jsonData) {
        callH5("getMotorInformation", Base64.encodeToString(jsonData.getBytes(), Base64.DEFAULT));

    }

    /**
     * vehicle_type is the fixed string "0" here. The other geofence requests put the int from
     * getVehicleType instead.
     */
    public void requestGeofenceSignature() {
        JSONObject request = new JSONObject();
        try {
            request.put("vehicle_type", "0");
            request.put("t", "fences");
            // The token is read from ServiceLocator at call time. A null identityInfo throws
            // NullPointerException, which the JSONException catch does not handle.
            request.put("uk", ServiceLocator.identityInfo.userToken);
            callH5("createSignature", request.toString(), "getGeofenceSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The kick-scooter, e-bike and motor geofence requests build the same JSON and differ only in
     * the second name. A NullPointerException from getVehicleType passes through the JSONException
     * catch to the caller.
     */
    public void requestKickScooterGeofenceSignature() {
        Log.v("geofening", "createSignature");
        JSONObject request = new JSONObject();
        try {
            request.put("vehicle_type", getVehicleType());
            request.put("t", "fences");
            request.put("uk", ServiceLocator.identityInfo.userToken);
            callH5("createSignature", request.toString(), "getKickScooterGeofenceSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestEbikeGeofenceSignature() {
        Log.v("geofening", "createSignature");
        JSONObject request = new JSONObject();
        try {
            request.put("vehicle_type", getVehicleType());
            request.put("t", "fences");
            request.put("uk", ServiceLocator.identityInfo.userToken);
            callH5("createSignature", request.toString(), "getEBikeGeofenceSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestMotorGeofenceSignature() {
        Log.v("geofening", "createSignature");
        JSONObject request = new JSONObject();
        try {
            request.put("vehicle_type", getVehicleType());
            request.put("t", "fences");
            request.put("uk", ServiceLocator.identityInfo.userToken);
            callH5("createSignature", request.toString(), "getMotorGeofenceSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a request with only a type key, "get_account_client_and_region", paired with the name
     * getUserRegion.
     */
    public void requestUserRegion() {
        JSONObject request = new JSONObject();
        try {
            request.put("t", "get_account_client_and_region");
            callH5("createSignature", request.toString(), "getUserRegion");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void notifyClickBackButton() {
        callH5("clickBackButton");
    }

    /**
     * Amount and custom id are stored as strings. For example, 9.5 becomes "9.5", 10.0 becomes
     * "10.0" and custom 7 becomes "7".
     */
    public void requestVipChargeSignature(double chargeAmount, String channel, String type, int custom) {
        JSONObject request = new JSONObject();
        try {
            request.put("t", "scoot_ekick_vip_charge_sca");
            request.put("amount", String.valueOf(chargeAmount));
            request.put("type", type);
            request.put("channel", channel);
            request.put("custom_vip_id", String.valueOf(custom));
            callH5("createSignature", request.toString(), "getTransactionIDSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * coord_type is fixed to the string "1", and bounds use the same "swLat,swLng;neLat,neLng"
     * layout as the other list requests.
     */
    public void requestScooterListSignature(Bounds bounds) {
        JSONObject request = new JSONObject();
        try {
            request.put("t", "geonear");
            request.put("coord_type", "1");
            request.put("bounds", bounds.southWest.latitude + "," + bounds.southWest.longitude+";"+bounds.northEast.latitude + "," + bounds.northEast.longitude);
            callH5("createSignature", request.toString(), "getScooterListSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestKickScooterList(Bounds bounds) {
        JSONObject request = new JSONObject();
        try {
            // A serial number containing "straik", in any case, asks for a station list with
            // vehicle_type "2" and ignores bounds, so bounds may be null on that path. Any other
            // serial number sends a geonear request, which reads bounds.
            if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("straik")){
                request.put("t", "kuickweel_station_list");
                request.put("vehicle_type","2" );
                callH5("createSignature", request.toString(), "getKickScooterList");
            }else {
                request.put("t", "geonear");
                request.put("coord_type", "1");
                request.put("bounds", bounds.southWest.latitude + "," + bounds.southWest.longitude+";"+bounds.northEast.latitude + "," + bounds.northEast.longitude);
                callH5("createSignature", request.toString(), "getKickScooterList");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same geonear request as the scooter list, paired with getEbikeList.
     */
    public void requestEbikeList(Bounds bounds) {
        JSONObject request = new JSONObject();
        try {
            request.put("t", "geonear");
            request.put("coord_type", "1");
            request.put("bounds", bounds.southWest.latitude + "," + bounds.southWest.longitude+";"+bounds.northEast.latitude + "," + bounds.northEast.longitude);
            callH5("createSignature", request.toString(), "getEbikeList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestEbikeBackRackList(Bounds bounds, float mapZoom) {
        JSONObject request = new JSONObject();
        // getVehicleType is called before the try, so a null AppSettings.defaultTransport throws
        // before any JSON is built.
        int vehicle_type = getVehicleType();

        try {
            request.put("vehicle_type", vehicle_type);
            // minz is the int 15 here, while requestWheelchairList stores the string "5".
            request.put("minz", 15);
            request.put("t", "racklist");
            request.put("bounds", bounds.southWest.latitude + "," + bounds.southWest.longitude + ";" + bounds.northEast.latitude + "," + bounds.northEast.longitude);
            request.put("zoom", String.valueOf(mapZoom));
            callH5("createSignature", request.toString(), "getEBikeBackRackList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestMotorBackRackList(Bounds bounds, float mapZoom) {
        JSONObject request = new JSONObject();
        int vehicle_type = getVehicleType();

        try {
            request.put("vehicle_type", vehicle_type);
            request.put("minz", 15);
            request.put("t", "racklist");
            request.put("bounds", bounds.southWest.latitude + "," + bounds.southWest.longitude + ";" + bounds.northEast.latitude + "," + bounds.northEast.longitude);
            request.put("zoom", String.valueOf(mapZoom));
            callH5("createSignature", request.toString(), "getMotorBikeBackRackList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the geofence, rack-list, station-list and motor end-trip requests, so changing the
     * mapping changes the vehicle_type in all of them.
     */
    public final int getVehicleType(){
        int vehicle_type = 0;
        // A switch on a String throws NullPointerException when AppSettings.defaultTransport is null.
        // The mapping is ekickscooter→2, ebike→3, bikeCycle→0, and motorCycle, wheelchair and any
        // other value→1.
        switch (AppSettings.defaultTransport){
            case "ekickscooter":vehicle_type = 2;break;
            case "ebike":vehicle_type = 3;break;
            case "bikeCycle":vehicle_type = 0;break;
            case "motorCycle":
            case "wheelchair":
            default:vehicle_type = 1;
        }
        LogHelper.logDebug("dwefrfg4tg4",""+vehicle_type);
        return vehicle_type;
    }

    /**
     * The app_version value is ServiceLocator.deviceConfig.firmwareVersion, read at call time.
     */
    public void requestAppUpdateInfo() {
        JSONObject request = new JSONObject();
        try {
            request.put("t", "version_check");
            request.put("platform", "Android");
            request.put("app_version", ServiceLocator.deviceConfig.firmwareVersion);
            callH5("createSignature", request.toString(), "getAppUpdateInfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * vehicle_type and minz are strings here, while the rack-list requests use ints.
     */
    public void requestWheelchairList(Bounds bounds, float mapZoom)  {
        JSONObject request = new JSONObject();
        try {
            request.put("vehicle_type", "0");
            request.put("minz", "5");
            request.put("t", "wheelchair_racklist");
            request.put("bounds", bounds.southWest.latitude + "," + bounds.southWest.longitude + ";" + bounds.northEast.latitude + "," + bounds.northEast.longitude);
            request.put("zoom", String.valueOf(mapZoom));
            callH5("createSignature", request.toString() ,"getWheelchairList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter goes into qr_code. Because the catch is for Exception, a NullPointerException
     * from getVehicleType is caught and printed, and nothing is sent.
     */
    public void requestVptBikeBackRackList(String backVehicleType) {
        JSONObject request = new JSONObject();
        try {
            request.put("t", "station_list");
            request.put("vehicle_type", getVehicleType());
            request.put("qr_code", backVehicleType);
            callH5( "createSignature",request.toString(),"getVptBikeBackRackList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A config request for the field ccavenue_sdk_cfg, paired with getPaymentConfigSignature.
     */
    public void requestPaymentConfig() {
        JSONObject request = new JSONObject();
        try {
            request.put("t", "config_by_field");
            request.put("p", "ccavenue_sdk_cfg");
            callH5( "createSignature",request.toString(),"getPaymentConfigSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestHyperPayCharge(double chargeAmount, String type1, String type2) {
        JSONObject request = new JSONObject();

        // A type1 containing "stcpay" in any case becomes the channel "hyperpay". For example,
        // "STCPay" gives "hyperpay", while "visa" stays "visa". A null type1 throws
        // NullPointerException before the try.
        String channel = (type1.toLowerCase().contains("stcpay")) ? "hyperpay" : type1;

        try {
            request.put("t", "charge_sca");
            // The amount is stored as a JSON number, unlike requestChargeSca, which stores a
            // string. A NaN or infinite amount makes put throw JSONException, and then nothing is
            // sent.
            request.put("amount", chargeAmount);
            request.put("channel", channel);
            request.put("type", type2);

            request.put("stripe_public_key", "");
            request.put("PaymentMethodId", "");
            request.put("PaymentIntentId", "");
            request.put("coupon_code", "");
            // is_sdk is always the string "1" for this request.
            request.put("is_sdk", "1");

            callH5("createSignature",request.toString(), "getHyperPayPaymentConfigSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same JSON as requestVipChargeSignature but pairs it with
     * getHyperPayPaymentConfigSignature instead of getTransactionIDSignature.
     */
    public void requestHyperPayVipChargeSignature(double chargeAmount, String channel, String type, int custom) {
        JSONObject request = new JSONObject();
        try {
            request.put("t", "scoot_ekick_vip_charge_sca");
            request.put("amount", String.valueOf(chargeAmount));
            request.put("type", type);
            request.put("channel", channel);
            request.put("custom_vip_id", String.valueOf(custom));
            callH5("createSignature", request.toString(), "getHyperPayPaymentConfigSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Amount goes through String.valueOf, so NaN becomes the string "NaN" instead of throwing.
     */
    public void requestChargeSca(double chargeAmount, String channel, String type) {
        JSONObject request = new JSONObject();

        try {
            request.put("t", "charge_sca");
            request.put("amount", String.valueOf(chargeAmount));
            request.put("type", type);
            request.put("channel", channel);
            callH5( "createSignature", request.toString(),"getTransactionIDSignature");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each argument is stored under the key named in its put call. The int becomes a JSON number
     * and the strings stay strings.
     */
    public void requestRecharge(String type, int channel, String amount) {
        JSONObject request = new JSONObject();

        try {
            request.put("channel", type);
            request.put("amount", channel);
            request.put("type", amount);
            request.put("t", "charge");
            callH5( "createSignature", request.toString() ,"recharge");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void notifySetPanelFadeIn() {
        callH5("setPanelFadeIn");
    }

    public void notifyBikeInfoFadeIn() {
        callH5("bikeInfoFadeIn");
    }

    public void notifyHyperpayBack(String checkoutId, String paymentWay, String type) {
        // The third argument gets the same "stcpay" to "hyperpay" substitution as
        // requestHyperPayCharge, ignoring case. A null type throws NullPointerException.
        callH5("hyperpayBack", checkoutId, paymentWay,type.toLowerCase().contains("stcpay") ? "hyperpay" : type);
    }

    public void notifyUploadMotorSuccess() {
        callH5("uploadSuccessMotor");
    }

    public void notifyUploadMotorFailed() {
        // Like the journey upload methods, a serial number containing "bleeper" turns this failure
        // into uploadSuccessMotor.
        if ( ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("bleeper") ) {
            notifyUploadMotorSuccess();
        } else {
            callH5("uploadFailMotor");
        }
    }

    public void notifyUploadMotorNativeError() {
        // Same "bleeper" rule. Otherwise it sends uploadFailMotorNativeError, which is distinct
        // from uploadFailMotor.
        if ( ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("bleeper") ) {
            notifyUploadMotorSuccess();
        } else {
            callH5("uploadFailMotorNativeError");
        }
    }

    public void notifyPaymentFailure() {
        callH5("paymentFailure");
    }

    public void notifyPaymentSuccess() {
        callH5("paymentSucess");
    }

    // The first entry is the H5 function name, the rest are its arguments
    public void callH5(String... paramList) {
        // The whole array, name first, goes to the page entry point callH5Function. Calling it
        // with no arguments passes an empty array.
        JavascriptInvoker.callJavascript(this.context, this.view, "callH5Function", paramList);
    }

    public void uploadBluetoothLog() {

        // The buffer is taken and LogHelper's buffer and header flag are cleared before the
        // checks. The collected log is therefore consumed even when it is not uploaded.
        StringBuffer buffer = LogHelper.logBuffer;
        LogHelper.headerAppended = false;
        LogHelper.logBuffer = null;
        // A null buffer means nothing was logged since the last call, so the method returns
        // without sending.
        if ( buffer == null ) {
            return;
        } else {
            // Only a buffer whose text contains ",100" is sent. Any other content is dropped,
            // because the buffer was already cleared.
            if ( buffer.toString().contains(",100") ) {
                JSONObject request = new JSONObject();
                try {
                    request.put("t","admin_oplog_needlogin");
                    request.put("label","BlueTooth");
                    request.put("account",ServiceLocator.identityInfo.account);
                    String contenctStr = buffer.toString();
                    // The whole log text goes in "remark", paired with the account from
                    // identityInfo and the name uploadLogSignature.
                    request.put("remark",contenctStr);

                    LogHelper.logDebug("dwefregtg4tt",contenctStr);

                    callH5("createSignature", request.toString(), "uploadLogSignature");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    public void uploadDrivingLicense() {
        // With no StorageManager instance, it logs a failure and notifies the page, and no
        // signature request is sent.
        if (StorageManager.peekInstance() == null) {
            LogHelper.sendRequest((ActivityHost)this.context,"NativeUploadDriving.uploadDrivingPictureFailed","{\"des\":\"Singnature DrivingLicenseModel is null\"}");
            notifyUploadFilesFailed();
            return;
        }
        // This cast is outside the try, so a context that is not an ActivityHost throws
        // ClassCastException to the caller.
        LogHelper.sendRequest((ActivityHost)context, "NativeUploadDriving.uploadDrivingPicture","{\"des\":\"getUploadDrivingImageSingnature\"}");
        LogHelper.logDebug("dwdewfrffgr","getUploadDrivingImageSingnature");
        JSONObject request = new JSONObject();
        try {
            request.put("t", "adriver_verify");

            IdentityInfo identity = ServiceLocator.identityInfo;
            // A null or empty identityType falls back to "IdentityCard".
            if (identity.identityType != null && !identity.identityType.equals("")) {
                request.put("identity_type", ServiceLocator.identityInfo.identityType);
            } else {
                request.put("identity_type", "IdentityCard");
            }

            // peekInstance is read again for each field. Any exception here, including a
            // NullPointerException, goes to the Exception catch, which reports the upload as
            // failed.
            request.put("address",StorageManager.peekInstance().address);
            request.put("address2",StorageManager.peekInstance().address2);
            request.put("city",StorageManager.peekInstance().city);
            request.put("phone_number",StorageManager.peekInstance().phoneNumber);
            request.put("zip_code",StorageManager.peekInstance().zipCode);

            // The request JSON is embedded as text inside the log message, which is then sent
            // through LogHelper.sendRequest.
            String dataStr = "{\"des\":\"getUploadDrivingImageSingnature data\",\"data\":\"" + request.toString() + "\"}";
            LogHelper.sendRequest((ActivityHost)context, "NativeUploadDriving.uploadDrivingPicture",dataStr);
            // The signature input is the request JSON encoded as one-line Base64 and sent to
            // createSignatureBase64, not createSignature.
            callH5( "createSignatureBase64", Base64.encodeToString(request.toString().getBytes(), Base64.NO_WRAP), "uploadDrivingImage");
        } catch (Exception e) {
            LogHelper.logDebug("dwdewfrffgr","getUploadDrivingImageSingnature exception="+e.getMessage());
            String dataStr = "{\"des\":\"getUploadDrivingImageSingnatureException\",\"errorInfo\":\"" + e.getMessage()+ "\"}";
            LogHelper.sendRequest((ActivityHost)context, "NativeUploadDriving.uploadDrivingPictureFailed",dataStr);
            notifyUploadFilesFailed();
        }
    }

    /**
     * Follows the same steps as uploadDrivingLicense, but the request holds only the type and ak,
     * with no StorageManager check.
     */
    public void uploadCardIdImage(String ak) {
        LogHelper.sendRequest((ActivityHost)context, "NativeUploadDriving.uploadDrivingPicture","{\"des\":\"getUploadDrivingImageSingnature\"}");
        LogHelper.logDebug("dwdewfrffgr","getUploadDrivingImageSingnature");
        JSONObject request = new JSONObject();
        try {
            request.put("t", "upload_driver_verify");
            request.put("ak", ak);
            String dataStr = "{\"des\":\"getUploadDrivingImageSingnature data\",\"data\":\"" + request.toString() + "\"}";
            LogHelper.sendRequest((ActivityHost)context, "NativeUploadDriving.uploadDrivingPicture",dataStr);
            callH5( "createSignatureBase64", Base64.encodeToString(request.toString().getBytes(), Base64.NO_WRAP), "uploadCardIdImage");
        } catch (Exception e) {
            LogHelper.logDebug("dwdewfrffgr","getUploadDrivingImageSingnature exception="+e.getMessage());
            String dataStr = "{\"des\":\"getUploadDrivingImageSingnatureException\",\"errorInfo\":\"" + e.getMessage()+ "\"}";
            LogHelper.sendRequest((ActivityHost)context, "NativeUploadDriving.uploadDrivingPictureFailed",dataStr);
            notifyUploadFilesFailed();
        }
    }

    public void uploadEndTripPicture() {
        JSONObject request = new JSONObject();

        // The start log is sent before the try, so its ActivityHost cast is not covered by the
        // catch.
        LogHelper.sendRequest((ActivityHost)context, "NativeBLE.uploadEndTripPicture","{\"des\":\"getUploadImgWithEndOrderSingnature\"}");
        try {
            request.put("t", "order_picture_upload");
            // serial_no is the current orderId from identityInfo.
            request.put("serial_no", ServiceLocator.identityInfo.orderId);
            callH5( "createSignature", request.toString(), "uploadEndOrderImage");
        } catch (Exception e) {
            notifyUploadJourneyNativeError();
            String dataStr = "{\"des\":\"getUploadImgWithEndOrderSingnature exception\",\"exception\":\"" + e.toString() + "\"}";
            LogHelper.sendRequest((ActivityHost)context, "NativeBLE.uploadEndTripPicture",dataStr);
            e.printStackTrace();
        }
    }

    public void uploadMotorEndTripPicture() {
        JSONObject request = new JSONObject();
        LogHelper.sendRequest((ActivityHost)context, "NativeBLE.uploadMotorEndTripPicture","{\"des\":\"getUploadImgWithMotorEndOrderSingnature\"}");
        // getVehicleType runs outside the try, and only JSONException is caught. A
        // NullPointerException from a null identityInfo or defaultTransport therefore reaches the
        // caller and skips the motor error notice.
        int vehicle_type = getVehicleType();
        try {
            request.put("t", "order_picture_upload");
            request.put("serial_no", ServiceLocator.identityInfo.orderId);
            request.put("vehicle_type", vehicle_type);
            callH5( "createSignature", request.toString(), "uploadMotorEndOrderImage");
        } catch (JSONException e) {
            notifyUploadMotorNativeError();
            String dataStr = "{\"des\":\"getUploadImgWithMotorEndOrderSingnature exception\",\"exception\":\"" + e.toString() + "\"}";
            LogHelper.sendRequest((ActivityHost)context, "NativeBLE.uploadMotorEndTripPicture",dataStr);
            e.printStackTrace();
        }
    }

    public void notifyLocationReady() {
        callH5("locationReadyComplete");
    }

    public void notifyH5GetAkAndUk() {
        callH5( "getAkAndUkFromH5");
    }

    // Page calls that have no page function of their own name above: each goes to callH5Function under its name.
    public void checkLocationBeforeClose() {
        callH5("checkLocationBeforeClose");
    }

    public void checkLocationBeforeScan() {
        callH5("checkLocationBeforeScan");
    }

    public void dismissLoading() {
        callH5("dismissLoading");
    }

    public void dismissMotorDialog() {
        callH5("dismissMotorDialog");
    }

    public void dismissProgress() {
        callH5("dismissProgress");
    }

    public void dismissUploadDialog() {
        callH5("dismissUploadDialog");
    }

    public void hideProgress() {
        callH5("hideProgress");
    }

    public void markUploading() {
        callH5("markUploading");
    }

    public void notifyBluetoothReady() {
        callH5("notifyBluetoothReady");
    }

    public void notifyDrivingImageUploaded() {
        callH5("notifyDrivingImageUploaded");
    }

    public void notifyEndTripPictureFailed() {
        callH5("notifyEndTripPictureFailed");
    }

    public void notifyEndTripPictureSuccess() {
        callH5("notifyEndTripPictureSuccess");
    }

    public void notifyLocationUnavailable() {
        callH5("notifyLocationUnavailable");
    }

    public void notifyNativeReady() {
        callH5("notifyNativeReady");
    }

    public void notifyReportSubmitted() {
        callH5("notifyReportSubmitted");
    }

    public void notifyScanViewShown() {
        callH5("notifyScanViewShown");
    }

    public void notifyUnlockFailed() {
        callH5("notifyUnlockFailed");
    }

    public void notifyUserDataLoaded() {
        callH5("notifyUserDataLoaded");
    }

    public void onEndOrderError() {
        callH5("onEndOrderError");
    }

    public void onEndOrderFailed() {
        callH5("onEndOrderFailed");
    }

    public void onLoginCancelled() {
        callH5("onLoginCancelled");
    }

    public void onUploadFailed() {
        callH5("onUploadFailed");
    }

    public void refreshFocus() {
        callH5("refreshFocus");
    }

    public void refreshInput() {
        callH5("refreshInput");
    }

    public void refreshLayout() {
        callH5("refreshLayout");
    }

    public void refreshView() {
        callH5("refreshView");
    }

    public void resetProgress() {
        callH5("resetProgress");
    }

    public void showBikeModule() {
        callH5("showBikeModule");
    }

    public void showEBikeModule() {
        callH5("showEBikeModule");
    }

    public void showFailure() {
        callH5("showFailure");
    }

    public void showMotorCycleModule() {
        callH5("showMotorCycleModule");
    }

    public void showScooterModule() {
        callH5("showScooterModule");
    }

    public void stopLoading() {
        callH5("stopLoading");
    }

    public void synchronizedStatus() {
        callH5("synchronizedStatus");
    }

    public void handlePushCustom(String value) {
        callH5("handlePushCustom", value);
    }

    public void notifyCloseLockTimeout(String value) {
        callH5("notifyCloseLockTimeout", value);
    }

    public void restoreOrder(String value) {
        callH5("restoreOrder", value);
    }

    public void sendCardIdResult(String value) {
        callH5("sendCardIdResult", value);
    }

    public void sendLicenseResult(String value) {
        callH5("sendLicenseResult", value);
    }

    public void sendScanCode(String value) {
        callH5("sendScanCode", value);
    }

    public void setUploadState(String value) {
        callH5("setUploadState", value);
    }

    public void showMessage(String value) {
        callH5("showMessage", value);
    }

    /**
     * These int setters send the value as a decimal string. For example, setOrderStatus(4) sends
     * "setOrderStatus", "4".
     */
    public void setOrderStatus(int value) {
        callH5("setOrderStatus", String.valueOf(value));
    }

    public void setTorchFlag(int value) {
        callH5("setTorchFlag", String.valueOf(value));
    }

    public void setTorchMode(int value) {
        callH5("setTorchMode", String.valueOf(value));
    }

    public void setTorchSwitch(int value) {
        callH5("setTorchSwitch", String.valueOf(value));
    }

    public void resetBikeInfo() {
        callH5("resetBikeInfo");
    }

    public void clearVehicleInfo() {
        callH5("clearVehicleInfo");
    }

    public void closeBikeInfo() {
        callH5("closeBikeInfo");
    }

    public void closeParkingInfo() {
        callH5("closeParkingInfo");
    }

    public void markDetailRefresh() {
        callH5("markDetailRefresh");
    }

    public void refreshDetail() {
        callH5("refreshDetail");
    }

    public void onMarkerClicked() {
        callH5("onMarkerClicked");
    }

    public void showBikeInfo(String value) {
        callH5("showBikeInfo", value);
    }

    public void showVehicleInfo(String value) {
        callH5("showVehicleInfo", value);
    }

    public void showParkingInfo(String value) {
        callH5("showParkingInfo", value);
    }

    public void showWheelchairInfo(String value) {
        callH5("showWheelchairInfo", value);
    }

    public void setListVisible(Boolean visible) {
        // The Boolean is unboxed, so true sends "1", false sends "0", and null throws
        // NullPointerException.
        callH5("setListVisible", visible ? "1" : "0");
    }
}
