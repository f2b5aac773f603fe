/*
 * Wraps an IBinder as a client-side proxy that packs calls into Parcels tagged with an interface
 * descriptor and sends them synchronously. A caller gets a request from newRequestParcel, writes
 * its arguments, then passes it to transactVoid or transactForReply. Both recycle that request
 * Parcel, so it must not be touched after the call. A RemoteException from the transport is
 * rethrown unchecked instead of being declared.
 */
package app.analytics;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
  public final IBinder binder;

  public final String descriptor;

  public BinderProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  public final Parcel newRequestParcel() {
    Parcel data = Parcel.obtain();
    // The token is written first so the receiving side can check that the request targets the
    // descriptor it implements.
    data.writeInterfaceToken(descriptor);
    return data;
  }

  public final void transactVoid(int transactionCode, Parcel data) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        binder.transact(transactionCode, data, reply, 0);
        // Rethrows any exception the remote side wrote into the reply, before the reply is read.
        reply.readException();
      } finally {
        data.recycle();
        reply.recycle();
      }
    } catch (RemoteException exception) {
      throw BinderProxy.<RuntimeException>sneakyThrow(exception);
    }
  }

  public final Parcel transactForReply(int transactionCode, Parcel data) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        binder.transact(transactionCode, data, reply, 0);
        reply.readException();
        // The caller now owns the reply and must recycle it; on failure, the catch below recycles
        // it instead.
        return reply;
      } catch (RemoteException | RuntimeException e) {
        reply.recycle();
        throw e;
      } finally {
        data.recycle();
      }
    } catch (RemoteException exception) {
      throw BinderProxy.<RuntimeException>sneakyThrow(exception);
    }
  }

  // Rethrows the checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
