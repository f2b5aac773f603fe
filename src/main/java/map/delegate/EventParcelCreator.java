package map.delegate;

import android.os.IInterface;

/**
 * The callback the panorama delegates take for getStreetViewPanoramaAsync; no member of it is called.
 */
public interface EventParcelCreator extends IInterface {
}
