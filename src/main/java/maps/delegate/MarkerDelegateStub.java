/*
 * Server-side base for the marker interface, in which asInterface maps a binder to a
 * MarkerDelegate.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends DelegateStub implements MarkerDelegate {
   /**
    * Returns null for a null binder, the local object when queryLocalInterface finds one under
    * this descriptor, and a MarkerDelegateProxy otherwise.
    */
   public static MarkerDelegate asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
         if (iface instanceof MarkerDelegate) {
            return (MarkerDelegate)iface;
         } else {
            return new MarkerDelegateProxy(binder);
         }
      }
   }

   protected MarkerDelegateStub() {
      super((String)null);
   }
}
