/*
 * Declares two boolean switches: delayed install referrer, and the download referrer service.
 */
package app.analytics;

public interface ReferrerFlagSource {
    boolean getDelayedInstallReferrerEnabled();

    boolean isDownloadReferrerServiceEnabled();
}
