package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResultCreator implements Parcelable.Creator {

  /**
   * Fields may arrive in any order since each carries its id. A field absent from the parcel keeps
   * its default: version 0, status 0, extras null.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = d5.b_2.private_(parcel);
    int version = 0;
    Bundle extras = null;
    int statusCode = 0;
    while (parcel.dataPosition() < end) {
      int field = d5.b_2.public_(parcel);
      int fieldId = d5.b_2.class_(field);
      // Ids 1 and 2 use the same reader, matching the two int fields SignInResult writes.
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            d5.b_2.package_(parcel, field);
          } else {
            extras = d5.b_2.do__2(parcel, field);
          }
        } else {
          statusCode = d5.b_2.static_(parcel, field);
        }
      } else {
        version = d5.b_2.static_(parcel, field);
      }
    }
    d5.b_2.catch_(parcel, end);
    return new SignInResult(version, statusCode, extras);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInResult[size];
  }
}
