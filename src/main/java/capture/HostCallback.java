package capture;

/** The main screen, as the push service hands it a push's payload. */
public interface HostCallback {
    void onPushCustomSuccess(String params);

    void onPushToTicketPage(String requestId, String[] body);
}
