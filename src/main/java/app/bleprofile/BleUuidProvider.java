package app.bleprofile;

import java.util.UUID;

/**
 * GATT layout of a lock: the service (Rx), the characteristic that notifies replies (Tx) and the
 * one commands are written to.
 */
public abstract class BleUuidProvider {

    public abstract UUID getTxCharUuid();

    public abstract UUID getRxCharUuid();

    public abstract UUID getWriteCharUuid();
}
