/*
 * Client-side proxy for a remote polygon on top of DelegateProxy, sending each call with its own
 * transaction code: equalsPolygon 19, remoteHashCode 20, setClickable 21 and remove 1. Each call
 * blocks until the reply arrives, and replies read here are recycled before returning.
 */
package maps.delegate;

import app.drawable.BinderParcels;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PolygonDelegateProxy extends DelegateProxy implements PolygonDelegate {
   public PolygonDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
   }

   @Override
   public final int remoteHashCode() throws RemoteException {
      Parcel reply = this.transactForReply(20, this.newRequestParcel());
      int hashCode = reply.readInt();
      reply.recycle();
      return hashCode;
   }

   @Override
   public final void setClickable(boolean clickable) throws RemoteException {
      Parcel parcel = this.newRequestParcel();
      // The flag is written through BinderParcels.writeBoolean, and only the exception check is
      // read back.
      BinderParcels.writeBoolean(parcel, clickable);
      this.transactVoid(21, parcel);
   }

   @Override
   public final void remove() throws RemoteException {
      this.transactVoid(1, this.newRequestParcel());
   }

   @Override
   public final boolean equalsPolygon(PolygonDelegate delegate) throws RemoteException {
      Parcel parcel = this.newRequestParcel();
      BinderParcels.writeObjectWrapper(parcel, delegate);
      // The boolean answer is read before the reply is recycled.
      Parcel reply = this.transactForReply(19, parcel);
      boolean result = BinderParcels.readBoolean(reply);
      reply.recycle();
      return result;
   }
}
