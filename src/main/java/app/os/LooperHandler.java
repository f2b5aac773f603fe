package app.os;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to a given looper, for subclasses that override handleMessage.
 */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
