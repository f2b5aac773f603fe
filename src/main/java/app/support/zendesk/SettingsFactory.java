/*
 * Creates a new EventTracker on every call; no instance is cached or shared between callers.
 */
package app.support.zendesk;

import app.tracking.EventTracker;

public class SettingsFactory {
  public static EventTracker createSettings() {
    EventTracker eventTracker = new EventTracker();
    return eventTracker;
  }
}
