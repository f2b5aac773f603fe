/*
 * Holds an eleven-field route record that can be passed through an Android Parcel. The copy
 * constructor builds one from another Route, and the full constructor takes every field directly.
 * writeToParcel writes the fields between a header call and a finishing call, and CREATOR rebuilds
 * instances from a Parcel.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import account.service.Preconditions;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class Route extends AbstractParcelable {
  /**
   * Android needs a public static CREATOR field to recreate a Route from a Parcel.
   */
  public static final Parcelable.Creator<Route> CREATOR = new RouteCreator();
  public String key;
  public String label;
  public UserPropertyValue location;
  public long startTime;
  public boolean enabled;
  public String note;
  public EventParcel origin;
  public long endTime;
  public EventParcel target;
  public long duration;
  public EventParcel extra;

  /**
   * Creates a Route from other Route.
   */
  public Route(Route other) {
    // Rejects null before reading any field; the assignments copy references, so the new Route
    // shares its UserPropertyValue and EventParcel objects with other.
    Preconditions.checkNotNull(other);
    key = other.key;
    label = other.label;
    location = other.location;
    startTime = other.startTime;
    enabled = other.enabled;
    note = other.note;
    origin = other.origin;
    endTime = other.endTime;
    target = other.target;
    duration = other.duration;
    extra = other.extra;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned value must be passed to finishField after the last write, so every field is
    // written between these two calls.
    int size = ParcelWriter.beginObjectHeader(dest);
    // Each field gets a fixed id, 2 through 12 in declaration order; changing an id changes the
    // parcel format.
    ParcelWriter.writeString(dest, 2, key, false);
    ParcelWriter.writeString(dest, 3, label, false);
    ParcelWriter.writeParcelable(dest, 4, location, flags, false);
    ParcelWriter.writeLong(dest, 5, startTime);
    ParcelWriter.writeBoolean(dest, 6, enabled);
    ParcelWriter.writeString(dest, 7, note, false);
    ParcelWriter.writeParcelable(dest, 8, origin, flags, false);
    ParcelWriter.writeLong(dest, 9, endTime);
    ParcelWriter.writeParcelable(dest, 10, target, flags, false);
    ParcelWriter.writeLong(dest, 11, duration);
    ParcelWriter.writeParcelable(dest, 12, extra, flags, false);
    ParcelWriter.finishField(dest, size);
  }

  /**
   * Assigns every argument as given, with no null check, unlike the copy constructor.
   */
  public Route(String key, String label, UserPropertyValue location, long startTime, boolean enabled, String note, EventParcel origin, long endTime, EventParcel target, long duration, EventParcel extra) {
    this.key = key;
    this.label = label;
    this.location = location;
    this.startTime = startTime;
    this.enabled = enabled;
    this.note = note;
    this.origin = origin;
    this.endTime = endTime;
    this.target = target;
    this.duration = duration;
    this.extra = extra;
  }
}
