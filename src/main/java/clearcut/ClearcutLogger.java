/*
 * Builds log events and routes them to a sender, carrying the app's identity with each one. A
 * logger holds that identity: package name, a version code read from the package manager, source
 * id, log source name, upload account, anonymity flag and QoS tier. It also holds a time source,
 * an acceptor and a sender that it does not create itself. newLogEventBuilder returns an inner
 * builder that copies the logger's current settings and stamps a fresh event record with times,
 * the time-zone offset and a security flag. Calling log() once wraps the record and a ClientInfo
 * into a LogEvent, asks the acceptor whether to keep it, and passes accepted events to the sender.
 */
package clearcut;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import proto.ClearcutClient;
import proto.ClientInfo;
import app.proto.ConnectionOptions;
import proto.ContextEventAcceptor;
import proto.QosTier;
import proto.SecurityUtils;
import proto.SenderFactory;

import app.gms.result.PendingResults;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.Status;

import app.util2.DefaultClock;

import account.service.Preconditions;

import java.util.ArrayList;
import java.util.TimeZone;

import javax.annotation.Nullable;

public final class ClearcutLogger {

    /**
     * Shared static key and builder so the API descriptor below refers to the same instances that
     * create ClearcutClient.
     */
    public static final a_2.g_2<ClearcutClient> CLIENT_KEY =
            new a_2.g_2<ClearcutClient>();
    public static final a_2.a_3<ClearcutClient, Object> CLIENT_BUILDER =
            new ClearcutClientBuilder();
    @Deprecated
    public static final a_2<Object> API =
            new a_2<Object>("ClearcutLogger.API", CLIENT_BUILDER, CLIENT_KEY);

    /**
     * -1 is the value newLogger passes when no numeric source is given; builders copy whatever is
     * here when they are created.
     */
    public int sourceId = -1;
    public String logSourceName;
    public String uploadAccountName;
    /**
     * Set from logAndroidId; when true, the constructor requires the upload account to be null.
     */
    public final boolean anonymous;
    public final int versionCode;
    public final String packageName;
    public final Context context;
    public Clock eventState;
    public final app.util2.Clock timeSource;
    public final EventAcceptor eventAcceptor;
    public final LogEventSender sender;
    /**
     * Copied into each builder at creation, so changing it affects only builders made afterwards.
     */
    public QosTier qosTier = QosTier.DEFAULT;

    /**
     * Consulted once per log() call; false keeps the event from ever reaching the sender.
     */
    public interface EventAcceptor {

        boolean accept(LogEvent logEvent);
    }

    public static final class Clock {

    }

    public interface PayloadSupplier {

        byte[] getBytes();
    }

