/*
 * Client-side proxy for a remote marker built on DelegateProxy. Each method writes its arguments
 * after the interface token, transacts with the code fixed for that method, and recycles any reply
 * it reads. The codes must match the remote side's dispatch: equalsMarker 16, remoteHashCode 17,
 * setWrappedTag 18, getPosition 4, setPosition 3 and remove 1.
 */
package maps.delegate;

import app.drawable.BinderParcels;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.wrapper.ObjectWrapper;

public final class MarkerDelegateProxy extends DelegateProxy implements MarkerDelegate {
   public MarkerDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
   }

   @Override
   public final boolean equalsMarker(MarkerDelegate delegate) throws RemoteException {
      Parcel parcel = this.newRequestParcel();
      BinderParcels.writeObjectWrapper(parcel, delegate);
      Parcel reply = this.transactForReply(16, parcel);
      boolean result = BinderParcels.readBoolean(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final LatLng getPosition() throws RemoteException {
      Parcel reply = this.transactForReply(4, this.newRequestParcel());
      // The position is read through LatLng.CREATOR before the reply is recycled.
      LatLng position = BinderParcels.readParcelable(reply, LatLng.CREATOR);
      reply.recycle();
      return position;
   }

   @Override
   public final void setWrappedTag(ObjectWrapper wrappedTag) throws RemoteException {
      Parcel parcel = this.newRequestParcel();
      // The tag goes across as a wrapped object, and nothing but the exception check is read back.
      BinderParcels.writeObjectWrapper(parcel, wrappedTag);
      this.transactVoid(18, parcel);
   }

   @Override
   public final int remoteHashCode() throws RemoteException {
      Parcel reply = this.transactForReply(17, this.newRequestParcel());
      int hashCode = reply.readInt();
      reply.recycle();
      return hashCode;
   }

   @Override
   public final void remove() throws RemoteException {
      this.transactVoid(1, this.newRequestParcel());
   }

   @Override
   public final void setPosition(LatLng position) throws RemoteException {
      Parcel parcel = this.newRequestParcel();
      // The LatLng is written through BinderParcels.writeCertificate and sent as a blocking call.
      BinderParcels.writeCertificate(parcel, position);
      this.transactVoid(3, parcel);
   }
}
