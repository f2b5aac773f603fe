package com.google.android.gms.common;

/**
 * The answer of a certificate check: whether it passed, and why not.
 */
public class d_2 {

    public final boolean allowed;
    public final String message;
    public final Throwable cause;

    public d_2(boolean allowed, String message, Throwable cause) {
        this.allowed = allowed;
        this.message = message;
        this.cause = cause;
    }

    /** Why the check failed. */
    public String do__2() {
        return message;
    }
}
