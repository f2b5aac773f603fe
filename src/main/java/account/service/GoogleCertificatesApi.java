/*
 * Binder interface with one call that checks a certificate, given together with an ObjectWrapper,
 * and returns a boolean.
 */
package account.service;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface GoogleCertificatesApi
extends IInterface {
    public boolean checkCertificate(com.google.android.gms.common.c_2 certificate, ObjectWrapper wrapper) throws RemoteException;
}
