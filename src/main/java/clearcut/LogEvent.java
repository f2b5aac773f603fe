/*
 * An event is built in one of two ways. From bytes that are already encoded, logEvent stays null.
 * From a message, encode turns it into the bytes kept in signature. writeToParcel sends only those
 * bytes, never the message object, along with the client info, codes, packages, extensions, the
 * token flag and the tokens, as fields 2 to 9.
 */
package clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import app.experiments.ExperimentTokens;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import app.proto.ConnectionOptions;
import app.proto.WireWriter;
import proto.ClientInfo;

/** One log event as it goes to the sender: who logs it, its encoded message and its experiment codes. */
public final class LogEvent extends AbstractParcelable {
    public static final Parcelable.Creator<LogEvent> CREATOR = new LogEventCreator();
    public final ClientInfo clientInfo;
    /**
     * The encoded bytes of the event message, written as field 3.
     */
    public final byte[] signature;
    public final int[] testCodes;
    public final String[] mendelPackages;
    public final int[] eventCodes;
    public final byte[][] extensions;
    public final boolean addPhenotypeExperimentTokens;
    public final ExperimentTokens[] experimentTokens;
    /** The message the bytes were encoded from; null for an event read from a parcel. */
    public final ConnectionOptions logEvent;

    public LogEvent(ClientInfo clientInfo, byte[] signature, int[] testCodes, String[] mendelPackages, int[] eventCodes,
            byte[][] extensions, boolean addPhenotypeExperimentTokens, ExperimentTokens[] experimentTokens) {
        // The caller supplies bytes that are already encoded, so no message is kept.
        this(clientInfo, null, signature, testCodes, mendelPackages, eventCodes, extensions, addPhenotypeExperimentTokens, experimentTokens);
    }

    public LogEvent(ClientInfo clientInfo, ConnectionOptions logEvent, ClearcutLogger.PayloadSupplier extensionSupplier,
            ClearcutLogger.PayloadSupplier payloadSupplier, int[] testCodes, String[] mendelPackages, int[] eventCodes,
            byte[][] extensions, ExperimentTokens[] experimentTokens, boolean addPhenotypeExperimentTokens) {
        // Encoding happens here, so a message that fails to serialize makes the constructor throw
        // IllegalStateException. Note the order of the last two arguments: tokens then flag here,
        // flag then tokens in the private constructor.
        this(clientInfo, logEvent, encode(logEvent), testCodes, mendelPackages, eventCodes, extensions, addPhenotypeExperimentTokens,
                experimentTokens);
    }

    private LogEvent(ClientInfo clientInfo, ConnectionOptions logEvent, byte[] signature, int[] testCodes, String[] mendelPackages,
            int[] eventCodes, byte[][] extensions, boolean addPhenotypeExperimentTokens, ExperimentTokens[] experimentTokens) {
        this.clientInfo = clientInfo;
        this.logEvent = logEvent;
        this.signature = signature;
        this.testCodes = testCodes;
        this.mendelPackages = mendelPackages;
        this.eventCodes = eventCodes;
        this.extensions = extensions;
        this.addPhenotypeExperimentTokens = addPhenotypeExperimentTokens;
        this.experimentTokens = experimentTokens;
    }

    public static byte[] encode(ConnectionOptions message) {
        // The array is sized exactly by computeSize. A message reporting 12 bytes is written into
        // a 12-byte array.
        byte[] bytes = new byte[message.computeSize()];
        try {
            message.writeTo(WireWriter.newInstance(bytes));
        } catch (Exception e) {
            // Any writing error is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException("Serializing the log event failed", e);
        }
        return bytes;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginObjectHeader(out);
        // Field ids start at 2; field 1 is never written.
        ParcelWriter.writeParcelable(out, 2, clientInfo, flags, false);
        ParcelWriter.writeByteArray(out, 3, signature, false);
        ParcelWriter.writeIntArray(out, 4, testCodes, false);
        ParcelWriter.writeStringArray(out, 5, mendelPackages, false);
        ParcelWriter.writeIntArray(out, 6, eventCodes, false);
        ParcelWriter.writeByteArrayArray(out, 7, extensions, false);
        ParcelWriter.writeBoolean(out, 8, addPhenotypeExperimentTokens);
        // flags is passed on to each nested token.
        ParcelWriter.writeParcelableArray(out, 9, experimentTokens, flags, false);
        ParcelWriter.finishField(out, header);
    }
}
