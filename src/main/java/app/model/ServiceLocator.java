/*
 * Process-wide holder for the device and identity objects; each field stays null until init runs.
 */
package app.model;

import app.device.DeviceConfig;
import app.device.DeviceCredentials;
import app.device.IdentityInfo;
import app.device.RefundInfo;

public class ServiceLocator {
    public static DeviceConfig deviceConfig = null;
    public static DeviceCredentials deviceCredentials  = null;
    public static IdentityInfo identityInfo= null;
    public static RefundInfo refundInfo= null;
    /**
     * Builds fresh instances on each call, replacing any held before.
     */
    public static void init() {

        identityInfo =new IdentityInfo();
        deviceConfig =new DeviceConfig();
        deviceCredentials=new DeviceCredentials();
        refundInfo =new RefundInfo();

    }
}
