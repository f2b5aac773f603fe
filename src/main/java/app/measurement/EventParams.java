/*
 * Wraps a Bundle of event parameters in a Parcelable that gives typed getters, key iteration and a
 * size. When parceled, it writes a copy of the bundle as field 2.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class EventParams extends AbstractParcelable implements Iterable<String> {
    public static final Parcelable.Creator<EventParams> CREATOR = new BundleCreator();
    public final Bundle bundle;

    public EventParams(Bundle parameters) {
        bundle = parameters;
    }

    public static Bundle getBundle(EventParams source) {
        return source.bundle;
    }

    /**
     * Bundle.getLong gives 0 for a missing key, so the boxed result is never null; getDouble below
     * likewise gives 0.0.
     */
    public final Long getLong(String key) {
        return bundle.getLong(key);
    }

    public final Double getDouble(String key) {
        return bundle.getDouble(key);
    }

    /**
     * Unlike the numeric getters, a missing key here gives null.
     */
    public final String getString(String key) {
        return bundle.getString(key);
    }

    public final Object getValue(String key) {
        return bundle.get(key);
    }

    @Override
    public final Iterator<String> iterator() {
        return new KeyIterator(this);
    }

    public final int size() {
        return bundle.size();
    }

    @Override
    public final String toString() {
        return bundle.toString();
    }

    /**
     * Bundle's copy constructor copies the mappings shallowly, so nested values are shared with
     * the original.
     */
    public final Bundle copyBundle() {
        return new Bundle(bundle);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header position must be passed to finishField after all fields are written,
        // to close the object.
        int objectHeader = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeBundle(dest, 2, copyBundle(), false);
        ParcelWriter.finishField(dest, objectHeader);
    }
}
