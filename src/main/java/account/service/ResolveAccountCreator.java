/*
 * The parcel starts with a header giving its end position, followed by fields that each carry
 * their own header with a field id. The loop dispatches on that id until the end is reached. Every
 * local starts as 0, false or null, so any field absent from the parcel keeps that default in the
 * built request. Id 9 has no case and is skipped like any other unknown id.
 */
package account.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.Feature;
import app.parcel.ParcelReader;
import com.google.android.gms.common.api.Scope;

/**
 * Reads the tagged-field parcel format and builds a GetServiceRequest. The field ids below must match the
 * ids the writer uses.
 */
public final class ResolveAccountCreator implements Parcelable.Creator {
    public ResolveAccountCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        // The array type is GetServiceRequest because createFromParcel returns a GetServiceRequest.
        return new GetServiceRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // The local names follow the field ids: first is id 1, second is id 2 and third is id 3;
        // they are passed to the constructor in id order, not declaration order.
        int third = 0;
        int first = 0;
        int second = 0;
        boolean flag = false;
        String text = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] features = null;
        Feature[] otherFeatures = null;
        // Ids may arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    first = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    second = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    third = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    text = ParcelReader.readString(parcel, header);
                    break;
                }
                case 5: {
                    binder = ParcelReader.readStrongBinder(parcel, header);
                    break;
                }
                case 6: {
                    scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                    break;
                }
                case 7: {
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                }
                case 8: {
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 10: {
                    features = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                case 11: {
                    otherFeatures = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                case 12: {
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                // Skipping instead of throwing lets the loop go on to the fields that follow.
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelReader.enforceEnd(parcel, end);
        // Arguments follow field ids 1 to 8 and then 10, 11 and 12, which must match the parameter
        // order of the GetServiceRequest constructor.
        return new GetServiceRequest(first, second, third, text, binder, scopes, bundle, account, features, otherFeatures, flag);
    }
}
