/*
 * Reads a SignInResult from the tagged layout that SignInResult.writeToParcel produces. It walks
 * field headers until the object's end and then checks the position.
 */
package app.signin;

import app.parcel.ParcelReader;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResultCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readObjectHeader(parcel);
    int version = 0;
    Bundle extras = null;
    // Fields that are absent keep these defaults: version 0, status 0 and null extras.
    int statusCode = 0;
    while (parcel.dataPosition() < end) {
      int field = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(field);
      // The nested checks dispatch id 1 to version, 2 to status code and 3 to extras, and skip any
      // other id; a repeated id keeps its last value.
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            ParcelReader.skipUnknownField(parcel, field);
          } else {
            extras = ParcelReader.readBundle(parcel, field);
          }
        } else {
          statusCode = ParcelReader.readInt(parcel, field);
        }
      } else {
        version = ParcelReader.readInt(parcel, field);
      }
    }
    ParcelReader.enforceEnd(parcel, end);
    return new SignInResult(version, statusCode, extras);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInResult[size];
  }
}
