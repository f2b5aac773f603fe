package app.measurement;

public final class DispatchRunnable
        implements Runnable
{
    public final MeasurementServiceImpl service;
    public final AppInfo appInfo;

    public DispatchRunnable(MeasurementServiceImpl service, AppInfo appInfo)
    {
        this.service = service;
        this.appInfo = appInfo;
    }

    public final void run()
    {
        // The engine must be initialized before the app's data is reset.
        MeasurementServiceImpl.getEngine(this.service).ensureInitialized();
        MeasurementServiceImpl.getEngine(this.service).resetData(this.appInfo);
    }
}
