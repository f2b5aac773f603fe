/*
 * Binder interface for reading a version number and a certificate wrapped in an ObjectWrapper;
 * both calls may throw RemoteException.
 */
package account.service;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface CertDataInterface
extends IInterface {
    public int getVersion() throws RemoteException;

    public ObjectWrapper getCertificate() throws RemoteException;
}
