package app.registry;

import java.util.ArrayList;
import java.util.List;

import app.imageload.ImageListener;

public final class ListenerList {
  public final List<ImageListener> listeners = new ArrayList<>();

  public synchronized void add(ImageListener listener) {
    listeners.add(listener);
  }

  /**
   * Returns the backing list itself rather than a copy, so listeners added later appear in it.
   */
  public synchronized List<ImageListener> getListeners() {
    return listeners;
  }
}
