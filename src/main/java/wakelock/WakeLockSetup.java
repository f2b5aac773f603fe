package wakelock;

/**
 * Made once when the wake-lock class loads; it holds no state.
 */
public final class WakeLockSetup {
}
