/*
 * Routes named actions from the web page to native work. handleNativeCall takes a JSON array of
 * arguments and drives screens, camera, map markers and shared static settings; handleHttpCall
 * takes JSON object text and mostly forwards it to the host's HTTP manager for signing or upload.
 * Both switch on the action string and do nothing for unknown names. Page names reach
 * pushPageNameDetail, which sets the shared counter in SettingsInt, and logs reach logToSystem.
 * One handler is shared through getInstance, and it holds the host context and a lazily built
 * cycling detector.
 */
package app.geometry;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Base64;
import android.util.Log;

import app.util.LogHelper;
import app.util.PermissionManager;
import app.util.CameraHelper;
import app.util.LightSensorHelper;
import app.util.AndroidUtil;
import app.util.TaskExecutor;

import app.model.Coordinate;
import app.model.AppSettings;
import app.model.IdGenerator;
import app.model.ServiceLocator;
import app.device.DeviceConfig;
import app.settings.SettingsInt;
import app.bridge.WebBridge;
import app.bridge.DialogHelper;

import host.ActivityHost;
import camera.BasePictureCallback;
import camera.PictureTaker;
import app.popup.PopupAdDialog;
import cycling.CyclingDetector;
import app.route.MapCallback;

import com.sharingos.guyoyo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import com.aliyun.sls.android.producer.LogProducerException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeHandler {
    /**
     * Set by the first getInstance call and then returned unchanged, so the context passed on
     * later calls is ignored.
     */
    public static JsBridgeHandler instance;
    public ActivityHost appContext;
    /**
     * Built on the first cyclingSwitch call that passes every check, then reused for later calls.
     */
    public CyclingDetector cyclingDetector;

    /**
     * The host supplies the context, main activity, web delegate, map manager and HTTP manager
     * used by every action.
     */
    public JsBridgeHandler(ActivityHost context) {
        appContext = context;
    }

    public static JsBridgeHandler getInstance(ActivityHost context) {
        if (instance == null) {
            instance = new JsBridgeHandler(context);
        }
        return instance;
    }

    /**
     * Every exception is caught at the end: a missing array index, bad base64 or bad JSON stops
     * only the current case, and side effects done before the failure remain.
     */
    public void handleNativeCall(String action, JSONArray body) {
        String name, value, language, phoneNumber, url;
        JSONObject jsonObject;
        Iterator<String> keys;

        try {
            switch (action) {
                case "sendAppKey":
                    LogHelper.logDebug("fregtgtrhy", body.getString(0));
                    // The first argument replaces the model field of the shared device
                    // configuration.
                    ServiceLocator.deviceConfig.model = body.getString(0);
                    break;
                case "logToSystem":
                    logToSystem(body);
                    break;
                case "pushPageNameDetail":
                    // Argument 0 is a name and argument 1 is base64 of a JSON object. The keys are
                    // ignored, and each value goes to pushPageNameDetail with that name. Example:
                    // joinPage with base64 of {"p":"profile"} sets the counter to 2.
                    name = body.getString(0);
                    value = body.getString(1);
                    // The decoded bytes become text in the platform default charset; invalid
                    // base64 throws and is caught below.
                    jsonObject = new JSONObject(new String(Base64.decode(value, Base64.DEFAULT)));
                    keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        pushPageNameDetail(name, jsonObject.getString(keys.next()));
                    }
                    break;
                case "setNativeLanguage":
                    value = body.getString(0);
                    // Each key and value of the decoded object is written into the configuration's
                    // extras under the same key.
                    jsonObject = new JSONObject(new String(Base64.decode(value, Base64.DEFAULT)));
                    keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        name = keys.next();
                        language = jsonObject.getString(name);
                        ServiceLocator.deviceConfig.extras.put(name, language);
                    }
                    break;
                case "joinRegionListPage":
                    // The region list page sets the shared counter to 8 while it is open, and
                    // leaving sets it back to 3.
                    SettingsInt.defaultCount = 8;
                    break;
                case "leaveRegionListPage":
                    SettingsInt.defaultCount = 3;
                    break;
                case "openTutorial":
                    (new PopupAdDialog(appContext.getContext(), false)).show();
                    break;
                case "endTripSuccess":
                    AndroidUtil.showScoreDialog(appContext.getContext(), appContext.getWebDelegate());
                    break;
                case "clickPhoneButton":
                    phoneNumber = body.getString(0);
                    AndroidUtil.callPhone(appContext.getContext(), phoneNumber);
                    break;
                case "clickManualButton":
                    url = body.getString(0);
                    AndroidUtil.openUrl(appContext.getContext(), url);
                    break;
                case "advertisingJump":
                    url = body.getString(0);
                    AndroidUtil.openUrl(appContext.getContext(), url);
                    break;
                case "changeToTestServer":
                    // Fetches the page configuration, switches the listener to its release URLs,
                    // then appends a suffix to the firmware version. The suffix is appended again
                    // on every call.
                    appContext.getHttpManager().fetchH5Config(appContext.getContext());
                    DeviceConfig.configChangedListener.useReleaseUrls();
                    ServiceLocator.deviceConfig.firmwareVersion += "PreRelease";
                    break;
                case "setNotification":
                    String msg = body.getString(0);
                    String title = body.getString(1);
                    Context c = appContext.getContext();

                    if (msg == null) msg = "";
                    if (title == null) title = "";
                    // The message and title are joined with a newline into one dialog text; the
                    // only button uses the ok string resource, and its listener does nothing
                    // beyond closing.
                    DialogHelper.showDialog(c, msg + "\n" + title, c.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, "", null);
                    break;
                case "scanQrCodeReady":
                    // Markers are shown with 8 before camera and storage access is requested.
                    appContext.getMapmanager().showMarkers(appContext.getMainActivity().rootLayout, 8);
                    PermissionManager.requestCameraAndStorage(appContext.getContext(), true);
                    break;
                case "setPanelHeight":
                    // Nothing happens when no route listener is registered. Argument 0 is a float
                    // as text, argument 1 is JSON array text of objects with latitude and
                    // longitude, and argument 2 is an int. Example:
                    // ["120.5","[{\"latitude\":1.0,\"longitude\":2.0}]",3] calls onRouteResult(3,
                    // 120.5f, [(1.0, 2.0)]).
                    if (MapCallback.routeListener == null) break;
                    LogHelper.logDebug("dwfrr",  body.getString(0) + "==" + body.getString(1));
                    JSONArray polygonJsonArray = new JSONArray(body.getString(1));
                    ArrayList<Coordinate> polygonCoords = new ArrayList<>();
                    for (int ix1 = 0, len = polygonJsonArray.length(); ix1 < len; ix1++) {
                        JSONObject polygonJsonObject = polygonJsonArray.getJSONObject(ix1);
                        polygonCoords.add(new Coordinate(polygonJsonObject.getDouble("latitude"), polygonJsonObject.getDouble("longitude")));
                    }
                    MapCallback.routeListener.onRouteResult(body.getInt(2), Float.parseFloat(body.getString(0)), polygonCoords);
                    break;
                case "cyclingSwitch":
                    // If switch is not on, exit
                    Log.v("geofening", "cycling_switch");
                    // The checks run in order: switch enabled, zone changed, interval elapsed. The
                    // new zone is stored before the interval check, so a change that comes too
                    // soon is recorded without starting detection, and the same ID sent again then
                    // exits at the equality check.
                    if (!appContext.getMainActivity().cyclingSwitch.enabled)
                        break;
                    String id = body.getString(0);
                    // If the zone ID has not changed, exit
                    if (AppSettings.cyclingZone.equals(id))
                        break;
                    AppSettings.cyclingZone = id;
                    // If not enough time has passed since the last check, exit
                    if (!AndroidUtil.isIntervalElapsed(300L))
                        break;
                    // Instantiate Cyclingdetector if required
                    if (cyclingDetector == null) {
                        cyclingDetector = new CyclingDetector(appContext);
                    }
                    // Queued only when the detector is not running, so a running task is not
                    // started a second time.
                    if (!cyclingDetector.running) {
                        TaskExecutor.execute(cyclingDetector);
                    }
                    break;
                case "scanMotorReady":
                    // The motor-trip flag is set first, then markers are shown with 4 and camera
                    // permission is requested.
                    PictureTaker.isMotorTrip = true;
                    appContext.getMapmanager().showMarkers(appContext.getMainActivity().rootLayout, 4);
                    PermissionManager.requestCameraPermission(appContext.getContext());
                    break;
                case "scanCloseMotor":
                    appContext.getMainActivity().removeCameraPreview();
                    appContext.getWebDelegate().notifyCameraRemovedMotor();
                    break;
                case "scanPhotoMotor":
                    // The camera actions need a preview: photo, flash on and flash off do nothing
                    // without one.
                    if (appContext.getMainActivity().cameraPreview != null) {
                        appContext.getMainActivity().cameraPreview.initCameraHandler();
                    }
                    break;
                case "scanSuccessMotor":
                    appContext.getMainActivity().takePictureSuccessful();
                    break;
                case "closeFlashLightMotor":
                    if (appContext.getMainActivity().cameraPreview != null) {
                        appContext.getMainActivity().cameraPreview.sendCameraMessage("off");
                        appContext.getWebDelegate().notifySetFlashLightTypeMotor(0);
                        // Switching the torch off also suspends the light sensor helper; entering
                        // the scanQrCode or inputBikeCode page through pushPageNameDetail clears
                        // that flag.
                        LightSensorHelper.suspended = true;
                    }
                    break;
                case "recallPreviewMotor":
                    appContext.getMainActivity().cancelPicture();
                    break;
                case "openFlashLightMotor":
                    if (appContext.getMainActivity().cameraPreview != null) {
                        appContext.getMainActivity().cameraPreview.sendCameraMessage("torch");
                        appContext.getWebDelegate().notifySetFlashLightTypeMotor(1);
                    }
                    break;
                case "showParkSpot":
                    // Skipped when the device serial number, in lower case, contains the given
                    // substring. Otherwise the bike-list flag is cleared before park markers are
                    // shown and refreshed.
                    if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("straik")) break;
                    AppSettings.showingBikeList = false;
                    appContext.getMapmanager().showParkMarkers();
                    appContext.getMapmanager().refreshParkMarkers();
                    break;
                case "showBikeSpot":
                    // The bike-list flag is set to true here and false by showParkSpot, so it
                    // tells which marker set was shown last.
                    AppSettings.showingBikeList = true;
                    appContext.getMapmanager().showBikeMarkers();
                    appContext.getMapmanager().refreshBikeMarkers();
                    break;
                // Accepted and ignored.
                case "videoAdClicked":
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is JSON object text. Unlike handleNativeCall, a JSONException from parsing it
     * reaches the caller, except in the two end-order cases, which catch their own exceptions.
     */
    public void handleHttpCall(String action, String body) throws JSONException {
        switch (action) {
            case "getAppUpdateInfo":
                appContext.getHttpManager().requestInfo(new JSONObject(body));
                break;
            case "uploadNormalImage":
                // The upload state is set to 1 and the image uploaded only when a capture path has
                // been recorded.
                if (!CameraHelper.capturePath.isEmpty()) {
                    appContext.getWebDelegate().setUploadState("1");
                    appContext.getHttpManager().uploadZendeskImage(appContext.getMainActivity(), CameraHelper.capturePath);
                }
                break;
            case "getGeofenceSignature":
                Log.v("geofening", "signaturecallback");
                // Each geofence action is guarded by its own handled flag from WebBridge; when the
                // flag is clear, geofenceRequested is set before the request. The basic bike
                // passes false, and the eBike, kick scooter and motorbike requests pass true.
                if (!WebBridge.deviceStatusHandled) {
                    AppSettings.geofenceRequested = true;
                    appContext.getHttpManager().getDeviceStatus(new JSONObject(body), false);
                }
                break;
            case "getTransactionIDSignature":
                appContext.getHttpManager().postAccountData(new JSONObject(body));
                break;
            case "getPaymentConfigSignature":
                appContext.getHttpManager().postExtra(new JSONObject(body));
                break;
            case "getKickScooterList":
                appContext.getHttpManager().throwsText(new JSONObject(body));
                break;
            case "getBikeListSignature":
                appContext.getHttpManager().postAppState(new JSONObject(body));
                break;
            case "getEbikeList":
                appContext.getHttpManager().postTrafficType(new JSONObject(body));
                break;
            case "getScooterListSignature":
                appContext.getHttpManager().throwText(new JSONObject(body));
                break;
            // Both route signature actions send the body through the same sendContinue call.
            case "createMapquestRouteSigntrue":
                appContext.getHttpManager().sendContinue(new JSONObject(body));
                break;
            case "createGoogleRouteSigntrue":
                appContext.getHttpManager().sendContinue(new JSONObject(body));
                break;
            case "getBikeBackRackList":
                // Every back-rack list action sets backRackRequested before posting; only the
                // motorbike list passes true as the second argument.
                AppSettings.backRackRequested = true;
                appContext.getHttpManager().postVehicle(new JSONObject(body), false);
                break;
            case "getEBikeBackRackList":
                AppSettings.backRackRequested = true;
                appContext.getHttpManager().postVehicle(new JSONObject(body), false);
                break;
            case "getMotorBikeBackRackList":
                AppSettings.backRackRequested = true;
                appContext.getHttpManager().postVehicle(new JSONObject(body), true);
                break;
            case "getVptBikeBackRackList":
                AppSettings.backRackRequested = true;
                if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("vantaa") || ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("evolve")) {
                    appContext.getHttpManager().postVehicle(new JSONObject(body), false);
                } else {
                    appContext.getHttpManager().postVehicle(new JSONObject(body), false);
                }
                break;
            case "getWheelchairList":
                appContext.getHttpManager().postWheelchairData(new JSONObject(body));
                break;
            case "getHyperPayPaymentConfigSignature":
                appContext.getHttpManager().postRecord(new JSONObject(body));
                break;
            case "getUserRegion":
                appContext.getHttpManager().requestDetails(new JSONObject(body));
                break;
            case "createMapquestPoiSigntrue":
                appContext.getHttpManager().postStatusUpdate(new JSONObject(body));
                break;
            case "uploadDrivingImage":
                // Logs a remote request and a debug line, marks the page as uploading, then
                // uploads. The card-ID case below uses the same log text but does not mark
                // uploading.
                LogHelper.sendRequest(appContext, "NativeUploadDriving.uploadDrivingPicture", "{\"des\":\"webuploadDrivingImageSingnature\"}");
                LogHelper.logDebug("dwdewfrffgr", "webuploadDrivingImageSingnature==" + body);
                appContext.getWebDelegate().markUploading();
                appContext.getHttpManager().uploadDrivingLicense(new JSONObject(body));
                break;
            case "uploadCardIdImage":
                LogHelper.sendRequest(appContext, "NativeUploadDriving.uploadDrivingPicture", "{\"des\":\"webuploadDrivingImageSingnature\"}");
                LogHelper.logDebug("dwdewfrffgr", "webuploadDrivingImageSingnature==" + body);
                appContext.getHttpManager().uploadEndTripPicture(new JSONObject(body));
                break;
            case "uploadDrivingAvatarImage":
                // The image at the main activity's picture path is compressed first, and the
                // result is uploaded with the body; the avatar and certification cases below do
                // the same.
                appContext.getHttpManager().copyAndUpload(CameraHelper.compressImage(appContext.getMainActivity().picturePath, appContext.getMainActivity()), new JSONObject(body));
                break;
            case "uploadCertificationNormalImage":
                appContext.getWebDelegate().setUploadState("1");
                appContext.getHttpManager().uploadFile(CameraHelper.compressImage(appContext.getMainActivity().picturePath, appContext.getMainActivity()), new JSONObject(body));
                break;
            case "uploadAvatarImage":
                appContext.getHttpManager().copyAndUpload(CameraHelper.compressImage(appContext.getMainActivity().picturePath, appContext.getMainActivity()), new JSONObject(body));
                break;
            case "getEBikeGeofenceSignature":
                // Lift geofence for eBike
                if (!WebBridge.deviceStatusLatestHandled) {
                    AppSettings.geofenceRequested = true;
                    appContext.getHttpManager().getDeviceStatusLatest(new JSONObject(body), true);
                }
                break;
            case "getKickScooterGeofenceSignature":
                // Lift geofence for kickscooter
                if (!WebBridge.deviceStatusAgainHandled) {
                    AppSettings.geofenceRequested = true;
                    appContext.getHttpManager().getDeviceStatusAgain(new JSONObject(body), true);
                }
                break;
            case "getMotorGeofenceSignature":
                // Lift geofence for motorbike
                if (!WebBridge.emmiStatusHandled) {
                    AppSettings.geofenceRequested = true;
                    appContext.getHttpManager().getEMMIBikeStatus(new JSONObject(body), true);
                }
                break;
            case "getScreenImgUrl":
                appContext.getHttpManager().fetchPicture(true, new JSONObject(body));
                break;
            case "getAdpageImgUrl":
                appContext.getHttpManager().fetchPicture(false, new JSONObject(body));
                break;
            case "uploadLogSignature":
                appContext.getHttpManager().postSilently(new JSONObject(body));
                break;
            case "recharge":
                appContext.getHttpManager().submitData(new JSONObject(body));
                break;
            case "sendPaymentResultBackToServer":
                appContext.getHttpManager().postData(new JSONObject(body));
                break;
            case "uploadEndOrderImage":
                // The picture comes from camera callback type 0 only when that callback is a
                // PictureTaker; otherwise the upload gets a null file.
                File endOrderJpegFile = null;
                BasePictureCallback endOrderJpegCallback;
                try {
                    PictureTaker endOrderPictureTaker = null;

                    if(appContext.getMainActivity().cameraPreview!=null) {
                        endOrderJpegCallback = appContext.getMainActivity().cameraPreview.getHandlerByType(0);
                        if (endOrderJpegCallback != null && endOrderJpegCallback instanceof PictureTaker) {
                            LogHelper.logDebug("dwfregtet", "pictureCallback!=null");
                            endOrderPictureTaker = (PictureTaker) endOrderJpegCallback;
                        }
                    }
                    if(endOrderPictureTaker!=null){
                        LogHelper.logDebug("dwfregtet", "endOrderJpegCallback!=null");
                        endOrderJpegFile= endOrderPictureTaker.imageFile;
                    }
                    appContext.getHttpManager().uploadEndTrip(new JSONObject(body),endOrderJpegFile);
                } catch (Exception e) {
                    // Any failure picks the page's error callback by a serial-number substring,
                    // then sends a remote log that includes the exception text.
                    if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("bleeper"))
                            appContext.getWebDelegate().onEndOrderError();
                    else
                            appContext.getWebDelegate().onEndOrderFailed();
                    String params = "{\"des\":\"websignature uploadEndOrderImage exception\",\"exception\":\""+e.toString()+"\"}";
                    LogHelper.sendRequest(appContext, "NativeBLE.uploadEndTripPicture", params);
                }
                break;
            case "uploadMotorEndOrderImage":
                // Same lookup as the end-order case; here every failure calls onUploadFailed and
                // logs under the motorbike request name.
                File uploadMotorEndJpegFile = null ;
                BasePictureCallback uploadMotrPictureCallback;
                try {
                    PictureTaker uploadPictureTaker = null;

                    if(appContext.getMainActivity().cameraPreview!=null) {
                        uploadMotrPictureCallback = appContext.getMainActivity().cameraPreview.getHandlerByType(0);
                        if (uploadMotrPictureCallback != null && uploadMotrPictureCallback instanceof PictureTaker) {
                            LogHelper.logDebug("dwfregtet", "pictureCallback!=null");
                            uploadPictureTaker= (PictureTaker) uploadMotrPictureCallback;
                        }
                    }

                    if(uploadPictureTaker!=null){
                        LogHelper.logDebug("dwfregtet", "endOrderJpegCallback!=null");
                        uploadMotorEndJpegFile= uploadPictureTaker.imageFile;
                    }
                    appContext.getHttpManager().uploadMotorEndTrip(new JSONObject(body),uploadMotorEndJpegFile);
                } catch (Exception e) {
                    appContext.getWebDelegate().onUploadFailed();
                    String params = "{\"des\":\"websignature uploadMotorEndOrderImage exception\",\"exception\":\""+e.toString()+"\"}";
                    LogHelper.sendRequest(appContext, "NativeBLE.uploadMotorEndTripPicture", params);
                }
                break;
        }
    }

    /**
     * Frees the bitmap of the first camera callback, if there is one, before logging, asking the
     * page to sign the motor picture's upload and dismissing the loading indicator.
     */
    public void uploadMotorEndTripPicture(){
        if(appContext.getMainActivity().cameraPreview!=null){
            BasePictureCallback pictureCallback = appContext.getMainActivity().cameraPreview.getHandlerByType(0);
            if(pictureCallback!=null){
                // Any non-null callback of type 0 is recycled, whether or not it is a
                // PictureTaker.
                pictureCallback.recycleBitmap();
            }
        }
        LogHelper.sendRequest(appContext, "NativeBLE.uploadMotorEndTripPicture", "{\"des\":\"uploadPictureWithMotorEndOrder\"}");
        appContext.getWebDelegate().uploadMotorEndTripPicture();
        appContext.getWebDelegate().dismissLoading();
    }


    /**
     * Argument 1 is base64 of a JSON object. Its entries are copied into a new object with each
     * value read as a string, and that object's text becomes the generator's id, which is passed
     * to bindIdGenerator. Example: {"n":1} is stored as {"n":"1"}. Bad base64 or JSON throws to
     * the caller.
     */
    public final void logToSystem(JSONArray body) throws JSONException, LogProducerException {
        String value;
        IdGenerator logObject = new IdGenerator();
        Coordinate coord;
        AndroidUtil.getTimestamp();
        // Requires the array to have index 0; a missing element throws before anything is sent.
        body.getString(0);
        value = body.getString(1);
        value = new String(Base64.decode(value, Base64.DEFAULT));
        // Being JSON object, assemble parts
        JSONObject jsonObject = new JSONObject(value);
        Iterator<String> keys = jsonObject.keys();
        JSONObject tripJson = new JSONObject();
        // Loop over parts
        while (keys.hasNext()) {
            String attribute = keys.next();
            String data = jsonObject.getString(attribute);
            tripJson.put(attribute, data);
        }

        logObject.id = tripJson.toString();

        // Get coordinate
        if(appContext.getMapmanager() != null && appContext.getMapmanager().coordinate != null)
            coord = appContext.getMapmanager().coordinate;
        else
            coord = new Coordinate(0.0, 0.0);

        // Send
        appContext.getHttpManager().bindIdGenerator(logObject);

        LogHelper.logDebug("fregtgtrhy", logObject.id);
    }

    /**
     * Only the name joinPage has any effect. The page value picks a counter for SettingsInt, or
     * clears the light-sensor suspension for the scan pages. Example: (joinPage, payPageV2) sets
     * 15, while (leavePage, payPageV2) and unknown page values change nothing.
     */
    public final void pushPageNameDetail(String name, String value) {

        LogHelper.logDebug("order111", name+"=="+value);

        switch (value) {
            case "index":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 1;
                }
                break;
            case "memberShipV2":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 16;
                }
                break;
            // Both register variants share the value 9.
            case "registerFromMailOrPhoneEx1":
            case "registerFromMailOrPhoneEx1V2":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 9;
                }
                break;
            case "profile":
            case "userInfo":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 2;
                }
                break;
            // The scan pages change no counter; they clear the suspension set when the motor
            // flashlight is switched off.
            case "scanQrCode":
                if (name.equals("joinPage")) {
                    LightSensorHelper.suspended = false;
                }
                break;
            case "inputBikeCode":
                if (name.equals("joinPage")) {
                    LightSensorHelper.suspended = false;
                }
                break;
            case "reportBikeLock":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 14;
                }
                break;
            case "reportBikeViolation":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 13;
                }
                break;
            case "reportBikePoint":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 12;
                }
                break;
            case "payPageV2":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 15;
                }
                break;
            case "replaceOldEmail":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 18;
                }
                break;
            case "replaceOldPhoneNumber":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 19;
                }
                break;
            case "addCreditCard":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 20;
                }
                break;
            case "userLicenseInfoV2":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 21;
                }
                break;
            case "unfoundBike":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 17;
                }
                break;
            // Both login variants set 3, the same value that leaveRegionListPage sets.
            case "loginFromMailOrPhoneEx":case "loginFromMailOrPhoneExV2":
                if (name.equals("joinPage")) {
                    SettingsInt.defaultCount = 3;
                }
                break;
        }

    }
}
