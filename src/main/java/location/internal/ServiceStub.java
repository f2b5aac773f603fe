/*
 * Base for local binder endpoints: attaches itself under a descriptor, so queryLocalInterface with
 * that descriptor returns the object in-process, and routes incoming transactions to
 * dispatchTransaction, which subclasses override.
 */
package location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface
{
	public ServiceStub (final String descriptor)
	{
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder ()
	{
		return this;
	}

	public boolean dispatchTransaction (final int code, final Parcel data, final Parcel reply, final int flags)
	{
		throw null;
	}

	@Override
	public boolean onTransact (final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
	{
		boolean dispatchTransaction;
		// Codes above the user transaction range are handled by Binder itself
		if (code > 16777215) dispatchTransaction = super.onTransact(code, data, reply, flags);
		else
		{
			// Enforcing the token first rejects parcels written for another interface before any
			// field is read.
			data.enforceInterface(this.getInterfaceDescriptor());
			dispatchTransaction = false;
		}

		// Codes that Binder handled itself stop here.
		if (dispatchTransaction) return true;
		else return this.dispatchTransaction(code, data, reply, flags);

	}
}
