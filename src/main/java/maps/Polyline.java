/*
 * Handle for one polyline that keeps only its non-null PolylineDelegate and forwards removal,
 * equality and hashing to it. Two Polyline objects are equal when the first delegate's
 * equalsPolyline accepts the second delegate, and the hash also comes from the delegate so that
 * equal handles hash alike.
 */
package maps;

import android.os.RemoteException;

import account.service.Preconditions;

import maps.delegate.PolylineDelegate;

/**
 * Wraps a PolylineDelegate. Each operation is a remote call, and a RemoteException is rethrown as
 * RemoteCallException.
 */
public final class Polyline {
    public final PolylineDelegate delegate;

    public Polyline(PolylineDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final void remove() {
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // A non-Polyline, including null, returns false without a remote call.
        if (!(obj instanceof Polyline)) {
            return false;
        }
        try {
            return delegate.equalsPolyline(((Polyline) obj).delegate);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return delegate.remoteHashCode();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
