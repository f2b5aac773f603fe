package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;

import account.service.Preconditions;
import app.gms.result.Result;

/**
 * ApiMethodImpl: one call of an API, run on the connected client of that API; its result is
 * this pending result.
 */
public abstract class b_2<R extends Result, A extends a_2.b_2> extends BasePendingResult<R> {

    public final a_2.c_2<?> key;

    public b_2(a_2<?> api, d_2 client) {
        super(client);
        this.key = api.do__2();
    }

    /** The call itself. */
    public abstract void native_(A client) throws RemoteException;

    /** The key of the client the call runs on. */
    public final a_2.c_2<?> return_() {
        return key;
    }

    /** Runs the call; a failed binder call fails the result, and a dead binder is thrown on. */
    public final void switch_(A client) throws DeadObjectException {
        try {
            native_(client);
        } catch (DeadObjectException e) {
            default_(new Status(8, e.getLocalizedMessage()));
            throw e;
        } catch (RemoteException e) {
            default_(new Status(8, e.getLocalizedMessage()));
        }
    }

    /** Fails the call with a status that is not a success. */
    public final void default_(Status status) {
        Preconditions.checkArgumentWithMessage(!status.isSuccess(), "Failed result must not be success");
        setResult(createFailedResult(status));
    }
}
