/*
 * Supplies the fixed service UUID and the two characteristic UUIDs, one for writing and one for
 * transmitting, of a BLE profile by overriding the provider's getters, parsing each constant anew
 * on every call.
 */
package app.ble;

import java.util.UUID;

import app.bleprofile.BleUuidProvider;

public final class BleUuids extends BleUuidProvider {

    @Override
    public UUID getTxCharUuid() {
        UUID uuid = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
        return uuid;
    }

    @Override
    public UUID getServiceUuid() {
        UUID uuid = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
        return uuid;
    }

    @Override
    public UUID getWriteCharUuid() {
        UUID uuid = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
        return uuid;
    }

}
