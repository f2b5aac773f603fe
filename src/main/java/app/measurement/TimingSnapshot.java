/*
 * Plain mutable holder of five long timings, each starting at zero.
 */
package app.measurement;

public final class TimingSnapshot {
    public long startTime;
    public long elapsedTime;
    public long endTime;
    public long totalTime;
    public long lastTime;
}
