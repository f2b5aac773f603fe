package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * ListenerHolder: keeps a listener and calls it on its looper; once cleared, notifiers hear that
 * the listener is gone.
 */
public final class e_2<L> {

    /** ListenerKey: the listener and its type, for finding its registration again. */
    public static final class a_2<L> {
        public final L listener;
        public final String type;

        public a_2(L listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && ((a_2<?>) other).listener == listener && ((a_2<?>) other).type.equals(type);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + type.hashCode();
        }
    }

    /** Notifier: what to tell the listener. */
    public interface b_2<L> {
        void do__2(L listener);

        /** The listener was gone. */
        void if__2();
    }

    public final Handler handler;
    public volatile L listener;
    public final a_2<L> key;

    public e_2(Looper looper, L listener, String type) {
        this.handler = new Handler(looper);
        this.listener = listener;
        this.key = new a_2<>(listener, type);
    }

    /** Tells the listener on its looper. */
    public final void for_(b_2<? super L> notifier) {
        handler.post(() -> {
            L current = listener;
            if (current == null) {
                notifier.if__2();
            } else {
                notifier.do__2(current);
            }
        });
    }

    /** Forgets the listener. */
    public final void do__2() {
        listener = null;
    }

    public final a_2<L> if__2() {
        return key;
    }
}
