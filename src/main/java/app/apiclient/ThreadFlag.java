/*
 * Per-thread value that reads as Boolean.FALSE on each thread's first access.
 */
package app.apiclient;

public final class ThreadFlag extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
