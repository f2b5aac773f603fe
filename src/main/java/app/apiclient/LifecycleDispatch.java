/*
 * Replays lifecycle steps to a LifecycleCallback up to the count that zza.new_ reports for the
 * fragment. Above zero it calls try_ with the bundle stored under bundleKey, or with null when
 * zza.try_ gives none. It then calls this_, else_, break_ and case_ at counts 2 to 5.
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zza;

public final class LifecycleDispatch implements Runnable {
    public final zza fragment;
    public final String bundleKey;
    public final LifecycleCallback callback;

    public LifecycleDispatch(zza fragment, LifecycleCallback callback, String bundleKey) {
        this.fragment = fragment;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }

    @Override
    public final void run() {
        // Each test reads zza.new_ afresh. A count of 3 runs try_, this_ and else_ but not break_
        // or case_, and a count of zero or less runs nothing.
        if (zza.new_(this.fragment) > 0) {
            this.callback.try_(zza.try_(this.fragment) != null ? zza.try_(this.fragment).getBundle(this.bundleKey) : null);
        }
        if (zza.new_(this.fragment) >= 2) {
            this.callback.this_();
        }
        if (zza.new_(this.fragment) >= 3) {
            this.callback.else_();
        }
        if (zza.new_(this.fragment) >= 4) {
            this.callback.break_();
        }
        if (zza.new_(this.fragment) >= 5) {
            this.callback.case_();
        }
    }
}
