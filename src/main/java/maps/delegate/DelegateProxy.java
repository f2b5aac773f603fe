/*
 * Shared client-side plumbing for the delegate proxies. It holds the remote binder and interface
 * descriptor, builds request parcels that start with the descriptor token, and runs blocking
 * transactions. transactVoid recycles both parcels itself. transactForReply recycles the request
 * but hands the reply to the caller.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DelegateProxy implements IInterface {
   public final IBinder binder;
   public final String descriptor;

   public DelegateProxy(IBinder binder, String descriptor) {
      this.binder = binder;
      this.descriptor = descriptor;
   }

   @Override
   public IBinder asBinder() {
      return this.binder;
   }

   public final Parcel newRequestParcel() {
      Parcel parcel = Parcel.obtain();
      // The token lets the remote side's enforceInterface check that the request is meant for this
      // interface.
      parcel.writeInterfaceToken(this.descriptor);
      return parcel;
   }

   public final void transactVoid(int whatCode, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         // Flag 0 makes the call wait for the reply, and readException rethrows any exception the
         // remote side wrote into it.
         this.binder.transact(whatCode, data, reply, 0);
         reply.readException();
      } finally {
         // The request is recycled in every case, so callers must not touch it after passing it
         // in.
         data.recycle();
         reply.recycle();
      }
   }

   // The caller is responsible for recycling the returned reply.
   public final Parcel transactForReply(int whatCode, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      Parcel result;
      try {
         this.binder.transact(whatCode, data, reply, 0);
         reply.readException();
         result = reply;
      } catch (RemoteException | RuntimeException e) {
         // The reply is recycled here only on failure, because on success it passes to the caller.
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return result;
   }
}
