/*
 * Sends the app's HTTP requests and its support-desk calls, and hands each result to a WebCallback
 * as an integer code plus a string. Most methods turn a JSONObject into form parameters with
 * CodecUtil and pick an endpoint from DeviceConfig.configChangedListener. Their response handlers
 * then pass the body on raw, re-serialize it or add a field, and some clear a pending flag in
 * AppSettings as they go. All requests share one AsyncHttpClient, whose headers and timeout apply
 * to every call. The constructor leaves the context field null, so it must be assigned before any
 * method that touches preferences, dialogs, the clipboard or the host activity.
 */
package app.bridge;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import device.ble.BleLockController;
import capture.WebCallback;
import com.aliyun.sls.android.producer.LogProducerException;
import app.device.DeviceConfig;
import host.ActivityHost;
import app.model.AppSettings;
import app.model.Coordinate;
import app.model.IdGenerator;
import app.model.ParsedData;
import app.model.ServiceLocator;
import app.model.StorageManager;
import app.support.zendesk.ZendeskHelper;
import app.util.AndroidUtil;
import app.util.AssetCopier;
import app.util.BitmapSaver;
import app.util.CameraHelper;
import app.util.CodecUtil;
import app.util.LogHelper;
import app.util.PreferenceUtils;
import app.util.TaskExecutor;
import app.util.ToastUtil;

import com.sharingos.guyoyo.R;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

import zendesk.support.CreateRequest;
import zendesk.support.Request;
import zendesk.support.Support;
import zendesk.support.UploadProvider;
import zendesk.support.UploadResponse;

/**
 * 网页与原生交互通信
 *
 */

public class WebBridge {
    // Each status request forwards only its first successful response until the flags are reset
    public static boolean emmiStatusHandled;
    /**
     * Guards getDeviceStatusAgain, whose replies go out under 40. Like the other three flags, only
     * resetStatusFlags sets it back to false.
     */
    public static boolean deviceStatusAgainHandled;
    /**
     * Guards getDeviceStatusLatest, whose replies go out under 41.
     */
    public static boolean deviceStatusLatestHandled;
    /**
     * Guards getDeviceStatus, whose replies go out under 22. emmiStatusHandled does the same for
     * getEMMIBikeStatus under 39.
     */
    public static boolean deviceStatusHandled;
    /**
     * Receives every result through onRequestFinished or onRequestFailed. The numeric code is the only thing
     * that separates results, since several methods share an endpoint.
     */
    public WebCallback device;
    /**
     * One client carries every request, so its headers and timeout are shared. While an upload
     * method has the timeout raised, any other request started in that window also gets the longer
     * value.
     */
    public AsyncHttpClient httpClient;
    /**
     * Stays null until assigned from outside. checkAppBreaker, saveImage, storeImage and
     * copyAndUpload dereference it, and the upload methods cast it to ActivityHost.
     */
    public Context context;
    /**
     * Written to the system clipboard by copyAndUpload on each call.
     */
    public StringBuilder clipboardText = new StringBuilder();

    /**
     * The false argument turns off the library's NoHttpResponse workaround, and 80 and 443 are the
     * HTTP and HTTPS ports. The four headers go out with every request from this client, and
     * setUserKey later replaces only "uk".
     */
    public WebBridge(WebCallback cameraSdk, String userToken, String sessionId, String appVersion, String clientId) {
        httpClient = new AsyncHttpClient(false, 80, 443);
        httpClient.addHeader("uk", userToken);
        httpClient.addHeader("sk", sessionId);
        httpClient.addHeader("ver", appVersion);
        httpClient.addHeader("model", clientId);
        // Milliseconds. The upload methods raise this to 120000 and put it back to 30000 when they
        // finish.
        httpClient.setTimeout(30000);
        device = cameraSdk;
    }

    /**
     * Clears the four static flags that getEMMIBikeStatus, getDeviceStatus, getDeviceStatusAgain
     * and getDeviceStatusLatest check. Until this runs, each of those methods still sends its
     * request but drops every onSuccess response. The flags are static, so one reset applies to
     * every WebBridge instance.
     */
    /** The map drew the geofences it was handed: the region has geofence data. */
    public static void notifyGeofenceDrawn() {
        // Only ever sets the flag to true. Nothing in this class sets it back to false.
        AppSettings.hasGeofenceData = true;
    }

    /**
     * Does not touch AppSettings.requestInProgress, which the status handlers set and clear on
     * their own. These are plain static booleans with no locking.
     */
    public static void resetStatusFlags() {
        deviceStatusHandled = false;
        emmiStatusHandled = false;
        deviceStatusAgainHandled = false;
        deviceStatusLatestHandled = false;
    }

