/*
 * Client-side proxy for a remote polyline on top of DelegateProxy, sending each call with its own
 * transaction code: equalsPolyline 15, remoteHashCode 16, setClickable 17 and remove 1. Each call
 * blocks until the reply arrives, and replies read here are recycled before returning.
 */
package maps.delegate;

import app.drawable.BinderParcels;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PolylineDelegateProxy extends DelegateProxy implements PolylineDelegate {
   public PolylineDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
   }

   @Override
   public final boolean equalsPolyline(PolylineDelegate delegate) throws RemoteException {
      Parcel parcel = this.newRequestParcel();
      BinderParcels.writeObjectWrapper(parcel, delegate);
      // The boolean answer is read before the reply is recycled.
      Parcel reply = this.transactForReply(15, parcel);
      boolean result = BinderParcels.readBoolean(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final int remoteHashCode() throws RemoteException {
      Parcel reply = this.transactForReply(16, this.newRequestParcel());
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
      this.transactVoid(17, parcel);
   }

   @Override
   public final void remove() throws RemoteException {
      this.transactVoid(1, this.newRequestParcel());
   }
}
