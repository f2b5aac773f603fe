/*
 * Generic client whose overridden hooks forward to a callbacks object held in a public field.
 * Every hook except else_ calls into callbacks, so that field has to be set before any of them
 * runs; else_ just defers to the superclass.
 */
package account.service;

import android.os.IBinder;
import android.os.IInterface;

public class CallbackClient<T extends IInterface>
extends com.google.android.gms.common.internal.d_2<T> {
    public com.google.android.gms.common.api.a_2.h_2<T> callbacks;

    public com.google.android.gms.common.api.a_2.h_2<T> getCallbacks() {
        return this.callbacks;
    }

    @Override
    public void implements_(int code, T service) {
        this.callbacks.return_(code, service);
    }

    @Override
    public int else_() {
        return super.else_();
    }

    @Override
    public T try_(IBinder iBinder) {
        return this.callbacks.try_(iBinder);
    }

    @Override
    public String new_() {
        return this.callbacks.new_();
    }

    @Override
    public String native_() {
        return this.callbacks.native_();
    }

    protected CallbackClient() {
        // The superclass receives nulls and zero for all six arguments.
        super(null, null, 0, null, null, null);
    }
}
