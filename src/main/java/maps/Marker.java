/*
 * Client-side handle for one marker. Every read or change goes to the MarkerDelegate given at
 * construction, which may not be null. Equality and hashing are also asked of the delegate, so two
 * Marker objects that hold different delegate references are equal whenever the first delegate
 * says so.
 */
package maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import account.service.Preconditions;

import app.wrapper.ObjectWrapper;

import maps.delegate.MarkerDelegate;

/**
 * Wraps a MarkerDelegate. Every remote failure is rethrown as RemoteCallException, so callers see no
 * checked exception.
 */
public final class Marker
{

    public final MarkerDelegate delegate;

    public Marker(MarkerDelegate imarkerdelegate)
    {
        delegate = Preconditions.checkNotNull(imarkerdelegate);
    }

    @Override
    public final boolean equals(Object obj)
    {
        // A non-Marker, including null, is unequal without any remote call.
        if(!(obj instanceof Marker))
            return false;
        try
        {
            return delegate.equalsMarker(((Marker)obj).delegate);
        }
        catch(RemoteException remoteexception)
        {
            throw new RemoteCallException(remoteexception);
        }
    }

    public final com.google.android.gms.maps.model.LatLng getPosition()
    {
        try
        {
        	LatLng latlng = delegate.getPosition();
            return latlng;
        }
        catch(RemoteException remoteexception)
        {
            throw new RemoteCallException(remoteexception);
        }
    }

    /**
     * The hash comes from the delegate so it agrees with the delegate-decided equals. Because it
     * can throw RemoteCallException, a Marker used as a hash key can fail on lookup.
     */
    @Override
    public final int hashCode()
    {
        try
        {
            return delegate.remoteHashCode();
        }
        catch(RemoteException remoteexception)
        {
            throw new RemoteCallException(remoteexception);
        }
    }

    public final void remove()
    {
        try
        {
            delegate.remove();
            return;
        }
        catch(RemoteException remoteexception)
        {
            throw new RemoteCallException(remoteexception);
        }
    }

    public final void setIcon(BitmapDescriptor bitmapdescriptor)
    {
        try
        {
            // A null descriptor sends null to the delegate. Otherwise the descriptor's
            // ObjectWrapper is passed.
            if(bitmapdescriptor == null)
            {
            	delegate.setWrappedTag(null);
                return;
            }
            ObjectWrapper ibitmapdescriptorstub = bitmapdescriptor.getDelegate();
            delegate.setWrappedTag(ibitmapdescriptorstub);
        }
        catch(RemoteException remoteexception)
        {
            throw new RemoteCallException(remoteexception);
        }
    }

    public final void setPosition(LatLng latlng)
    {
        // Null is rejected before any remote call, with the same message that
        // MarkerOptions.position uses.
        if(latlng == null)
        {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        try
        {
            delegate.setPosition(latlng);
            return;
        }
        catch(RemoteException remoteexception)
        {
            throw new RemoteCallException(remoteexception);
        }
    }
}
