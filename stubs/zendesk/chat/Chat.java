package zendesk.chat;

import android.content.Context;

/**
 * Stand-in for the help-desk SDK's live chat (its agents can't be reached here). It keeps the
 * account key, the visitor and department set through its providers, and whether a disconnect
 * followed.
 */
public enum Chat {
    INSTANCE;

    public String accountKey;
    public VisitorInfo visitorInfo;
    public String department;
    public boolean disconnected;

    public void init(Context context, String accountKey) {
        this.accountKey = accountKey;
        this.disconnected = false;
    }

    public Providers providers() {
        return new Providers();
    }

    public class Providers {
        public ProfileProvider profileProvider() {
            return new ProfileProvider();
        }

        public ChatProvider chatProvider() {
            return new ChatProvider();
        }

        public ConnectionProvider connectionProvider() {
            return new ConnectionProvider();
        }
    }

    public class ConnectionProvider {
        public void disconnect() {
            disconnected = true;
        }
    }
}
