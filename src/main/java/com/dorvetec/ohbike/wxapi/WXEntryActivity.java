/*
 * Serves as the native side of a WebView page that is loaded from a LocalServer on localhost or
 * from a saved address. The page calls @JavascriptInterface methods, chiefly callSystemFunction,
 * which switches on a function name to drive maps, cameras, Bluetooth locks, payments, login,
 * sharing and stored preferences. Replies reach the page through the H5CallDispatcher in
 * webDelegate, and WebBridge network replies arrive in handleWebCallback or onUploadFailed, keyed
 * by an integer type. Static holders such as ServiceLocator, SettingsInt.defaultCount and
 * CaptureHolder carry shared state, so the order of calls matters. onCreate must run first because
 * it creates webDelegate, httpManager, mapManager and scanQrCodeView, which many methods use
 * without a null check.
 */
package com.dorvetec.ohbike.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import device.ble.BleLockController;

import app.geometry.ContentResizer;
import app.geometry.JsBridgeHandler;
import app.geometry.RectCache;

import cache.ImageCache;

import cycling.CyclingDetector;

import camera.BasePictureCallback;
import camera.CaptureListener;
import camera.DrivingImageCapture;
import camera.CameraManager;
import camera.PictureTaker;

import capture.CaptureHolder;
import capture.HostCallback;
import capture.WebCallback;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorvetec.ohbike.GUI.CameraPreview;
import com.dorvetec.ohbike.GUI.ScanQRCodeView;
import com.dorvetec.ohbike.activity.PaypalPaymentActivity;
import com.dorvetec.ohbike.activity.SplashActivity;
import com.dorvetec.ohbike.ohbikewebview.SharingOSWebView;
import com.dorvetec.ohbike.service.LocationService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sharingos.guyoyo.R;

import app.model.ServerConfig;
import app.model.ServiceLocator;
import app.model.Coordinate;
import app.model.StorageManager;
import app.model.ParsedData;
import app.model.AppSettings;

import app.dialog.AdDialog;
import app.dialog.CustomDialog;

import host.ActivityHost;
import host.InsetsListener;

import app.bridge.DialogHelper;
import app.bridge.WebBridge;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import locale.LocaleSettings;

import app.events.PairCallback;

import login.FacebookLogin;
import login.GoogleLogin;
import login.LoginCallback;

import map.MapManager;

import app.device.DeviceConfig;
import app.device.DeviceCredentials;
import app.device.RefundInfo;
import app.device.IdentityInfo;

import app.call.Call;
import app.call.Callback;
import app.call.Value;
import app.device2.DeviceClient;
import bluetooth.link.BluetoothLinkListener;
import framing.CommandFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentProvider;
import payment.PaymentSdk;
import payment.TrackingCallback;

import app.popup.PopupAdDialog;

import q2.g_2;

import server.LocalServer;

import app.settings.SettingsInt;
import app.settings.SettingsString;

import app.support.zendesk.ZendeskHelper;

import app.util.AndroidUtil;
import app.util.AssetCopier;
import app.util.BitmapSaver;
import app.util.CameraHelper;
import app.util.LogHelper;
import utils.EventParams;
import app.util.ScreenUtil;
import app.util.PermissionCallback;
import app.util.PermissionManager;
import app.util.PreferenceUtils;
import app.util.TaskExecutor;
import app.util.ToastUtil;
import app.util.LightSensorHelper;

import app.h5.bridge.H5CallDispatcher;

import app.resources2.b_2;

import zendesk.answerbot.AnswerBotEngine;
import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.chat.ChatProvider;
import zendesk.chat.ProfileProvider;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;
import zendesk.support.guide.HelpCenterActivity;

/**
 * The activity implements several callback interfaces so that the login helpers, the payment SDK,
 * the QR scanner, PermissionManager and WebBridge can all report straight back to it. getContext
 * and getMainActivity both return the activity itself.
 */
