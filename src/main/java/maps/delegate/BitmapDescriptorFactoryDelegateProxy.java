package maps.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.WrappedObject;

public final class BitmapDescriptorFactoryDelegateProxy extends DelegateProxy implements BitmapDescriptorFactoryDelegate {
   public BitmapDescriptorFactoryDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
   }

   @Override
   public final WrappedObject newBitmapDescriptor(Bitmap image) throws RemoteException {
      Parcel parcel = this.newRequestParcel();
      LogUtil.writeParcelable(parcel, image);
      Parcel reply = this.transactForReply(6, parcel);
      // The binder is read and wrapped while the reply is still valid. Only after that is the
      // reply recycled.
      WrappedObject descriptor = WrappedObject.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return descriptor;
   }
}
