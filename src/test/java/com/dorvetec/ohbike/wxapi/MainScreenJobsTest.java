/*
 * Tests the main screen activity under Robolectric by calling its page-facing entry points and
 * reading what the page gets back. Entry points used include callSystemFunction with Base64 JSON
 * arguments, key and touch events, scan results, push messages and permission callbacks.
 * lastPageCall reads the answer from the WebView's last loaded javascript: URL. Setup initialises
 * ServiceLocator and the config listener before building the activity, then polls for
 * searchHistory. Teardown calls AppStartTest.pageLoadedAtAFix and then stops the activity's local
 * page server.
 */
package com.dorvetec.ohbike.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;

import app.device.DeviceConfig;
import app.model.ServerConfig;
import app.model.ServiceLocator;
import app.model.StorageManager;
import app.settings.SettingsInt;
import app.util.PermissionManager;

import camera.DrivingImageCapture;

import com.dorvetec.ohbike.ohbikewebview.SharingOSWebView;
import com.dorvetec.ohbike.service.FirebaseMessageService;
import com.dorvetec.ohbike.service.LocationService;
import com.sharingos.guyoyo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import messaging.PushMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Page calls through the JavaScript bridge (indexPlugin) reach the main screen's jobs, and their answers reach the page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    WXEntryActivity main;
    SharingOSWebView page;

    @Before
    public void startMainScreen() throws Exception {
        // These statics are set before buildActivity so the activity's creation already finds an
        // initialised ServiceLocator and a config listener.
        ServiceLocator.init();
        DeviceConfig.configChangedListener = new ServerConfig(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        page = main.findViewById(R.id.main_webview);
        // Polls at most 100 times with 20 ms sleeps, about 2 s. If searchHistory is still null
        // after that, setup continues anyway and only the history test would notice.
        for (int i = 0; i < 100 && main.searchHistory == null; i++) {
            Thread.sleep(20);
        }
    }

    @After
    public void stopPageServer() throws InterruptedException {
        // Shared static helper from AppStartTest, called while the activity's localServer is still
        // running.
        AppStartTest.pageLoadedAtAFix();
        main.localServer.stop();
    }

    /**
     * NO_WRAP keeps the encoded text on one line, with no line breaks inside a bridge argument.
     */
    static String b64(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Builds the bridge's argument format: a JSON array of the values, Base64-encoded as a whole,
     * so args() sends the encoding of "[]". args(b64("bike")) wraps an already encoded word, so
     * addSearchHistory receives it encoded twice.
     */
    static String args(Object... values) {
        return b64(new JSONArray(Arrays.asList(values)).toString());
    }

    /** The last page call as [function, arguments...], the arguments unescaped. */
    List<String> lastPageCall() {
        // Runs posted main-looper work first, so any loadUrl the job queued has happened before
        // the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((WebView) page).getLastLoadedUrl();
        // The whole URL must be javascript:name(args). The greedy group takes everything up to the
        // final closing parenthesis.
        Matcher call = Pattern.compile("javascript:(\\w+)\\((.*)\\)").matcher(url);
        assertTrue(url, call.matches());
        List<String> parts = new ArrayList<>();
        parts.add(call.group(1));
        // Each argument is the text between a pair of single quotes, in order, after the function
        // name.
        Matcher arg = Pattern.compile("'([^']*)'").matcher(call.group(2));
        while (arg.find()) {
            Matcher escaped = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(arg.group(1));
            StringBuffer text = new StringBuffer();
            while (escaped.find()) {
                // quoteReplacement stops a decoded '$' or '\' from being read as a group reference
                // by appendReplacement.
                escaped.appendReplacement(text, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(escaped.group(1), 16))));
            }
            escaped.appendTail(text);
            parts.add(text.toString());
        }
        return parts;
    }

    @Test
    public void searchHistoryKeepsAWordOnceAndAnswersThePage() throws Exception {
        // The same word is added twice to check that a repeat does not make a second entry.
        main.callSystemFunction("addSearchHistory", args(b64("bike")));
        main.callSystemFunction("addSearchHistory", args(b64("bike")));
        main.callSystemFunction("getSearchHistory", args());

        List<String> call = lastPageCall();
        assertEquals(Arrays.asList("callH5Function", "setSearchHistory"), call.subList(0, 2));
        // The third part is Base64 of a JSON object whose "words" array is the whole history.
        JSONObject words = new JSONObject(new String(Base64.decode(call.get(2), Base64.DEFAULT)));
        assertEquals("[\"bike\"]", words.getJSONArray("words").toString());
        // The history is also persisted as JSON array text in shared preferences, under keys taken
        // from string resources.
        assertEquals("[\"bike\"]", main.getSharedPreferences(main.getString(R.string.key_user_search_history), 0)
                .getString(main.getString(R.string.key_word_user_search_history), ""));
    }

    @Test
    public void resourceStorageKeepsAValueForThePage() {
        // Arguments are key, value, a "0" flag and a callback id. The id comes back as the last
        // argument, and "1" in the answer marks the first store of k.
        main.callSystemFunction("setResource", args("k", "v", "0", "7"));
        assertEquals(Arrays.asList("callH5Function", "setResourceCallback", "k", "1", "7"), lastPageCall());
        main.callSystemFunction("setResource", args("k", "w", "0", "8"));
        // A second setResource for the same key answers "0". The later getResource still returns
        // "v", so the first value is kept.
        assertEquals("0", lastPageCall().get(3));
        main.callSystemFunction("getResource", args("k", "9"));
        assertEquals(Arrays.asList("callH5Function", "getResourceCallback", "k", "v", "9"), lastPageCall());
    }

    /**
     * Sends a single ACTION_DOWN and reports whether the page consumed it. The event is recycled
     * in finally even if dispatch throws.
     */
    boolean pageTakesTouchAt(float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        try {
            return page.dispatchTouchEvent(down);
        } finally {
            down.recycle();
        }
    }

    @Test
    public void pageTakesTouchesOnlyInsideTheNodesItRegistered() {
        // Node text is name|10|20|100|50. Because (105, 65) lies inside the rect, the last two
        // numbers cannot be the right and bottom edges as given (100 < 105).
        main.initHtmlNodes("button|10|20|100|50");
        assertEquals(1, page.regions.getRects().size());
        assertTrue(page.regions.getRects().get("button").contains(105, 65));
        assertFalse(page.regions.getRects().get("button").contains(5, 5));
        // A down outside every registered node returns false, so the page does not consume it.
        assertFalse(pageTakesTouchAt(5, 5));
    }

    @Test
    public void scannedBikeCodeGoesToThePageAndTheScannerCloses() {
        // SettingsInt.defaultCount is static and is not reset by this class, so the value stays
        // for later tests in the same process.
        SettingsInt.defaultCount = 1;
        main.startScanning();
        // While scanning, the scanner view hangs directly under rootLayout. After a result it has
        // no parent.
        assertSame(main.rootLayout, main.zxingView.getParent());

        // Only the value of the x query parameter, AB123, reaches the page.
        main.onScanQRCodeSuccess("https://bikes.example/scan?x=AB123");
        assertEquals(Arrays.asList("callH5Function", "sendScanCode", "AB123"), lastPageCall());
        assertNull(main.zxingView.getParent());
    }

    @Test
    public void backGoesToThePageAndOtherKeysToTheSystem() {
        // BACK is consumed (true) and forwarded to the page as clickBackButton. VOLUME_UP returns
        // false and is left to the system.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(Arrays.asList("callH5Function", "clickBackButton"), lastPageCall());
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void anOutsideLinkOpensInTheBrowserNotInThePage() {
        String link = "https://help.example.invalid/faq";
        // Drops intents started during setup, so the next one read is the one this link produces.
        shadowOf(main).clearNextStartedActivities();
        // true means the WebView does not load the link itself; an ACTION_VIEW intent with the
        // same URL is started instead.
        assertTrue(shadowOf((WebView) page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
    }

    @Test
    public void aRecalledShotIsGoneFromDisk() throws Exception {
        DrivingImageCapture capture = new DrivingImageCapture(main);
        // The capture gets a 4x4 bitmap before onCapture writes it. The file is then found in
        // StorageManager.files under the text of captureState.
        capture.onFillMissing(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        capture.onCapture();
        File shot = StorageManager.getInstance().files.get(String.valueOf(StorageManager.captureState));
        assertTrue(shot.exists());

        main.callSystemFunction("recallUploadImage", args());
        // Deletion may finish after callSystemFunction returns, so this polls up to about 2 s
        // before asserting.
        for (int i = 0; i < 100 && shot.exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse(shot.exists());
    }

    @Test
    public void pushReachesThePageAndTheNotificationBar() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("type", "5");
        data.put("body", "Your ride ended");
        // The service is built here and called directly with a PushMessage whose data map has type
        // "5".
        Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(new PushMessage(data));

        List<String> call = lastPageCall();
        assertEquals(Arrays.asList("callH5Function", "handlePushCustom"), call.subList(0, 2));
        // Unlike the search history answer, this argument is plain JSON text, not Base64.
        assertEquals("5", new JSONObject(call.get(2)).getString("type"));
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // Exactly one notification has been posted.
        assertEquals(1, shadowOf(notifications).size());
    }

    /** The settings screen that the permission dialog's settings button opens. */
    Intent settingsFromDialog() {
        // Clicks the positive button of the dialog PermissionManager currently holds. The idle
        // runs the click's startActivity before the intent is read.
        PermissionManager.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void refusedCameraLeadsToTheAppsSettingsAndMissingLocationToTheLocationSettings() {
        // PermissionManager.dialog is static, so clearing it makes getDialog return the dialog
        // this test raises rather than an earlier one.
        PermissionManager.dialog = null;
        // Request code 1000 with CAMERA as the only refused permission.
        main.onGrantedFailed(1000, new ArrayList<>(Arrays.asList(Manifest.permission.CAMERA)));
        Intent settings = settingsFromDialog();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        // showPermissionDialog replaces the held dialog, so settingsFromDialog now clicks the
        // location dialog's button.
        main.showPermissionDialog();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settingsFromDialog().getAction());
    }

    @Test
    public void anOrderKeepsTheLocationServiceRunningUntilItEnds() {
        // The status is passed as the number 1, not a string. 1 starts LocationService through the
        // application and 0 stops it, so both are read from the application's shadow.
        main.callSystemFunction("setOrderStatus", args(1));
        assertEquals(LocationService.class.getName(), shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
        main.callSystemFunction("setOrderStatus", args(0));
        assertEquals(LocationService.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
