/*
 * Carries seven connection settings, all set once in the constructor. writeToParcel writes them as
 * numbered fields inside a single object header, and CREATOR builds the object back from the
 * parcel.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/** What the client hands the measurement module when it connects; ConfigCreator reads it back from fields 1 to 7. */
public final class InitializationParams extends AbstractParcelable {
    public static final Parcelable.Creator<InitializationParams> CREATOR = new ConfigCreator();

    public final long minimumSessionDuration;
    public final long sessionTimeout;
    public final boolean isAuditLog;
    public final String instanceId;
    public final String lastExplicitSetProperty;
    public final String pairedAppId;
    public final Bundle eventTrigger;

    public InitializationParams(long minimumSessionDuration, long sessionTimeout, boolean isAuditLog, String instanceId,
                                String lastExplicitSetProperty, String pairedAppId, Bundle eventTrigger) {
        this.minimumSessionDuration = minimumSessionDuration;
        this.sessionTimeout = sessionTimeout;
        this.isAuditLog = isAuditLog;
        this.instanceId = instanceId;
        this.lastExplicitSetProperty = lastExplicitSetProperty;
        this.pairedAppId = pairedAppId;
        this.eventTrigger = eventTrigger;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is what finishField needs to close the object. Every field
        // write must come between these two calls.
        int start = ParcelWriter.beginObjectHeader(dest);
        // Each number tags the value that follows it, so renumbering or reusing a number breaks
        // reading by the creator.
        ParcelWriter.writeLong(dest, 1, minimumSessionDuration);
        ParcelWriter.writeLong(dest, 2, sessionTimeout);
        ParcelWriter.writeBoolean(dest, 3, isAuditLog);
        ParcelWriter.writeString(dest, 4, instanceId, false);
        ParcelWriter.writeString(dest, 5, lastExplicitSetProperty, false);
        ParcelWriter.writeString(dest, 6, pairedAppId, false);
        ParcelWriter.writeBundle(dest, 7, eventTrigger, false);
        ParcelWriter.finishField(dest, start);
    }
}
