/*
 * Declares the common interface through which every result exposes its Status.
 */
package app.gms.result;

import com.google.android.gms.common.api.Status;

public interface Result {

    Status getStatus();
}
