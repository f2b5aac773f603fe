package maps.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import remote.WrappedObject;

/**
 * Remote factory that turns a bitmap into a wrapped descriptor object.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
   WrappedObject newBitmapDescriptor(Bitmap bitmap) throws RemoteException;
}
