/*
 * Collects image header parsers in insertion order; getListeners hands back the live list itself,
 * not a copy.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ImageHeaderParser;

public final class ListenerList {
  public final List<ImageHeaderParser> listeners = new ArrayList<>();

  public synchronized void add(ImageHeaderParser listener) {
    listeners.add(listener);
  }

  public synchronized List<ImageHeaderParser> getListeners() {
    return listeners;
  }
}
