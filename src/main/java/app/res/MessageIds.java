package app.res;

import com.sharingos.guyoyo.R;

/**
 * Strings of the Play-services error notification.
 */
public final class MessageIds {
    public static final int wearActionLabel = R.string.wear_action_label;
    public static final int tickerText = R.string.notification_ticker;
}
