/*
 * Holds a non-null ObjectWrapper, which Marker.setIcon and MarkerOptions.writeToParcel read
 * through getDelegate to pass an icon on.
 */
package maps;

import account.service.Preconditions;

import app.wrapper.ObjectWrapper;

public final class BitmapDescriptor
{

    public final ObjectWrapper delegate;

    public BitmapDescriptor(ObjectWrapper wrapper)
    {
        delegate = Preconditions.checkNotNull(wrapper);
    }

    public final ObjectWrapper getDelegate()
    {
        return delegate;
    }
}
