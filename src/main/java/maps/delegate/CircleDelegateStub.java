/*
 * Server-side base for the circle interface, in which asInterface maps a binder to a
 * CircleDelegate.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CircleDelegateStub extends DelegateStub implements CircleDelegate {
   /**
    * Returns null for a null binder, the local object when queryLocalInterface finds one under
    * this descriptor, and a CircleDelegateProxy otherwise.
    */
   public static CircleDelegate asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
         if (iface instanceof CircleDelegate) {
            return (CircleDelegate)iface;
         } else {
            return new CircleDelegateProxy(binder);
         }
      }
   }

   protected CircleDelegateStub() {
      super((String)null);
   }
}
