package com.dorvetec.ohbike.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import app.device.DeviceConfig;
import app.model.Coordinate;
import app.model.ServerConfig;
import app.model.ServiceLocator;

import com.sharingos.guyoyo.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.KeyedFrameLock;

/** The page opens a lock of device type 12 through the main screen: connect, key exchange, unlock. */
@RunWith(RobolectricTestRunner.class)
public class KeyedLockJobTest {
    static final String MAC = "C0:11:22:33:44:66";
    WXEntryActivity main;
    final List<String> pageCalls = new ArrayList<>();

    @Before
    public void startMainScreenWithALocationFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ServiceLocator.init();
        DeviceConfig.configChangedListener = new ServerConfig(app);
        main = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        main.mapManager.coordinate = new Coordinate(60.17, 24.94);
    }

    @After
    public void stopPageServer() {
        main.localServer.stop();
    }

    /** Runs the main looper and collects the page calls until one starts with the given text. */
    boolean pageCalled(String start) throws InterruptedException {
        WebView page = main.findViewById(R.id.main_webview);
        for (int i = 0; i < 100; i++) {
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                String url = shadowOf(page).getLastLoadedUrl();
                if (url != null && (pageCalls.isEmpty() || !url.equals(pageCalls.get(pageCalls.size() - 1)))) {
                    pageCalls.add(url);
                }
            }
            for (String call : pageCalls) {
                if (call.startsWith(start)) {
                    return true;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return false;
    }

    static String args(Object... values) {
        return Base64.encodeToString(new JSONArray(Arrays.asList(values)).toString().getBytes(), Base64.NO_WRAP);
    }

    @Test
    public void pageConnectsToTheLockAndOpensItForTheOrder() throws Exception {
        KeyedFrameLock lock = new KeyedFrameLock(RuntimeEnvironment.getApplication(), MAC, main.lockKey);
        lock.install();

        main.callSystemFunction("searchBluetoothDevice", args("{\"bleMacAddress\":\"" + MAC + "\",\"bleName\":\"L7\"}", 12, "B7"));
        assertTrue(pageCalls.toString(), pageCalled("javascript:callH5Function('connectBluetoothDeviceComplete','" + MAC + "','100','1','L7')"));

        main.callSystemFunction("createOrderComplete", args("order-1", "null"));
        assertTrue(pageCalls.toString(), pageCalled("javascript:callH5Function('openBluetoothDevice','" + MAC + "','100')"));
        assertTrue(lock.isOpen());
    }
}
