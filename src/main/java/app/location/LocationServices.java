package app.location;

import account.service.Preconditions;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.internal.m_2;
import location.internal.CurrentLocationFetcher;
import location.internal.FusedLocationClient;

// The fused location API: the Api to add to a GoogleApiClient, the last-location call on such a
// client, and the client the API builds in it.
public final class LocationServices {

    public static final a_2.g_2<FusedLocationClient> CLIENT_KEY = new a_2.g_2<>();

    public static final a_2<Object> API = new a_2<>("LocationServices.API", new LocationClientFactory(), CLIENT_KEY);

    public static final LastLocationProvider fusedLocation = new CurrentLocationFetcher();

    private LocationServices() {
    }

    // The location client of a GoogleApiClient built with API.
    public static FusedLocationClient getFusedLocationClient(d_2 apiClient) {
        Preconditions.checkArgumentWithMessage(apiClient != null, "GoogleApiClient parameter is required.");
        FusedLocationClient client = (FusedLocationClient) ((m_2) apiClient).throw_.get(CLIENT_KEY);
        Preconditions.checkStateWithMessage(client != null, "GoogleApiClient is not configured to use the LocationServices.API Api.");
        return client;
    }
}
