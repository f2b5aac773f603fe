/*
 * Static factories: one wraps a listener in a holder that posts to a looper, the other builds its
 * lookup key.
 */
package com.google.android.gms.common.api.internal;

import android.os.Looper;

/**
 * ListenerHolders: makes listener holders and keys.
 */
public final class f_2 {

    public static <L> e_2<L> do__2(L listener, Looper looper, String type) {
        return new e_2<>(looper, listener, type);
    }

    public static <L> e_2.a_2<L> if__2(L listener, String type) {
        return new e_2.a_2<>(listener, type);
    }
}
