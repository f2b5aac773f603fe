package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Statuses of API calls cut short by the client.
 */
public final class c_2 {

    public static final Status final_ = new Status(4, "Sign-out occurred while this API call was in progress.");
}
