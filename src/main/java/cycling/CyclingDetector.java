package cycling;

import app.model.AppSettings;

import host.ActivityHost;

/**
 * Run by the page's cyclingSwitch when the rider enters another cycling zone: it tells the page
 * the zone now in force. running is set while it runs, so a second call starts no second run.
 */
public class CyclingDetector implements Runnable {
    /** The main screen's switch for the job: the page's zone changes count only while enabled. */
    public static class Switch {
        public boolean enabled;
    }

    public final ActivityHost host;
    public volatile boolean running;

    public CyclingDetector(ActivityHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        running = true;
        try {
            host.getWebDelegate().callH5("cyclingZoneChanged", AppSettings.cyclingZone);
        } finally {
            running = false;
        }
    }
}
