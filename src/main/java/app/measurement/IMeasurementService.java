/*
 * Declares the calls a client makes on the measurement service: logging events, setting and
 * reading user properties, managing conditional user properties, ad unit exposure, resetting data
 * and disconnecting. Because it extends IInterface, it can be backed by a Binder proxy, and every
 * call can fail with RemoteException.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void logEvent(EventParcel event, AppInfo appInfo) throws RemoteException;

    void logEventWithTimestamp(long timestamp, String event, String origin, String packageName)
        throws RemoteException;

    void setUserProperty(UserPropertyValue property, AppInfo appInfo) throws RemoteException;

    void setUserPropertyEvent(EventParcel value, String packageName, String originId) throws RemoteException;

    List<Route> getConditionalUserProperties(String packageName, String originId,
                                                    AppInfo appInfo) throws RemoteException;

    List<Route> getConditionalUserPropertiesByOrigin(
        String packageName, String originId, String triggerEventName) throws RemoteException;

    void addConditionalUserProperty(Route property) throws RemoteException;


    void clearConditionalUserProperty(Route property, AppInfo appInfo)
        throws RemoteException;

    List<UserPropertyValue> getUserPropertiesAll(AppInfo appInfo, boolean includeDeleted)
        throws RemoteException;

    /**
     * Used when no package name is available; the caller identifies itself with appInfo instead.
     */
    List<UserPropertyValue> getUserProperties(
        String name, String name2, boolean includeDeleted, AppInfo appInfo) throws RemoteException;


    /**
     * The package-name variant of the query above, with no AppInfo argument.
     */
    List<UserPropertyValue> getUserPropertiesByName(String appId, String property, String origin, boolean includeDeleted)
        throws RemoteException;

    void beginAdUnitExposure(AppInfo appInfo) throws RemoteException;

    void endAdUnitExposure(AppInfo appInfo) throws RemoteException;


    /**
     * Returns a raw byte array.
     */
    byte[] performAction(EventParcel event, String origin) throws RemoteException;

    void resetData(AppInfo appInfo) throws RemoteException;

    void disconnect(AppInfo appInfo) throws RemoteException;


    void setDefaultEventParameters(Bundle bundle, AppInfo appInfo) throws RemoteException;

    String getAppInstanceId(AppInfo appInfo) throws RemoteException;
}
