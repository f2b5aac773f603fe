package host;

import android.content.Context;

import app.bridge.WebBridge;
import app.h5.bridge.H5CallDispatcher;
import com.dorvetec.ohbike.wxapi.WXEntryActivity;
import map.MapManager;

/**
 * The main screen as its helpers see it: the bridge, the camera and log code reach the activity,
 * its HTTP client, its map and its page through this.
 */
public interface ActivityHost {
    Context getContext();

    WXEntryActivity getMainActivity();

    WebBridge getHttpManager();

    MapManager getMapmanager();

    H5CallDispatcher getWebDelegate();
}
