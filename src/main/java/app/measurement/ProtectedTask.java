/*
 * Deferred step that refreshes the engine with an event, then processes it with the stored
 * priority, delay and force.
 */
package app.measurement;

public final class ProtectedTask implements Runnable {
    public final MeasurementEngine owner;
    public final LogUtil event;
    public final int priority;
    public final long delay;
    public final boolean force;

    public ProtectedTask(MeasurementEngine owner, LogUtil event, int priority, long delay, boolean force) {
        this.owner = owner;
        this.event = event;
        this.priority = priority;
        this.delay = delay;
        this.force = force;
    }

    @Override
    public final void run() {
        owner.update(event);
        // process runs only after update has applied the event, and the fifth argument is always
        // false here.
        MeasurementEngine.process(owner, event, priority, delay, false, force);
    }
}
