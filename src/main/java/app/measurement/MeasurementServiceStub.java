package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

import app.analytics.BinderStub;
import app.analytics.ParcelUtils;

public abstract class MeasurementServiceStub extends BinderStub implements IMeasurementService {
    public MeasurementServiceStub() {
        // This descriptor must match the one the calling side writes, or transactions will not be
        // accepted.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Arguments are read from data in the exact order the caller wrote them. Reordering any
        // read shifts every later value. Codes 3 and 8 have no case and take the default branch.
        switch (code) {
            case 1:
                logEvent(ParcelUtils.readParcelable(data, EventParcel.CREATOR), ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
                // The no-exception header goes first in every reply, because callers read it
                // before any result.
                reply.writeNoException();
                break;
            case 2:
                setUserProperty(ParcelUtils.readParcelable(data, UserPropertyValue.CREATOR), ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
                reply.writeNoException();
                break;
            case 4:
                resetData(ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
                reply.writeNoException();
                break;
            case 5:
                setUserPropertyEvent(ParcelUtils.readParcelable(data, EventParcel.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                break;
            case 6:
                disconnect(ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
                reply.writeNoException();
                break;
            case 7: {
                // This reads the parcel first, then a boolean, so the flag must follow the parcel
                // on the calling side.
                List properties = getUserPropertiesAll(ParcelUtils.readParcelable(data, ConfigParcel.CREATOR), ParcelUtils.readBoolean(data));
                reply.writeNoException();
                // A null list is written as length -1 by writeTypedList, so callers can tell null
                // from empty.
                reply.writeTypedList(properties);
                break;
            }
            case 9: {
                byte[] result = performAction(ParcelUtils.readParcelable(data, EventParcel.CREATOR), data.readString());
                reply.writeNoException();
                // A null result is written as length -1, separate from an empty array.
                reply.writeByteArray(result);
                break;
            }
            case 10:
                // Reads the long first, then three strings, in that order.
                logEventWithTimestamp(data.readLong(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                break;
            case 11: {
                String appInstanceId = getAppInstanceId(ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                break;
            }
            case 12:
                clearConditionalUserProperty(ParcelUtils.readParcelable(data, Route.CREATOR), ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
                reply.writeNoException();
                break;
            case 13:
                addConditionalUserProperty(ParcelUtils.readParcelable(data, Route.CREATOR));
                reply.writeNoException();
                break;
            case 14: {
                List properties = getUserProperties(data.readString(), data.readString(), ParcelUtils.readBoolean(data), ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(properties);
                break;
            }
            case 15: {
                List properties = getUserPropertiesByName(data.readString(), data.readString(), data.readString(), ParcelUtils.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(properties);
                break;
            }
            case 16: {
                List properties = getConditionalUserProperties(data.readString(), data.readString(), ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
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
                endAdUnitExposure(ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
                reply.writeNoException();
                break;
            case 19:
                setDefaultEventParameters(ParcelUtils.readParcelable(data, Bundle.CREATOR), ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
                reply.writeNoException();
                break;
            case 20:
                beginAdUnitExposure(ParcelUtils.readParcelable(data, ConfigParcel.CREATOR));
                reply.writeNoException();
                break;
            // Unknown codes return false so the transaction is reported as not handled here.
            default:
                return false;
        }
        return true;
    }
}
