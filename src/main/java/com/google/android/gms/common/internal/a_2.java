package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import account.service.AccountAccessor;
import account.service.GetServiceRequest;
import account.service.GmsServiceBroker;
import account.service.GmsServiceBrokerProxy;
import app.core.ConnectionResult;
import app.core.PlayServicesUtils;

/**
 * BaseGmsClient: binds to Play services' service broker with the start action of one service,
 * asks the broker for that service and turns its binder into the service interface.
 * States: 1 disconnected, 2 binding, 3 bound to the broker, 4 connected to the service.
 */
public abstract class a_2<T extends IInterface> {

    /** ConnectionProgressReportCallbacks: told whether binding to the broker worked. */
    public interface c_2 {
        void do__2(ConnectionResult result);
    }

    public final Context context;
    public final Handler handler;
    public final int serviceId;
    public final Object lock = new Object();
    public int state = 1;
    public T service;
    public GmsServiceBroker broker;
    public ServiceConnection connection;
    public c_2 progressCallbacks;

    public a_2(Context context, Looper looper, int serviceId) {
        this.context = context;
        this.handler = looper == null ? null : new Handler(looper);
        this.serviceId = serviceId;
    }

    /** The service interface behind the binder the broker hands over. */
    public abstract T try_(IBinder binder);

    /** The descriptor of the service interface. */
    public abstract String new_();

    /** The action that starts the service in Play services. */
    public abstract String native_();

    /** The lowest Play-services version the service needs. */
    public int else_() {
        return PlayServicesUtils.CLIENT_VERSION;
    }

    /** Whether the service needs a signed-in account. */
    public boolean for_() {
        return false;
    }

    /** The intent that signs in for this service. */
    public Intent throw_() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    /** Told each time the state changes, with the service once connected. */
    public void implements_(int state, T service) {
    }

    /** Extras sent with the service request. */
    public Bundle package_() {
        return new Bundle();
    }

    /** Called once the service is connected. */
    public void onConnected(Bundle connectionHint) {
    }

    /** Called when the connection fails. */
    public void onConnectionFailed(ConnectionResult result) {
    }

    /** Called when the connection to Play services is lost. */
    public void onConnectionSuspended(int cause) {
    }

    public final Context finally_() {
        return context;
    }

    /** Throws unless connected. */
    public final void switch_() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    /** The connected service. */
    public final T continue_() {
        synchronized (lock) {
            switch_();
            return service;
        }
    }

    public boolean isConnected() {
        synchronized (lock) {
            return state == 4;
        }
    }

    public boolean requiresSignIn() {
        return for_();
    }

    public IBinder import_() {
        synchronized (lock) {
            return service == null ? null : service.asBinder();
        }
    }

    public final void setState(int newState, T newService) {
        synchronized (lock) {
            state = newState;
            service = newService;
        }
        implements_(newState, newService);
    }

    /** Binds to the broker of Play services; progressCallbacks hears whether that worked. */
    public void connect(c_2 progressCallbacks) {
        this.progressCallbacks = progressCallbacks;
        int errorCode = PlayServicesUtils.getErrorCode(context, else_());
        if (errorCode != 0) {
            // Reported on the client's handler, as its connection callbacks require.
            handler.post(() -> reportBinding(new ConnectionResult(errorCode)));
            return;
        }
        setState(2, null);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder == null) {
                    reportBinding(new ConnectionResult(16));
                    return;
                }
                IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                broker = local instanceof GmsServiceBroker ? (GmsServiceBroker) local : new GmsServiceBrokerProxy(binder);
                setState(3, null);
                reportBinding(new ConnectionResult(0));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                broker = null;
                setState(1, null);
                onConnectionSuspended(1);
            }
        };
        Intent intent = new Intent(native_()).setPackage(PlayServicesUtils.PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            handler.post(() -> reportBinding(new ConnectionResult(1)));
        }
    }

    public final void reportBinding(ConnectionResult result) {
        if (!result.isSuccess()) {
            setState(1, null);
        }
        if (progressCallbacks != null) {
            progressCallbacks.do__2(result);
        }
    }

    /** Asks the broker for the service with the given account accessor and scopes. */
    public void final_(AccountAccessor accessor, Set<Scope> scopes) {
        GetServiceRequest request = new GetServiceRequest(6, serviceId, PlayServicesUtils.CLIENT_VERSION,
                context.getPackageName(), accessor == null ? null : accessor.asBinder(),
                scopes.toArray(new Scope[0]), package_(), null, null, null, false);
        try {
            broker.getService(new g_2() {
                @Override
                public void onPostInitComplete(int statusCode, IBinder binder, Bundle extras) {
                    handler.post(() -> onServiceAnswered(statusCode, binder, extras));
                }
            }, request);
        } catch (RuntimeException e) {
            handler.post(() -> onServiceAnswered(8, null, null));
        }
    }

    public final void onServiceAnswered(int statusCode, IBinder binder, Bundle extras) {
        T answered = statusCode == 0 && binder != null ? try_(binder) : null;
        if (answered == null) {
            disconnect();
            onConnectionFailed(new ConnectionResult(statusCode == 0 ? 8 : statusCode));
            return;
        }
        setState(4, answered);
        onConnected(extras);
    }

    public void disconnect() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        broker = null;
        setState(1, null);
    }
}
