/*
 * When run, calls get on the provider of the given DeepLinkSession and discards the result.
 */
package app.measurement;

public final class ResetRunnable implements Runnable {

    public final DeepLinkSession owner;

    public ResetRunnable(DeepLinkSession deepLinkSession) {
        owner = deepLinkSession;
    }

    @Override
    public final void run() {
        owner.provider.get();
    }
}
