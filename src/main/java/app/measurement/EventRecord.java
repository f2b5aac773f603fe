/*
 * Mutable copy of an event's name, origin, params bundle and timestamp that converts to and from
 * EventParcel. Each conversion builds a fresh bundle, so editing a record's params does not reach
 * the parcel it came from or the one it produces.
 */
package app.measurement;

import android.os.Bundle;

public final class EventRecord {
    public String name;
    public String origin;
    public Bundle params;
    public long timestamp;

    public EventRecord(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        // A null bundle becomes an empty one, so params is non-null right after construction.
        this.params = params == null? new Bundle() : params;
        this.timestamp = timestamp;
    }

    public static EventRecord fromEvent(EventParcel place) {
        return new EventRecord(place.name, place.origin, place.params.copyBundle(), place.timestamp);
    }

    public final EventParcel get() {
        return new EventParcel(name, new EventParams(new Bundle(params)), origin, timestamp);
    }

    @Override
    public final String toString() {
        String str = origin;
        String str2 = name;
        String valueOf = String.valueOf(params);
        // The initial capacity adds 21 for the literals "origin=" (7), ",name=" (6) and ",params="
        // (8) to the three value lengths.
        return new StringBuilder(((21 + String.valueOf(str).length()) + String.valueOf(str2).length()) + valueOf.length()).append("origin=").append(str).append(",name=").append(str2)
                .append(",params=").append(valueOf).toString();
    }
}
