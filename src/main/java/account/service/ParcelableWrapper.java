package account.service;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface ParcelableWrapper
extends IInterface {
    /**
     * Sends a wrapper and a ScopedRequest and gets back another ObjectWrapper.
     */
    public ObjectWrapper wrapWithCallback(ObjectWrapper wrapper, ScopedRequest request) throws RemoteException;
}
