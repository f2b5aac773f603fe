/*
 * Decodes incoming Binder transactions for the measurement service interface and forwards each one
 * to the matching abstract method that a subclass implements. dispatchRequest picks a handler by
 * transaction code and reads its arguments from data in the order the caller wrote them. It then
 * calls the method and writes a no-exception marker, followed by any result, into reply. Unhandled
 * codes, including 3 and 8, return false, and every handled code returns true.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

import android.os.RemoteException;

import app.drawable.BinderParcels;
import ipc.binder.BinderStub;

public abstract class MeasurementServiceStub extends BinderStub implements IMeasurementService {
    public MeasurementServiceStub() {
        // The descriptor passed to BinderStub names the interface that these transaction codes
        // belong to.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Arguments are read one after another from the same parcel, and Java evaluates
                // them left to right. The event is therefore read before the AppInfo, which must
                // match the client's write order.
                logEvent(BinderParcels.readParcelable(data, EventParcel.CREATOR), BinderParcels.readParcelable(data, AppInfo.CREATOR));
                // The marker is written only after the handler returns, so an exception thrown by
                // the handler leaves it unwritten.
                reply.writeNoException();
                break;
            case 2:
                setUserProperty(BinderParcels.readParcelable(data, UserPropertyValue.CREATOR), BinderParcels.readParcelable(data, AppInfo.CREATOR));
                reply.writeNoException();
                break;
            case 4:
                resetData(BinderParcels.readParcelable(data, AppInfo.CREATOR));
                reply.writeNoException();
                break;
            case 5:
                // Unlike most cases, this one reads an event followed by two plain strings rather
                // than an AppInfo.
                setUserPropertyEvent(BinderParcels.readParcelable(data, EventParcel.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                break;
            case 6:
                disconnect(BinderParcels.readParcelable(data, AppInfo.CREATOR));
                reply.writeNoException();
                break;
            case 7: {
                // The boolean flag follows the AppInfo in the parcel.
                List properties = getUserPropertiesAll(BinderParcels.readParcelable(data, AppInfo.CREATOR), BinderParcels.readBoolean(data));
                reply.writeNoException();
                // The no-exception marker precedes the result, so the client reads the marker
                // before the typed list.
                reply.writeTypedList(properties);
                break;
            }
            case 9: {
                // The event is followed by one string, and the handler's byte array becomes the
                // reply payload.
                byte[] result = performAction(BinderParcels.readParcelable(data, EventParcel.CREATOR), data.readString());
                reply.writeNoException();
                reply.writeByteArray(result);
                break;
            }
            case 10:
                // Only primitives and strings are read here: a long, then three strings, in that
                // order.
                logEventWithTimestamp(data.readLong(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                break;
            case 11: {
                String appInstanceId = getAppInstanceId(BinderParcels.readParcelable(data, AppInfo.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                break;
            }
            case 12:
                clearConditionalUserProperty(BinderParcels.readParcelable(data, Route.CREATOR), BinderParcels.readParcelable(data, AppInfo.CREATOR));
                reply.writeNoException();
                break;
            case 13:
                // Case 13 reads only a Route, with no AppInfo, unlike case 12.
                addConditionalUserProperty(BinderParcels.readParcelable(data, Route.CREATOR));
                reply.writeNoException();
                break;
            case 14: {
                // Two strings come first, then the boolean, and the AppInfo is read last.
                List properties = getUserProperties(data.readString(), data.readString(), BinderParcels.readBoolean(data), BinderParcels.readParcelable(data, AppInfo.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(properties);
                break;
            }
            case 15: {
                List properties = getUserPropertiesByName(data.readString(), data.readString(), data.readString(), BinderParcels.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(properties);
                break;
            }
            case 16: {
                List properties = getConditionalUserProperties(data.readString(), data.readString(), BinderParcels.readParcelable(data, AppInfo.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(properties);
                break;
            }
            case 17: {
                List properties = getConditionalUserPropertiesByOrigin(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(properties);
                break;
            }
            case 18:
                endAdUnitExposure(BinderParcels.readParcelable(data, AppInfo.CREATOR));
                reply.writeNoException();
                break;
            case 19:
                setDefaultEventParameters(BinderParcels.readParcelable(data, Bundle.CREATOR), BinderParcels.readParcelable(data, AppInfo.CREATOR));
                reply.writeNoException();
                break;
            case 20:
                beginAdUnitExposure(BinderParcels.readParcelable(data, AppInfo.CREATOR));
                reply.writeNoException();
                break;
            default:
                // Returning false leaves data and reply untouched by this method.
                return false;
        }
        // Every handled case breaks out of the switch to reach this line.
        return true;
    }
}
