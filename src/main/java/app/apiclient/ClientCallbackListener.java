/*
 * Receives a client's connection outcomes: connected with a bundle, suspended with a cause, or
 * failed with a result.
 */
package app.apiclient;

import android.os.Bundle;
import app.core.ConnectionResult;

public interface ClientCallbackListener {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause, boolean fromService);

    void onConnectionFailed(ConnectionResult result);
}
