/*
 * Binder interface whose one call takes a Bundle and returns a Bundle.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleService extends IInterface {
    Bundle processBundle(Bundle bundle);
}
