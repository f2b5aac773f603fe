/*
 * Server-side base for the polyline interface, in which asInterface maps a binder to a
 * PolylineDelegate.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolylineDelegateStub extends DelegateStub implements PolylineDelegate {
   /**
    * Returns null for a null binder, the local object when queryLocalInterface finds one under
    * this descriptor, and a new PolylineDelegateProxy otherwise.
    */
   public static PolylineDelegate asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
         if (iface instanceof PolylineDelegate) {
            return (PolylineDelegate)iface;
         } else {
            return new PolylineDelegateProxy(binder);
         }
      }
   }

   protected PolylineDelegateStub() {
      super((String)null);
   }
}
