/*
 * Named feature with a version that can be sent in a parcel; FeatureCreator reads it back. A
 * version of -1 means unset, and the int version is used instead.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import account.service.ObjectHelper;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public class Feature extends AbstractParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
    public final String featureName;
    @Deprecated
    public final int legacyVersion;
    public final long versionCode;

    /**
     * Pass -1 as j to rely on the legacy int version; any other value overrides it.
     */
    public Feature(String str, int i, long j) {
        this.featureName = str;
        this.legacyVersion = i;
        this.versionCode = j;
    }

    public String getName() {
        return this.featureName;
    }

    // Falls back to the legacy int version when no long version was set
    public long getVersion() {
        long j = this.versionCode;
        return j == -1 ? (long) this.legacyVersion : j;
    }

    public String toString() {
        return ObjectHelper.toStringHelper(this).addValue("name", getName()).addValue("version", Long.valueOf(getVersion())).toString();
    }

    public boolean equals(Object obj) {
        if (obj instanceof Feature) {
            Feature feature = (Feature) obj;
            // Two features are equal when their names are equal or both null, and their effective
            // versions match: Feature("x", 3, -1) equals Feature("x", 0, 3), since both report 3.
            if (((getName() == null || !getName().equals(feature.getName())) && (getName() != null || feature.getName() != null)) || getVersion() != feature.getVersion()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same effective version that equals compares, so equal features hash alike.
        return ObjectHelper.hash(getName(), Long.valueOf(getVersion()));
    }

    public void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, getName(), false);
        ParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        // Writes the effective version, so after a round trip a feature built with -1 holds the
        // legacy value in field 3 but still reports the same version.
        ParcelWriter.writeLong(parcel, 3, getVersion());
        ParcelWriter.finishField(parcel, beginObjectHeader);
    }
}
