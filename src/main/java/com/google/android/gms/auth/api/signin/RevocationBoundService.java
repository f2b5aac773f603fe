package com.google.android.gms.auth.api.signin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.signin.RevocationServiceImpl;

/**
 * The service Play services binds to when the user revokes the app's access or clears its account:
 * it hands out the revocation binder.
 */
public final class RevocationBoundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new RevocationServiceImpl(this);
    }
}
