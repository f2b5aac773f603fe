package app.device;

import java.util.HashMap;
import java.util.Map;

import app.model.ServerConfig;

/**
 * The app and this phone (ServiceLocator.deviceConfig): brand (app name) in serialNumber, app
 * version, phone model, the page's app key, the order state and the page's screen scale.
 */
public class DeviceConfig {
    /** The server endpoints, built by SplashActivity. */
    public static ServerConfig configChangedListener;

    /** The app's brand name; ServerConfig and the brand checks read it, so it starts as "". */
    public String serialNumber = "";
    public String firmwareVersion = "";
    /** The phone model. */
    public String brand = "";
    /** The key the page sends with sendAppKey. */
    public String model = "";
    public String accessKey = "";
    /** The page's language strings. */
    public Map<String, String> extras = new HashMap<>();
    public String listConfig = "";
    public int orderStatus = 0;
    public String orderStatusDetail = "";
    public String orderExtra = "";
    /** The lock's battery level from its power reply, sent to the page with the lock's news. */
    public int deviceStatus = 0;
    public int power = 0;
    public int topBarHeight = 0;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    /** True while no order runs (the page's order status 0). */
    public boolean isActive() {
        return orderStatus == 0;
    }
}
