/*
 * Content observer that forwards each change notification to its ContentLoader's onContentChanged.
 */
package app.analytics;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
  public final ContentLoader listener;

  public SettingsObserver(ContentLoader listener, Handler handler) {
    // With a null handler, ContentObserver calls onChange directly on the thread that delivers the
    // notification rather than posting it through a Handler.
    super((Handler) null);
    this.listener = listener;
  }

  @Override
  public final void onChange(boolean selfChange) {
    this.listener.onContentChanged();
  }
}
