/*
 * Callback given the clicked marker's delegate; it returns a boolean.
 */
package map.delegate;

import android.os.IInterface;

import maps.delegate.MarkerDelegate;

public interface OnMarkerClickListener extends IInterface {
    boolean onMarkerClick(MarkerDelegate marker);
}
