package u4;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;

import app.gms.result.PendingResult;

/**
 * The Google sign-in API of a GoogleApiClient that holds it.
 */
public interface a_2 {

    /** Revokes the app's access: the stored account is cleared and the sign-in service told to revoke. */
    PendingResult<Status> do__2(d_2 client);
}
