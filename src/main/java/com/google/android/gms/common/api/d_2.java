package com.google.android.gms.common.api;

import android.os.Bundle;

import app.core.ConnectionResult;

/**
 * GoogleApiClient: connects the clients of one or more APIs to Play services and runs API calls
 * on them.
 */
public abstract class d_2 {

    /** ConnectionCallbacks. */
    public interface b_2 {
        /** Connected. */
        void while_(Bundle connectionHint);

        /** Connection suspended. */
        void catch_(int cause);
    }

    /** OnConnectionFailedListener. */
    public interface c_2 {
        void switch_(ConnectionResult result);
    }
}