    /**
     * serialNumber must be non-null. When it lacks the case-sensitive "Vantaa", no request is made
     * and ibeaconSupported keeps whatever value it had.
     */
    public void fetchBeaconStatus(final BleLockController cameraController) {
        if (!ServiceLocator.deviceConfig.serialNumber.contains("Vantaa")) return;

        // This try only covers a throw while the request is being started. Problems with the reply
        // are handled inside the handler.
        try {

            httpClient.get("https://static.mobility-app.example/vantaa/beacom_status.js", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        String response = new String(responseBody);
                        JSONObject json = new JSONObject(response);
                        int status = json.getInt("status");
                        // Only status 0 enables it; any other number disables it. A body that
                        // fails to parse, or a onFailure result, leaves the previous value
                        // untouched.
                        if (status == 0) {
                            cameraController.ibeaconSupported = true;
                        } else {
                            cameraController.ibeaconSupported = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }

            });
        } catch (Exception e) {
            ;
        }
    }

    public void cancelRequest() {
        if (httpClient != null) {
            httpClient.cancelAllRequests(true);
        }

    }

    

    /**
     * Posts to scooterUrl and reports under 35 on both paths. On success the receiver gets the
     * parsed body with trafficType added, and on failure the raw body. continuePending is cleared
     * first in each handler, so an unparsable body still clears it even though nothing is
     * dispatched.
     */
    public void sendContinue(JSONObject object) {
        String url = DeviceConfig.configChangedListener.scooterUrl;
        RequestParams params = CodecUtil.parseJsonObject(object);
        // The post is asynchronous: this method returns at once and the handlers run later.
        this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                AppSettings.continuePending = false;
                String respString = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(respString);
                    // put replaces any trafficType the server sent. For example, a body {"code":0}
                    // with defaultTransport "ebike" goes out with "trafficType":"ebike" added
                    // beside "code".
                    json.put("trafficType", AppSettings.defaultTransport);
                    WebBridge.this.device.onRequestFinished(35, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AppSettings.continuePending = false;
                // The failure body can be null. dispatchBytes turns that into "", so the receiver
                // still hears code 35.
                WebBridge.this.dispatchBytes(responseBody, 35);
            }
        });
    }

    

    /**
     * Takes no input and sends nothing to the WebCallback. Its only effects are the process exit
     * and the re-issued requests.
     */
    public void checkAppVersion() {
        this.httpClient.get("https://static.mobility-app.example/app/app_checker.js", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    LogHelper.logDebug("dwefrewget", status + "==" + Thread.currentThread().getName());
                    // Status 0 ends the process. Status 1 does nothing. Any other status, an
                    // unparsable body or a onFailure result re-issues the same check from inside the
                    // callback, so the check repeats until a 0 or 1 arrives.
                    switch (status) {
                        case 0:
                            // System.exit stops the whole VM without running activity lifecycle
                            // callbacks, so the break after it is never reached.
                            System.exit(0);
                            break;
                        case 1:
                            break;
                        default:
                            WebBridge.this.checkAppVersion();
                            break;
                    }
                } catch (JSONException e) {
                    WebBridge.this.checkAppVersion();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                WebBridge.this.checkAppVersion();
            }
        });
    }

    /**
     * The dialog is built from the context field, so that field must hold a live Activity before a
     * reply with isCrash 1 arrives.
     */
    public void checkAppBreaker(final String key) {
        this.httpClient.get("https://static.mobility-app.example/appBreaker/app.js", new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                WebBridge.this.checkAppBreaker(key);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);

                try {
                    int isCrash = new JSONObject(response).getInt("isCrash");
                    LogHelper.logDebug("dwefrewget", isCrash + "==" + Thread.currentThread().getName());
                    // isCrash 0 does nothing and 1 shows the exit dialog. Any other value, a parse
                    // error or a onFailure result re-issues the check.
                    if (isCrash != 0) {
                        if (isCrash != 1) {
                            WebBridge.this.checkAppBreaker(key);
                        } else {
                            // Both buttons exit, so the dialog gives no way to keep using the app.
                            DialogHelper.showDialog(WebBridge.this.context,
                                    "This version is already expired,pls update to the newest version", "exit",
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    System.exit(0);
                                }
                            }, "exit", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    System.exit(0);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    WebBridge.this.checkAppBreaker(key);
                    e.printStackTrace();
                }
            }
        });
    }

    

    /**
     * Same endpoint as postStatusUpdate and the status queries. This one dispatches the raw body
     * under 12 and ignores onFailure.
     */
    public void postAppState(JSONObject object) {
        String url = DeviceConfig.configChangedListener.vehicleEndpoint;
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                // Passed on without parsing, so a body that is not JSON still reaches the receiver
                // under 12.
                WebBridge.this.device.onRequestFinished(12, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    /**
     * Same endpoint as postAppState, dispatched under 25. onFailure results are not reported.
     */
    public void postStatusUpdate(JSONObject object) {
        String url = DeviceConfig.configChangedListener.vehicleEndpoint;
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                // Raw body, not parsed, so any text the server returns is forwarded under 25.
                WebBridge.this.device.onRequestFinished(25, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    

    /**
     * Posts to vehicleUrlSecondary. defaultTransport is checked when the reply arrives, not when
     * it is sent, so switching away from "wheelchair" while the request is open makes the reply be
     * discarded.
     */
    public void postWheelchairData(JSONObject object) {
        String url = DeviceConfig.configChangedListener.vehicleUrlSecondary;
        RequestParams params = CodecUtil.parseJsonObject(object);

        try {
            this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // Only an exact, case-sensitive "wheelchair" passes. defaultTransport must not
                    // be null here, since equals is called on it.
                    if (!AppSettings.defaultTransport.equals("wheelchair")) {
                        AppSettings.vehiclePending = false;
                        return;
                    }

                    String response = new String(responseBody);

                    try {
                        JSONObject json = new JSONObject(response);
                        // Adds isWheelchairData true to the parsed body before dispatching under
                        // 34. On this path vehiclePending keeps its value, unlike the filtered,
                        // unparsable and failed cases.
                        json.put("isWheelchairData", true);
                        WebBridge.this.device.onRequestFinished(34, json.toString());
                    } catch (JSONException e) {
                        AppSettings.vehiclePending = false;
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    AppSettings.vehiclePending = false;
                }
            });
        } catch (Exception e) {
            ;
        }

    }

    /**
     * paymentUrl is shared with submitData, postRecord and postAccountData. Only the dispatch
     * code (47) and the parsing differ. A body that is not JSON is dropped here.
     */
    public void postData(JSONObject object) {
        String url = DeviceConfig.configChangedListener.paymentUrl;
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(response);
                    // Re-serializing sends the receiver compact JSON rather than the server's
                    // original spacing.
                    WebBridge.this.device.onRequestFinished(47, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                WebBridge.this.dispatchBytes(responseBody, 47);
            }

        });
    }

    /**
     * Unlike the other paymentUrl calls, the raw body is dispatched under 9 without parsing, on
     * both success and failure.
     */
    public void submitData(JSONObject object) {
        RequestParams params = CodecUtil.parseJsonObject(object);

        try {
            this.httpClient.post(DeviceConfig.configChangedListener.paymentUrl, params, new AsyncHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    WebBridge.this.dispatchBytes(responseBody, 9);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    // Forwarded as received, so the receiver of 9 must handle non-JSON text on
                    // both paths.
                    WebBridge.this.device.onRequestFinished(9, response);
                }
            });
        } catch (Exception e) {
            ;
        }
    }

    /**
     * Used by onFailure handlers, where the body may be null; the receiver then gets "". The onSuccess
     * handlers build their String directly from the body.
     */
    public final void dispatchBytes(byte[] responseBody, int code) {
        // new String uses the platform default charset, which is UTF-8 on Android.
        String response = responseBody != null ? new String(responseBody) : "";
        this.device.onRequestFinished(code, response);
    }


    
    /**
     * The body is re-serialized through JSONObject, so a non-JSON reply is dropped. onFailure passes
     * the raw body under 42.
     */
    public void postExtra(JSONObject object) {
        String url = DeviceConfig.configChangedListener.clientIndexUrl;
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(response);
                    WebBridge.this.device.onRequestFinished(42, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                WebBridge.this.dispatchBytes(responseBody, 42);
            }

        });
    }

    

    /**
     * Same shape as postData against paymentUrl. The parsed body goes out on success and the raw
     * body on failure, both under 46, so a non-JSON success body is dropped.
     */
    public void postRecord(JSONObject object) {
        String url = DeviceConfig.configChangedListener.paymentUrl;
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(response);
                    WebBridge.this.device.onRequestFinished(46, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                WebBridge.this.dispatchBytes(responseBody, 46);
            }

        });
    }

    /**
     * Same shape as postRecord, reported under 43.
     */
    public void postAccountData(JSONObject object) {
        String url = DeviceConfig.configChangedListener.paymentUrl;
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(response);
                    WebBridge.this.device.onRequestFinished(43, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                WebBridge.this.dispatchBytes(responseBody, 43);
            }

        });
    }

   
 

    /**
     * A GET to regionUrl, with the params sent as a query string. The raw body goes out under 33,
     * and failures are not reported. requestDetails and fetchPicture POST to the same URL.
     */
    public void requestInfo(JSONObject object) {
        String url = DeviceConfig.configChangedListener.regionUrl;
        RequestParams params = CodecUtil.parseJsonObject(object);


        this.httpClient.get(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                WebBridge.this.device.onRequestFinished(33, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }

        });
    }

    /**
     * POST counterpart of requestInfo, dispatched raw under 26. A failure sends nothing, so a
     * receiver waiting for 26 gets no answer on a network error.
     */
    public void requestDetails(JSONObject object) {
        String url = DeviceConfig.configChangedListener.regionUrl;
        RequestParams params = CodecUtil.parseJsonObject(object);


        this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                WebBridge.this.device.onRequestFinished(26, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }

        });
    }

    

    /**
     * Same "uk" key the constructor filled from userToken. removeHeader is called on it before addHeader
     * adds the new value.
     */
    public void setUserKey(String userKey) {
        this.httpClient.removeHeader("uk");
        this.httpClient.addHeader("uk", userKey);
    }

    /**
     * Picks one of three URLs from the device serial, posts the params and reports under 13. The
     * receiver gets the parsed body with isMotorData added on success, and the raw body on
     * failure.
     */
    public void postVehicle(JSONObject object, final boolean isMotorData) {
        String url;
        // The first match wins. "Vantaa" is matched case-sensitively, while "evolve", "gu-yoyo"
        // and "rolan" are matched on the lowercased name. A city of "Vantaa" goes to
        // vehicleUrlPrimary. A city of "vantaa" misses the first test and goes to vehicleUrlSecondary unless
        // it contains "rolan".
        if (ServiceLocator.deviceConfig.serialNumber.contains("Vantaa") || ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("evolve") || ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("gu-yoyo")) {
            url = DeviceConfig.configChangedListener.vehicleUrlPrimary;
        } else if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("rolan")) {
            url = DeviceConfig.configChangedListener.kickScooterUrl;
        } else {
            url = DeviceConfig.configChangedListener.vehicleUrlSecondary;
        }


        RequestParams params = CodecUtil.parseJsonObject(object);

        try {
            this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);

                    try {
                        JSONObject json = new JSONObject(response);
                        // Echoes the caller's isMotorData back with the reply. vehiclePending is
                        // left set on this path. It is cleared only on a parse error, a failure,
                        // or a throw while starting the post.
                        json.put("isMotorData", isMotorData);
                        WebBridge.this.device.onRequestFinished(13, json.toString());
                    } catch (JSONException e) {
                        AppSettings.vehiclePending = false;
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    AppSettings.vehiclePending = false;
                    WebBridge.this.dispatchBytes(responseBody, 13);
                }



            });
        } catch (Exception e) {
            AppSettings.vehiclePending = false;
        }

    }

    /**
     * Posts to vehicleUrlSecondary and reports under 8. The receiver gets the parsed body with
     * trafficType on success and the raw body on failure. throwPending is cleared first on both
     * paths, so an unparsable body clears it but dispatches nothing.
     */
    public void throwText(JSONObject object) {
        String endpoint = DeviceConfig.configChangedListener.vehicleUrlSecondary;
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(endpoint, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                AppSettings.throwPending = false;
                String response = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(response);
                    // defaultTransport is read when the reply arrives, so it reflects any change
                    // made after the request was sent.
                    json.put("trafficType", AppSettings.defaultTransport);
                    WebBridge.this.device.onRequestFinished(8, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AppSettings.throwPending = false;
                WebBridge.this.dispatchBytes(responseBody, 8);
            }



        });
    }

    public void throwsText(JSONObject object) {
        String endpoint = DeviceConfig.configChangedListener.kickScooterUrl;
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(endpoint, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Same pattern as throwText, but against kickScooterUrl and dispatched under 36.
                AppSettings.throwsPending = false;
                String response = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(response);
                    json.put("trafficType", AppSettings.defaultTransport);
                    WebBridge.this.device.onRequestFinished(36, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AppSettings.throwsPending = false;
                WebBridge.this.dispatchBytes(responseBody, 36);
            }



        });
    }

    

    /**
     * Unlike fetchBeaconStatus, this runs for every device serial.
     */
    public void fetchRssiThreshold(final BleLockController cameraController) {
        try {

            // The millisecond timestamp makes each URL distinct, so an HTTP cache cannot answer
            // with an earlier copy.
            httpClient.get("https://storage.mobility-app.example/vantaa/beaconRssiForAndroid.js?" + "random=" + System.currentTimeMillis(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        String response = new String(responseBody);
                        JSONObject json = new JSONObject(response);
                        // A reply without an integer "rssi" throws, and the threshold keeps its
                        // old value. A failed request also leaves it unchanged.
                        cameraController.rssiThreshold = json.getInt("rssi");
                        LogHelper.logDebug("dafewfrgtege", cameraController.rssiThreshold + "====");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }

            });
        } catch (Exception e) {
            ;
        }
    }

    

    

    /**
     * Uses the same timestamp trick to avoid cached copies. The raw body is dispatched under 45,
     * and failures are not reported.
     */
    public void checkAppIcon() {
        try {
            this.httpClient.get("https://static.mobility-app.example/AppNeedChangeIcon/app.js" + "?rnd=" + System.currentTimeMillis(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    WebBridge.this.device.onRequestFinished(45, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }
            });
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Posts to ebikeUrl. importPending is cleared first on both paths. Code 38 carries the parsed
     * body with trafficType on success and the raw body on failure.
     */
    public void postTrafficType(JSONObject object) {
        String url = DeviceConfig.configChangedListener.ebikeUrl;
        this.httpClient.post(url, CodecUtil.parseJsonObject(object), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                AppSettings.importPending = false;
                String response = new String(responseBody);

                try {
                    JSONObject json = new JSONObject(response);
                    json.put("trafficType", AppSettings.defaultTransport);
                    WebBridge.this.device.onRequestFinished(38, json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AppSettings.importPending = false;
                WebBridge.this.dispatchBytes(responseBody, 38);
            }



        });
    }

    /**
     * Sent with an empty RequestParams. The raw body goes out under 44, and a onFailure result dispatches
     * nothing.
     */
    public void fetchH5Config(Context context) {
        RequestParams params = new RequestParams();
        String url = "https://storage.mobility-app.example/AppHtml5Config/h5config.js";


        this.httpClient.get(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                // Raw body, not parsed, so the receiver of 44 gets the file exactly as served.
                WebBridge.this.device.onRequestFinished(44, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("", "");
            }

        });
    }



    

    

    /**
     * The body from onSuccess goes to saveImage. A onFailure result is only logged.
     */
    public final void uploadPicture(final boolean isScreenPicture, final Context context, String url, final String pictureId) {
        // Downloads url with a GET tied to the given context. BinaryHttpResponseHandler accepts
        // only its allowed content types, which by default are images and octet-stream. Any other
        // type ends in onFailure, and nothing is saved.
        this.httpClient.get(context, url, new BinaryHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                LogHelper.logDebug("dwefrgt3g3", "onSuccess");
                // saveImage moves decoding and writing onto a background task, so this callback
                // returns quickly.
                WebBridge.this.saveImage(isScreenPicture, responseBody, pictureId);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogHelper.logDebug("dwefrgt3g3", "onFailure==" + error.getMessage());
            }

        });
    }

    /**
     * Runs on a TaskExecutor task, off the callback thread. The bitmap is decoded with a 1080 by
     * 1920 target size. Bytes that do not decode give a null bitmap, and the chain then ends with
     * nothing stored.
     */
    public final void saveImage(final boolean isScreenPicture, final byte[] imageBytes, final String pictureId) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = AndroidUtil.decodeSampledBitmap(imageBytes, 1080, 1920);
                if (bitmap != null) {
                    // Saved under the app's own data directory, in "screenImage".
                    File file = BitmapSaver.save(bitmap, WebBridge.this.context.getFilesDir().getParent() + "/screenImage/", ".jpg");
                    LogHelper.logDebug("dwefrgt3g3", isScreenPicture + "===" + file.getPath());
                    // storeImage is synchronized, so two tasks finishing together cannot
                    // interleave their url and id writes.
                    WebBridge.this.storeImage(file, isScreenPicture, pictureId);
                }

            }
        });
    }

    /**
     * Posts to loggerUrl. Both handlers are empty, so no result reaches the WebCallback and no
     * flag changes. The catch covers errors while building the params or starting the request.
     */
    public void postSilently(JSONObject object) {
        String url = DeviceConfig.configChangedListener.loggerUrl;

        try {
            final RequestParams params = CodecUtil.parseJsonObject(object);
            this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies clipboardText to the clipboard on every call, even when file is null and no upload
     * follows. The upload posts the params plus the file to accountUrl. Code 10 carries both the
     * final body and progress updates, and failures go out under 14.
     */
    public void copyAndUpload(File file, JSONObject object) {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The cast is to the
        // android.content ClipboardManager, whose setText takes plain text.
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService("clipboard");
        clipboard.setText(this.clipboardText.toString());
        if (file != null) {
            try {
                RequestParams params = CodecUtil.parseJsonObject(object);
                // RequestParams.put throws when the file does not exist. The empty catch below
                // then absorbs it, and nothing is posted or reported.
                params.put("file", file);
                String url = DeviceConfig.configChangedListener.accountUrl;
                this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String response = new String(responseBody);
                        WebBridge.this.device.onRequestFinished(10, response);
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        // Progress arrives as "written&total": 2048 of 8192 bytes gives
                        // "2048&8192". The receiver of 10 must tell this form apart from the final
                        // response body.
                        WebBridge.this.device.onRequestFinished(10, bytesWritten + "&" + totalSize);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        WebBridge.this.dispatchBytes(responseBody, 14);
                    }
                });
            } catch (Exception e) {
                ;
            }

        }
    }

    /**
     * The same accountUrl upload as copyAndUpload, without the clipboard step or progress reports.
     * Code 23 carries the body. A failure reports only the error's string form under 24 through
     * onRequestFailed, and the body is dropped. A null file sends nothing and reports nothing.
     */
    public void uploadFile(File file, JSONObject object) {
        if (file != null) {
            try {
                RequestParams params = CodecUtil.parseJsonObject(object);
                params.put("file", file);
                String endpoint = DeviceConfig.configChangedListener.accountUrl;
                this.httpClient.post(endpoint, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String response = new String(responseBody);
                        WebBridge.this.device.onRequestFinished(23, response);
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        WebBridge.this.device.onRequestFailed(24, "" + error);
                    }
                });
            } catch (Exception e) {
                ;
            }

        }
    }

    

    /**
     * Raises the shared timeout to 120 seconds, attaches the stored file under key "8" when there
     * is one, logs the request through the host, then posts to accountUrl. It reports 48 on
     * success and 49 on failure. A null StorageManager instance throws here and lands in the
     * catch.
     */
    public void uploadEndTripPicture(JSONObject object) {
        try {
            httpClient.setTimeout(120000);
            String endpoint = DeviceConfig.configChangedListener.accountUrl;
            RequestParams params = CodecUtil.parseJsonObject(object);
            // Only key "8" is uploaded. Without it, the params are posted alone.
            if (StorageManager.peekInstance().files.get("8") != null) {
                LogHelper.logDebug("dwfregtet", "file!=null==" + StorageManager.peekInstance().files.get("1"));
                params.put("file", StorageManager.peekInstance().files.get("8"));
            }

            JSONObject json = new JSONObject();
            json.put("des", "requestParams:" + params.toString() + ",file:" + StorageManager.peekInstance().files.get("1"));
            // The host's logger receives a description of the params before the upload starts.
            // This cast needs context to implement ActivityHost.
            LogHelper.sendRequest((ActivityHost) this.context, "NativeBLE.uploadEndTripPicture", json.toString());
            httpClient.post(endpoint, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    WebBridge.this.device.onRequestFinished(48, response);
                    // Put back to the constructor's 30000 on every exit path: here, in onFailure,
                    // and in the catch block below.
                    WebBridge.this.httpClient.setTimeout(30000);
                    LogHelper.logDebug("dwfregtet", "onSuccess==" + response);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    LogHelper.logDebug("dwfregtet", "onFailure");
                    WebBridge.this.device.onRequestFailed(49, "" + error);
                    WebBridge.this.httpClient.setTimeout(30000);
                }

            });
        } catch (Exception e) {
            // Restored here as well, because the handlers never run when the request fails to
            // start.
            httpClient.setTimeout(30000);
            ((ActivityHost) this.context).getWebDelegate().dismissLoading();
            String message = "{\"des\":\"http WithEndOrder exception\",\"exception\":\"" + e.toString() + "\"}";
            LogHelper.sendRequest((ActivityHost) this.context, "NativeBLE.uploadEndTripPicture", message);
            e.printStackTrace();
        }

    }

    /**
     * Same flow as uploadEndTripPicture, but it posts to orderUrl with the file passed in,
     * reporting 29 on success and 30 on failure. A null file sends the params alone.
     */
    public void uploadEndTrip(JSONObject object, File file) {
        try {
            this.httpClient.setTimeout(120000);
            String endpoint = DeviceConfig.configChangedListener.orderUrl;
            RequestParams params = CodecUtil.parseJsonObject(object);
            if (file != null) {
                LogHelper.logDebug("dwfregtet", "file!=null==" + file);
                params.put("file", file);
            }

            JSONObject json = new JSONObject();
            json.put("des", "requestParams:" + params.toString() + ",file:" + file);
            LogHelper.sendRequest((ActivityHost) this.context, "NativeBLE.uploadEndTripPicture", json.toString());
            httpClient.post(endpoint, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    WebBridge.this.device.onRequestFinished(29, response);
                    WebBridge.this.httpClient.setTimeout(30000);
                    LogHelper.logDebug("dwfregtet", "onSuccess==" + response);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    LogHelper.logDebug("dwfregtet", "onFailure");
                    WebBridge.this.device.onRequestFailed(30, "" + error);
                    WebBridge.this.httpClient.setTimeout(30000);
                }

            });
        } catch (Exception e) {
            this.httpClient.setTimeout(30000);
            ((ActivityHost) this.context).getWebDelegate().dismissLoading();
            String message = "{\"des\":\"http WithEndOrder exception\",\"exception\":\"" + e.toString() + "\"}";
            LogHelper.sendRequest((ActivityHost) this.context, "NativeBLE.uploadEndTripPicture", message);
            e.printStackTrace();
        }

    }

    /**
     * Same as uploadEndTrip, but reports 31 and 32. On an exception it dismisses the motor dialog
     * instead of the loading view.
     */
    public void uploadMotorEndTrip(JSONObject object, File file) {
        try {
            this.httpClient.setTimeout(120000);
            String endpoint = DeviceConfig.configChangedListener.orderUrl;
            RequestParams params = CodecUtil.parseJsonObject(object);
            if (file != null) {
                LogHelper.logDebug("dwfregtet", "file!=null==" + file);
                params.put("file", file);
            }

            JSONObject json = new JSONObject();
            json.put("des", "requestParams:" + params.toString() + ",file:" + file);
            LogHelper.sendRequest((ActivityHost) this.context, "NativeBLE.uploadMotorEndTripPicture", json.toString());
            httpClient.post(endpoint, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    WebBridge.this.device.onRequestFinished(31, response);
                    WebBridge.this.httpClient.setTimeout(30000);
                    LogHelper.logDebug("dwfregtet", "onSuccess==" + response);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    Log.d("", "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    LogHelper.logDebug("dwfregtet", "onFailure");
                    WebBridge.this.device.onRequestFailed(32, "" + error);
                    WebBridge.this.httpClient.setTimeout(30000);
                }

            });
        } catch (Exception e) {
            this.httpClient.setTimeout(30000);
            ((ActivityHost) this.context).getWebDelegate().dismissMotorDialog();
            String message = "{\"des\":\"http WithMotorEndOrder exception\",\"exception\":\"" + e.toString() + "\"}";
            LogHelper.sendRequest((ActivityHost) this.context, "NativeBLE.uploadMotorEndTripPicture", message);
            e.printStackTrace();
        }

    }

    /**
     * Logs the params, checks that stored files exist, raises the timeout and posts the identity
     * images to accountUrl. It reports 27 on success and 28 on failure.
     */
    public void uploadDrivingLicense(JSONObject object) {
        try {
            String message = "{\"des\":\"http uploadDrivingLicense\",\"params\":\"" + object.toString() + "\"}";
            LogHelper.sendRequest((ActivityHost) this.context, "NativeUploadDriving.uploadDrivingPicture", message);
            LogHelper.logDebug("dwdewfrffgr", "uploadDrivingLicense:" + object.toString());
            // Returns before the timeout is raised, so nothing needs restoring on this path.
            if (StorageManager.peekInstance() == null) {
                LogHelper.sendRequest((ActivityHost) this.context, "NativeUploadDriving.uploadDrivingPictureFailed", "{\"des\":\"DrivingLicenseModel is null\"}");
                ((ActivityHost) this.context).getWebDelegate().dismissUploadDialog();
                return;
            }

            this.httpClient.setTimeout(120000);
            String endpoint = DeviceConfig.configChangedListener.accountUrl;
            RequestParams params = CodecUtil.parseJsonObject(object);
            // identityType must be non-null. "Passport" attaches files 1, 2, 3 and 6, and
            // "IdentityCard" attaches 1, 2, 4, 5 and 6. Any other type posts the params with no
            // images. A missing entry makes put throw, and the catch then reports the failure to
            // the host without posting.
            if (ServiceLocator.identityInfo.identityType.equals("Passport")) {
                params.put("front_image", StorageManager.peekInstance().files.get("1"));
                params.put("back_image", StorageManager.peekInstance().files.get("2"));
                params.put("identity_image", StorageManager.peekInstance().files.get("3"));
                params.put("live_photo", StorageManager.peekInstance().files.get("6"));
            } else if (ServiceLocator.identityInfo.identityType.equals("IdentityCard")) {
                params.put("front_image", StorageManager.peekInstance().files.get("1"));
                params.put("back_image", StorageManager.peekInstance().files.get("2"));
                params.put("identity_image", StorageManager.peekInstance().files.get("4"));
                params.put("identity_back_image", StorageManager.peekInstance().files.get("5"));
                params.put("live_photo", StorageManager.peekInstance().files.get("6"));
            }

            JSONObject json = new JSONObject();
            String requestDescription = "requestParams:" + params.toString();
            json.put("des", requestDescription);
            LogHelper.sendRequest((ActivityHost) this.context, "NativeUploadDriving.uploadDrivingPicture", json.toString());
            LogHelper.logDebug("dewfefwf", "上传:" + requestDescription);
            httpClient.post(endpoint, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    WebBridge.this.device.onRequestFinished(27, response);
                    WebBridge.this.httpClient.setTimeout(30000);
                    LogHelper.logDebug("dwfregtet", "onSuccess==" + response);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    LogHelper.logDebug("dwfregtet", "onFailure");
                    WebBridge.this.device.onRequestFailed(28, error.getMessage());
                    WebBridge.this.httpClient.setTimeout(30000);
                }

            });
        } catch (Exception e) {
            this.httpClient.setTimeout(30000);
            String message = "{\"des\":\"uploadEndTripPictureFaild\",\"http errorinfo\":\"" + e.toString() + "\"}";
            LogHelper.sendRequest((ActivityHost) this.context, "NativeUploadDriving.uploadDrivingPictureFailed", message);
            ((ActivityHost) this.context).getWebDelegate().dismissUploadDialog();
            LogHelper.logDebug("dwdewfrffgr", "uploadDrivingLicense Exception:" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Posts to vehicleEndpoint and dispatches the reply under 39 only while emmiStatusHandled is
     * false. requestInProgress goes true when a reply is taken and false on a parse error or
     * failure. Replies dropped as duplicates leave it untouched.
     */
    public void getEMMIBikeStatus(JSONObject object, boolean flag) {
        RequestParams params = CodecUtil.parseJsonObject(object);
        String endpoint = DeviceConfig.configChangedListener.vehicleEndpoint;
        this.httpClient.post(endpoint, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (!WebBridge.emmiStatusHandled) {
                            // The flag is set before parsing, so a bad first body still blocks
                            // later replies until resetStatusFlags runs.
                            WebBridge.emmiStatusHandled = true;
                            AppSettings.requestInProgress = true;
                            String response = new String(responseBody);
                            try {
                                JSONObject json = new JSONObject(response);
                                WebBridge.this.device.onRequestFinished(39, json.toString());
                            } catch (JSONException e) {
                                AppSettings.requestInProgress = false;
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        AppSettings.requestInProgress = false;
                    }
                }
        );
    }

    /**
     * A failure clears requestInProgress even when an earlier reply has already been taken and
     * dispatched.
     */
    public void getDeviceStatus(JSONObject object, boolean flag) {
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(DeviceConfig.configChangedListener.vehicleEndpoint, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AppSettings.requestInProgress = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Same rule as getEMMIBikeStatus: only the first onSuccess response after a reset is
                // parsed and dispatched, here under 22.
                if (!WebBridge.deviceStatusHandled) {
                    WebBridge.deviceStatusHandled = true;
                    AppSettings.requestInProgress = true;
                    String response = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(response);
                        WebBridge.this.device.onRequestFinished(22, json.toString());
                    } catch (JSONException e) {
                        AppSettings.requestInProgress = false;
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getDeviceStatusAgain(JSONObject object, boolean flag) {
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(DeviceConfig.configChangedListener.vehicleEndpoint, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AppSettings.requestInProgress = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // First onSuccess response after a reset only, dispatched under 40. The flag is set
                // even if parsing then fails.
                if (!WebBridge.deviceStatusAgainHandled) {
                    WebBridge.deviceStatusAgainHandled = true;
                    AppSettings.requestInProgress = true;
                    String response = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(response);
                        WebBridge.this.device.onRequestFinished(40, json.toString());
                    } catch (JSONException e) {
                        AppSettings.requestInProgress = false;
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getDeviceStatusLatest(JSONObject object, boolean flag) {
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(DeviceConfig.configChangedListener.vehicleEndpoint, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AppSettings.requestInProgress = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // First onSuccess response after a reset only, dispatched under 41. The flag is set
                // even if parsing then fails.
                if (!WebBridge.deviceStatusLatestHandled) {
                    WebBridge.deviceStatusLatestHandled = true;
                    AppSettings.requestInProgress = true;
                    String response = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(response);
                        WebBridge.this.device.onRequestFinished(41, json.toString());
                    } catch (JSONException e) {
                        AppSettings.requestInProgress = false;
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stores the saved file path and the server's picture id as a pair: screen keys when
     * isScreenPicture is true, ad keys otherwise. Each call overwrites the previous pair of the
     * same kind.
     */
    public final synchronized void storeImage(File file, boolean isScreenPicture, String pictureId) {
        if (isScreenPicture) {
            PreferenceUtils.putPreference(this.context, "screen_picture_url", file.getPath());
            PreferenceUtils.putPreference(this.context, "screen_picture_id", pictureId);
        } else {
            PreferenceUtils.putPreference(this.context, "ad_picture_url", file.getPath());
            PreferenceUtils.putPreference(this.context, "ad_picture_id", pictureId);
        }

    }

    /**
     * This starts the chain fetchPicture → handleResponse → uploadPicture → saveImage →
     * storeImage. A onFailure result ends it with nothing stored.
     */
    public void fetchPicture(final boolean isScreenPicture, JSONObject object) {
        // Posts to regionUrl. isScreenPicture is carried through every step and picks the
        // preference keys at the end.
        String url = DeviceConfig.configChangedListener.regionUrl;
        RequestParams params = CodecUtil.parseJsonObject(object);
        this.httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                LogHelper.logDebug("dwefrgt3g3", Thread.currentThread().getName());
                WebBridge.this.handleResponse(isScreenPicture, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    /**
     * Reads data.picture_url and data.picture_id. If data or either key is missing, getJSONObject
     * or getString throws, the error is logged and no download starts. For example,
     * {"data":{"picture_url":U,"picture_id":"7"}} downloads U and stores id "7".
     */
    public final void handleResponse(boolean isScreenPicture, String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");
            String pictureUrl = data.getString("picture_url");
            String pictureId = data.getString("picture_id");
            LogHelper.logDebug("dwefrgt3g3", pictureUrl);
            this.uploadPicture(isScreenPicture, this.context, pictureUrl, pictureId);
        } catch (JSONException e) {
            LogHelper.logDebug("dwefrgt3g3", "不需要更新==" + isScreenPicture);
            e.printStackTrace();
        }

    }

    /**
     * Asks the Google Directions API for a walking route. Origin and destination are sent as
     * "lat,lng", so latitude 60.29 and longitude 25.04 give "60.29,25.04". Both outcomes go out
     * under 12, the same code postAppState uses, so the receiver can tell them apart only by
     * content.
     */
    public void requestDirections(Coordinate origin, Coordinate destination, String apiKey) {
        try {
            String url = "https://maps.googleapis.com/maps/api/directions/json";
            RequestParams params = new RequestParams();
            params.put("origin", origin.latitude + "," + origin.longitude);
            params.put("destination", destination.latitude + "," + destination.longitude);
            params.put("key", apiKey);
            params.put("mode", "walking");
            this.httpClient.get(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    WebBridge.this.device.onRequestFinished(12, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    WebBridge.this.dispatchBytes(responseBody, 12);
                }

            });
        } catch (Exception e) {
            ;
        }

    }

 


    /**
     * Sets the support identity first, then builds the custom fields and description, chooses tags
     * by transport, and creates the ticket asynchronously.
     */
    public void createTicket(final Context context, final ParsedData data) {
        ZendeskHelper.setZendeskIdentity(context);
        StringBuffer description = new StringBuffer();
        // description starts empty and is read after this call, so whatever buildTicketFields
        // appends becomes the ticket body.
        ArrayList customFields = ZendeskHelper.buildTicketFields(data, description, ServiceLocator.identityInfo.account);
        CreateRequest request = new CreateRequest();
        request.setSubject("Custom ticket");
        request.setAttachments(data.imageUrls);
        request.setDescription(description.toString());
        request.setCustomFields(customFields);
        List tags = new ArrayList();
        // No tags come from error numbers when errorListNumber is null. "motorCycle" and
        // "ekickscooter" each have their own parser, and every other transport uses the bike
        // reasons. defaultTransport must be non-null here.
        if (data.errorListNumber != null) {
            if (AppSettings.defaultTransport.equals("motorCycle")) {
                tags = ZendeskHelper.parseScooterReasons(data.errorListNumber);
            } else if (AppSettings.defaultTransport.equals("ekickscooter")) {
                tags = ZendeskHelper.parseIssueTags(data.errorListNumber);
            } else {
                tags = ZendeskHelper.parseBikeReasons(data.errorListNumber);
            }
        }

        // The region becomes a lowercase tag with spaces replaced: "North Side" gives
        // "region_north_side". data.type is only read when region is set, so it must not be null
        // then.
        if (data.regionName != null) {
            ((List<String>) tags).add("region_" + data.regionName.toLowerCase().replace(" ", "_"));
            if (data.type.equals("addParkingSpot")) {
                ((List<String>) tags).add("suggestion2");
            }
        }

        request.setTags((List) tags);
        Support.INSTANCE.provider().requestProvider().createRequest(request, new ZendeskCallback<Request>() {
            @Override
            public void onSuccess(Request createdRequest) {
                // The receiver gets data.type, not anything from the created request.
                WebBridge.this.device.onRequestFinished(19, data.type);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // The reason is turned into a string, so a null reason arrives as "null".
                WebBridge.this.device.onRequestFailed(21, "" + errorResponse.getReason());
                // The toast uses the context passed in, not the context field.
                ToastUtil.showShortToast(context, context.getString(R.string.upload_to_zendesk_failed));
            }



        });
    }

    public void bindIdGenerator(IdGenerator generator) throws LogProducerException {
    }

    

    

    /**
     * Compresses the image, copies the result into files/www/Assets/zendeskImages under a
     * timestamp name, then uploads the compressed file as an attachment. context must be both an
     * Activity and an ActivityHost, since it is cast to each.
     */
    public void uploadZendeskImage(final Context context, final String imagePath) {
        ZendeskHelper.setZendeskIdentity(context);
        UploadProvider uploadProvider = Support.INSTANCE.provider().uploadProvider();
        // The compressed file, not imagePath, is what gets copied and uploaded.
        final File imageFile = CameraHelper.compressImage(imagePath, context);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // Fourteen digits of local time, from year to second, plus ".jpg". Two calls within the
        // same second produce the same name, and the later copy overwrites the earlier one.
        final String fileName = "/" + dateFormat.format(new Date()) + ".jpg";
        ToastUtil.showShortToast(context, "LOG:step 3");
        File imageDir = new File(((Activity) context).getFilesDir().getAbsolutePath() + "/www/Assets/zendeskImages");
        // mkdirs also creates the www and Assets parents when they are missing.
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        LogHelper.sendRequest((ActivityHost) context, "uploadZendesk", "step4");
        String targetPath = imageDir.getAbsolutePath() + fileName;
        LogHelper.sendRequest((ActivityHost) context, "uploadZendesk", targetPath);
        // The copy is made before the upload starts, so it remains even if the upload then fails.
        AssetCopier.copyFile(imageFile.getAbsolutePath(), targetPath);
        LogHelper.sendRequest((ActivityHost) context, "uploadZendesk", "step5");
        // Path of the copy relative to the Assets folder. This is what the receiver gets on API
        // level 29 and above.
        final String relativePath = "zendeskImages" + fileName;
        uploadProvider.uploadAttachment(fileName, imageFile, "image/png", new ZendeskCallback<UploadResponse>() {
            @Override
            public void onSuccess(final UploadResponse response) {
                LogHelper.sendRequest((ActivityHost) context, "uploadZendesk", "success");
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast(context, "upload success" + relativePath + ";" + response.getToken() + "|||" + imagePath + ";" + response.getToken());
                    }
                });
                // API level 29 and above get relativePath, and earlier levels get the caller's
                // original imagePath. Both forms end with ";" and the upload token, as in
                // "zendeskImages/NAME.jpg;TOKEN".
                if (Build.VERSION.SDK_INT >= 29) {
                    WebBridge.this.device.onRequestFinished(18, relativePath + ";" + response.getToken());
                } else {
                    WebBridge.this.device.onRequestFinished(18, imagePath + ";" + response.getToken());
                }

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                LogHelper.sendRequest((ActivityHost) context, "uploadZendesk", "uploadFailed");
                ToastUtil.showShortToast(context, context.getString(R.string.upload_failed));
                // The whole ErrorResponse is turned into a string here, whereas createTicket sends
                // only its reason.
                WebBridge.this.device.onRequestFailed(20, "" + errorResponse);
            }

        });
    }

}
