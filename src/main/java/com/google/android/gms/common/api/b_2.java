package com.google.android.gms.common.api;

import androidx.collection.ArrayMap;

import app.apiclient.ApiKey;
import app.core.ConnectionResult;

/**
 * AvailabilityException: some of the APIs asked about are not available; holds each API's result.
 */
public final class b_2 extends Exception {

    public final ArrayMap<ApiKey<?>, ConnectionResult> results;

    public b_2(ArrayMap<ApiKey<?>, ConnectionResult> results) {
        this.results = results;
    }
}
