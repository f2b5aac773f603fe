package app.util2;

/**
 * Defines an interface to get information on the current time.
 */
public interface Clock {

    /**
     * Wall time can jump when the clock is set, so use elapsedRealtime to measure intervals.
     */
    long wallTimeMillis();

    long elapsedRealtime();

    long nanoTime();
}
