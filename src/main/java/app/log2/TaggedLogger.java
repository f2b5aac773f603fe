/*
 * Tagged wrapper around Android's Log that writes error, warn, info and debug messages only when
 * the matching flag is on. The tag is the owner's toString at construction. Every flag starts
 * false, so nothing is logged until a caller sets the public fields.
 */
package app.log2;

import android.util.Log;

public class TaggedLogger {

    public String tag;
    public boolean debugEnabled;
    public boolean errorEnabled;
    public boolean warnEnabled;
    public boolean infoEnabled;

    public TaggedLogger(Object owner) {
        // A null owner throws here. The tag is fixed, so later changes to the owner's string are
        // not reflected.
        tag = owner.toString();
        debugEnabled = false;
        errorEnabled = false;
        warnEnabled = false;
        infoEnabled = false;
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public void error(Object msg) {
        if (isErrorEnabled()) {
            // msg.toString() runs only when the level is enabled, so a null message throws only
            // while logging is on.
            Log.e(tag, msg.toString());
        }
    }

    public void errorWithCause(Object msg, Throwable cause) {
        if (isErrorEnabled()) {
            Log.e(tag, msg.toString(), cause);
        }
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void debug(Object msg) {
        if (isDebugEnabled()) {
            Log.d(tag, msg.toString());
        }
    }

    public void debugWithCause(Object msg, Throwable cause) {
        if (isDebugEnabled()) {
            Log.d(tag, msg.toString(), cause);
        }
    }

    public boolean isWarnEnabled() {
        return warnEnabled;
    }

    public void warn(Object msg) {
        if (isWarnEnabled()) {
            Log.w(tag, msg.toString());
        }
    }

    public void warnWithCause(Object msg, Throwable cause) {
        if (isWarnEnabled()) {
            Log.w(tag, msg.toString(), cause);
        }
    }

    public boolean isInfoEnabled() {
        return infoEnabled;
    }

    /**
     * Info has no variant that takes a cause.
     */
    public void info(Object msg) {
        if (isInfoEnabled()) {
            Log.i(tag, msg.toString());
        }
    }

}
