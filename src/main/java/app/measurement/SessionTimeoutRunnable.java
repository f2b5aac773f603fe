/*
 * Applies a session timeout length in milliseconds to the engine's configuration and logs the new
 * value at verbose level, run as a Runnable task.
 */
package app.measurement;

public final class SessionTimeoutRunnable implements Runnable {

    public final MeasurementEngine session;
    public final long timeoutMillis;

    public SessionTimeoutRunnable(MeasurementEngine session, long timeoutMillis) {
        this.session = session;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        session.getConfig().sessionTimeout.setValue(timeoutMillis);
        session.getLogger().getVerboseLogger().info("Session timeout duration set", timeoutMillis);
    }
}
