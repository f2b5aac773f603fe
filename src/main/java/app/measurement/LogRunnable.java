package app.measurement;

public final class LogRunnable implements Runnable {
    public final Logger logger;
    public final int priority;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public LogRunnable(Logger logger, int i, String str, Object obj, Object obj2, Object obj3) {
        this.logger = logger;
        this.priority = i;
        this.message = str;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public final void run() {
        PreferenceStore config = this.logger.host.getConfig();
        if (config.isInitialized()) {
            if (Logger.getProcessTag(this.logger) == '\u0000') {
                Logger.setProcessTag(this.logger, (this.logger.getSettings().isServiceProcess() ? 'C' : 'c'));
            }
            if (Logger.getVersion(this.logger) < 0) {
                Logger.setVersion(this.logger, 31049);
            }
            char charAt = "01VDIWEA?".charAt(this.priority);
            char tag = Logger.getProcessTag(this.logger);
            long version = Logger.getVersion(this.logger);
            String formatted = Logger.formatMessage(true, this.message, this.arg1, this.arg2, this.arg3);
            StringBuilder stringBuilder = new StringBuilder((24 + String.valueOf(formatted).length()));
            stringBuilder.append("2");
            stringBuilder.append(charAt);
            stringBuilder.append(tag);
            stringBuilder.append(version);
            stringBuilder.append(":");
            stringBuilder.append(formatted);
            formatted = stringBuilder.toString();
            if (formatted.length() > 1024) {
                formatted = formatted.substring(0, 1024);
            }
            config.errorRecorder.record(formatted, 1);
            return;
        }
        this.logger.logDirect(6, "Persisted config not initialized. Not logging error/warn");
    }
}
