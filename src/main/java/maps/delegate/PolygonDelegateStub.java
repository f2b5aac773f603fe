/*
 * Server-side base for the polygon interface, in which asInterface maps a binder to a
 * PolygonDelegate.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolygonDelegateStub extends DelegateStub implements PolygonDelegate {
   /**
    * Returns null for a null binder, the local object when queryLocalInterface finds one under
    * this descriptor, and a new PolygonDelegateProxy otherwise.
    */
   public static PolygonDelegate asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
         if (iface instanceof PolygonDelegate) {
            return (PolygonDelegate)iface;
         } else {
            return new PolygonDelegateProxy(binder);
         }
      }
   }

   protected PolygonDelegateStub() {
      super((String)null);
   }
}
