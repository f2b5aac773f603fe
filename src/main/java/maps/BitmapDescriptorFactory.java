/*
 * Makes BitmapDescriptors through one static delegate that initialize must set before fromBitmap
 * is called. fromBitmap asks the delegate for a new wrapper for the bitmap and boxes it in a
 * BitmapDescriptor. If no delegate has been set, getDelegate gets a null delegate, and
 * checkNotNullWithMessage is given the not-initialized message for that case.
 */
package maps;

import android.graphics.Bitmap;
import android.os.RemoteException;

import account.service.Preconditions;

import maps.delegate.BitmapDescriptorFactoryDelegate;

public final class BitmapDescriptorFactory
{
    /**
     * Shared by every caller in the process, and public, so code can also assign it without going
     * through initialize.
     */
    public static BitmapDescriptorFactoryDelegate delegate;

    public static BitmapDescriptorFactoryDelegate getDelegate()
    {
        return Preconditions.checkNotNullWithMessage(delegate, "IBitmapDescriptorFactory is not initialized");
    }

    
    public static BitmapDescriptor fromBitmap(Bitmap bitmap)
    {
        try
        {
        	BitmapDescriptor bitmapdescriptor = new BitmapDescriptor(getDelegate().newBitmapDescriptor(bitmap));
        	return bitmapdescriptor;
        }
        catch(RemoteException remoteexception)
        {
        	// Rethrown as RemoteCallException, which must be unchecked because this method declares no
        	// throws.
        	throw new RemoteCallException(remoteexception);
        }
    }

    /**
     * Only the first delegate is kept, and later calls return without replacing it. A null
     * argument reaches checkNotNull only while no delegate is set yet.
     */
    public static void initialize(BitmapDescriptorFactoryDelegate bitmapdescriptorfactorydelegate)
    {
        if(delegate != null)
        {
            return;
        } else
        {
            delegate = Preconditions.checkNotNull(bitmapdescriptorfactorydelegate);
            return;
        }
    }
}
