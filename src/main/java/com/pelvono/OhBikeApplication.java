/*
 * Sets up the whole process: MultiDex is installed in attachBaseContext, before onCreate runs, and
 * onCreate stores the application context statically, then initializes services, the BLE helper
 * and the activity lifecycle callbacks in that order.
 */
package com.pelvono;

import android.app.Application;
import android.content.Context;

import app.helper.BleModuleHelper;
import androidx.multidex.MultiDex;
import prefs.PrefsHolder;
import app.util.ServiceInitializer;

public class OhBikeApplication extends Application {
    public static Context appContext;
    public static Context getAppContext(){
        return appContext;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ServiceInitializer.initAll(this);
        BleModuleHelper.instance.init(this);
        registerActivityLifecycleCallbacks(PrefsHolder.lifecycleCallbacks);


    }
}
