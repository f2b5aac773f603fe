/*
 * Carries a non-null ObjectWrapper for a camera update from CameraUpdateFactory to
 * GoogleMapImpl.moveCamera, which unwraps it with getCameraUpdate.
 */
package app.map.events;

import account.service.Preconditions;

import app.wrapper.ObjectWrapper;

public final class CameraUpdateWrapper {
    public final ObjectWrapper cameraUpdate;

    public CameraUpdateWrapper(ObjectWrapper cameraUpdate) {
        this.cameraUpdate = Preconditions.checkNotNull(cameraUpdate);
    }

    public final ObjectWrapper getCameraUpdate() {
        return this.cameraUpdate;
    }
}
