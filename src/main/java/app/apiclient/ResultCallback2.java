/*
 * Extends d_2.b_2 with a callback taking a ConnectionResult, an a_2 api and a boolean flag.
 */
package app.apiclient;

import app.core.ConnectionResult;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;

public interface ResultCallback2 extends d_2.b_2 {
    void onResult(ConnectionResult connectionResult, a_2<?> api, boolean flag);
}
