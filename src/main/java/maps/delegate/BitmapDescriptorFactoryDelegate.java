/*
 * Binder interface for one remote call that turns a Bitmap into a descriptor returned as an
 * ObjectWrapper.
 */
package maps.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
   ObjectWrapper newBitmapDescriptor(Bitmap bitmap) throws RemoteException;
}
