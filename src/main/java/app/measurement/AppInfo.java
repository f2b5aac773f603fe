/*
 * Holds an immutable, parcelable snapshot of an app's measurement state: ids, version, installer,
 * timestamps, enablement and consent flags, sample rate, opt-in, event names, language and locale.
 * writeToParcel frames every field inside one object header, each under its own numeric tag, and
 * CREATOR rebuilds instances. Two constructors exist. One checks appId and turns an empty instance
 * id into null. The other takes its arguments in a different order and stores each of them
 * unchanged.
 */
package app.measurement;

import account.service.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import java.util.List;

public final class AppInfo extends AbstractParcelable {

    /**
     * The Parcelable framework uses this creator to read instances back. Its field tags must match
     * the ones written in writeToParcel.
     */
    public static final Parcelable.Creator<AppInfo> CREATOR = new AppInfoCreator();

    public final String appId;

    public final String appInstanceId;
    public final String gmpAppId;
    public final String appVersion;
    public final long timestampMillis;
    public final long lastEventTimestamp;
    public final String installerPackage;
    public final boolean analyticsEnabled;
    public final boolean measurementEnabled;
    public final long firstOpenTimestamp;
    public final String country;
    public final long installTimestamp;
    public final long lastLaunchTimestamp;
    public final int sampleRate;
    public final boolean debugEnabled;
    public final boolean consentGranted;
    public final boolean debuggable;
    public final String appName;
    public final Boolean optedIn;
    public final long adIdTimestamp;
    public final List<String> eventNames;
    public final String language;
    public final String locale;

    /**
     * Checking constructor: appId must not be empty. Here firstOpenTimestamp comes fourth, right
     * after gmpAppId, while the other constructor takes it after measurementEnabled. Swapped long
     * arguments still compile, so callers must follow the exact order.
     */
    public AppInfo(String appId, String appInstanceId, String gmpAppId, long firstOpenTimestamp, String appVersion, long timestampMillis, long lastEventTimestamp, String installerPackage,
            boolean analyticsEnabled, boolean measurementEnabled, String country, long installTimestamp, long lastLaunchTimestamp, int sampleRate, boolean debugEnabled,
            boolean consentGranted, boolean debuggable, String appName, Boolean optedIn, long adIdTimestamp, List<String> eventNames,
            String language, String locale) {
        Preconditions.checkNotEmpty(appId);
        this.appId = appId;
        // Both null and "" are stored as null, so readers need only a null check to detect a
        // missing instance id.
        this.appInstanceId = TextUtils.isEmpty(appInstanceId) ? null : appInstanceId;
        this.gmpAppId = gmpAppId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appVersion = appVersion;
        this.timestampMillis = timestampMillis;
        this.lastEventTimestamp = lastEventTimestamp;
        this.installerPackage = installerPackage;
        this.analyticsEnabled = analyticsEnabled;
        this.measurementEnabled = measurementEnabled;
        this.country = country;
        this.installTimestamp = installTimestamp;
        this.lastLaunchTimestamp = lastLaunchTimestamp;
        this.sampleRate = sampleRate;
        this.debugEnabled = debugEnabled;
        this.consentGranted = consentGranted;
        this.debuggable = debuggable;
        this.appName = appName;
        this.optedIn = optedIn;
        this.adIdTimestamp = adIdTimestamp;
        this.eventNames = eventNames;
        this.language = language;
        this.locale = locale;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to finishField at the end, so every field write has to
        // sit between these two calls.
        int counter = ParcelWriter.beginObjectHeader(parcel);
        // Each tag is the field's identity in the parcel. The tags in use are 2 through 19 and 21
        // through 25. Changing a tag, or giving one to a second field, breaks reading of parcels
        // written with the current mapping.
        ParcelWriter.writeString(parcel, 2, this.appId, false);
        ParcelWriter.writeString(parcel, 3, this.appInstanceId, false);
        ParcelWriter.writeString(parcel, 4, this.gmpAppId, false);
        ParcelWriter.writeString(parcel, 5, this.appVersion, false);
        ParcelWriter.writeLong(parcel, 6, this.timestampMillis);
        ParcelWriter.writeLong(parcel, 7, this.lastEventTimestamp);
        ParcelWriter.writeString(parcel, 8, this.installerPackage, false);
        ParcelWriter.writeBoolean(parcel, 9, this.analyticsEnabled);
        ParcelWriter.writeBoolean(parcel, 10, this.measurementEnabled);
        ParcelWriter.writeLong(parcel, 11, this.firstOpenTimestamp);
        ParcelWriter.writeString(parcel, 12, this.country, false);
        ParcelWriter.writeLong(parcel, 13, this.installTimestamp);
        ParcelWriter.writeLong(parcel, 14, this.lastLaunchTimestamp);
        ParcelWriter.writeInt(parcel, 15, this.sampleRate);
        ParcelWriter.writeBoolean(parcel, 16, this.debugEnabled);
        ParcelWriter.writeBoolean(parcel, 17, this.consentGranted);
        ParcelWriter.writeBoolean(parcel, 18, this.debuggable);
        ParcelWriter.writeString(parcel, 19, this.appName, false);
        // optedIn is a Boolean object that may be null, unlike the primitive flags, so it goes
        // through the object writer rather than writeBoolean.
        ParcelWriter.writeBooleanObject(parcel, 21, this.optedIn, false);
        ParcelWriter.writeLong(parcel, 22, this.adIdTimestamp);
        // The event names are written as a list of strings under their own tag.
        ParcelWriter.writeStringList(parcel, 23, this.eventNames, false);
        ParcelWriter.writeString(parcel, 24, this.language, false);
        ParcelWriter.writeString(parcel, 25, this.locale, false);
        ParcelWriter.finishField(parcel, counter);
    }

    /**
     * Unchecked constructor: it stores every argument as given, so an empty appId or an empty
     * instance id is kept, unlike in the other constructor.
     */
    public AppInfo(String appId, String appInstanceId, String gmpAppId, String appVersion, long timestampMillis, long lastEventTimestamp, String installerPackage,
            boolean analyticsEnabled, boolean measurementEnabled, long firstOpenTimestamp, String country, long installTimestamp, long lastLaunchTimestamp, int sampleRate,
            boolean debugEnabled, boolean consentGranted, boolean debuggable, String appName, Boolean optedIn, long adIdTimestamp,
            List<String> eventNames, String language, String locale) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appVersion = appVersion;
        this.timestampMillis = timestampMillis;
        this.lastEventTimestamp = lastEventTimestamp;
        this.installerPackage = installerPackage;
        this.analyticsEnabled = analyticsEnabled;
        this.measurementEnabled = measurementEnabled;
        this.country = country;
        this.installTimestamp = installTimestamp;
        this.lastLaunchTimestamp = lastLaunchTimestamp;
        this.sampleRate = sampleRate;
        this.debugEnabled = debugEnabled;
        this.consentGranted = consentGranted;
        this.debuggable = debuggable;
        this.appName = appName;
        this.optedIn = optedIn;
        this.adIdTimestamp = adIdTimestamp;
        this.eventNames = eventNames;
        this.language = language;
        this.locale = locale;
    }
}