public class WXEntryActivity extends FragmentActivity implements TrackingCallback, g_2<b_2>, LoginCallback, HostCallback,
        QRCodeView.Delegate, PermissionCallback, ActivityHost {
    /**
     * Serial number taken from a type 46 payment reply in handleWebCallback. When request code 242
     * returns result 100, it is passed to notifyHyperpayBack together with responseId.
     */
    public String serialNumber;
    /**
     * Network client built in onCreate. Its WebCallback forwards every reply to handleWebCallback
     * or onUploadFailed along with the request's integer type.
     */
    public WebBridge httpManager;
    /**
     * Response id from the same type 46 reply, also passed to the payment SDK's queryStatus.
     */
    public String responseId;
    /**
     * Set to true when a type 12 lock reports its key ready while opening, and back to false when
     * that connection drops.
     */
    public boolean lockConnected;
    /**
     * Path of the last picked image, filled on request code 4 from the media cursor or from the
     * URI path. It is set back to null after every request code 3 result.
     */
    public String picturePath;
    /**
     * Set to true when the permission with code 1008 is denied, just before the location dialog is
     * shown.
     */
    public boolean continueFlag;
    /**
     * Marker image that is visible while the page comes from a saved or chosen address and hidden
     * while the built-in page is in use.
     */
    public ImageView localServerImage;
    /**
     * Capture helper created on the first passport pick and reused afterwards as
     * CaptureHolder.captureListener.
     */
    public BasePictureCallback pictureHelper;
    /**
     * Embedded web server, started in onCreate only when no other page address is saved.
     */
    public LocalServer localServer;
    public ScanQRCodeView scanQrCodeView;
    /**
     * Client for type 12 locks. searchBluetoothDevice always builds a new one and
     * checkBluetoothDevice reuses and rekeys it. createOrderComplete and the retry dialogs call it
     * without a null check, so an open request must come first.
     */
    public DeviceClient lockConnection;
    public FrameLayout rootLayout;
    public final CyclingDetector.Switch cyclingSwitch = new CyclingDetector.Switch();
    /**
     * Channel for calls into the page, created in onCreate and also handed to mapManager and to
     * the network receiver.
     */
    public H5CallDispatcher webDelegate;
    /**
     * Up to five search keywords, oldest first. They are loaded from preferences on a background
     * thread in onCreate and written back on every change.
     */
    public JSONArray searchHistory;
    /**
     * Maps an uploaded image id to its URL. Type 18 replies fill it and submitBikeReport reads it;
     * leaveReportPage and type 19 replies clear it.
     */
    public ArrayMap<String, String> imageUrlMap;
    public View mainWebView;
    public MapManager mapManager;
    public GoogleLogin googleLogin;
    /**
     * Id string from the page, stored by getBikeId and by the upload URL requests. It is sent back
     * with scanned bike ids and uploaded image URLs.
     */
    public String uploadTarget;
    public NetworkChangeReceiver networkReceiver;
    /**
     * Controller for every lock type other than 12. initBluetoothManager creates it once, and
     * onResume calls initBluetoothManager on every resume.
     */
    public BleLockController bluetoothManager;
    public FacebookLogin facebookLogin;
    public CameraPreview cameraPreview;
    public ZXingView zxingView;
    /**
     * Time in milliseconds when an unlock command last got a reply. Closing a type 12 lock is
     * refused until 10000 ms after it.
     */
    public long lastCloseAttemptTime = 0L;
    /**
     * When TRUE, onResume restarts QR scanning. startScanning sets it and scanQrCodeClose clears
     * it.
     */
    public Boolean scanEnabled = Boolean.FALSE;
    /**
     * Becomes true once the page reports through indexready that it has loaded.
     */
    public boolean indexReady = false;
    /**
     * Default key and validation values for type 12 locks. They are used whenever the serial
     * number and device code rule below does not select the alternative fixed values.
     */
    public String lockKey = "q64443e9";
    public String lockCode = "99";
    public String lockSecret = "5842";

    /**
     * Static accessors such as this one let the anonymous classes below reach instance members
     * through an activity reference. Each one only reads, writes or calls the member it names.
     */
    public static DeviceClient lockConnectionOf(WXEntryActivity activity) {
        return activity.lockConnection;
    }

    public static void startScanningOf(WXEntryActivity activity) {
        activity.startScanning();
    }

    public static Boolean setScanEnabledOf(WXEntryActivity activity, Boolean scanEnabled) {
        activity.scanEnabled = scanEnabled;
        return scanEnabled;
    }

    /**
     * Returns true only when starting su succeeds and that shell exits with status 0 after being
     * told to exit. Any exception, such as a missing su binary, leaves the result false. Because
     * the method is static synchronized, concurrent callers wait for each other.
     */
    public static synchronized boolean checkGetRootAuth()
    {
        boolean bool = false;
        DataOutputStream os = null;
        Process process = null;
        try
        {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("exit\n");
            os.flush();
            // waitFor blocks the caller until the shell ends. onCreate calls this method on the
            // main thread before any view is set.
            int i = process.waitFor();
            if (i == 0) {
                bool = true;
            }
        }
        catch (Exception localException)
        {

        }
        finally
        {
            // Runs whether or not the check succeeded, so the stream is closed and the process
            // destroyed even after an exception.
            try
            {
                if (null != os) {
                    os.close();
                }
                if (null != process) {
                    process.destroy();
                }
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }
        return bool;
    }

    public static ScanQRCodeView scanQrCodeViewOf(WXEntryActivity activity) {
        return activity.scanQrCodeView;
    }

    public static MapManager mapManagerOf(WXEntryActivity activity) {
        return activity.mapManager;
    }

    public static void onUploadFailedOf(WXEntryActivity activity, int type, String message) {
        activity.onUploadFailed(type, message);
    }

    public static void openCameraPreviewOf(WXEntryActivity activity) {
        activity.openCameraPreview();
    }

    public static long setLastCloseAttemptTimeOf(WXEntryActivity activity, long time) {
        activity.lastCloseAttemptTime = time;
        return time;
    }

    public static void finishRefreshAnimationOf(WXEntryActivity activity) {
        activity.finishRefreshAnimation();
    }

    /**
     * Looks up the system dimension named navigation_bar_height. getIdentifier returns 0 when that
     * name does not exist, so a missing resource and a null context both give 0 pixels.
     */
    public static int getNavigationHeight(Context context){
        if (context == null){
            return 0;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen","android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean setContinueFlagOf(WXEntryActivity activity, boolean flag) {
        activity.continueFlag = flag;
        return flag;
    }

    public static void handleWebCallbackOf(WXEntryActivity activity, int type, String dataJson) {
        activity.handleWebCallback(type, dataJson);
    }

    /**
     * Returns true only when the whole string parses as a JSON object. A JSON array such as "[1]",
     * plain text, or any exception while parsing gives false.
     */
    public static boolean isJson(String content) {
        try {
            JSONObject jsonStr = new JSONObject(content);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reports navigation bar visibility through the listener whenever window insets are applied.
     * Nothing is registered below API 20 or for a null activity. Example with a bar height of 126:
     * an inset of 126 reports (true, 126) and an inset of 0 reports (false, 0).
     */
    public static void isNavigationBarExist(Activity activity, final InsetsListener listener) {
        if(null == activity) {
            return;
        }
        final int navHeight = getNavigationHeight(activity);
        if (Build.VERSION.SDK_INT >= 20) {
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    boolean localIsNav = false;
                    int localHeight = 0;
                    if (insets != null) {
                        int bottomSize = insets.getSystemWindowInsetBottom();
                        // the bottom inset equals the navigation bar height when the bar is shown
                        localIsNav = bottomSize == navHeight;
                        localHeight = bottomSize;
                    }
                    // An inset taller than the bar, for example 800 with a bar height of 126, is
                    // not reported at all.
                    if (listener != null && localHeight <= navHeight) {
                        listener.onVisibilityChanged(localIsNav, localHeight);
                    }
                    // The insets are returned unchanged, so the decor view still applies them as
                    // usual.
                    return insets;
                }
            });
        }
    }

    /**
     * Reads only the window's own flags, so it returns false only while FLAG_FULLSCREEN is set on
     * the window.
     */
    public static boolean isStatusBarShown(Activity act) {
        WindowManager.LayoutParams param = act.getWindow().getAttributes();
        if ((param.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
            WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return false;
        } else {
            return true;
        }
    }

    public static ImageView localServerImageOf(WXEntryActivity activity) {
        return activity.localServerImage;
    }

    public static void clearUserDataOf(WXEntryActivity activity) {
        activity.clearUserDataAndLogin();
    }

    public static JSONArray setSearchHistoryOf(WXEntryActivity activity, JSONArray searchHistory) {
        activity.searchHistory = searchHistory;
        return searchHistory;
    }

    public static void resetSocialLoginOf(WXEntryActivity activity) {
        activity.resetSocialLogin();
    }

    public static View mainWebViewOf(WXEntryActivity activity) {
        return activity.mainWebView;
    }

    /**
     * Routes a scan by page. When SettingsInt.defaultCount is 1 (set by redicttomainpage,
     * leaveReportPage and others), the extracted code goes out as a scan code. On any other page
     * it goes out as a bike id together with uploadTarget.
     */
    public void OnScanResultCallbak(String response) {
        String code = extractScanCode(response);
        this.scanQrCodeView.hideScanView();
        if (SettingsInt.defaultCount == 1) {
            webDelegate.sendScanCode(code);
        } else {
            webDelegate.sendScannedBikeId(code, this.uploadTarget);
        }
    }

    /**
     * Handles a payment status reply, hiding the loading bar first in every case. A JSON reply
     * whose order_status equals success in any letter case reports success, and any other JSON
     * status does nothing more. A non-JSON reply reports failure and shows the raw text in a
     * dialog.
     */
    public void OnStatusCallback(String response)
    {
        webDelegate.notifySetLoadingBarType("0");
        if(isJson(response))
        {
            try
            {
                if(new JSONObject(response).getString("order_status").toLowerCase().equals("success"))
                {
                    webDelegate.notifyPaymentSuccess();
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }else
        {
            webDelegate.notifyPaymentFailure();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(response);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            builder.show();
        }
    }

    /**
     * Stops and shows the refresh button, then waits 3 seconds on a background thread before
     * starting its animation again. showRefreshButtonAnimation calls this method after its own 3
     * second wait.
     */
    public final void finishRefreshAnimation() {
        webDelegate.notifyStopRefreshButton();
        webDelegate.notifyShowRefreshButton();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000L);
                    WXEntryActivity.this.webDelegate.notifyBeginRefreshButton();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates each login helper on demand, so sign-out runs even when no login was started in this
     * run. clearUserDataAndLogin ends by calling this method.
     */
    public final void resetSocialLogin() {
        if (facebookLogin == null) {
            facebookLogin = new FacebookLogin(this);
        }
        facebookLogin.logout();
        if (googleLogin == null) {
            googleLogin = GoogleLogin.create(this);
        }
        googleLogin.signOut(this);
    }

    /**
     * Splits the string on '|' into groups of id, x, y, width and height. applyHtmlNodes throws
     * when the number of pieces is not a multiple of five.
     */
    @JavascriptInterface
    public void addHtmlNode(String draggers)
    {
        applyHtmlNodes(draggers.split("\\|"));
    }

    /**
     * Turns a report from the page into a ParsedData ticket. The decoded object must hold urlList
     * and type, otherwise a JSONException reaches the caller, which shows an upload failed toast.
     * Each id in urlList is replaced by the URL stored in imageUrlMap, so an id that was never
     * uploaded yields a null entry. Optional fields stay unset when absent.
     */
    public final void submitBikeReport(JSONArray params) throws JSONException {
        JSONObject jsonObject = new JSONObject(new String(Base64.decode(params.toString(), 0)));
        JSONArray idList = jsonObject.getJSONArray("urlList");
        // Type "1" shows the loading bar. The reply and failure paths set it back to "0".
        webDelegate.notifySetLoadingBarType("1");
        ArrayList<String> temUrlArray = new ArrayList<>();
        if (imageUrlMap == null) {
            imageUrlMap = new ArrayMap<>();
        }
        int length = idList.length();
        for (int i = 0; i < length; i++) {
            temUrlArray.add(imageUrlMap.get(idList.getString(i)));
        }
        // The location stays null while the map or its coordinate is not ready.
        Coordinate center = null;
        MapManager manager = this.mapManager;
        if (manager != null) {
            Coordinate c = manager.coordinate;
            if (c != null) {
                center = c;
            }
        }
        // Reads the order id saved by setOrderId, or an empty string when none is stored.
        String orderId = getSharedPreferences(getString(R.string.key_ohbike_user_info), 0).getString("orderId", "");
        ParsedData data2 = new ParsedData();
        data2.orderId = orderId;
        if(jsonObject.has("qrCode"))
        {
            data2.qrCode = jsonObject.getString("qrCode");
        }
        if(jsonObject.has("regionName"))
        {
            data2.regionName = jsonObject.getString("regionName");
        }
        if(jsonObject.has("plateNo"))
        {
            data2.plateNo = jsonObject.getString("plateNo");
        }
        if(jsonObject.has("remark"))
        {
            data2.remark = jsonObject.getString("remark");
        }
        data2.imageUrls = temUrlArray;
        data2.location = center;
        data2.type = jsonObject.getString("type");
        if(jsonObject.has("errorList"))
        {
            data2.errorList = jsonObject.getJSONArray("errorList");
        }
        if(jsonObject.has("errorListNumber"))
        {
            data2.errorListNumber = jsonObject.getJSONArray("errorListNumber");
        }
        if(jsonObject.has("firstName"))
        {
            jsonObject.getString("firstName");
        }
        if(jsonObject.has("lastName"))
        {
            jsonObject.getString("lastName");
        }
        // The ticket is sent with the activity as context. The stored URLs are dropped later by a
        // type 19 reply or by leaveReportPage.
        httpManager.createTicket(this, data2);
    }

    // Entry point for the web page: params is a Base64 encoded JSON array of arguments
    @JavascriptInterface
    public void callSystemFunction(String functionName, String params)
    {
        // Calls made through addJavascriptInterface arrive on a WebView background thread, which
        // is why view work below is posted with runOnUiThread. Each case returns on its own. A
        // JSONException from a missing or wrong argument ends the call at the catch below, and the
        // page gets no reply.
        try
        {
            // Many element values are themselves Base64 text, and each case decodes its own. Names
            // that no case matches go to JsBridgeHandler in the default branch.
            final JSONArray array = new JSONArray(new String(Base64.decode(params, 0)));
            switch (functionName) {
                case "joinPayapalPage":
                    // The decoded URL is stored before PaypalPaymentActivity starts, so it is
                    // already in place when that activity runs.
                    ServiceLocator.identityInfo.paypalUrl = new String(Base64.decode(array.getString(0), 0));
                    startActivity(new Intent(this, PaypalPaymentActivity.class));
                    return;
                case "jumpToGoogleMap":
                    // Navigates to the location holder's position in walking mode. Nothing happens
                    // when there is no location holder.
                    if (getMapmanager().getLocationHolder() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Uri gmmIntentUri = Uri.parse("google.navigation:q="
                                        + WXEntryActivity.this.getMapmanager().getLocationHolder().getPosition().latitude + ","
                                        + WXEntryActivity.this.getMapmanager().getLocationHolder().getPosition().longitude + "&mode=w");
                                Intent mapIntent = new Intent("android.intent.action.VIEW", gmmIntentUri);
                                // resolveActivity checks that some app can handle the intent,
                                // since startActivity throws when none can. A toast is shown
                                // instead in that case.
                                if (mapIntent.resolveActivity(WXEntryActivity.this.getPackageManager()) != null) {
                                    WXEntryActivity.this.startActivity(mapIntent);
                                } else {
                                    Toast.makeText(WXEntryActivity.this.getContext(), "Please install google map first", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                    return;
                case "changeMapType":
                    // Element 0 must be numeric text. Otherwise parseInt throws
                    // NumberFormatException, which the JSONException catch does not cover.
                    this.mapManager.setMapType(Integer.parseInt(array.getString(0)));
                    return;
                case "openNativeBrowser": {
                    String url = new String(Base64.decode(array.getString(0), 0));
                    AndroidUtil.openUrl(getContext(), url);
                    return;
                }
                // Element 0 is Base64 of a JSON array holding amount, product type, pay method,
                // count and channel, in that order. Example: [12.5, "Deposit", "card", 1, "app"]
                // ends in requestHyperPayCharge(12.5, "card", "Deposit"). Product type CustomVip
                // instead asks for a VIP charge signature including the count. Pay method ccavenue
                // first fetches the SDK config, which a type 42 reply handles.
                case "openNativePayment": {
                    JSONArray jsonArray = new JSONArray(new String(Base64.decode(array.getString(0), 0)));
                    // With fewer than five entries the reads below would throw, so an error dialog
                    // is shown and nothing is stored.
                    if(jsonArray.length() < 5)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("payment data have error,pls contact with admin");
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        builder.show();
                        return;
                    }
                    ServiceLocator.refundInfo.amount = jsonArray.getDouble(0);
                    ServiceLocator.refundInfo.productType = jsonArray.getString(1);
                    ServiceLocator.refundInfo.payMethod = jsonArray.getString(2);
                    ServiceLocator.refundInfo.count = jsonArray.getInt(3);
                    ServiceLocator.refundInfo.channel = jsonArray.getString(4);
                    this.webDelegate.notifySetLoadingBarType("1");
                    if (ServiceLocator.refundInfo.payMethod.equals("ccavenue")) {
                        this.webDelegate.requestPaymentConfig();
                        return;
                    }
                    RefundInfo payment = ServiceLocator.refundInfo;
                    if (payment.productType.equals("CustomVip")) {
                        this.webDelegate.requestHyperPayVipChargeSignature(payment.amount, payment.payMethod, payment.productType, payment.count);
                        return;
                    }
                    this.webDelegate.requestHyperPayCharge(payment.amount, payment.payMethod, payment.productType);
                    return;
                }
                case "getNowUserLocationState":
                    this.webDelegate.notifyUserNowLocationState(ServiceLocator.identityInfo.level);
                    return;
                // Feeds the bundled placeholder drawable to the current capture listener and
                // triggers a capture. Nothing happens when no listener is registered.
                case "UploadLicenseImages": {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fake_pic);
                    CaptureListener listener = CaptureHolder.captureListener;
                    if (listener != null) {
                        listener.onFillMissing(bitmap);
                        listener.onCapture();
                        LogHelper.logDebug("dewfefwf", "sTakePictureCallback");
                    }
                    return;
                }
                // Starts closing a lock, and does nothing when element 0 (the lock credentials) is
                // "" or "0". Element 1 is the device type and element 2 the device code. With
                // exactly four elements, element 3 is the close mode; otherwise element 3 is the
                // plate, element 4 the close mode, and an optional sixth element is the order
                // extra. Example: ["c", 12, "D1", "P9", 1, "x"] gives plate P9, close mode 1 and
                // extra "x".
                case "checkBluetoothDevice": {
                    String first = array.getString(0);
                    if (!first.equals("") && !first.equals("0")) {
                        ServiceLocator.deviceCredentials.parse(array.getString(0));
                        ServiceLocator.deviceCredentials.deviceType = array.getInt(1);
                        DeviceCredentials lock = ServiceLocator.deviceCredentials;
                        lock.setTypeFromCode(lock.deviceType);
                        ServiceLocator.identityInfo.deviceCode = array.getString(2);
                        int closeMode;
                        if (array.length() == 4) {
                            closeMode = array.getInt(3);
                        } else {
                            ServiceLocator.identityInfo.plate = array.getString(3);
                            closeMode = array.getInt(4);
                        }
                        if (array.length() > 5) {
                            ServiceLocator.deviceConfig.orderExtra = array.getString(5);
                        } else {
                            ServiceLocator.deviceConfig.orderExtra = "";
                        }
                        JSONObject lockDetail = new JSONObject();
                        lockDetail.put("bleKey", ServiceLocator.deviceCredentials.key);
                        lockDetail.put("blePwd", ServiceLocator.deviceCredentials.password);
                        lockDetail.put("bleMacAddress", ServiceLocator.deviceCredentials.mac);
                        // The parsed key, password and MAC address are logged as lock detail
                        // before any connection is tried.
                        LogHelper.sendRequest(this, "NativeBLE.parseLockDetailData", lockDetail.toString());
                        // Stops here, after showing the location dialog, when permission, GPS or a
                        // non-zero coordinate is missing.
                        if (isLocationUnavailable()) {
                            return;
                        }
                        if (ServiceLocator.deviceCredentials.deviceType == 12) {
                            // a second close attempt is only allowed after 10 seconds
                            if (System.currentTimeMillis() - this.lastCloseAttemptTime < 10000L) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(WXEntryActivity.this.getContext(),
                                                "Please wait at least 10s then try end trip again", Toast.LENGTH_LONG).show();
                                    }
                                });
                                this.webDelegate.notifySetLoadingBarType("0");
                                return;
                            }
                            // Any earlier connection is released before it is reconfigured or
                            // replaced.
                            if (this.lockConnection != null) {
                                this.lockConnection.release();
                            }
                            // A serial number containing nulu, together with a device code that
                            // does not contain 192844, selects the alternative fixed key; every
                            // other case uses lockKey. An existing client keeps its builder and
                            // only gets a new key and address.
                            if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("nulu")
                                    && !ServiceLocator.identityInfo.deviceCode.toLowerCase().contains("192844")) {
                                if (this.lockConnection != null) {
                                    this.lockConnection.getBuilder().setKey("gc01p3ii");
                                    this.lockConnection.getBuilder().withAddress(ServiceLocator.deviceCredentials.mac);
                                } else {
                                    this.lockConnection = (DeviceClient) new DeviceClient.Builder().withAddress(ServiceLocator.deviceCredentials.mac)
                                            .withKey("gc01p3ii").build();
                                }
                            } else {
                                if (this.lockConnection != null) {
                                    this.lockConnection.getBuilder().setKey(lockKey);
                                    this.lockConnection.getBuilder().withAddress(ServiceLocator.deviceCredentials.mac);
                                } else {
                                    this.lockConnection = (DeviceClient) new DeviceClient.Builder().withAddress(ServiceLocator.deviceCredentials.mac)
                                            .withKey(lockKey).build();
                                }
                            }
                            // Once the key is ready, onKeyReady sends a ping(1) frame. A reply
                            // releases the link and tells the page forcedEndOfOrder with state
                            // 100, the lock name and the order extra; a failure only releases the
                            // link. onStopped reports a close timeout with code 10027.
                            this.lockConnection.setListener(new BluetoothLinkListener() {
                                @Override
                                public void onDisconnected() {
                                    Log.d("", "");
                                }

                                @Override
                                public void onError(BluetoothDevice device, String message, int code) {
                                    Log.d("", "");
                                }

                                @Override
                                public void onStopped() {
                                    LogHelper.sendRequest((WXEntryActivity) WXEntryActivity.this.getContext(),
                                            "NativeBLE.closeLockTimeOut",
                                            "{\"des\":\"Close lock time out\"}");
                                    WXEntryActivity.this.webDelegate.notifyCloseLockTimeout("10027");
                                    LogHelper.appendLogEntry(10033);
                                    WXEntryActivity.this.webDelegate.uploadBluetoothLog();
                                    WXEntryActivity.lockConnectionOf(WXEntryActivity.this).release();
                                }

                                @Override
                                public void onKeyReady() {
                                    WXEntryActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(WXEntryActivity.this.getContext(),
                                                    "sending command", Toast.LENGTH_LONG).show();
                                            WXEntryActivity.lockConnectionOf(WXEntryActivity.this)
                                                    .wrap(CommandFactory.INSTANCE.getFrameWriter().ping(1))
                                                    .enqueue(new Callback<Object>() {
                                                @Override
                                                public void onFailure(Call<Object> call, Throwable t) {
                                                    WXEntryActivity.lockConnectionOf(WXEntryActivity.this).release();
                                                }

                                                @Override
                                                public void onResponse(Call<Object> call, Value<Object> response) {
                                                    WXEntryActivity.lockConnectionOf(WXEntryActivity.this).release();
                                                    WXEntryActivity.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            WXEntryActivity.this.webDelegate.callH5(new String[]{"forcedEndOfOrder",
                                                                    "1", "100", ServiceLocator.deviceCredentials.name,
                                                                    ServiceLocator.deviceConfig.orderExtra});
                                                            LogHelper.appendLogEntry(10035);
                                                            LogHelper.logDebug("TAG11", "Close Lock Successful");
                                                            WXEntryActivity.this.webDelegate.uploadBluetoothLog();
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                    Log.d("OMINICALL", "SEND LOCKED");
                                }

                                @Override
                                public void onStart() {}

                                @Override
                                public void onServicesDiscovered() {}

                                @Override
                                public void onConnected() {}
                            });
                            // Connecting is posted to the main thread together with a toast, and
                            // the listener above then drives the rest.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(WXEntryActivity.this.getContext(), "connecting", Toast.LENGTH_LONG).show();
                                    WXEntryActivity.lockConnectionOf(WXEntryActivity.this).connect();
                                }
                            });
                            return;
                        }
                        // Locks other than type 12 go through the shared BleLockController. When
                        // checkBluetoothEnabled(1009) does not return true, nothing is sent here;
                        // onActivityResult with request code 1009 and a non-zero result later
                        // starts the same connect in close mode.
                        initBluetoothManager();
                        BleLockController manager = this.bluetoothManager;
                        if (manager != null && manager.checkBluetoothEnabled(1009)) {
                            manager.closeLockMode = Boolean.TRUE;
                            // Close mode 0 asks for a normal close, and any other number sets
                            // forceClose.
                            if (closeMode == 0) {
                                manager.forceClose = false;
                            } else {
                                manager.forceClose = true;
                            }
                            JSONObject closeEvent = new JSONObject();
                            closeEvent.put("des", "Start close lock");
                            LogHelper.sendRequest(this, "NativeBLE.startCloseLock", closeEvent.toString());
                            this.bluetoothManager.connectToDevice(ServiceLocator.deviceCredentials.mac);
                            LogHelper.appendLogEntry(10029);
                        }
                        return;
                    }
                    return;
                }
                // Starts opening a lock. The argument layout matches checkBluetoothDevice, except
                // that element 3 is the plate when there are exactly four elements. Without
                // location, the page is told through notifyLocationUnavailable and nothing is
                // parsed.
                case "searchBluetoothDevice": {
                    if (isLocationUnavailable()) {
                        this.webDelegate.notifyLocationUnavailable();
                        return;
                    }
                    ServiceLocator.deviceCredentials.parse(array.getString(0));
                    ServiceLocator.deviceCredentials.deviceType = array.getInt(1);
                    DeviceCredentials lock = ServiceLocator.deviceCredentials;
                    lock.setTypeFromCode(lock.deviceType);
                    JSONObject lockDetail = new JSONObject();
                    lockDetail.put("bleKey", ServiceLocator.deviceCredentials.key);
                    lockDetail.put("blePwd", ServiceLocator.deviceCredentials.password);
                    lockDetail.put("bleMacAddress", ServiceLocator.deviceCredentials.mac);
                    LogHelper.sendRequest(this, "NativeBLE.parseLockDetailData", lockDetail.toString());
                    ServiceLocator.identityInfo.deviceCode = array.getString(2);
                    if (array.length() == 4) {
                        ServiceLocator.identityInfo.plate = array.getString(3);
                    }
                    // Type 12 always gets a fresh DeviceClient that includes a validation type and
                    // key. These are chosen by the same serial number and device code rule as
                    // closing.
                    if (ServiceLocator.deviceCredentials.deviceType == 12) {
                        JSONObject openEvent = new JSONObject();
                        openEvent.put("des", "Start open lock");
                        if (this.lockConnection != null) {
                            this.lockConnection.release();
                        }
                        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("nulu")
                                && !ServiceLocator.identityInfo.deviceCode.toLowerCase().contains("192844")) {
                            this.lockConnection = (DeviceClient) new DeviceClient.Builder().withAddress(ServiceLocator.deviceCredentials.mac)
                                    .withKey("gc01p3ii").validateType("8A").validateKey("5je7").build();
                        } else {
                            this.lockConnection = (DeviceClient) new DeviceClient.Builder().withAddress(ServiceLocator.deviceCredentials.mac).withKey(lockKey)
                                    .validateType(lockCode).validateKey(lockSecret).build();
                        }
                        // onStopped offers a retry through the custom dialog when the serial
                        // number contains Indigo, and otherwise through a standard dialog whose
                        // cancel button tells the page unlockChangeToFail. onKeyReady reports
                        // connectBluetoothDeviceComplete with the MAC, state 100, protocol 1 and
                        // the lock name. createOrderComplete later sends the unlock frame.
                        this.lockConnection.setListener(new BluetoothLinkListener() {
                            @Override
                            public void onDisconnected() {
                                Log.d("", "");
                                WXEntryActivity.this.lockConnected = false;
                            }

                            @Override
                            public void onError(BluetoothDevice device, String message, int code) {
                                Log.d("", "");
                            }

                            @Override
                            public void onStopped() {
                                if (ServiceLocator.deviceConfig.serialNumber.contains("Indigo")) {
                                    WXEntryActivity activity = WXEntryActivity.this;
                                    activity.showBlueToothRetryDialog(activity.getContext());
                                } else {
                                    DialogHelper.showDialog(WXEntryActivity.this.getContext(),
                                            WXEntryActivity.this.getContext().getString(R.string.can_not_find_bikes),
                                            WXEntryActivity.this.getContext().getString(R.string.retry),
                                            new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            WXEntryActivity.lockConnectionOf(WXEntryActivity.this).connect();
                                        }
                                    }, WXEntryActivity.this.getContext().getString(R.string.cancel),
                                            new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            WXEntryActivity.this.webDelegate.callH5(new String[]{"unlockChangeToFail"});
                                        }
                                    });
                                }
                                LogHelper.appendLogEntry(10026);
                                WXEntryActivity.this.webDelegate.uploadBluetoothLog();
                                LogHelper.sendRequest((WXEntryActivity) WXEntryActivity.this.getContext(),
                                        "NativeBLE.openLockTimeOut", "{\"des\":\"Open lock time out1\"}");
                            }

                            @Override
                            public void onKeyReady() {
                                WXEntryActivity.this.lockConnected = true;
                                LogHelper.appendLogEntry(10003);
                                LogHelper.sendRequest((WXEntryActivity) WXEntryActivity.this.getContext(),
                                        "NativeBLE.connecting", "{\"des\":\"Connecting device\"}");
                                H5CallDispatcher webViewManager = WXEntryActivity.this.webDelegate;
                                String[] message = new String[5];
                                message[0] = "connectBluetoothDeviceComplete";
                                DeviceCredentials lockInfo = ServiceLocator.deviceCredentials;
                                message[1] = lockInfo.mac;
                                message[2] = "100";
                                message[3] = "1";
                                message[4] = lockInfo.name;
                                webViewManager.callH5(message);
                            }

                            @Override
                            public void onStart() {}

                            @Override
                            public void onServicesDiscovered() {}

                            @Override
                            public void onConnected() {}
                        });
                        LogHelper.sendRequest(this, "NativeBLE.startOpenLock", openEvent.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WXEntryActivity.lockConnectionOf(WXEntryActivity.this).connect();
                            }
                        });
                        LogHelper.appendLogEntry(10000);
                        return;
                    }
                    // Other lock types clear closeLockMode first, so the shared controller treats
                    // this connection as an open rather than a close.
                    initBluetoothManager();
                    this.bluetoothManager.closeLockMode = Boolean.FALSE;
                    JSONObject openEvent = new JSONObject();
                    openEvent.put("des", "Start open lock");
                    LogHelper.sendRequest(this, "NativeBLE.startOpenLock", openEvent.toString());
                    this.bluetoothManager.connectToDevice(ServiceLocator.deviceCredentials.mac);
                    LogHelper.appendLogEntry(10000);
                    return;
                }
                case "setSignature": {
                    // Element 0 is Base64 request data and element 1 its signature. Any exception
                    // from the handler is printed and ignored.
                    String signature = array.getString(1);
                    String data = new String(Base64.decode(array.getString(0), 0));
                    try {
                        JsBridgeHandler.getInstance(this).handleHttpCall(signature, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Booking or cancelling a scooter changes availability, so the bike list is
                // refreshed.
                case "bookScooterSuccess":
                case "cancelBookScooter":
                    refreshbikelist();
                    return;
                case "scanQrCodeClose":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing scanEnabled stops onResume from reopening the scanner.
                            // Marker mode 0 matches the call that removeCameraPreview makes.
                            WXEntryActivity.setScanEnabledOf(WXEntryActivity.this, Boolean.FALSE);
                            WXEntryActivity.scanQrCodeViewOf(WXEntryActivity.this).hideScanView();
                            WXEntryActivity.mapManagerOf(WXEntryActivity.this).showMarkers(WXEntryActivity.this.rootLayout, 0);
                            WXEntryActivity.this.webDelegate.notifyCameraRemoved();
                        }
                    });
                    return;
                case "openFlashLight":
                    // Runs directly on the bridge thread, unlike closeFlashLight, which posts to
                    // the main thread.
                    scanQrCodeView.handleCommand("torch");
                    this.webDelegate.notifySetFlashLightType(1);
                    return;
                case "closeFlashLight":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WXEntryActivity.scanQrCodeViewOf(WXEntryActivity.this).handleCommand("off");
                            WXEntryActivity.this.webDelegate.notifySetFlashLightType(0);
                            // Turning the torch off by hand also sets LightSensorHelper.suspended.
                            LightSensorHelper.suspended = true;
                        }
                    });
                    return;
                case "joinReportPage":
                    // These page numbers in SettingsInt.defaultCount pick branches elsewhere: scan
                    // routing checks for 1, and onActivityResult checks for 2, 6, 7 and 21.
                    SettingsInt.defaultCount = 6;
                    return;
                case "joinCampusCertificationPage":
                    SettingsInt.defaultCount = 7;
                    return;
                case "leaveCertificationPage":
                    SettingsInt.defaultCount = 2;
                    return;
                // Leaving the report page drops every stored upload URL and returns to page 1.
                case "leaveReportPage": {
                    ArrayMap<String, String> urlMap = this.imageUrlMap;
                    if (urlMap != null) {
                        urlMap.clear();
                        this.imageUrlMap = null;
                    }
                    SettingsInt.defaultCount = 1;
                    return;
                }
                case "getBikeId":
                    // Kept so that a later scan made off page 1 is reported with this target.
                    uploadTarget = array.getString(0);
                    return;
                case "getUploadImageUrl":
                case "getUploadCertificationImageUrl":
                    // Stores the target, then asks for camera and storage permission.
                    // onGrantedSuccessful continues once the permission is granted.
                    uploadTarget = array.getString(0);
                    openAvatarPicker();
                    return;
                case "facebooklogin":
                    // Facebook results come back through onSuccess, onCancel and onError. Google
                    // results come back through onActivityResult and the two onGoogleLogin
                    // methods.
                    if (facebookLogin == null) {
                        facebookLogin = new FacebookLogin(this);
                    }
                    facebookLogin.login(this);
                    return;
                case "googlelogin":
                    if (googleLogin == null) {
                        googleLogin = GoogleLogin.create(this);
                    }
                    googleLogin.login(this);
                    return;
                // commit writes synchronously, so indexready, onRestart and submitBikeReport read
                // the new order id even if the process ends soon after.
                case "setOrderId": {
                    String orderId = array.getString(0);
                    ServiceLocator.identityInfo.orderId = orderId;
                    SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.key_ohbike_user_info),
                            0).edit();
                    editor.putString("orderId", orderId);
                    editor.commit();
                    return;
                }
                // Element 0 is the status and an optional element 1 its detail. When
                // deviceConfig.isActive() holds, the Bluetooth link is torn down and the location
                // service stopped. Otherwise map tracking and order refresh start along with the
                // location service.
                case "setOrderStatus": {
                    ServiceLocator.deviceConfig.orderStatus = array.getInt(0);
                    if (array.length() > 1) {
                        ServiceLocator.deviceConfig.orderStatusDetail = array.getString(1);
                    }
                    Intent intent = new Intent(this, LocationService.class);
                    if (ServiceLocator.deviceConfig.isActive()) {
                        BleLockController manager = this.bluetoothManager;
                        if (manager != null) {
                            manager.disconnectGatt();
                            this.bluetoothManager.stopDiscovery();
                        }
                        refreshbikelist();
                        stopService(intent);
                        return;
                    }
                    this.mapManager.startTracking();
                    this.mapManager.startOrderRefresh();
                    startLocationService(intent);
                    return;
                }
                case "AppExit":
                    // Ends the whole process at once, so no reply reaches the page.
                    System.exit(0);
                    return;
                case "clickReportButton": {
                    getSharedPreferences(getString(R.string.key_ohbike_user_info), 0)
                            .getString("orderId", "");
                    // The Zendesk identity is set before the help center opens; the opening itself
                    // is posted to the main thread.
                    ZendeskHelper.setZendeskIdentity(this);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new HelpCenterActivity();
                            HelpCenterActivity.builder().withCategoriesCollapsed(false)
                                    .show(WXEntryActivity.this.getContext());
                        }
                    });
                    return;
                }
                case "clickLiveChatButton": {
                    // Both the answer bot engine and the chat engine are offered. The visitor's
                    // nickname is used as the name, and the stored account as both email and phone
                    // number.
                    AnswerBotEngine answerBotEngine = AnswerBotEngine.engine();
                    ChatEngine chatEngine = ChatEngine.engine();
                    ChatConfiguration chatConfiguration = ChatConfiguration.builder()
                            .withPreChatFormEnabled(true).withAgentAvailabilityEnabled(true)
                            .withOfflineFormEnabled(true).build();
                    Chat chat = Chat.INSTANCE;
                    ProfileProvider profileProvider = chat.providers().profileProvider();
                    ChatProvider chatProvider = chat.providers().chatProvider();
                    profileProvider.setVisitorInfo(VisitorInfo.builder().withName(ServiceLocator.identityInfo.getNickName())
                            .withEmail(ServiceLocator.identityInfo.account).withPhoneNumber(ServiceLocator.identityInfo.account).build(), null);
                    chatProvider.setDepartment("Department name", null);
                    JSONObject visitorProfile = new JSONObject();
                    visitorProfile.put("userId", ServiceLocator.identityInfo.userId);
                    visitorProfile.put("orderId", ServiceLocator.identityInfo.orderId);
                    visitorProfile.put("plate", ServiceLocator.identityInfo.plate);
                    visitorProfile.put("appVersion", ServiceLocator.deviceConfig.firmwareVersion);
                    visitorProfile.put("deviceDetail", ServiceLocator.deviceConfig.brand);
                    visitorProfile.put("nickName", ServiceLocator.identityInfo.getNickName());
                    List<ie.a_2> configurations = new ArrayList<>();
                    configurations.add(chatConfiguration);
                    MessagingActivity.builder().withEngines(answerBotEngine, chatEngine).withBotLabelString("Chat Bot")
                            .show(getContext(), configurations);
                    return;
                }
                case "createOrderComplete":
                    // For type 12, the unlock is a data frame carrying the current Unix time in
                    // seconds, milliseconds divided by 1000. A reply records lastCloseAttemptTime,
                    // reports openBluetoothDevice with the MAC and state 100, refreshes bikes,
                    // then sends a headers(2, 0, 0, 0) frame and releases the link after either
                    // result. A failure releases the link and reports unlockFailed. lockConnection
                    // must already exist from searchBluetoothDevice.
                    if (ServiceLocator.deviceCredentials.deviceType == 12) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WXEntryActivity.lockConnectionOf(WXEntryActivity.this)
                                        .wrap(CommandFactory.INSTANCE.getFrameWriter()
                                        .data(1, 0L, System.currentTimeMillis() / 1000L, 0))
                                        .enqueue(new Callback<Object>() {
                                    @Override
                                    public void onFailure(Call<Object> call, Throwable t) {
                                        WXEntryActivity.lockConnectionOf(WXEntryActivity.this).release();
                                        WXEntryActivity.this.webDelegate.notifyUnlockFailed();
                                    }

                                    @Override
                                    public void onResponse(Call<Object> call, Value<Object> response) {
                                        WXEntryActivity.setLastCloseAttemptTimeOf(WXEntryActivity.this, System.currentTimeMillis());
                                        WXEntryActivity activity = WXEntryActivity.this;
                                        activity.webDelegate.callH5(new String[]{"openBluetoothDevice",
                                                ServiceLocator.deviceCredentials.mac, "100"});
                                        LogHelper.appendLogEntry(10031);
                                        WXEntryActivity.this.webDelegate.uploadBluetoothLog();
                                        WXEntryActivity.this.refreshbikelist();
                                        LogHelper.logDebug("TAG11", "Open Lock Successful");
                                        WXEntryActivity.lockConnectionOf(WXEntryActivity.this)
                                                .wrap(CommandFactory.INSTANCE.getFrameWriter().headers(2, 0, 0, 0))
                                                .enqueue(new Callback<Boolean>() {
                                            @Override
                                            public void onFailure(Call<Boolean> call, Throwable t) {
                                                WXEntryActivity.lockConnectionOf(WXEntryActivity.this).release();
                                                Log.d("", "");
                                            }

                                            @Override
                                            public void onResponse(Call<Boolean> call, Value<Boolean> response) {
                                                WXEntryActivity.lockConnectionOf(WXEntryActivity.this).release();
                                                Log.d("", "");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        return;
                    }
                    // Other lock types need the controller. Without it, neither the order id nor
                    // the command is handled.
                    if (this.bluetoothManager != null) {
                        // Element 0 is the order id and element 1 the command number as text. The
                        // literal "null" sends command 0; any other text goes through parseInt.
                        String command = array.getString(1);
                        String orderId = array.getString(0);
                        ServiceLocator.identityInfo.orderId = orderId;
                        // Example: "12345" gains 21 leading zeros to reach 26 characters. An id of
                        // 26 or more characters is kept unchanged.
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(orderId);
                        // the lock expects a 26 character order number, left padded with zeros
                        while (buffer.length() < 26) {
                            buffer.insert(0, "0");
                        }
                        ServiceLocator.deviceCredentials.orderNumber = buffer.toString();
                        LogHelper.sendRequest(this, "NativeBLE.createOrderSuccessful",
                                "{\"orderId\":\"" + orderId + "\"}");
                        if (command.equals("null")) {
                            this.bluetoothManager.sendCommand(0);
                        } else {
                            this.bluetoothManager.sendCommand(Integer.parseInt(command));
                        }
                        LogHelper.appendLogEntry(10030);
                        this.mapManager.updateOrderMarkers();
                    }
                    return;
                case "setAkAndUkToNative": {
                    // Element 0 becomes deviceConfig.accessKey, which is later sent with card id
                    // uploads. Both keys are stored as {"ak","uk"} JSON, Base64-encoded without
                    // line wrapping, under zendeskJwtIdentity. indexready applies that value again
                    // on the next start.
                    JSONObject jsonCredentials = new JSONObject();
                    ServiceLocator.deviceConfig.accessKey = array.getString(0);
                    jsonCredentials.put("ak", array.getString(0));
                    jsonCredentials.put("uk", array.getString(1));
                    String credentials = Base64.encodeToString(jsonCredentials.toString().getBytes(), Base64.NO_WRAP);
                    PreferenceUtils.putPreference(this, "zendeskJwtIdentity", credentials);
                    ZendeskHelper.setJwtIdentity(credentials);
                    return;
                }
                case "shareInvitingCodePage": {
                    // Element 1 is the code and element 2 is Base64 JSON holding title and text.
                    // The shared text is the title, the code and the text on three lines.
                    String value = array.getString(1);
                    JSONObject jsonObject = new JSONObject(new String(Base64.decode(array.getString(2), 0)));
                    shareText(jsonObject.getString("title") + "\n" + value + "\n" + jsonObject.getString("text"));
                    return;
                }
                case "shareToSNS": {
                    // Joins every element with newlines, so ["a", "b", "c"] becomes "a\nb\nc". An
                    // empty array shares an empty string.
                    int length = array.length();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < length; i++) {
                        if (i == 0) {
                            builder.append(array.get(i));
                        } else {
                            builder.append("\n");
                            builder.append(array.get(i));
                        }
                    }
                    shareText(builder.toString());
                    return;
                }
                case "needcheckbluetoothbeforescan": {
                    // Creates the controller first so the check below can run. The page hears
                    // notifyBluetoothReady only when location is usable and
                    // checkBluetoothEnabled(1006) returns true.
                    initBluetoothManager();
                    if (isLocationUnavailable()) {
                        return;
                    }
                    BleLockController manager = this.bluetoothManager;
                    if (manager != null && manager.checkBluetoothEnabled(1006)) {
                        this.webDelegate.notifyBluetoothReady();
                    }
                    return;
                }
                case "reconnectBlueTooth":
                    // bluetoothManager is used without a null check, so initBluetoothManager
                    // (which onResume calls) must have run. Nothing happens while
                    // deviceConfig.isActive() holds.
                    if (!ServiceLocator.deviceConfig.isActive()) {
                        BleLockController manager = this.bluetoothManager;
                        manager.closeLockMode = Boolean.TRUE;
                        manager.connectToDevice(ServiceLocator.deviceCredentials.mac);
                    }
                    return;
                case "getSearchHistory": {
                    // Nothing is sent until the history is loaded. The reply is {"words": [...]}
                    // encoded with Base64 flag 0, DEFAULT, which breaks long output into lines.
                    if (this.searchHistory == null) {
                        return;
                    }
                    JSONObject words = new JSONObject();
                    words.put("words", this.searchHistory);
                    this.webDelegate.notifySetSearchHistory(Base64.encodeToString(words.toString().getBytes(), 0));
                    return;
                }
                case "addSearchHistory":
                    // A keyword that is already present is ignored, and the order stays unchanged.
                    if (array.length() > 0) {
                        String keyword = new String(Base64.decode(array.getString(0), 0));
                        if (this.searchHistory != null) {
                            for (int i = 0; i < this.searchHistory.length(); i++) {
                                if (this.searchHistory.getString(i).equals(keyword)) {
                                    return;
                                }
                            }
                        } else {
                            this.searchHistory = new JSONArray();
                        }
                        // keep at most five entries, dropping the oldest
                        if (this.searchHistory.length() >= 5) {
                            if (Build.VERSION.SDK_INT >= 19) {
                                this.searchHistory.remove(0);
                            } else {
                                JSONArray oldHistory = this.searchHistory;
                                this.searchHistory = new JSONArray();
                                for (int i = 1; i < oldHistory.length(); i++) {
                                    this.searchHistory.put(oldHistory.get(i));
                                }
                            }
                        }
                        this.searchHistory.put(keyword);
                        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.key_user_search_history),
                                0).edit();
                        editor.putString(getString(R.string.key_word_user_search_history),
                                this.searchHistory.toString());
                        editor.commit();
                    }
                    return;
                case "clearSearchHistory":
                    // Clears both the in-memory history and the whole search history preference
                    // file.
                    this.searchHistory = new JSONArray();
                    getSharedPreferences(getString(R.string.key_user_search_history), 0).edit().clear()
                            .commit();
                    return;
                case "reportBikeIssueSubmit":
                case "ReportIssueByTypeSubmit":
                    // Any exception, including a missing field or bad Base64, gives an upload
                    // failed toast and hides the loading bar.
                    try {
                        submitBikeReport(array);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(this, getString(R.string.upload_failed));
                        this.webDelegate.notifySetLoadingBarType("0");
                        e.printStackTrace();
                    }
                    return;
                // These names are accepted and ignored, so they never reach the generic handler.
                case "twitterlogin":
                case "pickerClosed":
                case "submitIssueContent":
                    return;
                case "clickEndOrderButton": {
                    BleLockController manager = this.bluetoothManager;
                    if (manager != null) {
                        // Marks scanning finished and asks the controller to close on a beacon.
                        // Nothing happens without a controller.
                        manager.scanFinished = true;
                        manager.tryCloseLockOnBeacon();
                    }
                    return;
                }
                case "IntoReportPagePlus":
                    this.mapManager.openReportPage();
                    return;
                case "sendEmailPact":
                    AndroidUtil.sendEmail(this, new String(Base64.decode(array.getString(0), 0)));
                    return;
                case "uploadOver": {
                    MapManager manager = this.mapManager;
                    if (manager != null) {
                        manager.onUploadOver();
                    }
                    return;
                }
                case "cancelForceEndTrip": {
                    BleLockController manager = this.bluetoothManager;
                    if (manager != null) {
                        // Resets the controller and hides the loading bar, only when a controller
                        // exists.
                        manager.resetState();
                        this.webDelegate.notifySetLoadingBarType("0");
                    }
                    return;
                }
                // Arguments are key, value, overwrite flag and an optional callback id that
                // defaults to "0". Status "1" means the value was written, because the key was new
                // or the flag was "1". Status "0" means the key existed and was kept. Example:
                // with the key present and flag "0", the reply is (key, "0", id) and the value is
                // left alone.
                case "setResource": {
                    String key = array.getString(0);
                    String value = array.getString(1);
                    String overwrite = array.getString(2);
                    String callbackId;
                    if (array.length() == 4) {
                        callbackId = array.getString(3);
                    } else {
                        callbackId = "0";
                    }
                    LogHelper.logDebug("dadef", key + "==" + value + "==" + callbackId);
                    if (PreferenceUtils.hasPreference(this, key)) {
                        if (overwrite.equals("1")) {
                            PreferenceUtils.putPreference(this, key, value);
                            this.webDelegate.notifySetResourceCallback(key, "1", callbackId);
                            return;
                        }
                        this.webDelegate.notifySetResourceCallback(key, "0", callbackId);
                        return;
                    }
                    PreferenceUtils.putPreference(this, key, value);
                    this.webDelegate.notifySetResourceCallback(key, "1", callbackId);
                    return;
                }
                case "getResource": {
                    String key = array.getString(0);
                    String callbackId = "0";
                    if (array.length() == 2) {
                        callbackId = array.getString(1);
                    }
                    LogHelper.logDebug("dadef", key + "==" + callbackId);
                    // A missing key gives an empty string. The cast expects the stored value to be
                    // a String.
                    String value = (String) PreferenceUtils.getPreference(this, key, "");
                    this.webDelegate.notifyGetResourceCallback(key, value, callbackId);
                    return;
                }
                // Replies "1" when the key existed and was removed, and "0" when it did not exist.
                case "deleteResource": {
                    String key = array.getString(0);
                    String callbackId;
                    if (array.length() == 2) {
                        callbackId = array.getString(1);
                    } else {
                        callbackId = "0";
                    }
                    LogHelper.logDebug("dadef", key + "==" + callbackId);
                    if (PreferenceUtils.hasPreference(this, key)) {
                        PreferenceUtils.removePreference(this, key);
                        this.webDelegate.notifyDeleteResourceCallback(key, "1", callbackId);
                        return;
                    }
                    this.webDelegate.notifyDeleteResourceCallback(key, "0", callbackId);
                    return;
                }
                case "scanLicensePhoto":
                case "scanLicensePhotoV3":
                case "scanPhotoJourney": {
                    // Starts the camera handler only when a preview already exists; otherwise the
                    // call is ignored.
                    CameraPreview preview = this.cameraPreview;
                    if (preview != null) {
                        preview.initCameraHandler();
                    }
                    return;
                }
                case "openFlashLightV2": {
                    // The flash state is reported to the page only when a preview exists to switch
                    // the torch.
                    CameraPreview preview = this.cameraPreview;
                    if (preview != null) {
                        preview.sendCameraMessage("torch");
                        this.webDelegate.notifySetFlashLightTypeV2(1);
                    }
                    return;
                }
                case "closeFlashLightV2": {
                    CameraPreview preview = this.cameraPreview;
                    if (preview != null) {
                        preview.sendCameraMessage("off");
                        this.webDelegate.notifySetFlashLightTypeV2(0);
                        LightSensorHelper.suspended = true;
                    }
                    return;
                }
                case "recallLicensePreview":
                case "recallLicensePreviewV3":
                case "recallPreviewJourney":
                    // Releases the capture listener and restarts the live preview so a new picture
                    // can be taken.
                    cancelPicture();
                    return;
                case "scanLicenseRearPhoto":
                case "scanLicenseRearPhotoV3":
                    // Pausing stops the camera preview, and the page's flash state goes back to 0.
                    pauseCamera();
                    this.webDelegate.notifySetFlashLightTypeV3(0);
                    return;
                case "scanSwitchJourney":
                    pauseCamera();
                    this.webDelegate.notifySetFlashLightTypeJourney(0);
                    return;
                case "scanCloseJourney":
                    LogHelper.logDebug("dwfregtet", "SCAN_CLOSE_JOURNEY");
                    removeCameraPreview();
                    this.webDelegate.notifyCameraRemovedJourney();
                    return;
                case "confirmIdentity":
                case "confirmIdentityV3":
                    // ImageCache.clear is posted to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageCache.clear();
                        }
                    });
                    return;
                case "scanLicenseSuccess":
                case "scanSuccessJourney":
                    takePictureSuccessful();
                    return;
                case "uploadPictureConfirm": {
                    CameraPreview preview = this.cameraPreview;
                    if (preview != null) {
                        // The bitmap held by the type 0 handler is recycled before the upload
                        // starts. Results come back as handleWebCallback type 29 or onUploadFailed
                        // type 30, both of which handle the end trip picture.
                        BasePictureCallback helper = preview.getHandlerByType(0);
                        if (helper != null) {
                            helper.recycleBitmap();
                        }
                    }
                    LogHelper.sendRequest(this, "NativeBLE.uploadEndTripPicture",
                            "{\"des\":\"uploadPictureConfirm\"}");
                    this.webDelegate.uploadEndTripPicture();
                    return;
                }
                case "scanQrCodeCloseV2":
                    removeCameraPreview();
                    this.webDelegate.notifyCameraRemovedV2();
                    return;
                case "scanLicenseReady":
                    LogHelper.logDebug("dwfewfe", array.getString(0));
                    // Marker mode 4 is set before the camera permission request. scanLicenseReady
                    // stores element 0 as StorageManager.captureState, while the V3 form passes
                    // true to requestCameraFlagged instead.
                    this.mapManager.showMarkers(this.rootLayout, 4);
                    PermissionManager.requestCameraFlagged(this, false);
                    StorageManager.captureState = array.getInt(0);
                    return;
                case "scanLicenseReadyV3":
                    this.mapManager.showMarkers(this.rootLayout, 4);
                    PermissionManager.requestCameraFlagged(this, true);
                    return;
                case "scanJourneyReady":
                    // Clearing isMotorTrip makes a grant with code 1011 report notifyCameraAdded
                    // rather than the motor variant.
                    PictureTaker.isMotorTrip = false;
                    this.mapManager.showMarkers(this.rootLayout, 4);
                    PermissionManager.requestCameraPermission(this);
                    return;
                case "openFlashLightV3": {
                    CameraPreview preview = this.cameraPreview;
                    if (preview != null) {
                        preview.sendCameraMessage("torch");
                        this.webDelegate.notifySetFlashLightTypeV3(1);
                    }
                    return;
                }
                case "openFlashLightJourney": {
                    CameraPreview preview = this.cameraPreview;
                    if (preview != null) {
                        preview.sendCameraMessage("torch");
                        this.webDelegate.notifySetFlashLightTypeJourney(1);
                    }
                    return;
                }
                case "closeFlashLightV3": {
                    CameraPreview preview = this.cameraPreview;
                    if (preview != null) {
                        preview.sendCameraMessage("off");
                        this.webDelegate.notifySetFlashLightTypeV3(0);
                        LightSensorHelper.suspended = true;
                    }
                    return;
                }
                case "closeFlashLightJourney": {
                    CameraPreview preview = this.cameraPreview;
                    if (preview != null) {
                        preview.sendCameraMessage("off");
                        this.webDelegate.notifySetFlashLightTypeJourney(0);
                        LightSensorHelper.suspended = true;
                    }
                    return;
                }
                case "scanQrCodeCloseV3":
                    LogHelper.logDebug("dwfregtet", "SCAN_QRCODE_CLOSE_V3");
                    removeCameraPreview();
                    LogHelper.logDebug("dwfregtet", "removeCameraFromDriving");
                    this.webDelegate.notifyCameraRemovedV3();
                    return;
                case "scanLicenseSuccessV3": {
                    LogHelper.logDebug("dewfefwf", "SCAN_LICENSE_SUCCESS_V3");
                    CaptureListener listener = CaptureHolder.captureListener;
                    if (listener != null) {
                        listener.onTakePicture();
                        LogHelper.logDebug("dewfefwf", "sTakePictureCallback");
                    }
                    return;
                }
                case "scanCardIdSuccessCallbackV3": {
                    // isCardId is false here and true in scanCardIdSuccessV3; it decides whether a
                    // type 48 reply goes to sendCardIdResult or sendLicenseResult. Both cases set
                    // captureState to 8 and upload with the stored accessKey, but only when a
                    // capture listener exists.
                    ServiceLocator.identityInfo.isCardId = false;
                    LogHelper.logDebug("dewfefwf", "SCAN_LICENSE_SUCCESS_V3");
                    StorageManager.captureState = 8;
                    CaptureListener listener = CaptureHolder.captureListener;
                    if (listener != null) {
                        listener.onExit();
                        LogHelper.logDebug("dewfefwf", "sTakePictureCallback");
                        this.webDelegate.uploadCardIdImage(ServiceLocator.deviceConfig.accessKey);
                    }
                    return;
                }
                case "scanCardIdSuccessV3": {
                    ServiceLocator.identityInfo.isCardId = true;
                    LogHelper.logDebug("dewfefwf", "SCAN_LICENSE_SUCCESS_V3");
                    StorageManager.captureState = 8;
                    CaptureListener listener = CaptureHolder.captureListener;
                    if (listener != null) {
                        listener.onExit();
                        LogHelper.logDebug("dewfefwf", "sTakePictureCallback");
                        this.webDelegate.uploadCardIdImage(ServiceLocator.deviceConfig.accessKey);
                    }
                    return;
                }
                case "scanLicenseTypeV3": {
                    LogHelper.logDebug("dewfefwf", "" + array.getInt(0));
                    // Capture state 6 switches to the front camera and reports the camera added
                    // with flash 0. State 7 resets the listener and takes a picture. Every other
                    // value is only stored.
                    int licenseType = array.getInt(0);
                    StorageManager.captureState = licenseType;
                    if (licenseType == 6) {
                        if (CameraManager.getInstance() != null) {
                            CameraManager.getInstance().ensureFrontCamera();
                            this.webDelegate.notifySetFlashLightTypeV3(0);
                            this.webDelegate.notifyCameraAddedV3();
                        }
                        return;
                    }
                    if (licenseType == 7 && CaptureHolder.captureListener != null) {
                        CaptureHolder.captureListener.onReset();
                        CaptureHolder.captureListener.onTakePicture();
                    }
                    return;
                }
                case "cardOrPassportType": {
                    // Fields are copied only when present, and the address fields only while a
                    // StorageManager instance exists.
                    JSONObject identity = new JSONObject(new String(Base64.decode(array.getString(0), 0)));
                    if (identity.has("identity_type")) {
                        ServiceLocator.identityInfo.identityType = identity.getString("identity_type");
                    }
                    if (StorageManager.peekInstance() != null) {
                        if (identity.has("phone_number")) {
                            StorageManager.peekInstance().phoneNumber = identity.getString("phone_number");
                        }
                        if (identity.has("address")) {
                            StorageManager.peekInstance().address = identity.getString("address");
                        }
                        if (identity.has("zip_code")) {
                            StorageManager.peekInstance().zipCode = identity.getString("zip_code");
                        }
                        if (identity.has("city")) {
                            StorageManager.peekInstance().city = identity.getString("city");
                        }
                    }
                    LogHelper.logDebug("dewfefwf2222", new String(Base64.decode(array.getString(0), 0)));
                    return;
                }
                case "getGpsLocation": {
                    String callbackId = array.getString(0);
                    // Replies with "0", "0" when no coordinate is known yet, keyed by the callback
                    // id in element 0.
                    Coordinate coordinate = this.mapManager.coordinate;
                    if (coordinate != null) {
                        this.webDelegate.notifyGpsLocationCallback(String.valueOf(coordinate.latitude),
                                String.valueOf(this.mapManager.coordinate.longitude), callbackId);
                        return;
                    }
                    this.webDelegate.notifyGpsLocationCallback("0", "0", callbackId);
                    return;
                }
                case "reUploadImage":
                    LogHelper.sendRequest(this, "NativeUploadDriving.uploadDrivingPicture", "{\"des\":\"reUploadImage\"}");
                    this.webDelegate.uploadDrivingLicense();
                    return;
                case "needchecklocationbeforescan": {
                    // On API 31 and above, Bluetooth runtime permissions are requested with code
                    // 1013. The enable-Bluetooth request with code 1006 starts on every version,
                    // before the location check.
                    if (Build.VERSION.SDK_INT >= 31) {
                        ActivityCompat.requestPermissions((Activity) getContext(),
                                new String[]{"android.permission.BLUETOOTH_SCAN",
                                "android.permission.BLUETOOTH_CONNECT",
                                "android.permission.BLUETOOTH_ADVERTISE"}, 1013);
                    }
                    Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    ((Activity) getContext()).startActivityForResult(enableIntent, 1006);
                    if (isLocationUnavailable()) {
                        return;
                    }
                    this.webDelegate.checkLocationBeforeScan();
                    return;
                }
                case "needchecklocationbeforeClose":
                    if (isLocationUnavailable()) {
                        return;
                    }
                    this.webDelegate.checkLocationBeforeClose();
                    return;
                case "recallUploadImage":
                    // Clears cached images and stored capture data, then saves with BitmapSaver on
                    // a background thread.
                    ImageCache.clear();
                    if (StorageManager.peekInstance() != null) {
                        StorageManager.peekInstance().clearInstance();
                    }
                    TaskExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            BitmapSaver.save(WXEntryActivity.this.getFilesDir().getParent()
                                    + "/CameraImage/", "jpg", null);
                        }
                    });
                    return;
                case "setLanguage":
                    // Only the exact value Arabic selects ar-AE; every other value selects en-US.
                    // The process then ends with System.exit(0).
                    if (array.getString(0).equals("Arabic")) {
                        LocaleSettings.apply(getContext(), "ar", "AE");
                    } else {
                        LocaleSettings.apply(getContext(), "en", "US");
                    }
                    System.exit(0);
                    return;
                case "joinPrivateSchemeSuccess":
                    updateVehicleModule();
                    return;
                default:
                    // Any other name is passed to JsBridgeHandler together with its decoded array.
                    JsBridgeHandler.getInstance(this).handleNativeCall(functionName, array);
                    return;
            }
        } catch (JSONException localJSONException) {
            // Only JSON errors are caught here. Other runtime exceptions from a case propagate out
            // of the bridge call.
            localJSONException.printStackTrace();
        }
    }

    /**
     * Does nothing without a preview. Otherwise it releases the capture listener, if there is one,
     * and restarts the preview.
     */
    public void cancelPicture()
    {
        if(cameraPreview != null)
        {
            CaptureListener listener = CaptureHolder.captureListener;
            if(listener != null)
            {
                listener.onRelease();
            }
            cameraPreview.startPreview();
        }
    }

    @JavascriptInterface
    public void changeAvatarFromCamara()
    {
        // Makes the same permission request as the upload image calls and has the same follow-up
        // in onGrantedSuccessful.
        openAvatarPicker();
    }

    @JavascriptInterface
    public void changeAvatarFromPhoto()
    {
        // Asks for read access. The picker starts from onGrantedSuccessful, and its result lands
        // in onActivityResult.
        PermissionManager.requestStorageRead(this);
    }

    @JavascriptInterface
    public void changePassportFromPhoto()
    {
        // The flag sends the next request code 4 result down the passport branch of
        // onActivityResult, which clears the flag again.
        ServiceLocator.identityInfo.pickingPassport = true;
        PermissionManager.requestStorageReadAgain(this);
    }

    /**
     * Returns the input unchanged unless it contains https, a '?' and an '=' after that '?'. In
     * that case it returns the text between the first and second '=' after the first '?'. Example:
     * text ending in "?id=B123" gives "B123", and text ending in "?a=1&b=2" gives "1&b".
     */
    public final String extractScanCode(String code){
        if(!code.contains("https")){
            return code;
        }
        String[] array = code.split("\\?");
        if(array.length == 1){
            return code;
        }
        String[] array1 = array[1].split("=");
        if(array1.length == 1){
            return code;
        }
        return array1[1];
    }

    /**
     * The preview is created once, using the web view's child index in the root layout, and reused
     * afterwards. LifecycleRegistry ignores an observer that is already added, so repeated calls
     * register it only once.
     */
    public void createCameraPreview()
    {
        if(cameraPreview == null)
        {
            cameraPreview = new CameraPreview(this, rootLayout, rootLayout.indexOfChild(mainWebView));
        }
        getLifecycle().addObserver(cameraPreview);
        cameraPreview.attachSurfaceView();
        cameraPreview.startPreview();
    }

    public final void searchLocation(String paramString)
    {
        // An empty string is ignored. Search results return as handleWebCallback type 25.
        if (paramString.equals("")) {
            return;
        }
        this.mapManager.searchAddress(paramString);
    }

    /**
     * Handles failed requests by type. 20 and 21 hide the loading bar, and 24 also shows an upload
     * failed toast. 28 and 49 remove the camera preview. 30 and 32 report the end trip or motor
     * picture failure and log the message. Other types are ignored.
     */
    public final void onUploadFailed(int type, String message) {
        switch (type) {
            case 20:
            case 21:
                webDelegate.notifySetLoadingBarType("0");
                break;
            case 24:
                ToastUtil.showShortToast(this, getString(R.string.upload_failed));
                webDelegate.notifySetLoadingBarType("0");
                break;
            case 28: {
                webDelegate.notifyUploadJourneyFailed();
                JSONObject jsonCallBack = new JSONObject();
                try {
                    jsonCallBack.put("des", "uploadDrivingPictureFailed:" + message);
                    LogHelper.logDebug("dwdewfrffgr", "uploadDrivingPictureFailed:" + message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogHelper.sendRequest(this, "NativeUploadDriving.uploadDrivingPictureFailed", jsonCallBack.toString());
                removeCameraPreview();
                break;
            }
            case 30:
                webDelegate.notifyEndTripPictureFailed();
                LogHelper.sendRequest(this, "NativeBLE.uploadEndTripPictureFailed",
                        "{\"des\":\"uploadEndTripPictureFaild\",\"errorinfo\":\"" + message + "\"}");
                break;
            case 32:
                webDelegate.notifyUploadMotorFailed();
                LogHelper.sendRequest(this, "NativeBLE.uploadMotorEndTripPictureFailed",
                        "{\"des\":\"uploadMotorEndTripPictureFailed\",\"errorinfo\":\"" + message + "\"}");
                break;
            case 49:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WXEntryActivity.this.getContext(),
                                "upload card id image failed", Toast.LENGTH_LONG).show();
                    }
                });
                removeCameraPreview();
                break;
            default:
                break;
        }
    }

    /**
     * Handles finished requests by integer type, parsing dataJson per type. In the cases that
     * parse, errors are printed and end that case, so the page gets no reply. Case 18, the
     * geofence cases and the list cases pass the text on without parsing it here.
     */
    public final void handleWebCallback(int type, String dataJson) {
        String message = "";
        switch (type) {
            case 8:
                // Geofence updates for types 8, 35, 36 and 38 apply only while the matching
                // transport is selected and geofenceRequested is set.
                if (AppSettings.defaultTransport.equals("bikeCycle") && AppSettings.geofenceRequested) {
                    mapManager.updateGeofence(dataJson);
                }
                break;
            case 10:
                if (dataJson.indexOf("&") != -1) {
                    // upload progress reported as "sent&total"
                    String[] progress = dataJson.split("&");
                    // Example: "30&120" gives 30 / 120 × 100 = 25.0 and the label "25%...". A
                    // total of 0 with a non-zero count gives Infinity, which the int cast turns
                    // into Integer.MAX_VALUE.
                    float percent = Integer.valueOf(progress[0]).intValue() * 1.0F / Integer.valueOf(progress[1]).intValue() * 1.0F
                            * 100.0F;
                    Log.d("uploadAvatar", "upload image:" + String.valueOf(percent));
                    this.webDelegate.notifySetDialogWithLabel(String.valueOf((int) percent) + "%...");
                    break;
                }
                try {
                    JSONObject jsonObject = new JSONObject(dataJson);
                    if (jsonObject.getInt("errcode") == 0) {
                        // Page 21 marks the upload as a driving image; any other page treats it as
                        // an avatar change.
                        if (SettingsInt.defaultCount == 21) {
                            this.webDelegate.notifyDrivingImageUploaded();
                            this.webDelegate.notifyHideDialogWithLabel();
                            break;
                        }
                        this.webDelegate.notifyAvatarChangeCompleted();
                        this.webDelegate.notifyHideDialogWithLabel();
                        break;
                    }
                    String errorMessage = jsonObject.getString("message");
                    ToastUtil.showShortToast(this, getString(R.string.upload_failed) + ":" + errorMessage);
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 12:
                mapManager.updateNearbyBikes(dataJson);
                break;
            case 13:
                LogHelper.logDebug("fwfrgrg3r", "addBack");
                // Type 13 shows the list only while no geofence is requested, whereas type 34
                // shows it regardless.
                if (!AppSettings.geofenceRequested) {
                    mapManager.showBikeList(dataJson);
                }
                break;
            case 14:
                ToastUtil.showShortToast(this, getString(R.string.upload_failed));
                break;
            case 18: {
                if (this.imageUrlMap == null) {
                    this.imageUrlMap = new ArrayMap<>();
                }
                // dataJson is "id;url", so "img7;u" maps img7 to u. Text without ';' throws
                // ArrayIndexOutOfBoundsException, which is not caught here.
                String[] imageInfo = dataJson.split(";");
                this.imageUrlMap.put(imageInfo[0], imageInfo[1]);
                this.webDelegate.notifySetUploadCertificationImageUrl(imageInfo[0], uploadTarget);
                this.webDelegate.notifySetLoadingBarType("0");
                break;
            }
            case 19: {
                this.webDelegate.notifySetLoadingBarType("0");
                ArrayMap<String, String> urlMap = this.imageUrlMap;
                if (urlMap != null) {
                    urlMap.clear();
                    this.imageUrlMap = null;
                }
                this.webDelegate.notifyReportSubmitted();
                break;
            }
            case 22:
                // Types 22, 39, 40 and 41 pass geofence data on only for bikeCycle, motorCycle,
                // ekickscooter and ebike respectively. Return and break end the method the same
                // way here.
                if (!AppSettings.defaultTransport.equals("bikeCycle")) {
                    return;
                }
                Log.v("geofening", "getdata");
                handleGeofenceData(dataJson);
                break;
            case 23:
                try {
                    String data = new JSONObject(dataJson).getString("data");
                    this.webDelegate.notifySetUploadImageUrl(data, uploadTarget);
                    this.webDelegate.notifySetLoadingBarType("0");
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 25:
                try {
                    String jsonString = new JSONObject(dataJson).getString("data");
                    JSONArray jsonArray = new JSONArray(jsonString);
                    JSONArray returnJsonArray = new JSONArray();
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        // Example: display_name "Main St, Town" gives title "Main St" and the full
                        // text, with apostrophes removed, as the address. Location is "lon,lat".
                        // An entry missing a field stays an empty object in the result.
                        JSONObject eveData = new JSONObject();
                        try {
                            JSONObject jsonTempData = jsonArray.getJSONObject(i);
                            String displayName = jsonTempData.getString("display_name");
                            String tempAddress = displayName.replace("'", "");
                            String[] tempArray = displayName.split(",");
                            eveData.put("address", tempAddress);
                            eveData.put("title", tempArray[0]);
                            eveData.put("location", jsonTempData.getString("lon") + "," + jsonTempData.getString("lat"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        returnJsonArray.put(eveData);
                    }
                    this.webDelegate.notifySetLocationSearchResult(returnJsonArray.toString());
                    LogHelper.logDebug("dhewfiow", returnJsonArray.toString());
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 26:
                try {
                    JSONObject data = new JSONObject(dataJson).getJSONObject("data");
                    // Topics are updated only when the region id is not "0", while
                    // subscribeFcmTopics runs every time.
                    ServiceLocator.identityInfo.regionId = data.getString("region_id");
                    ServiceLocator.identityInfo.clientId = data.getString("client_id");
                    if (!ServiceLocator.identityInfo.regionId.equals("0")) {
                        updatePushTopics(true);
                    }
                    subscribeFcmTopics();
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 27:
                try {
                    JSONObject jsonObject = new JSONObject(dataJson);
                    if (jsonObject.getInt("errcode") == 0) {
                        LogHelper.logDebug("dwfregtet", "UPLOAD_DRIVING_IMAGE_SUCCESSFUL");
                        LogHelper.logDebug("dwdewfrffgr", "uploadDrivingPictureSuccessful");
                        LogHelper.sendRequest(this, "NativeUploadDriving.uploadDrivingPictureSuccessful",
                                "{\"des\":\"uploadDrivingPictureSuccessful\"}");
                        this.webDelegate.notifyUploadJourneySuccess();
                        // On success the captured image is saved and the stored capture data
                        // cleared. On both success and failure the preview is removed.
                        saveCameraImage();
                        if (StorageManager.peekInstance() != null) {
                            StorageManager.peekInstance().clearInstance();
                        }
                    } else {
                        this.webDelegate.notifyUploadJourneyFailed();
                        JSONObject jsonCallBack = new JSONObject();
                        jsonCallBack.put("des", "uploadDrivingPictureFailed :" + jsonObject.toString());
                        LogHelper.logDebug("dwdewfrffgr", "uploadDrivingPictureFailed :" + jsonObject.toString());
                        LogHelper.sendRequest(this, "NativeUploadDriving.uploadDrivingPictureFailed", jsonCallBack.toString());
                    }
                    removeCameraPreview();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 29:
                try {
                    JSONObject jsonObject = new JSONObject(dataJson);
                    int errcode = jsonObject.getInt("errcode");
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                    }
                    // Types 29 and 31 share the same shape. errcode 0 saves the image and reports
                    // success; any other code reports failure and logs the optional message.
                    if (errcode == 0) {
                        this.webDelegate.notifyEndTripPictureSuccess();
                        LogHelper.sendRequest(this, "NativeBLE.uploadEndTripPictureSuccess",
                                "{\"des\":\"uploadEndTripPictureSuccess\"}");
                        saveCameraImage();
                        break;
                    }
                    this.webDelegate.notifyEndTripPictureFailed();
                    JSONObject jsonCallBack = new JSONObject();
                    jsonCallBack.put("des", "http failed,message:" + message);
                    LogHelper.sendRequest(this, "NativeBLE.uploadEndTripPictureFailed", jsonCallBack.toString());
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 31:
                try {
                    JSONObject jsonObject = new JSONObject(dataJson);
                    int errcode = jsonObject.getInt("errcode");
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                    }
                    if (errcode == 0) {
                        this.webDelegate.notifyUploadMotorSuccess();
                        LogHelper.sendRequest(this, "NativeBLE.uploadMotorEndTripPictureSuccess",
                                "{\"des\":\"uploadMotorEndTripPictureSuccess\"}");
                        saveCameraImage();
                        break;
                    }
                    this.webDelegate.notifyUploadMotorFailed();
                    JSONObject jsonCallBack = new JSONObject();
                    jsonCallBack.put("des", "uploadMotorEndTripPictureFailed:httpfailed,message:" + message);
                    LogHelper.sendRequest(this, "NativeBLE.uploadMotorEndTripPictureFailed", jsonCallBack.toString());
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 33:
                try {
                    JSONObject jsonData = new JSONObject(dataJson).getJSONObject("data");
                    int level = jsonData.getInt("update_type");
                    // update_type 0 means no update dialog. Any other level is passed to
                    // showUpdateDialog together with update_msg.
                    if (level != 0) {
                        AndroidUtil.showUpdateDialog(this, level, jsonData.getString("update_msg"));
                    }
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 34:
                LogHelper.logDebug("fwfrgrg3r", "addBack");
                mapManager.showBikeList(dataJson);
                break;
            case 35:
                if (AppSettings.defaultTransport.equals("motorCycle") && AppSettings.geofenceRequested) {
                    mapManager.updateGeofence(dataJson);
                }
                break;
            case 36:
                Log.d("", "");
                if (AppSettings.defaultTransport.equals("ekickscooter") && AppSettings.geofenceRequested) {
                    mapManager.updateGeofence(dataJson);
                }
                break;
            case 38:
                if (AppSettings.defaultTransport.equals("ebike") && AppSettings.geofenceRequested) {
                    mapManager.updateGeofence(dataJson);
                }
                break;
            case 39:
                if (!AppSettings.defaultTransport.equals("motorCycle")) {
                    return;
                }
                Log.v("geofening", "getdata");
                handleGeofenceData(dataJson);
                break;
            case 40:
                if (!AppSettings.defaultTransport.equals("ekickscooter")) {
                    return;
                }
                Log.v("geofening", "getdata");
                handleGeofenceData(dataJson);
                break;
            case 41:
                if (!AppSettings.defaultTransport.equals("ebike")) {
                    return;
                }
                Log.v("geofening", "getdata");
                handleGeofenceData(dataJson);
                break;
            case 42: {
                try {
                    String data = new JSONObject(dataJson).getString("data");
                    // The ccavenue config is nested as JSON text inside data. Its four values are
                    // stored in refundInfo, then the signature request uses the amount and method
                    // that openNativePayment stored.
                    String sdkConfig = new JSONObject(data).getString("ccavenue_sdk_cfg");
                    JSONObject config = new JSONObject(sdkConfig);
                    ServiceLocator.refundInfo.merchantId = config.getString("merchant_id");
                    ServiceLocator.refundInfo.apiDomain = config.getString("api_domain");
                    ServiceLocator.refundInfo.accessCode = config.getString("strAccessCode");
                    ServiceLocator.refundInfo.workingKey = config.getString("workingKey");
                    RefundInfo payment = ServiceLocator.refundInfo;
                    if (payment.productType.equals("CustomVip")) {
                        this.webDelegate.requestVipChargeSignature(payment.amount, payment.payMethod, payment.productType, payment.count);
                    } else {
                        this.webDelegate.requestChargeSca(payment.amount, payment.payMethod, payment.productType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("", "");
                break;
            }
            case 43: {
                try {
                    String data = new JSONObject(dataJson).getString("data");
                    JSONObject orderData = new JSONObject(data);
                    String reviceUrl = orderData.getString("revice_url");
                    String serialNo = orderData.getString("serial_no");
                    // The redirect URL is revice_url plus "_sdk-1031-", with the channel appended
                    // when it equals RefundInfo.SDK_CHANNEL. With USE_PRE_ENVIRONMENT set, the
                    // production payment host in the URL is swapped for the pre-environment host.
                    String redirectUrl = reviceUrl + "_sdk-1031-";
                    if (ServiceLocator.refundInfo.channel.equals(RefundInfo.SDK_CHANNEL)) {
                        redirectUrl = redirectUrl + ServiceLocator.refundInfo.channel;
                    }
                    String url = ServerConfig.USE_PRE_ENVIRONMENT.booleanValue()
                            ? redirectUrl.replace("https://payment.company.example", "https://pre-payment.company.example") : redirectUrl;
                    // The payment SDK is initialised with this activity, then started with the
                    // user id as text and the activity as callback.
                    PaymentSdk paymentSdk = PaymentProvider.getSdk();
                    paymentSdk.init(this);
                    RefundInfo payment = ServiceLocator.refundInfo;
                    paymentSdk.startPayment(payment.accessCode, payment.merchantId, payment.amount, url, serialNo,
                            String.valueOf(ServiceLocator.identityInfo.userId), this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("", "");
                break;
            }
            case 44: {
                try {
                    // Each entry's address fills a single-choice dialog, posted to the main
                    // thread, with index 1 preselected. addresses is final so the listener can
                    // read it.
                    JSONArray servers = new JSONArray(dataJson);
                    final String[] addresses = new String[servers.length()];
                    for (int i = 0; i < servers.length(); i++) {
                        ((JSONObject) servers.get(i)).getString("address").isEmpty();
                        addresses[i] = ((JSONObject) servers.get(i)).getString("address");
                    }
                    new RadioButton(this).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder builder = new AlertDialog.Builder(WXEntryActivity.this);
                            builder.setTitle("\u8bf7\u9009\u62e9")
                                    .setSingleChoiceItems(addresses, 1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                                    WXEntryActivity.localServerImageOf(WXEntryActivity.this).setVisibility(View.VISIBLE);
                                    String defaultAddress = "file:" + ((Activity) WXEntryActivity.this.getContext())
                                            .getFilesDir().getAbsolutePath()
                                            + "/www/Assets/index.html?languageName="
                                            + EventParams.getLanguage((Activity) WXEntryActivity.this.getContext());
                                    // Choosing local, in any letter case, deletes the saved
                                    // address and loads the bundled index.html from the files
                                    // directory. Any other choice loads that address plus
                                    // languageName and an rnd timestamp in yyyyMMddHHmmss form, so
                                    // each load uses a new URL.
                                    if (addresses[which].toLowerCase().equals("local")) {
                                        WXEntryActivity.localServerImageOf(WXEntryActivity.this).setVisibility(View.INVISIBLE);
                                        PreferenceUtils.removePreference(WXEntryActivity.this.getContext(), "h5_is_local_server_address");
                                        ((SharingOSWebView) WXEntryActivity.mainWebViewOf(WXEntryActivity.this)).loadUrl(defaultAddress);
                                    } else {
                                        String webUrl = addresses[which] + "&languageName="
                                                + EventParams.getLanguage(WXEntryActivity.this.getContext()) + "&rnd="
                                                + format.format(new Date());
                                        ((SharingOSWebView) WXEntryActivity.mainWebViewOf(WXEntryActivity.this)).loadUrl(webUrl);
                                    }
                                    AlertDialog.Builder builder2 = new AlertDialog.Builder(WXEntryActivity.this.getContext());
                                    builder2.setMessage("already change to " + addresses[which] + "&languageName="
                                            + EventParams.getLanguage(WXEntryActivity.this.getContext())).setCancelable(true)
                                            .setNegativeButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {}
                                    });
                                    builder2.show();
                                }
                            });
                            builder.show();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("", "");
                break;
            }
            case 45:
                try {
                    // The stored isChange string starts empty, and then only isChange 1 acts,
                    // storing "1". After that, a value equal to the stored one does nothing, and a
                    // different value picks the icon from isChange.
                    int isChange = new JSONObject(dataJson).getInt("isChange");
                    SharedPreferences sharedPreferences = getSharedPreferences("com.sharingos.scoot.isneedChangeAppIcon",
                            0);
                    int useAlternateIcon;
                    if (sharedPreferences.getString("isChange", "").equals("")) {
                        if (isChange != 1) {
                            return;
                        }
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("isChange", "1");
                        editor.commit();
                        useAlternateIcon = 1;
                    } else {
                        if (Integer.parseInt(sharedPreferences.getString("isChange", "")) == isChange) {
                            return;
                        }
                        if (isChange != 1) {
                            useAlternateIcon = 0;
                        } else {
                            useAlternateIcon = 1;
                        }
                    }
                    // swap the launcher entry between the default and the alternate icon alias
                    getPackageManager()
                            .setComponentEnabledSetting(new ComponentName(this,
                            "com.dorvetec.ohbike.activity.SplashActivity"), useAlternateIcon == 1 ? 2 : 1, 1);
                    // Example with useAlternateIcon 1: SplashActivity above gets state 2
                    // (disabled) and the alias gets state 1 (enabled). The final 1 is
                    // DONT_KILL_APP, so the process keeps running.
                    getPackageManager()
                            .setComponentEnabledSetting(new ComponentName(this, "com.ohbike.dorvetec.changeAfter"),
                            useAlternateIcon == 1 ? 1 : 2, 1);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 46: {
                try {
                    JSONObject data = new JSONObject(dataJson).getJSONObject("data");
                    // Both values are kept for onActivityResult request 242, and the payment SDK
                    // is asked for the status of responseId.
                    responseId = data.getJSONObject("responseData").getString("id");
                    serialNumber = data.getString("serial_no");
                    PaymentProvider.getSdk().queryStatus(responseId, this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("", "");
                break;
            }
            case 9:
            case 47:
                try {
                    JSONObject jsonObject = new JSONObject(dataJson);
                    // Types 9 and 47 share this handling. A non-zero errcode shows the message
                    // with two buttons that only close the dialog; errcode 0 reports payment
                    // success.
                    if (jsonObject.getInt("errcode") != 0) {
                        DialogHelper.showDialog(this, jsonObject.getString("message"), "ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}
                        }, "cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}
                        });
                        break;
                    }
                    this.webDelegate.notifyPaymentSuccess();
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 48:
                try {
                    JSONObject jsonObject = new JSONObject(dataJson);
                    this.webDelegate.notifySetLoadingBarType("0");
                    // The flag set by scanCardIdSuccessV3 or scanCardIdSuccessCallbackV3 chooses
                    // the reply. data is Base64-encoded with flag 2, NO_WRAP, and a reply without
                    // data sends an empty string.
                    if (ServiceLocator.identityInfo.isCardId) {
                        if (jsonObject.has("data")) {
                            this.webDelegate.sendCardIdResult(Base64.encodeToString(jsonObject.getString("data").getBytes(), 2));
                        } else {
                            this.webDelegate.sendCardIdResult("");
                        }
                    } else if (jsonObject.has("data")) {
                        this.webDelegate.sendLicenseResult(Base64.encodeToString(jsonObject.getString("data").getBytes(), 2));
                    } else {
                        this.webDelegate.sendLicenseResult("");
                    }
                    saveCameraImage();
                    if (StorageManager.peekInstance() != null) {
                        StorageManager.peekInstance().clearInstance();
                    }
                    removeCameraPreview();
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public WebBridge getHttpManager() {
        return httpManager;
    }

    /**
     * Returns the host address of the first non-loopback address on any interface, which may be
     * IPv6. Returns null when there is none or listing fails.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                    .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {

        }
        return null;
    }

    @Override
    public MapManager getMapmanager()
    {
        return mapManager;
    }

    @JavascriptInterface
    public void getNowPhoneLocation()
    {
        mapManager.locateCurrent();
    }

    @Override
    public H5CallDispatcher getWebDelegate() {
        return webDelegate;
    }

    /**
     * Runs only when the user id is 0, meaning logged out. Stored user data is wiped and the page
     * gets the blank identity with an empty order id. indexready calls this before sending its own
     * full user info.
     */
    public final void sendDeviceInfo() {
        if(ServiceLocator.identityInfo.userId == 0)
        {
            try {
                clearUserDataAndLogin();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            IdentityInfo user = ServiceLocator.identityInfo;
            DeviceConfig appInfo = ServiceLocator.deviceConfig;
            String appName = getResources().getString(com.zendesk.sdk.R.string.app_name) + " " + ServiceLocator.deviceConfig.firmwareVersion;
            webDelegate.sendUserInfoToH5(
                user.userToken,
                user.getNickName(),
                appInfo.model,
                appInfo.firmwareVersion,
                appInfo.brand,
                ServerConfig.loginType,
                EventParams.getLanguage(this),
                "",
                String.valueOf(ServiceLocator.identityInfo.checkBoxState),
                appName,
                String.valueOf(ServiceLocator.identityInfo.userId),
                ServiceLocator.identityInfo.account,
                ServiceLocator.identityInfo.chooseArea);
        }
    }

    /**
     * Runs on a background thread, polling every 2 seconds until the Firebase call returns a
     * value. When a client id is set, for_ is called for the client id and for clientId_regionId
     * (for example "c1_5"), and the token is sent with type "3".
     */
    public final void subscribeFcmTopics() {
        try {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    FirebaseMessaging publisher = FirebaseMessaging.getInstance();
                    if (publisher != null) {
                        // wait until the push token is available
                        while (FirebaseInstanceId.getInstance().new_() == null) {
                            try {
                                Thread.sleep(2000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!TextUtils.isEmpty(ServiceLocator.identityInfo.clientId)) {
                            String topic = ServiceLocator.identityInfo.clientId + "_" + ServiceLocator.identityInfo.regionId;
                            publisher.for_(ServiceLocator.identityInfo.clientId);
                            publisher.for_(topic);
                            LogHelper.logDebug("efrgt", topic);
                            WXEntryActivity.this.webDelegate.sendUpdateTokenKey(FirebaseInstanceId.getInstance().new_(),
                                    String.valueOf(ServiceLocator.identityInfo.userId), "3");
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void indexready() {
        // Each check lowercases the serial number and matches a substring, so several checks can
        // apply at once. Example: a serial containing scoot calls checkAppIcon, and third-party
        // login is neither shown nor hidden unless the serial also contains kuickwheel.
        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("bike2use")) {
            httpManager.checkAppVersion();
        }
        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("uniwheels")) {
            httpManager.checkAppBreaker("uniwheels");
        }
        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("sharingos")) {
            this.webDelegate.notifyUserLocationState(0, 0);
        } else {
            IdentityInfo user = ServiceLocator.identityInfo;
            this.webDelegate.notifyUserLocationState(user.version, user.category);
        }
        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("kuickwheel")) {
            this.webDelegate.notifyShow3rdLoginEntry();
        }
        if (!ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("scoot")) {
            if (!ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("rolan")
                    && !ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("tampereen")
                    && !ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("evolve")
                    && !ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("coffee")
                    && !ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("reo mobility")) {
                this.webDelegate.notifyHide3rdLoginEntry();
            } else {
                this.webDelegate.notifyShow3rdLoginEntry();
            }
        } else {
            httpManager.checkAppIcon();
        }
        // The flag is set before user info is sent, and the saved Zendesk identity and order id
        // are restored from preferences.
        this.indexReady = true;
        ZendeskHelper.setJwtIdentity((String) PreferenceUtils.getPreference(this, "zendeskJwtIdentity", ""));
        String orderId = getSharedPreferences(getString(R.string.key_ohbike_user_info), 0).getString("orderId", "");
        ServiceLocator.identityInfo.orderId = orderId;
        try {
            sendDeviceInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String appName = getResources().getString(com.zendesk.sdk.R.string.app_name);
        // Apostrophes are removed from the app name before it is sent to the page with the
        // firmware version appended.
        String displayName = appName.contains("'") ? appName.replace("'", "") : appName;
        IdentityInfo user = ServiceLocator.identityInfo;
        DeviceConfig appInfo = ServiceLocator.deviceConfig;
        webDelegate.sendUserInfoToH5(user.userToken, user.getNickName(), appInfo.model, appInfo.firmwareVersion,
                appInfo.brand, ServerConfig.loginType, EventParams.getLanguage(this), orderId,
                String.valueOf(ServiceLocator.identityInfo.checkBoxState), displayName + " " + ServiceLocator.deviceConfig.firmwareVersion,
                String.valueOf(ServiceLocator.identityInfo.userId), ServiceLocator.identityInfo.account, ServiceLocator.identityInfo.chooseArea);
        // The requests go out in this order. handleIntentExtras runs last, so a push payload is
        // handled after the page has received its user info.
        this.webDelegate.requestAppUpdateInfo();
        mapManager.onIndexReady();
        this.webDelegate.requestUserRegion();
        this.webDelegate.notifyNativeReady();
        handleIntentExtras();
    }

    /**
     * Creates the shared controller once; later calls do nothing. Beacon status and RSSI threshold
     * are fetched for it, and lockCallback turns each (protocol, state) result into a page call.
     */
    public void initBluetoothManager() {
        if (bluetoothManager == null) {
            BleLockController manager = bluetoothManager = new BleLockController(this);
            httpManager.fetchBeaconStatus(manager);
            httpManager.fetchRssiThreshold(bluetoothManager);
            bluetoothManager.lockCallback = new PairCallback() {
                @Override
                public void onPairResult(int protocol, int state) {
                    LogHelper.logDebug("order111", protocol + "==protocolId+code==" + state);
                    switch (protocol) {
                        case 0:
                        case 1:
                            // Protocols 0 and 1 with state 1 end the order through
                            // forcedEndOfOrder. Protocol 0 logs that the lock was still open and
                            // protocol 1 logs success. Any other state reports
                            // connectBluetoothDeviceComplete with the protocol.
                            if (state == 1) {
                                WXEntryActivity.this.webDelegate.callH5(new String[]{"forcedEndOfOrder", String.valueOf(protocol),
                                        String.valueOf(ServiceLocator.deviceConfig.deviceStatus), ServiceLocator.deviceCredentials.name, ServiceLocator.deviceConfig.orderExtra});
                                if (protocol == 0) {
                                    LogHelper.appendLogEntry(10034);
                                    LogHelper.logDebug("TAG11", "User Forget Close Lock");
                                    LogHelper.putTag("errorMessage", "Closing lock but the lock status is opened,Close lock failed");
                                } else {
                                    LogHelper.appendLogEntry(10035);
                                    LogHelper.logDebug("TAG11", "Close Lock Successful");
                                }
                                WXEntryActivity.this.webDelegate.uploadBluetoothLog();
                            } else {
                                WXEntryActivity activity = WXEntryActivity.this;
                                activity.webDelegate.callH5(new String[]{"connectBluetoothDeviceComplete", activity.bluetoothManager.targetAddress,
                                        String.valueOf(ServiceLocator.deviceConfig.deviceStatus), String.valueOf(protocol), ServiceLocator.deviceCredentials.name});
                                if (protocol == 0) {
                                    LogHelper.putTag("errorMessage",
                                            "Opening lock but the lock device status has opened,Open lock failed");
                                }
                            }
                            break;
                        case 2:
                            WXEntryActivity.this.webDelegate.setOrderStatus(2);
                            break;
                        // For 108, the state rather than the protocol is sent as the fourth value.
                        // 1282 reports the lock opened and refreshes bikes. 1298 forces the order
                        // end with protocol 1.
                        case 108: {
                            WXEntryActivity activity = WXEntryActivity.this;
                            activity.webDelegate.callH5(new String[]{"connectBluetoothDeviceComplete",
                                    activity.bluetoothManager.targetAddress, String.valueOf(ServiceLocator.deviceConfig.deviceStatus), String.valueOf(state),
                                    ServiceLocator.deviceCredentials.name});
                            break;
                        }
                        case 1282: {
                            WXEntryActivity activity = WXEntryActivity.this;
                            activity.webDelegate.callH5(new String[]{"openBluetoothDevice", activity.bluetoothManager.targetAddress,
                                    String.valueOf(ServiceLocator.deviceConfig.deviceStatus)});
                            LogHelper.appendLogEntry(10031);
                            WXEntryActivity.this.webDelegate.uploadBluetoothLog();
                            new ArrayMap<>();
                            WXEntryActivity.this.refreshbikelist();
                            LogHelper.logDebug("TAG11", "Open Lock Successful");
                            LogHelper.logDebug("dwefregtg4tt", protocol + "===" + state);
                            break;
                        }
                        case 1298:
                            WXEntryActivity.this.webDelegate.callH5(new String[]{"forcedEndOfOrder", "1",
                                    String.valueOf(ServiceLocator.deviceConfig.deviceStatus), ServiceLocator.deviceCredentials.name,
                                    ServiceLocator.deviceConfig.orderExtra});
                            break;
                        case 65021:
                            // A close timeout is reported only while deviceConfig.isActive() does
                            // not hold. 65535 marks the unlock as failed.
                            if (!ServiceLocator.deviceConfig.isActive()) {
                                WXEntryActivity.this.webDelegate.notifyCloseLockTimeout(String.valueOf(state));
                                LogHelper.appendLogEntry(10033);
                                WXEntryActivity.this.webDelegate.uploadBluetoothLog();
                            }
                            break;
                        case 65278: {
                            WXEntryActivity activity = WXEntryActivity.this;
                            activity.webDelegate.callH5(new String[]{"connectBluetoothDeviceComplete",
                                    activity.bluetoothManager.targetAddress, String.valueOf(ServiceLocator.deviceConfig.deviceStatus),
                                    String.valueOf(protocol), ServiceLocator.deviceCredentials.name});
                            break;
                        }
                        case 65535:
                            LogHelper.appendLogEntry(10000);
                            LogHelper.appendLogEntry(10032);
                            WXEntryActivity.this.webDelegate.uploadBluetoothLog();
                            WXEntryActivity.this.webDelegate.callH5(new String[]{"unlockChangeToFail"});
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    public void initCameraWithEndOrder()
    {
        // Unlike initCameraWithLicenseV3, the preview is created on the main thread through
        // runOnUiThread. Camera type is 0 here and 1 in the V2 and V3 paths.
        runOnUiThread(new Runnable(){
            @Override
            public void run(){
                WXEntryActivity.this.createCameraPreview();
                WXEntryActivity.this.cameraPreview.cameraType = 0;
            }});
    }

    public void initCameraWithLicenseV3()
    {
        createCameraPreview();
        this.cameraPreview.cameraType = 1;
        webDelegate.notifyCameraAddedV3();
    }

    @JavascriptInterface
    public void initHtmlNodes(String draggers)
    {
        // Uses the same parsing as addHtmlNode and modifyHtmlNode.
        applyHtmlNodes(draggers.split("\\|"));
    }

    public final void shareText(String text)
    {
        // Opens the system chooser, with an empty title, for plain text.
        Intent share = new Intent("android.intent.action.SEND");
        share.putExtra("android.intent.extra.TEXT", text);
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, ""));
    }

    public final void registerNetworkReceiver() {
        // Registers at most once per activity. onDestroy unregisters the receiver.
        if (networkReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            NetworkChangeReceiver receiver = new NetworkChangeReceiver();
            networkReceiver = receiver;
            receiver.webViewManager = webDelegate;
            registerReceiver(receiver, filter);
        }
    }

    @JavascriptInterface
    public void locationsearchwithword(String locationWord)
    {
        searchLocation(locationWord);
    }

    @JavascriptInterface
    public void logoutcompelete()
    {
        // Clearing data and signing out run on a background thread, while the Zendesk, push topic
        // and chat steps run on the calling thread. The page number returns to 1.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WXEntryActivity.clearUserDataOf(WXEntryActivity.this);
                WXEntryActivity.resetSocialLoginOf(WXEntryActivity.this);
            }
        });
        ZendeskHelper.unregisterPushDevice(this);
        // With false, updatePushTopics waits for the token, sends it, and calls new_ for
        // clientId_regionId.
        updatePushTopics(false);
        Chat.INSTANCE.providers().connectionProvider().disconnect();
        SettingsInt.defaultCount = 1;
    }

    @JavascriptInterface
    public void modifyHtmlNode(String draggers)
    {
        applyHtmlNodes(draggers.split("\\|"));
    }

    public final void pauseCamera()
    {
        CameraPreview preview = this.cameraPreview;
        if (preview != null) {
            // CameraManager.getInstance() is used only when a preview exists.
            CameraManager.getInstance().stopPreview();
        }
    }

    /**
     * Request 242, the payment screen's result, is handled first. super, Facebook and Google
     * handling then run for every request, before the image and Bluetooth branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 242)
        {
            switch (resultCode)
            {
                case 100:
                    data.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH");
                    // Result 100 reports the payment back with the id and serial number saved from
                    // the type 46 reply. Results 101 and 102 only hide the loading bar.
                    webDelegate.notifyHyperpayBack(responseId, serialNumber, ServiceLocator.refundInfo.payMethod);
                    webDelegate.notifySetLoadingBarType("0");
                    break;
                case 101:
                    webDelegate.notifySetLoadingBarType("0");
                    break;
                case 102:
                    webDelegate.notifySetLoadingBarType("0");
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        FacebookLogin facebook = this.facebookLogin;
        // Facebook sees the result only while its login is in progress; Google sees every result.
        if (facebook != null && facebook.loginInProgress)
        {
            this.facebookLogin.handleActivityResult(requestCode, resultCode, data);
        }
        GoogleLogin google = this.googleLogin;
        if (google != null)
        {
            google.onActivityResult(requestCode, data);
        }
        if (requestCode == 4)
        {
            // A cancelled pick clears the passport flag, so the passport branch runs only when an
            // image came back.
            if (data == null)
            {
                ServiceLocator.identityInfo.pickingPassport = false;
            }
            IdentityInfo user = ServiceLocator.identityInfo;
            if (user.pickingPassport)
            {
                user.pickingPassport = false;
                if (pictureHelper == null)
                {
                    pictureHelper = new DrivingImageCapture((ActivityHost) getContext());
                }
                (CaptureHolder.captureListener = pictureHelper).onPrepare();
                if (data != null)
                {
                    Uri imagePickerURI = data.getData();
                    String[] filePaths = {"_data"};
                    // The MediaStore _data column gives a file path. Without a cursor, the URI's
                    // own path is used.
                    Cursor cursor = getContentResolver().query(imagePickerURI, filePaths, null, null, null);
                    String path;
                    if (cursor != null)
                    {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        cursor.moveToFirst();
                        path = cursor.getString(columnIndex);
                        cursor.close();
                    } else
                    {
                        path = imagePickerURI.getPath();
                    }
                    picturePath = path;
                }
                // The picked file is compressed and handed to the listener with the placeholder
                // bitmap, then a capture is triggered.
                File file = CameraHelper.compressImage(picturePath, getContext());
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fake_pic);
                CaptureHolder.captureListener.onFileReady(file, bitmap);
                CaptureListener listener = CaptureHolder.captureListener;
                if (listener != null)
                {
                    listener.onCapture();
                    LogHelper.logDebug("dewfefwf", "sTakePictureCallback");
                }
                return;
            }
            if (data != null)
            {
                Uri imagePickerURI = data.getData();
                String[] filePaths = {"_data"};
                Cursor cursor = getContentResolver().query(imagePickerURI, filePaths, null, null, null);
                String path;
                if (cursor != null)
                {
                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                    cursor.moveToFirst();
                    path = cursor.getString(columnIndex);
                    cursor.close();
                } else
                {
                    path = imagePickerURI.getPath();
                }
                picturePath = path;
                // Outside the passport flow, page 2 requests an avatar upload signature and page
                // 21 a driving avatar signature. Other pages only keep the path.
                int page = SettingsInt.defaultCount;
                if (page == 2)
                {
                    webDelegate.requestAvatarUpdateSignature("uploadAvatarImage");
                } else if (page == 21)
                {
                    webDelegate.requestAvatarUpdateSignature("uploadDrivingAvatarImage");
                }
            }
        } else if (requestCode == 3)
        {
            // resultCode 0 is RESULT_CANCELED, so a cancel only clears picturePath. Pages 6, 12,
            // 13, 14 and 17 request a normal upload; page 2 an avatar, page 7 a certification
            // image and page 21 a driving avatar.
            if (resultCode != 0) {
                int page = SettingsInt.defaultCount;
                if (page != 6 && page != 12 && page != 13 && page != 14 && page != 17)
                {
                    if (page == 2)
                    {
                        webDelegate.requestAvatarUpdateSignature("uploadAvatarImage");
                    } else if (page == 7)
                    {
                        webDelegate.requestUploadAuthImageSignature("uploadCertificationNormalImage");
                    } else if (page == 21)
                    {
                        webDelegate.requestAvatarUpdateSignature("uploadDrivingAvatarImage");
                    }
                } else
                {
                    webDelegate.requestUploadSignature("uploadNormalImage");
                }
            }
            picturePath = null;
        } else if (requestCode == 1009)
        {
            // A non-zero result for 1009 retries the close connection, while a cancel only hides
            // the loading bar.
            if (resultCode != 0)
            {
                BleLockController manager = this.bluetoothManager;
                if (manager != null)
                {
                    manager.closeLockMode = Boolean.TRUE;
                    manager.connectToDevice(ServiceLocator.deviceCredentials.mac);
                }
            } else
            {
                webDelegate.notifySetLoadingBarType("0");
            }
        }
    }

    /**
     * facebookLogin must already be set, which the facebooklogin case does before starting a
     * login.
     */
    @Override
    public void onCancel() {
        webDelegate.onLoginCancelled();
        facebookLogin.loginInProgress = Boolean.FALSE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Copies www/Assets, the folder that the default file address and the local choice in the
        // server dialog point at.
        AssetCopier.copyAssets(this, "www/Assets");
        // On a rooted device both buttons end the process, but onCreate keeps running while the
        // dialog is open.
        if (checkGetRootAuth())
        {
            DialogHelper.showDialog(this, "Our service can not run at the root device.", "exit",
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
        int sdkInt = Build.VERSION.SDK_INT;
        // Full screen is set for API 29 and below, before super.onCreate. On API 29 and above, the
        // window may also draw into display cutouts on short edges.
        if (sdkInt <= 29)
        {
            ScreenUtil.setFullScreen(this);
        }
        super.onCreate(savedInstanceState);
        // When intent flag bit 0x400000 is set, the activity finishes before any view is created.
        if ((getIntent().getFlags() & 0x400000) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main_layout_with_native_webview);
        // Without identity data, the splash screen starts and onCreate stops here.
        if (redirectToSplashIfNoConfig()) {
            return;
        }
        this.rootLayout = (FrameLayout) findViewById(R.id.root_layout);
        mapManager = MapManager.create(this, savedInstanceState);
        PermissionManager.callback = this;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (sdkInt >= 29)
        {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(params);
        CaptureHolder.currentActivity = this;
        try {
            ContentResizer.assistActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When ad_page_show is false, a PopupAdDialog appears only on first entry. When it is
        // true, an AdDialog appears on every start.
        boolean isFirstEnter = (Boolean) PreferenceUtils.getPreference(this, "isFirstEnter1", Boolean.TRUE);
        if (!AndroidUtil.getBooleanResource(this, R.string.ad_page_show))
        {
            if (isFirstEnter)
            {
                new PopupAdDialog(this, isFirstEnter).show();
            }
        } else {
            new AdDialog(this, isFirstEnter).show();
        }
        int contentHeight = ScreenUtil.getScreenContentHeight(this);
        View viewContent = findViewById(R.id.viewContent);
        ScreenUtil.applyWindowStyle(this);
        WebSettings settings = ((SharingOSWebView) (mainWebView = findViewById(R.id.main_webview))).getSettings();
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // Loading prefers the cache, but the cache is wiped on every start by clearCache(true)
        // below, so it only serves pages fetched in this run.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        mainWebView.setScrollContainer(false);
        mainWebView.setVerticalScrollBarEnabled(false);
        mainWebView.setHorizontalScrollBarEnabled(false);
        ((SharingOSWebView) mainWebView).regions = new RectCache();
        viewContent.setLayoutParams(new FrameLayout.LayoutParams(-1, contentHeight));
        mainWebView.setLayoutParams(new FrameLayout.LayoutParams(-1, contentHeight));
        Log.d("", "");
        ((SharingOSWebView) mainWebView).setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links asking for a blank target, or with a scheme or host different from the
                // current page, open outside the WebView; same-origin links load inside it.
                // Example: a page served from localhost that follows a link to another host opens
                // it externally.
                if (url.contains("_target=_blank"))
                {
                    AndroidUtil.openUrl(WXEntryActivity.this, url);
                    return true;
                }
                Uri target = Uri.parse(url);
                String currentUrl = view.getUrl();
                Uri current = currentUrl == null ? null : Uri.parse(currentUrl);
                if (current == null || !TextUtils.equals(target.getScheme(), current.getScheme())
                        || !TextUtils.equals(target.getAuthority(), current.getAuthority()))
                {
                    AndroidUtil.openUrl(WXEntryActivity.this, url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The background is made transparent. The activity is then exposed to scripts as
        // indexPlugin, which is how every @JavascriptInterface method here is reached.
        mainWebView.setBackgroundColor(0);
        ((SharingOSWebView) mainWebView).addJavascriptInterface(this, "indexPlugin");
        ((SharingOSWebView) mainWebView).clearCache(true);
        ((SharingOSWebView) mainWebView).clearHistory();
        localServerImage = (ImageView) findViewById(R.id.localServerImage);
        String defaultAddress = "file:" + getFilesDir().getAbsolutePath() + "/www/Assets/index.html?languageName=" + EventParams.getLanguage(this);
        // A saved address, when present, overrides the default file address.
        String address = (String) PreferenceUtils.getPreference(getContext(), "h5_is_local_server_address", defaultAddress);
        WebView.setWebContentsDebuggingEnabled(false);
        // Any address other than the default loads directly, with the marker visible. Otherwise
        // LocalServer serves the bundled page on the port from webServerPort, with an rnd
        // timestamp, the language and notchSize=0.
        if (!address.isEmpty() && !address.equals(defaultAddress))
        {
            ((SharingOSWebView) mainWebView).loadUrl(address);
            localServerImage.setVisibility(View.VISIBLE);
        } else
        {
            try {
                int port = Integer.parseInt(getString(R.string.webServerPort));
                (localServer = new LocalServer(port)).context = getContext();
                localServer.assets = getAssets();
                localServer.start();
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                String webUrl = "http://localhost:" + port + "/index.html?rnd=" + System.currentTimeMillis()
                        + "&languageName=" + EventParams.getLanguage(this) + "&notchSize=0";
                ((SharingOSWebView) mainWebView).loadUrl(webUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
            localServerImage.setVisibility(View.INVISIBLE);
        }
        // webDelegate is created before httpManager because replies reach handleWebCallback, which
        // uses webDelegate.
        H5CallDispatcher webViewManager = webDelegate = new H5CallDispatcher(this, mainWebView);
        mapManager.setWebDelegate(webViewManager);
        DeviceConfig appInfo = ServiceLocator.deviceConfig;
        (httpManager = new WebBridge(new WebCallback()
        {
            @Override
            public void onRequestFailed(int type, String message) {
                WXEntryActivity.onUploadFailedOf(WXEntryActivity.this, type, message);
            }

            @Override
            public void onRequestFinished(int type, String dataJson) {
                WXEntryActivity.handleWebCallbackOf(WXEntryActivity.this, type, dataJson);
            }
        }, ServiceLocator.identityInfo.userToken, appInfo.model, appInfo.firmwareVersion, appInfo.brand)).context = this;
        (zxingView = (ZXingView) findViewById(R.id.zxingview)).setDelegate(this);
        // The scanner view is taken out of the layout and handed to ScanQRCodeView together with
        // the root layout and the web view's index.
        this.rootLayout.removeView(zxingView);
        scanQrCodeView = new ScanQRCodeView(this, this.rootLayout, this.rootLayout.indexOfChild(mainWebView), zxingView);
        // Search history loads off the main thread. An empty stored value gives an empty array,
        // while bad JSON leaves searchHistory null, so getSearchHistory sends nothing.
        TaskExecutor.execute(new Runnable()
        {
            @Override
            public void run() {
                Activity activity = WXEntryActivity.this;
                SharedPreferences sharedPref = activity.getSharedPreferences(activity.getString(R.string.key_user_search_history), 0);
                if (sharedPref.getString(WXEntryActivity.this.getString(R.string.key_word_user_search_history), "").equals("")) {
                    WXEntryActivity.setSearchHistoryOf(WXEntryActivity.this, new JSONArray());
                } else {
                    try {
                        WXEntryActivity.setSearchHistoryOf(WXEntryActivity.this,
                                new JSONArray(sharedPref.getString(WXEntryActivity.this.getString(R.string.key_word_user_search_history), "[]")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflates share_menu and fetches the share provider; returning true shows the menu.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        ShareActionProvider shareActionProvider = (ShareActionProvider) menu.findItem(R.id.menu_item_share)
                .getActionProvider();
        return true;
    }

    @Override
    public void onDestroy()
    {
        // After the scanner camera, the map and the receiver are released, System.exit(0) ends the
        // whole process.
        super.onDestroy();
        ScanQRCodeView scanView = this.scanQrCodeView;
        if (scanView != null)
        {
            scanView.stopPreview();
            scanView.releaseCamera();
        }
        MapManager manager = this.mapManager;
        if (manager != null)
        {
            manager.onDestroyMap();
        }
        NetworkChangeReceiver receiver = this.networkReceiver;
        if (receiver != null)
        {
            unregisterReceiver(receiver);
        }
        System.exit(0);
    }

    @Override
    public void onError(q2.i_2 error)
    {
        // facebookLogin is used without a null check here, as in onCancel and onSuccess.
        webDelegate.onLoginCancelled();
        facebookLogin.loginInProgress = Boolean.FALSE;
    }

    @Override
    public void onGoogleLoginFailed() {
        webDelegate.onLoginCancelled();
    }

    @Override
    public void onGoogleLoginSuccess(GoogleSignInAccount account) {
        // The value from account.S() is sent to the page as the Google token.
        webDelegate.notifySetGooglePlusToken(account.S());
        LogHelper.logDebug("deffwfe", account.S());
    }

    /**
     * Posted to the main thread. Denied codes 1000, 1005, 1009, 1010 and 1011 show the settings
     * dialog with the camera permission text. Code 1008 sets continueFlag and shows the location
     * dialog.
     */
    @Override
    public void onGrantedFailed(final int permissionCode, ArrayList<String> deniedPermissions) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (permissionCode) {
                    case 1000:
                    case 1005:
                    case 1009:
                    case 1010:
                    case 1011: {
                        EventParams.getLanguage(WXEntryActivity.this);
                        Activity activity = WXEntryActivity.this;
                        PermissionManager.showLocationSettingsDialog(activity, activity.getString(R.string.android_camera_permissions),
                                WXEntryActivity.this.getString(R.string.cancel),
                                WXEntryActivity.this.getString(R.string.settings), false);
                        break;
                    }
                    case 1008:
                        WXEntryActivity.setContinueFlagOf(WXEntryActivity.this, true);
                        WXEntryActivity.this.showPermissionDialog();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Maps each granted code to its next step on the main thread. 1000 captures a photo and 1001
     * and 1012 pick an image. 1005 starts QR scanning and 1008 handles location. 1009 opens the V2
     * preview and 1010 the V3 preview. 1011 opens the end-order preview, with a motor or plain
     * notice.
     */
    @Override
    public void onGrantedSuccessful(final int permissionCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (permissionCode) {
                    case 1000:
                        CameraHelper.capturePhoto(WXEntryActivity.this);
                        break;
                    case 1001:
                        CameraHelper.startPickImage(WXEntryActivity.this);
                        break;
                    case 1005:
                        WXEntryActivity.startScanningOf(WXEntryActivity.this);
                        break;
                    case 1008:
                        WXEntryActivity.mapManagerOf(WXEntryActivity.this).onLocationPermissionGranted();
                        break;
                    case 1009:
                        WXEntryActivity.openCameraPreviewOf(WXEntryActivity.this);
                        break;
                    case 1010:
                        WXEntryActivity.this.initCameraWithLicenseV3();
                        break;
                    case 1011:
                        WXEntryActivity.this.initCameraWithEndOrder();
                        if (PictureTaker.isMotorTrip) {
                            WXEntryActivity.this.webDelegate.notifyCameraAddedMotor();
                            break;
                        }
                        WXEntryActivity.this.webDelegate.notifyCameraAdded();
                        break;
                    case 1012:
                        CameraHelper.startPickImage(WXEntryActivity.this);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is always consumed, so the page decides what happens. Only the first down event
        // reaches the page, so holding the key sends a single notice.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN)
            {
                webDelegate.notifyClickBackButton();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the newest intent so that a later getIntent call, as in handleIntentExtras, sees
        // it.
        setIntent(intent);
    }

    @Override
    public void onPause()
    {
        LogHelper.logDebug("dewfrfrg", "onPause==");
        // Stops the scanner preview and pauses the map before the super call.
        ScanQRCodeView scanView = this.scanQrCodeView;
        if (scanView != null)
        {
            scanView.stopPreview();
        }
        MapManager manager = this.mapManager;
        if (manager != null)
        {
            manager.onPauseMap();
        }
        super.onPause();
    }

    @Override
    public void onPushCustomSuccess(String params) {
        webDelegate.handlePushCustom(params);
    }

    @Override
    public void onPushToTicketPage(final String nodeId, final String[] pathLayers)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AndroidUtil.showTicketDialog(WXEntryActivity.this, nodeId, pathLayers);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to PermissionManager. It reports back through onGrantedSuccessful
        // or onGrantedFailed, since onCreate set this activity as its callback.
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart()
    {
        LogHelper.logDebug("dewfrfrg", "onRestart==");
        // On returning to the foreground, the status is synced, and an order id saved by
        // setOrderId is restored on the page.
        H5CallDispatcher webViewManager = this.webDelegate;
        if (webViewManager != null)
        {
            webViewManager.synchronizedStatus();
            String orderId = getSharedPreferences(getString(R.string.key_ohbike_user_info), 0).getString("orderId", "");
            if (!orderId.isEmpty())
            {
                this.webDelegate.restoreOrder(orderId);
            }
        }
        super.onRestart();
    }

    @Override
    public void onResume()
    {
        LogHelper.logDebug("dewfrfrg", "onResume==");
        // The scanner restarts only if scanning was on. initBluetoothManager runs on every resume,
        // so the controller exists for the page's Bluetooth calls.
        if (scanQrCodeView != null && scanEnabled)
        {
            scanQrCodeView.startScanning();
        }
        MapManager manager = this.mapManager;
        if (manager != null)
        {
            manager.onResumeMap();
        }
        registerNetworkReceiver();
        initBluetoothManager();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MapManager manager = this.mapManager;
        if (manager != null)
        {
            manager.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Follows the same routing as OnScanResultCallbak.
        String code = extractScanCode(result);
        scanQrCodeView.hideScanView();
        if (SettingsInt.defaultCount == 1) {
            webDelegate.sendScanCode(code);
        } else {
            webDelegate.sendScannedBikeId(code, uploadTarget);
        }
    }

    @Override
    public void onStart()
    {
        LogHelper.logDebug("dewfrfrg", "onStart");
        // Forwards the lifecycle event to the map when it exists.
        MapManager manager = this.mapManager;
        if (manager != null)
        {
            manager.onStartMap();
        }
        super.onStart();
    }

    @Override
    public void onStop()
    {
        LogHelper.logDebug("dewfrfrg", "onStop==");
        MapManager manager = this.mapManager;
        if (manager != null)
        {
            manager.onStopMap();
        }
        super.onStop();
    }

    public void onTokenRefresh(String token)
    {
        LogHelper.logDebug("efrgt", "push token refreshed");
    }

    public final void startScanning()
    {
        // Setting scanEnabled makes onResume restart the scanner after a pause.
        scanEnabled = Boolean.TRUE;
        scanQrCodeView.showScanView();
        webDelegate.notifyScanViewShown();
    }

    public final void openCameraPreview()
    {
        // Runs for grant code 1009, with camera type 1 and a V2 notice.
        createCameraPreview();
        cameraPreview.cameraType = 1;
        webDelegate.notifyCameraAddedV2();
    }

    /**
     * Runs on a background thread. With isClearTag false, it polls every 2 seconds for the token,
     * sends it with type "3", and uses clientId_regionId. With true, it uses clientId_0 straight
     * away. new_ is called with the topic only when a client id is set.
     */
    public final void updatePushTopics(final boolean isClearTag) {
        try {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    FirebaseMessaging publisher = FirebaseMessaging.getInstance();
                    if (publisher != null) {
                        String topic;
                        if (!isClearTag) {
                            while (FirebaseInstanceId.getInstance().new_() == null) {
                                try {
                                    Thread.sleep(2000L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            topic = ServiceLocator.identityInfo.clientId + "_" + ServiceLocator.identityInfo.regionId;
                            WXEntryActivity.this.webDelegate.sendUpdateTokenKey(FirebaseInstanceId.getInstance().new_(),
                                    String.valueOf(ServiceLocator.identityInfo.userId), "3");
                        } else {
                            topic = ServiceLocator.identityInfo.clientId + "_0";
                        }
                        if (!TextUtils.isEmpty(ServiceLocator.identityInfo.clientId)) {
                            publisher.new_(topic);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // returns true (after asking for location access) when the location can not be used yet
    public final boolean isLocationUnavailable()
    {
        // Returns false without showing anything when there is no map manager. Example: with
        // permission granted, GPS on and coordinate (0, 0), location still counts as unavailable,
        // because both values are zero.
        MapManager manager = this.mapManager;
        if (manager != null)
        {
            if (manager.hasLocationPermission() && !this.mapManager.isGpsOff())
            {
                Coordinate center = this.mapManager.coordinate;
                if (center != null && (center.longitude != 0.0 || center.latitude != 0.0))
                {
                    return false;
                }
            }
            showPermissionDialog();
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void redicttoalertpage() {
        // These methods set the page number in SettingsInt.defaultCount: 5 alert, 3 login, 1 main,
        // 2 profile and 4 search. The search one also opens the map search.
        SettingsInt.defaultCount = 5;
    }

    @JavascriptInterface
    public void redicttologinpage() {
        SettingsInt.defaultCount = 3;
    }

    @JavascriptInterface
    public void redicttomainpage() {
        SettingsInt.defaultCount = 1;
    }

    @JavascriptInterface
    public void redicttoprofilepage() {
        SettingsInt.defaultCount = 2;
    }

    @JavascriptInterface
    public void redicttosearchpage() {
        SettingsInt.defaultCount = 4;
        mapManager.openSearch();
    }

    @JavascriptInterface
    public void refreshbikelist()
    {
        mapManager.refreshBikeList();
    }

    @JavascriptInterface
    public void relocmyposition()
    {
        // Relocates only when location is usable; otherwise the dialog from isLocationUnavailable
        // is shown.
        if (isLocationUnavailable())
        {
            return;
        }
        mapManager.relocate();
    }

    public void removeCameraPreview()
    {
        // Posted to the main thread. cameraPreview stays set so createCameraPreview can reuse it,
        // and markers go back to mode 0 even when there is no preview.
        runOnUiThread(new Runnable(){
            @Override
            public void run(){
                if (WXEntryActivity.this.cameraPreview != null)
                {
                    LogHelper.logDebug("dwfregtet", "removeCameraPreview");
                    WXEntryActivity.this.cameraPreview.removeSurfaceView();
                    WXEntryActivity.this.getLifecycle().removeObserver(WXEntryActivity.this.cameraPreview);
                }
                WXEntryActivity.mapManagerOf(WXEntryActivity.this).showMarkers(WXEntryActivity.this.rootLayout, 0);
            }});
    }

    @JavascriptInterface
    public void removeHtmlNode(String handlers)
    {
        // Uses the same five-value layout as applyHtmlNodes but reads only the ids. Example:
        // "a|1|2|3|4|b|5|6|7|8" removes a and b.
        String[] elements = handlers.split("\\|");
        for (int i = 0; i < elements.length; i += 5)
        {
            ((SharingOSWebView) mainWebView).regions.removeRect(elements[i]);
        }
    }

    public final void clearUserDataAndLogin() {
        // Wipes every saved user value, including orderId. It then resets the identity in memory,
        // sets login type 0 and signs out of social logins.
        getSharedPreferences(getString(R.string.key_ohbike_user_info), 0).edit().clear().commit();
        IdentityInfo user = ServiceLocator.identityInfo;
        user.userToken = "";
        user.setNickName("");
        ServiceLocator.identityInfo.userId = 0;
        ServerConfig.loginType = 0;
        ServiceLocator.identityInfo.account = "";
        resetSocialLogin();
    }

    @JavascriptInterface
    public void setsearchlocationfinaldata(String data)
    {
        mapManager.setSearchResult(data);
    }

    public void showBlueToothRetryDialog(final Context context){
        try{
            // Runs only for an Activity context, on that activity's main thread. The dialog is 80
            // percent of the screen width with wrap-content height (-2) and cannot be cancelled.
            // Retry reconnects lockConnection.
            if (context != null && context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int dialogWidth = AndroidUtil.getScreenWidth(context);
                        final CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
                        builder.setCancelable(false).setContentView2(R.layout.dialog_bluetooth_retry).setHeight(-2)
                                .setWidth((int) (dialogWidth * 0.8)).setTheme(R.style.Dialog)
                                .setOnClickListener2(R.id.dialog_bluetooth_retry_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        }).setOnClickListener2(R.id.dialog_bluetooth_retry, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                                WXEntryActivity.lockConnectionOf(WXEntryActivity.this).connect();
                            }
                        }).create().show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPermissionDialog()
    {
        EventParams.getLanguage(this);
        // For serial numbers containing Indigo, a map without a coordinate gets the
        // default_location resource, split on a comma into two numbers, and a location dialog
        // follows. Other builds show the settings dialog with the location permission text.
        if (ServiceLocator.deviceConfig.serialNumber.contains("Indigo"))
        {
            MapManager manager = this.mapManager;
            if (manager != null && manager.coordinate == null)
            {
                String[] defaultLocation = getResources().getString(R.string.default_location).split(",");
                Coordinate center = new Coordinate(Double.valueOf(defaultLocation[0]), Double.valueOf(defaultLocation[1]));
                this.mapManager.setCoordinate(center);
            }
            AndroidUtil.showLocationDialog(this);
        } else
        {
            PermissionManager.showLocationSettingsDialog(this, getString(R.string.android_location_permissions), getString(R.string.cancel),
                    getString(R.string.settings), true);
        }
    }

    /**
     * Starts and hides the refresh button, then calls finishRefreshAnimation from a background
     * thread after 3 seconds.
     */
    public void showRefreshButtonAnimation() {
        webDelegate.notifyBeginRefreshButton();
        webDelegate.notifyHideRefreshButton();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000L);
                    WXEntryActivity.finishRefreshAnimationOf(WXEntryActivity.this);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void handleIntentExtras()
    {
        // Hands a non-empty custom extra to handlePushCustom. With no intent, no extras or no
        // value, nothing happens.
        Intent intent = getIntent();
        if (intent != null)
        {
            Bundle extras = intent.getExtras();
            if (extras != null)
            {
                String params = extras.getString("custom");
                if (TextUtils.isEmpty(params))
                {
                    return;
                }
                webDelegate.handlePushCustom(params);
            }
        }
    }

    public final void applyHtmlNodes(String[] elements)
    {
        // every node is described by five values: id, x, y, width, height
        if (elements.length % 5 != 0)
        {
            throw new Error("elements length not correct");
        }
        // Example: "btn|10|20|30|40" stores btn with left 10, top 20, right 40 and bottom 60. A
        // non-numeric value throws NumberFormatException.
        for (int i = 0; i < elements.length; i += 5)
        {
            float left = Float.valueOf(elements[i + 1]);
            float top = Float.valueOf(elements[i + 2]);
            ((SharingOSWebView) mainWebView).regions.putRect(elements[i], left, top,
                left + Float.valueOf(elements[i + 3]), top + Float.valueOf(elements[i + 4]));
        }
    }

    public final void saveCameraImage()
    {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread and saves under the CameraImage folder beside the
                // files directory.
                BitmapSaver.save(WXEntryActivity.this.getFilesDir().getParent() + "/CameraImage/", "jpg", null);
            }
        });
    }

    public final void startLocationService(Intent intent)
    {
        // On API 26 and above the service is started as a foreground service.
        if (Build.VERSION.SDK_INT >= 26)
        {
            startForegroundService(intent);
        } else
        {
            startService(intent);
        }
    }

    public void takePictureSuccessful()
    {
        CaptureListener listener = CaptureHolder.captureListener;
        if (listener != null) {
            listener.onTakePicture();
        }
    }

    public final void openAvatarPicker()
    {
        // Camera and storage permissions are requested together, with flag false.
        PermissionManager.requestCameraAndStorage(this, false);
    }

    @JavascriptInterface
    public void topbarheight(String screenWidth, String screenHeight, String bottomHeight)
    {
        // Derives page geometry from the sizes the page reports. Example with a content height of
        // 2000 and arguments 456, 57, 50: topHeight = 57 / 456 × 2000 = 250, and editPanelTop =
        // 2000 − 114 / 456 × 2000 = 1500. scaleX = 456 / 2000 = 0.228, and scaleY is 50 divided by
        // the display width.
        WindowManager wm1 = (WindowManager) getSystemService("window");
        int height = ScreenUtil.getScreenContentHeight(this);
        float ratio = Float.valueOf(screenHeight) / Float.valueOf(screenWidth);
        float heightValue = height;
        int topHeight = (int) (ratio * heightValue);
        int editPanelTop = height - (int) (114.0F / Float.valueOf(screenWidth) * heightValue);
        ((SharingOSWebView) mainWebView).setPosition(topHeight, editPanelTop);
        DeviceConfig appInfo = ServiceLocator.deviceConfig;
        appInfo.topBarHeight = topHeight;
        appInfo.scaleX = Float.valueOf(screenWidth) / heightValue;
        ServiceLocator.deviceConfig.scaleY = Float.valueOf(bottomHeight) / wm1.getDefaultDisplay().getWidth();
    }

    public final boolean redirectToSplashIfNoConfig() {
        // Without identity data, the splash screen opens and this activity finishes; onCreate
        // stops when this returns true.
        if (ServiceLocator.identityInfo == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void userdatacallback(String userToken, String nickName, String account, String isCheckBox, String userId, String loginType, String chooseArea)
    {
        // Stores the logged-in user both in preferences and in ServiceLocator. userId, loginType
        // and isCheckBox must be integer text, because Integer.valueOf throws otherwise, before
        // commit runs. The order id is read back from the same preferences, so the page receives
        // it with the user info.
        IdentityInfo user = ServiceLocator.identityInfo;
        user.userToken = userToken;
        user.setNickName(nickName);
        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.key_ohbike_user_info), 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("userToken", ServiceLocator.identityInfo.userToken);
        editor.putString("nickName", ServiceLocator.identityInfo.getNickName());
        editor.putString("userEmailAddressOrPhoneNumber", account);
        editor.putString("isCheckBox", isCheckBox);
        editor.putInt("loginType", Integer.valueOf(loginType));
        editor.putInt("userId", Integer.valueOf(userId));
        editor.putString("userChooseArea", chooseArea);
        IdentityInfo currentUser = ServiceLocator.identityInfo;
        currentUser.account = account;
        currentUser.checkBoxState = Integer.valueOf(isCheckBox);
        ServiceLocator.identityInfo.userId = Integer.valueOf(userId);
        ServiceLocator.identityInfo.chooseArea = chooseArea;
        ServerConfig.loginType = Integer.valueOf(loginType);
        String orderId = sharedPref.getString("orderId", "");
        editor.commit();
        IdentityInfo updatedUser = ServiceLocator.identityInfo;
        updatedUser.orderId = orderId;
        httpManager.setUserKey(updatedUser.userToken);
        if (ServiceLocator.deviceConfig.serialNumber.toLowerCase().contains("sharingos"))
        {
            this.webDelegate.notifyUserLocationState(0, 0);
        } else
        {
            this.webDelegate.notifyUserLocationState(ServiceLocator.identityInfo.version, ServiceLocator.identityInfo.category);
        }
        IdentityInfo info = ServiceLocator.identityInfo;
        DeviceConfig appInfo = ServiceLocator.deviceConfig;
        this.webDelegate.sendUserInfoToH5(info.userToken, info.getNickName(), appInfo.model, appInfo.firmwareVersion,
                appInfo.brand, ServerConfig.loginType, EventParams.getLanguage(this), orderId,
                String.valueOf(ServiceLocator.identityInfo.checkBoxState),
                getResources().getString(com.zendesk.sdk.R.string.app_name) + " " + ServiceLocator.deviceConfig.firmwareVersion,
                String.valueOf(ServiceLocator.identityInfo.userId), ServiceLocator.identityInfo.account, chooseArea);
        SettingsInt.defaultCount = 1;
        this.webDelegate.requestUserRegion();
        updateVehicleModule();
        this.webDelegate.notifyUserDataLoaded();
    }

    @JavascriptInterface
    public void userrecharge(String identityType, String vehicleType)
    {
        // vehicleType must be integer text. The mode comes from SettingsString.defaultMode.
        webDelegate.requestRecharge(identityType, Integer.valueOf(vehicleType), SettingsString.defaultMode);
    }

    public final void updateVehicleModule() {
        // Any transport other than motorCycle, ekickscooter or ebike shows the bike module.
        if (AppSettings.defaultTransport.equals("motorCycle")) {
            webDelegate.showMotorCycleModule();
        } else if (AppSettings.defaultTransport.equals("ekickscooter")) {
            webDelegate.showScooterModule();
        } else if (AppSettings.defaultTransport.equals("ebike")) {
            webDelegate.showEBikeModule();
        } else {
            webDelegate.showBikeModule();
        }
    }

    public final void handleGeofenceData(String dataJson)
    {
        Log.v("geofening", "getdata");
        try {
            // An empty data array only clears hasGeofenceData and leaves the map as it was. Any
            // error is printed.
            JSONArray array = new JSONObject(dataJson).getJSONArray("data");
            if (array.length() == 0) {
                AppSettings.hasGeofenceData = false;
                return;
            }
            int length = array.length();
            mapManager.updateGeofenceData(array, length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(b_2 result) {
        // The token from the result chain goes to the page, and the login is marked finished.
        webDelegate.notifySetFacebookToken(result.do__2().super_());
        facebookLogin.loginInProgress = Boolean.FALSE;
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    public WXEntryActivity getMainActivity() {
        return this;
    }

    /**
     * Brightness changes and camera open errors from the scanner are ignored.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {}

    @Override
    public void onScanQRCodeOpenCameraError() {}
}
