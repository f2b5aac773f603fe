/*
 * Equality and hash code come from the delegate's remote calls rather than from the wrapper, so
 * putting a Circle in a set or map can throw RemoteCallException.
 */
package maps;

import android.os.RemoteException;

import maps.delegate.CircleDelegate;

import account.service.Preconditions;

/**
 * Wraps a CircleDelegate. Each operation is a remote call, and a RemoteException is rethrown as
 * RemoteCallException.
 */
public final class Circle
{

    public final CircleDelegate delegate;

    public Circle(CircleDelegate circledelegate)
    {
        delegate = Preconditions.checkNotNull(circledelegate);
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

    @Override
    public final boolean equals(Object obj)
    {
        // Null and non-Circle objects give false here without any remote call.
        if(!(obj instanceof Circle))
            return false;
        try
        {
            // The other wrapper's delegate is handed to this delegate, so the remote side decides
            // equality.
            return delegate.equalsCircle(((Circle)obj).delegate);
        }
        catch(RemoteException remoteexception)
        {
            throw new RemoteCallException(remoteexception);
        }
    }

    @Override
    public final int hashCode()
    {
        try
        {
            // Every hash lookup of a Circle pays for this remote call.
            return delegate.remoteHashCode();
        }
        catch(RemoteException remoteexception)
        {
            throw new RemoteCallException(remoteexception);
        }
    }
}
