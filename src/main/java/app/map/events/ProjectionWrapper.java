/*
 * Wraps a ProjectionDelegate obtained from GoogleMapImpl.getProjection and forwards
 * getVisibleRegion to it, rethrowing any RemoteException as a RemoteCallException.
 */
package app.map.events;

import android.os.RemoteException;

import maps.VisibleRegion;
import maps.RemoteCallException;

import map.delegate.ProjectionDelegate;

public final class ProjectionWrapper {
    public final ProjectionDelegate delegate;

    public ProjectionWrapper(ProjectionDelegate delegate) {
        this.delegate = delegate;
    }

    public final VisibleRegion getVisibleRegion() {
        try {
            return this.delegate.getVisibleRegion();
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }
}
