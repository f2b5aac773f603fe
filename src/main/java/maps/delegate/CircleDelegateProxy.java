/*
 * Client-side proxy for a remote circle. Each method builds a token-prefixed request, transacts
 * with a fixed code and reads what it needs from the reply.
 */
package maps.delegate;

import app.drawable.BinderParcels;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CircleDelegateProxy extends DelegateProxy implements CircleDelegate {
   public CircleDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
   }

   @Override
   public final boolean equalsCircle(CircleDelegate delegate) throws RemoteException {
      Parcel parcel = this.newRequestParcel();
      // The other delegate goes across through writeObjectWrapper with code 17, and the answer
      // comes back as a boolean read by BinderParcels.
      BinderParcels.writeObjectWrapper(parcel, delegate);
      Parcel reply = this.transactForReply(17, parcel);
      boolean result = BinderParcels.readBoolean(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final int remoteHashCode() throws RemoteException {
      // Code 18 here. Hash code and equality codes differ between delegate types, so they cannot
      // be copied from one proxy to another.
      Parcel reply = this.transactForReply(18, this.newRequestParcel());
      int hashCode = reply.readInt();
      reply.recycle();
      return hashCode;
   }

   @Override
   public final void remove() throws RemoteException {
      // Only the token is sent, and the blocking call still surfaces any remote exception.
      this.transactVoid(1, this.newRequestParcel());
   }
}
