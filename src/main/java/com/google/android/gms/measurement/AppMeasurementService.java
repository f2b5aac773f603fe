package com.google.android.gms.measurement;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.measurement.AppContext;
import app.measurement.MeasurementServiceImpl;

/** The measurement engine's service in the app's process, which BindServiceTask binds to: its binder is the engine's IMeasurementService. */
public final class AppMeasurementService extends Service {
    public MeasurementServiceImpl binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new MeasurementServiceImpl(AppContext.getInstance(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
