package app.bleprofile;

import java.util.UUID;

/**
 * GATT layout of a lock: the service, the characteristic that notifies replies (Tx) and the
 * one commands are written to.
 */
public abstract class BleUuidProvider {

    public abstract UUID getTxCharUuid();

    public abstract UUID getServiceUuid();

    public abstract UUID getWriteCharUuid();
}
