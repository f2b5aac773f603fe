/*
 * Base class giving subclasses one-call access to the host AppContext's shared services; each
 * getter delegates straight to the host, with nothing cached here. The thread assertions forward
 * to the host's executor and throw when called from the wrong thread.
 */
package app.measurement;

import android.content.Context;

import account.service.Preconditions;
import app.util2.Clock;

public class ServiceAccessor implements SettingsContext {
    public final AppContext host;

    public ServiceAccessor(AppContext host) {
        // Checked once here, so no later delegate call can hit a null host.
        Preconditions.checkNotNull(host);
        this.host = host;
    }

    @Override
    public Context getContext() {
        return host.getContext();
    }

    @Override
    public Clock getClock() {
        return host.getClock();
    }

    @Override
    public TaskExecutor getExecutor() {
        return host.getExecutor();
    }

    @Override
    public Logger getLogger() {
        return host.getLogger();
    }

    public ConfigFormatter getLogFormatter() {
        return host.getLogFormatter();
    }

    public PreferenceStore getConfig() {
        return host.getConfig();
    }

    @Override
    public AppStorage getStorage() {
        return host.getStorage();
    }

    public UnicornAccountChecker getEventSink() {
        return host.getEventSink();
    }

    public ResultConverter getValidator() {
        return host.getValidator();
    }

    public AppSettings getSettings() {
        return host.getSettings();
    }

    public void initialize() {
        host.ensureInitialized();
    }

    public void assertOnWorkerThread() {
        host.getExecutor().assertOnWorkerThread();
    }

    public void assertOnNetworkThread() {
        host.getExecutor().assertOnNetworkThread();
    }
}
