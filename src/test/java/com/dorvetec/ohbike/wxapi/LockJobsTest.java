/*
 * Drives the main screen's page bridge through callSystemFunction and watches what it sends back
 * to the page. setup wraps the screen's H5CallDispatcher so each call to the page is also recorded
 * in pageCalls. Each test installs a lock object at a MAC and asks the screen to search and
 * connect, then reports an order. pageCalled runs the main looper until the expected page call
 * appears, and lock.isOpen() confirms the unlock. Setup grants location and Bluetooth permissions,
 * enables GPS and sets a fix. The @After method stops the local page server each test's screen
 * starts.
 */
package com.dorvetec.ohbike.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;

import app.device.DeviceConfig;
import app.h5.bridge.H5CallDispatcher;
import app.model.AppSettings;
import app.model.Coordinate;
import app.model.ServerConfig;
import app.model.ServiceLocator;


import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AesLock;
import standin.KeyedFrameLock;

/** The page opens a vehicle's lock through the main screen: connect, key or token exchange, then the order's unlock. */
@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {
    /**
     * Used only by the keyed-frame test; the other tests each use their own MAC.
     */
    static final String MAC = "C0:11:22:33:44:66";
    WXEntryActivity main;
    /**
     * Copy-on-write, so calls can be added from other threads while pageCalled iterates.
     */
    final List<String> pageCalls = new CopyOnWriteArrayList<>();

    @Before
    public void startMainScreenWithALocationFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ServiceLocator.init();
        // The listener is set before the activity is built, since it is a static field read from
        // then on.
        DeviceConfig.configChangedListener = new ServerConfig(app);
        main = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        main.mapManager.coordinate = new Coordinate(60.17, 24.94);
        main.indexReady = true; // the page has loaded: the map's location poll ends instead of outliving the test
        // The subclass records each call as its list string, then passes it on so the page still
        // receives it.
        main.webDelegate = new H5CallDispatcher(main, main.mainWebView) {
            @Override
            public void callH5(String... call) {
                pageCalls.add(Arrays.asList(call).toString());
                super.callH5(call);
            }
        };
    }

    @After
    public void stopPageServer() {
        main.localServer.stop();
    }

    /** Runs the main looper until the page has been called with a call that starts with these values (40 s at most: the lock timeout is 20 s). */
    boolean pageCalled(String... start) throws InterruptedException {
        // 40 s covers the 20 s lock timeout twice over.
        for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String call : pageCalls) {
                // A prefix match: the list string of the expected values with its closing bracket
                // removed. For example, [openBluetoothDevice, C0:11:22:33:44:66, 100 matches a
                // recorded call that has more values after these.
                if (call.startsWith(Arrays.asList(start).toString().replaceAll("]$", ""))) {
                    return true;
                }
            }
            // idleFor advances the looper clock by 50 ms so delayed posts such as timeouts come
            // due; the sleep gives real threads time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return false;
    }

    static String args(Object... values) {
        // The arguments go to the bridge as a JSON array, Base64-encoded without line breaks.
        return Base64.encodeToString(new JSONArray(Arrays.asList(values)).toString().getBytes(), Base64.NO_WRAP);
    }

    @Test
    public void pageConnectsToTheLockAndOpensItForTheOrder() throws Exception {
        // The lock is keyed with the screen's own lockKey, so the screen can read its frames.
        KeyedFrameLock lock = new KeyedFrameLock(RuntimeEnvironment.getApplication(), MAC, main.lockKey);
        lock.install();

        main.callSystemFunction("searchBluetoothDevice", args("{\"bleMacAddress\":\"" + MAC + "\",\"bleName\":\"L7\"}", 12, "B7"));
        // The connection report is expected to carry the MAC, "100", "1" and the device's bleName.
        assertTrue(pageCalls.toString(), pageCalled("connectBluetoothDeviceComplete", MAC, "100", "1", "L7"));

        main.callSystemFunction("createOrderComplete", args("order-1", "null"));
        assertTrue(pageCalls.toString(), pageCalled("openBluetoothDevice", MAC, "100"));
        assertTrue(lock.isOpen());
    }

    @Test
    public void pageOpensAnAesLockForEachOrderOnOneScreen() throws Exception {
        // Two locks are opened in turn on one screen, so state left by the first order must not
        // block the second.
        for (String mac : new String[]{"C0:11:22:33:44:77", "C0:11:22:33:44:78"}) {
            AesLock lock = new AesLock(RuntimeEnvironment.getApplication(), mac, "0123456789abcdef");
            lock.install();

            main.callSystemFunction("searchBluetoothDevice", args("{\"bleMacAddress\":\"" + mac + "\",\"bleKey\":\"0123456789abcdef\",\"blePwd\":\"123456\",\"bleName\":\"L8\"}", 1, "B8"));
            assertTrue(pageCalls.toString(), pageCalled("connectBluetoothDeviceComplete", mac, "90", "1", "L8"));
            // Connecting alone leaves the lock shut; only the order opens it.
            assertFalse(lock.isOpen());

            main.callSystemFunction("createOrderComplete", args("order-" + mac, "null"));
            assertTrue(pageCalls.toString(), pageCalled("openBluetoothDevice", mac));
            assertTrue(lock.isOpen());
        }
    }

    /** The lock can't read requests under another key and stays silent: after the lock timeout the rider is offered retry or cancel. */
    @Test
    public void lockUnderAnotherKeyEndsInTheUnlockFailing() throws Exception {
        String mac = "C0:11:22:33:44:79";
        new AesLock(RuntimeEnvironment.getApplication(), mac, "0123456789abcdef").install();

        // bleKey differs from the key the lock was installed with.
        main.callSystemFunction("searchBluetoothDevice", args("{\"bleMacAddress\":\"" + mac + "\",\"bleKey\":\"fedcba9876543210\",\"blePwd\":\"123456\",\"bleName\":\"L9\"}", 1, "B9"));
        assertTrue(pageCalls.toString(), pageCalled("showFailure"));
        // The lock never answered, so no connection was reported to the page.
        assertFalse(pageCalls.toString(), pageCalls.toString().contains("connectBluetoothDeviceComplete"));
        shadowOf(Looper.getMainLooper()).idle(); // the dialog was posted before the page was told
        // The negative button of the retry-or-cancel dialog is pressed, which is expected to lead
        // to unlockChangeToFail.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(pageCalls.toString(), pageCalled("unlockChangeToFail"));
    }

    /** A type-10 lock is opened for the order whose number, of hex digits, it is then sent. */
    @Test
    public void typeTenLockOpensForAnOrderNumberWithHexLetters() throws Exception {
        String mac = "C0:11:22:33:44:7A";
        AesLock lock = new AesLock(RuntimeEnvironment.getApplication(), mac, "0123456789abcdef");
        lock.install();

        main.callSystemFunction("searchBluetoothDevice", args("{\"bleMacAddress\":\"" + mac + "\",\"bleKey\":\"0123456789abcdef\",\"blePwd\":\"123456\",\"bleName\":\"LA\"}", 10, "BA"));
        assertTrue(pageCalls.toString(), pageCalled("connectBluetoothDeviceComplete", mac, "90", "1", "LA"));
        // The order number is 24 hex digits, letters included.
        main.callSystemFunction("createOrderComplete", args("5f1a2b3c4d5e6f7a8b9c0d1e", "null"));
        assertTrue(pageCalls.toString(), pageCalled("openBluetoothDevice", mac));
        assertTrue(lock.isOpen());
    }

    /** The kick-scooters of these brands send no reply to an unlock or a close: each counts as done once it is written. */
    @Test
    public void aKickScooterOpensAndClosesWithoutWaitingForAReply() throws Exception {
        String mac = "C0:11:22:33:44:7B";
        String detail = "{\"bleMacAddress\":\"" + mac + "\",\"bleKey\":\"0123456789abcdef\",\"blePwd\":\"123456\",\"bleName\":\"LB\"}";
        new AesLock(RuntimeEnvironment.getApplication(), mac, "0123456789abcdef").install();
        // Static settings are changed for this test, and the transport is restored in finally so
        // later tests see "bikeCycle".
        AppSettings.defaultTransport = "ekickscooter";
        ServiceLocator.deviceConfig.serialNumber = "scoot";
        try {
            main.callSystemFunction("searchBluetoothDevice", args(detail, 1, "BB"));
            assertTrue(pageCalls.toString(), pageCalled("connectBluetoothDeviceComplete", mac));
            main.callSystemFunction("createOrderComplete", args("order-kick", "null"));
            // Checked at once, without running the looper: the open is reported without waiting
            // for any reply from the lock.
            assertTrue(pageCalls.toString(), pageCalls.toString().contains("[openBluetoothDevice, " + mac));

            // The adapter is enabled before the check, and the check is expected to end the order
            // with forcedEndOfOrder and "1".
            RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().enable();
            main.callSystemFunction("checkBluetoothDevice", args(detail, 1, "BB", 0));
            assertTrue(pageCalls.toString(), pageCalled("forcedEndOfOrder", "1"));
        } finally {
            AppSettings.defaultTransport = "bikeCycle";
        }
    }
}
