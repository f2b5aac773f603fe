/*
 * Rebuilds InitializationParams from a Parcel that holds a header-delimited sequence of numbered
 * fields. Fields are read in any order up to the recorded end position, and defaults are kept for
 * any field that is absent.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // The returned position bounds the field loop below.
    int fieldStart = ParcelReader.readObjectHeader(in);
    // These defaults are used when a field is missing: zeros, false and null.
    long minimumSessionDuration = 0L;
    long sessionTimeout = 0L;
    boolean isAuditLog = false;
    String instanceId = null;
    String lastExplicitSetProperty = null;
    String pairedAppId = null;
    Bundle eventTrigger = null;
    while (in.dataPosition() < fieldStart) {
      int readHeader = ParcelReader.readHeader(in);
      // Field ids 1 to 7 map, in order, to the constructor arguments.
      switch (ParcelReader.getFieldId(readHeader)) {
        case 1:
          minimumSessionDuration = ParcelReader.readLong(in, readHeader);
          break;
        case 2:
          sessionTimeout = ParcelReader.readLong(in, readHeader);
          break;
        case 3:
          isAuditLog = ParcelReader.readBoolean(in, readHeader);
          break;
        case 4:
          instanceId = ParcelReader.readString(in, readHeader);
          break;
        case 5:
          lastExplicitSetProperty = ParcelReader.readString(in, readHeader);
          break;
        case 6:
          pairedAppId = ParcelReader.readString(in, readHeader);
          break;
        case 7:
          eventTrigger = ParcelReader.readBundle(in, readHeader);
          break;
        default:
          // Unknown ids are skipped, so a parcel with extra fields still parses.
          ParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    // Hands the final read position and the recorded end to ParcelReader for a closing check.
    ParcelReader.enforceEnd(in, fieldStart);
    return new InitializationParams(minimumSessionDuration, sessionTimeout, isAuditLog, instanceId,
        lastExplicitSetProperty, pairedAppId, eventTrigger);
  }

  @Override
  public final Object[] newArray(int size) {
    return new InitializationParams[size];
  }
}
