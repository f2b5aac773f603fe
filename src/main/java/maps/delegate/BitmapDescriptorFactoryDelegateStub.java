/*
 * Server-side base for the bitmap descriptor factory interface, with asInterface choosing between
 * a local object and a proxy.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryDelegateStub extends DelegateStub implements BitmapDescriptorFactoryDelegate {
   /**
    * A null binder gives null. A binder in this process that attached this descriptor is returned
    * through queryLocalInterface, and any other binder is wrapped in a new
    * BitmapDescriptorFactoryDelegateProxy.
    */
   public static BitmapDescriptorFactoryDelegate asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
         if (iface instanceof BitmapDescriptorFactoryDelegate) {
            return (BitmapDescriptorFactoryDelegate)iface;
         } else {
            return new BitmapDescriptorFactoryDelegateProxy(binder);
         }
      }
   }

   protected BitmapDescriptorFactoryDelegateStub() {
      super((String)null);
   }
}
