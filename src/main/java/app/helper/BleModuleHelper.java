/*
 * Keeps one process-wide Application for the BLE module: init stores it and initializes BleScanner
 * with it, and getApplication throws NullPointerException until init has run.
 */
package app.helper;

import android.app.Application;

import java.util.Objects;

import ble.scan.BleScanner;
import util.Checks;

/**
 * Ble 模块帮助类
 */
public final class BleModuleHelper {

    public static final BleModuleHelper instance = new BleModuleHelper();

    public static Application application;

    public final Application getApplication() {
        return Objects.requireNonNull(application, "请先初始化BleModuleHelper");
    }

    public final void init(Application app) {
        Checks.checkNotNull(app, "app");
        application = app;
        BleScanner.INSTANCE.initialize(app);
    }
}
