package zendesk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ZendeskCallback;

/**
 * Stand-in for the help-desk SDK's core (the help-desk service can't be reached here). It keeps
 * what it is given: the account set at init, the current identity and the device registered for
 * push. Push registration answers onSuccess on the main looper.
 */
public enum Zendesk {
    INSTANCE;

    public String url;
    public String appId;
    public String clientId;
    public Identity identity;
    public String pushDeviceId;

    public void init(Context context, String url, String appId, String clientId) {
        this.url = url;
        this.appId = appId;
        this.clientId = clientId;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Provider provider() {
        return new Provider();
    }

    public class Provider {
        public PushRegistrationProvider pushRegistrationProvider() {
            return new PushRegistrationProvider();
        }
    }

    public class PushRegistrationProvider {
        public void registerWithDeviceIdentifier(String identifier, ZendeskCallback<String> callback) {
            pushDeviceId = identifier;
            answer(callback, identifier);
        }

        public void unregisterDevice(ZendeskCallback<Void> callback) {
            pushDeviceId = null;
            answer(callback, null);
        }
    }

    /** Posts onSuccess to the main looper, as the SDK answers there. */
    public static <T> void answer(ZendeskCallback<T> callback, T result) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
        }
    }
}
