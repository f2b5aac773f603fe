/*
 * Server-side Binder base that attaches itself under a descriptor and screens incoming
 * transactions before passing them to handleTransaction.
 */
package maps.delegate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DelegateStub extends Binder implements IInterface {
   public DelegateStub(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled;
      // Codes above 0xFFFFFF, the end of the user range in Binder, are framework codes and go to
      // Binder.onTransact. User codes first have their token checked against this binder's
      // descriptor, and enforceInterface throws on a mismatch.
      if (code > 16777215) {
         handled = super.onTransact(code, data, reply, flags);
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
         handled = false;
      }

      if (handled) {
         return true;
      }

      // Anything the framework did not handle falls through to handleTransaction.
      return this.handleTransaction(code, data, reply, flags);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
      throw null;
   }
}
