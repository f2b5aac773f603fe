/*
 * Binder-style IInterface with one callback that receives an Android Bundle.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

public interface MeasurementCallback extends IInterface {

    void notifyBundle(Bundle bundle);
}
