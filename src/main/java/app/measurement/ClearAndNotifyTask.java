/*
 * Deferred step that applies an entry to its owner at a fixed timestamp with the flag false, then
 * clears the owner's current entry and notifies the owner's listener.
 */
package app.measurement;

public final class ClearAndNotifyTask implements Runnable {
    public final BundleUtils owner;
    public final UserPropertyEntry entry;
    public final long timestamp;

    public ClearAndNotifyTask(BundleUtils bundleUtils, UserPropertyEntry userPropertyEntry, long j) {
        this.owner = bundleUtils;
        this.entry = userPropertyEntry;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        BundleUtils.applyEntry(this.owner, this.entry, false, this.timestamp);
        // Cleared before the callback, so the listener already sees no current entry when it
        // receives null as the change.
        this.owner.current = null;
        this.owner.getListener().onEntryChanged(null);
    }
}