    /**
     * Returns 0 when the package manager cannot find the app's own package, after reporting it
     * through Log.wtf, since that lookup is expected to succeed.
     */
    public static int readVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Log.wtf("ClearcutLogger", "This can't happen.", nameNotFoundException);
        }
        return versionCode;
    }

    /**
     * All fields are assigned before the anonymity check runs, so a failing check aborts
     * construction of an otherwise complete object.
     */
    public ClearcutLogger(Context context, int loggingSourceId, String logSourceName, String uploadAccountName, String loggingId, boolean logAndroidId, LogEventSender sender, app.util2.Clock timeSource, Clock clock, EventAcceptor eventAcceptor) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.versionCode = readVersionCode(context);
        this.sourceId = loggingSourceId;
        this.logSourceName = logSourceName;
        this.uploadAccountName = uploadAccountName;
        this.anonymous = logAndroidId;
        this.sender = sender;
        this.timeSource = timeSource;
        this.eventState = new Clock();
        this.qosTier = QosTier.DEFAULT;
        this.eventAcceptor = eventAcceptor;
        // An anonymous logger may not name an upload account; passing both logAndroidId true and a
        // non-null account fails this check.
        if (logAndroidId) {
            Preconditions.checkArgumentWithMessage(uploadAccountName == null, "can't be anonymous with an upload account");
        }
    }

    /**
     * Anonymous with no upload account, which passes the constructor's check, and -1 as the source
     * id; it uses the context-built sender, the default clock and a context-based acceptor.
     */
    public static ClearcutLogger newLogger(Context context, String logSourceName) {
        return new ClearcutLogger(
                context, -1, logSourceName, null, null, true,
                SenderFactory.createSender(context), DefaultClock.getInstance(), null,
                new ContextEventAcceptor(context));
    }

    /**
     * The returned builder copies the logger's source id, source name, account and tier now; a
     * null byte array leaves the event's signature unset.
     */
    public final LogEventBuilder newLogEventBuilder(@Nullable byte[] logEventBytes) {
        return new LogEventBuilder(logEventBytes, (ClearcutClientBuilder) null);
    }

    /**
     * Raw-typed overload that forwards to toIntArray; log() calls it with null and so gets null
     * back.
     */
    public static int[] toIntArrayOrNull(ArrayList arrayList) {
        return toIntArray(arrayList);
    }

    /**
     * Null gives null, an empty list gives a zero-length array, and [3, 7] gives {3, 7}; a null
     * element throws NullPointerException on unboxing.
     */
    public static int[] toIntArray(ArrayList<Integer> arrayList) {
        if (arrayList == null) {
            return null;
        }
        int[] array = new int[arrayList.size()];
        int i = 0;
        for (Integer integer : arrayList) {
            array[i] = integer;
            i++;
        }
        return array;
    }

    // Accessors

    public static String getLogSourceName(ClearcutLogger clearcutLogger) {
        return clearcutLogger.logSourceName;
    }

    public static int getVersionCode(ClearcutLogger clearcutLogger) {
        return clearcutLogger.versionCode;
    }

    public static boolean isAnonymous(ClearcutLogger clearcutLogger) {
        return clearcutLogger.anonymous;
    }

    public static EventAcceptor getEventAcceptor(ClearcutLogger clearcutLogger) {
        return clearcutLogger.eventAcceptor;
    }

    public static Clock getEventState(ClearcutLogger clearcutLogger) {
        return clearcutLogger.eventState;
    }

    public static app.util2.Clock getTimeSource(ClearcutLogger clearcutLogger) {
        return clearcutLogger.timeSource;
    }

    public static String getUploadAccountName(ClearcutLogger clearcutLogger) {
        return clearcutLogger.uploadAccountName;
    }

    public static Context getContext(ClearcutLogger clearcutLogger) {
        return clearcutLogger.context;
    }

    public static LogEventSender getSender(ClearcutLogger clearcutLogger) {
        return clearcutLogger.sender;
    }

    public static QosTier getQosTier(ClearcutLogger clearcutLogger) {
        return clearcutLogger.qosTier;
    }

    public static int getSourceId(ClearcutLogger clearcutLogger) {
        return clearcutLogger.sourceId;
    }

    public static String getPackageName(ClearcutLogger clearcutLogger) {
        return clearcutLogger.packageName;
    }

    /**
     * Inner class, so each builder is tied to the logger that created it and reads that logger's
     * fields through the static accessors.
     */
    public class LogEventBuilder {

        public int sourceId = ClearcutLogger.getSourceId(ClearcutLogger.this);
        /**
         * Holds the logger's log source name, not the package name; log() passes it as the fourth
         * ClientInfo argument, while the real package name comes from the logger.
         */
        public String packageName = ClearcutLogger.getLogSourceName(ClearcutLogger.this);
        public String uploadAccountName = ClearcutLogger.getUploadAccountName(ClearcutLogger.this);
        public String loggingId = null;
        public QosTier qosTier = ClearcutLogger.getQosTier(ClearcutLogger.this);

        /**
         * Passed through as the last LogEvent argument.
         */
        public boolean shouldLog = true;
        public final ConnectionOptions logEvent;
        /**
         * Makes each builder single-use: log() sets it and refuses a second call.
         */
        public boolean built = false;


        public LogEventBuilder(byte[] logEventBytes) {
            this(logEventBytes, (PayloadSupplier) null);
        }

        /**
         * The payload supplier is accepted here but never read, so events carry only the bytes
         * given directly.
         */
        public LogEventBuilder(byte[] logEventBytes, PayloadSupplier payloadSupplier) {
            this.logEvent = new ConnectionOptions();
            this.uploadAccountName = ClearcutLogger.getUploadAccountName(ClearcutLogger.this);
            this.loggingId = null;
            this.logEvent.secure = SecurityUtils.isSecure(ClearcutLogger.getContext(ClearcutLogger.this));
            // Wall-clock and elapsed-realtime readings come from the logger's injected time
            // source, so tests can supply fixed times.
            this.logEvent.timestamp = ClearcutLogger.getTimeSource(ClearcutLogger.this).wallTimeMillis();
            this.logEvent.lastModified = ClearcutLogger.getTimeSource(ClearcutLogger.this).elapsedRealtime();
            ClearcutLogger.getEventState(ClearcutLogger.this);
            // Offset of the default zone at the event's own wall time, in seconds; a zone at UTC+2
            // gives 7200000 / 1000 = 7200, and daylight saving in force at that instant is
            // included.
            this.logEvent.timeoutMillis = TimeZone.getDefault().getOffset(this.logEvent.timestamp) / 1000;
            if (logEventBytes != null) {
                this.logEvent.signature = logEventBytes;
            }
        }

        /**
         * The client builder argument is dropped; this delegates to the one-argument form, which
         * passes a null payload supplier.
         */
        public LogEventBuilder(byte[] logEventBytes, ClearcutClientBuilder clientBuilder) {
            this(logEventBytes);
        }

        /**
         * Throws IllegalStateException on any call after the first, before anything is built or
         * sent.
         */
        public void log() {
            if (this.built) {
                throw new IllegalStateException("do not reuse LogEventBuilder");
            }
            this.built = true;
            // Every optional list and array slot is null; toIntArrayOrNull(null) returns null, so
            // no codes are attached.
            LogEvent logEvent = new LogEvent(
                    new ClientInfo(
                            ClearcutLogger.getPackageName(ClearcutLogger.this),
                            ClearcutLogger.getVersionCode(ClearcutLogger.this),
                            this.sourceId, this.packageName,
                            this.uploadAccountName, this.loggingId,
                            ClearcutLogger.isAnonymous(ClearcutLogger.this), this.qosTier
                    ),
                    this.logEvent, null, null, toIntArrayOrNull(null),
                    null, toIntArrayOrNull(null), null, null, this.shouldLog
            );
            // Accepted events go to the sender and the method returns; the sender's pending result
            // is not kept.
            if (ClearcutLogger.getEventAcceptor(ClearcutLogger.this).accept(logEvent)) {
                ClearcutLogger.getSender(ClearcutLogger.this).send(logEvent);
                return;
            }
            // A rejected event yields a failed pending result built with RESULT_SUCCESS, which is
            // not returned, so the caller cannot tell the event was dropped.
            Status status = Status.RESULT_SUCCESS;
            PendingResults.createFailedResult(status, null);
        }
    }
}
