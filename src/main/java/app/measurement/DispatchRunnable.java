package app.measurement;

public final class DispatchRunnable
        implements Runnable
{
    public final AnalyticsCore service;
    public final AppInfo appInfo;

    public DispatchRunnable(AnalyticsCore service, AppInfo appInfo)
    {
        this.service = service;
        this.appInfo = appInfo;
    }

    public final void run()
    {
        // ensureReady runs before every dispatch, so the manager is prepared before it handles
        // appInfo.
        AnalyticsCore.getManager(this.service).ensureReady();
        AnalyticsCore.getManager(this.service).dispatch(this.appInfo);
    }
}
