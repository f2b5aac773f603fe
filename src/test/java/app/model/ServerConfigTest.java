/*
 * Checks that server endpoints follow a brand value taken from the device config when a
 * ServerConfig is built. It also checks that useReleaseUrls, called through the static listener,
 * switches some endpoints to pre-release hosts on the same object.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import app.device.DeviceConfig;

public class ServerConfigTest {

    @Test
    public void endpointsFollowTheBrandAndThePreReleaseSwitch() {
        // Initialises the shared locator so that deviceConfig exists before the test writes to it.
        ServiceLocator.init();
        // The brand starts empty, so a config built at once takes the ordinary URLs.
        ServerConfig plain = new ServerConfig(null);
        assertEquals("https://en-api.service.example/v1/e_kickscooter/", plain.kickScooterUrl);

        // Setting this value before construction moves the kick scooter URL to the pre-vehicle
        // host, while the region URL stays ordinary.
        ServiceLocator.deviceConfig.serialNumber = "Straik City";
        ServerConfig config = new ServerConfig(null);
        DeviceConfig.configChangedListener = config;
        assertEquals("https://pre-vehicle.service.example/vehicle/", config.kickScooterUrl);
        assertEquals("https://en-api.service.example/v1/region/", config.regionUrl);

        // Region, order and client move to pre-release hosts, and the kick scooter URL keeps its
        // pre-vehicle host.
        DeviceConfig.configChangedListener.useReleaseUrls();
        assertSame(config, DeviceConfig.configChangedListener);
        assertEquals("https://pre-release.service.example/v1/region/", config.regionUrl);
        assertEquals("https://pre-release.service.example/v1/order/", config.orderUrl);
        assertEquals("https://pre-vehicle.service.example/vehicle/", config.kickScooterUrl);
        assertEquals("https://pre-client.service.example/client", config.clientIndexUrl);
    }
}
