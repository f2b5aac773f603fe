/*
 * Subclass of DeviceOrientationListenerStub used as the value type of LocationListenerManager's
 * pending-intent map.
 */
package location.internal;

import app.location.DeviceOrientationListenerStub;

public final class PendingIntentTransport extends DeviceOrientationListenerStub
{
}
