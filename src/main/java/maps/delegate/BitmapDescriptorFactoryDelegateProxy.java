/*
 * Client-side proxy that sends newBitmapDescriptor across the binder using the token and
 * transaction helpers of DelegateProxy.
 */
package maps.delegate;

import app.drawable.BinderParcels;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public final class BitmapDescriptorFactoryDelegateProxy extends DelegateProxy implements BitmapDescriptorFactoryDelegate {
   public BitmapDescriptorFactoryDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
   }

   @Override
   public final ObjectWrapper newBitmapDescriptor(Bitmap image) throws RemoteException {
      Parcel parcel = this.newRequestParcel();
      // The bitmap follows the interface token through BinderParcels.writeCertificate, and code 6
      // must match the remote side's dispatch.
      BinderParcels.writeCertificate(parcel, image);
      Parcel reply = this.transactForReply(6, parcel);
      // The binder is read and wrapped before the reply is recycled, since a recycled parcel must
      // not be read.
      ObjectWrapper descriptor = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return descriptor;
   }
}
