/*
 * Captures the arguments of one property update so that it can run later. run passes them
 * unchanged to the target session's setProperty.
 */
package app.measurement;

public final class SetPropertyRunnable
        implements Runnable
{
    public final long timestamp;
    public final String name;
    public final String origin;
    public final DeepLinkSession target;
    public final Object value;

    public SetPropertyRunnable(DeepLinkSession target, String name, String origin, Object value, long timestamp)
    {
        this.target = target;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.timestamp = timestamp;
    }

    public final void run() {
        this.target.setProperty(this.name, this.origin, this.value, this.timestamp);
    }
}
