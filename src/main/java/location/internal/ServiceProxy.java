/*
 * Base for client-side binder proxies: holds the remote binder and interface descriptor, builds
 * request parcels that begin with the interface token, and runs transactions. Subclasses call
 * createRequestParcel, write their arguments, then use transactVoid or transactForResult.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface
{
	public final IBinder binder;
	public final String descriptor;

	public ServiceProxy (IBinder binder, String interfaceName)
	{
		this.binder = binder;
		descriptor = interfaceName;
	}

	@Override
	public IBinder asBinder ()
	{
		return binder;
	}

	public final Parcel createRequestParcel ()
	{
		Parcel parcel = Parcel.obtain();
		// The receiving ServiceStub runs enforceInterface against this token before dispatching.
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}

	public final void transactVoid (final int transaction, final Parcel parcel) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try
		{
			binder.transact(transaction, parcel, reply, 0);
			// readException rethrows an exception the remote side wrote into the reply.
			reply.readException();
		}
		finally
		{
			parcel.recycle();
			reply.recycle();
		}
	}

	public final Parcel transactForResult (final int transaction, final Parcel parcel)
	{
		try
		{
			Parcel reply = Parcel.obtain();
			try
			{
				binder.transact(transaction, parcel, reply, 0);
				reply.readException();
			}
			catch (final Throwable e)
			{
				reply.recycle();
				throw e;
			}
			finally
			{
				parcel.recycle();
			}
			// The caller owns the returned reply and must recycle it; on failure the reply is
			// recycled above, and the request parcel is recycled in every case.
			return reply;
		}
		catch (final Throwable e)
		{
			throw rethrow(e);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	private static <T extends Throwable> RuntimeException rethrow (final Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
