package app.measurement;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.util2.Clock;
import app.util2.DefaultClock;

/** The measurement engine of the app's process: it makes its parts once and initializes them in order. */
public class AppContext implements SettingsContext {
    public static volatile AppContext instance;

    public final Context context;
    public final Clock clock;
    public final boolean loggingEnabled;
    public final AppSettings settings;
    public final Logger logger;
    public final ResultConverter validator;
    public final PreferenceStore config;
    public final TaskExecutor executor;
    public final AppStorage storage;
    public final ConfigFormatter logFormatter;
    public final UnicornAccountChecker eventSink;
    public final AnalyticsService analyticsService;
    public final HttpFetcher network;
    public final MeasurementEngine eventLogger;
    public final UsageTracker sessionTracker;
    public final BundleUtils screenTracker;
    public final TaskScheduler2 foreground;
    public final DeepLinkScheduler background;
    public final DeepLinkSession deepLinks;
    public final UriHandler uriHandler;
    public final Session session;
    public final ConfigManager configManager;
    public volatile boolean initialized;

    public AppContext(Context context) {
        this.context = context;
        this.clock = DefaultClock.getInstance();
        this.loggingEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        this.settings = new AppSettings();
        this.logger = new Logger("FA");
        this.validator = new ResultConverter();
        this.config = new PreferenceStore(this);
        this.executor = new TaskExecutor(this);
        this.storage = new AppStorage(this);
        this.logFormatter = new ConfigFormatter(this);
        this.eventSink = new UnicornAccountChecker(this);
        this.analyticsService = new AnalyticsService(this);
        this.network = new HttpFetcher(this);
        this.eventLogger = new MeasurementEngine(this);
        this.sessionTracker = new UsageTracker(this);
        this.screenTracker = new BundleUtils(this);
        this.foreground = new TaskScheduler2(this);
        this.background = new DeepLinkScheduler(this);
        this.deepLinks = new DeepLinkSession(this);
        this.uriHandler = new UriHandler(this);
        this.session = new Session(settings);
        this.configManager = new ConfigManager(this);
        for (AppComponentBase component : new AppComponentBase[] {config, executor, storage, logFormatter, eventSink, analyticsService,
                network, eventLogger, sessionTracker, screenTracker, foreground, background, deepLinks, uriHandler, configManager}) {
            component.initializeComponent();
        }
        FlagEnvironment.current = context;
        initialized = true;
    }

    public static AppContext getInstance(Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (AppContext.class) {
            if (instance == null || instance.context != applicationContext) {
                instance = new AppContext(applicationContext);
            }
            return instance;
        }
    }

    public final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    public final boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public final Context getContext() {
        return context;
    }

    public final Clock getClock() {
        return clock;
    }

    public final TaskExecutor getExecutor() {
        return executor;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final ConfigFormatter getLogFormatter() {
        return logFormatter;
    }

    public final PreferenceStore getConfig() {
        return config;
    }

    public final AppStorage getStorage() {
        return storage;
    }

    public final UnicornAccountChecker getEventSink() {
        return eventSink;
    }

    public final ResultConverter getValidator() {
        return validator;
    }

    public final AppSettings getSettings() {
        return settings;
    }

    public final Session getSessionState() {
        return session;
    }

    /** The engine's connection to its measurement service. */
    public final AnalyticsService getServiceClient() {
        return analyticsService;
    }

    public final MeasurementEngine getEventLogger() {
        return eventLogger;
    }

    /** Gives the default event parameters. */
    public final MeasurementEngine getEventHelper() {
        return eventLogger;
    }

    public final long getSessionDuration(long timeMillis) {
        return sessionTracker.getDuration(timeMillis);
    }

    /** Logs the engagement of the ending session (its _e event with _et). */
    public final boolean sendSessionEvent(boolean force, boolean includeDefaultParams, long timeMillis) {
        return foreground.engagement.logEngagement(force, false, clock.elapsedRealtime());
    }

    /** Whether the engagement time is kept in the preferences: while collection is on. */
    public final boolean shouldPersistEngagement() {
        return !config.isDisabled();
    }

    /** Stores the app's event. Worker thread. */
    public final void storeEvent(EventParcel event, String appId) {
        storage.insert(AppStorage.EVENT, appId, event.name, event.origin, event, false);
    }

    /** Deletes all that is stored for the app. Worker thread. */
    public final void resetData(AppInfo appInfo) {
        storage.deleteApp(MeasurementServiceImpl.appIdOf(appInfo));
    }

    /** Stores the conditional user property for its app (its key), in place of the one of that name. Worker thread. */
    public final void setConditionalProperty(Route property) {
        storage.insert(AppStorage.CONDITIONAL_PROPERTY, property.key, property.location.name, property.label, property, true);
    }

    /** Stores the conditional user property for the app, in place of the one of that name. Worker thread. */
    public final void setConditionalProperty(Route property, AppInfo appInfo) {
        storage.insert(AppStorage.CONDITIONAL_PROPERTY, MeasurementServiceImpl.appIdOf(appInfo), property.location.name, property.label, property, true);
    }

    /** Deletes its app's (its key's) conditional user property of that name. Worker thread. */
    public final void clearConditionalProperty(Route property) {
        storage.delete(AppStorage.CONDITIONAL_PROPERTY, property.key, property.location.name);
    }

    /** Deletes the app's conditional user property of that name. Worker thread. */
    public final void clearConditionalProperty(Route property, AppInfo appInfo) {
        storage.delete(AppStorage.CONDITIONAL_PROPERTY, MeasurementServiceImpl.appIdOf(appInfo), property.location.name);
    }

    public final void fetchDeepLink() {
        deepLinks.fetch();
    }
}
