/*
 * Handle for one polygon that forwards every operation, including setClickable, to the non-null
 * PolygonDelegate given at construction. equals is decided by the delegate's equalsPolygon, and
 * hashCode uses the delegate's remote hash so the two agree.
 */
package maps;

import android.os.RemoteException;

import account.service.Preconditions;

import maps.delegate.PolygonDelegate;

/**
 * Wraps a PolygonDelegate. Equality, hash and removal are remote calls, and a RemoteException is
 * rethrown as RemoteCallException.
 */
public final class Polygon {
	public final PolygonDelegate delegate;

	public Polygon(PolygonDelegate iPolygon) {
		delegate = Preconditions.checkNotNull(iPolygon);

	}

	@Override
	public final boolean equals(Object another) {
		// A non-Polygon, including null, returns false before any remote call.
		if (!(another instanceof Polygon))
			return false;
		try {
			return delegate.equalsPolygon(((Polygon) another).delegate);
		} catch (RemoteException _ex) {
			throw new RemoteCallException(_ex);
		}
	}

	@Override
	public final int hashCode() {
		try {
			return delegate.remoteHashCode();
		} catch (RemoteException _ex) {
			throw new RemoteCallException(_ex);
		}
	}

	public final void remove() {
		try {
			delegate.remove();
			return;
		} catch (RemoteException _ex) {
			throw new RemoteCallException(_ex);
		}
	}

	/**
	 * The clickable state is not cached here. Each call goes straight to the delegate.
	 */
	public final void setClickable(boolean clickable) {
		try {
			delegate.setClickable(clickable);
			return;
		} catch (RemoteException _ex) {
			throw new RemoteCallException(_ex);
		}
	}

}
