package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import ipc.binder.BinderProxy;
import ipc.binder.BinderStub;

/**
 * Binder handle for an object of this process: wrap gives the handle, unwrap the object back.
 */
public interface ObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    static ObjectWrapper wrap(Object object) {
        return new Holder(object);
    }

    /** Returns the wrapped object; a handle from another process has none and gives null. */
    static Object unwrap(ObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        IBinder binder = wrapper.asBinder();
        return binder instanceof Holder ? ((Holder) binder).object : null;
    }

    final class Holder extends Stub {
        final Object object;

        Holder(Object object) {
            this.object = object;
        }
    }

    abstract class Stub extends BinderStub implements ObjectWrapper {
        public Stub() {
            super(DESCRIPTOR);
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : new Proxy(binder);
        }
    }

    final class Proxy extends BinderProxy implements ObjectWrapper {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
