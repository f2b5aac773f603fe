package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zendesk.core.Zendesk;

/**
 * Stand-in for the help-desk SDK's support part (tickets and attachments; the help-desk service
 * can't be reached here). It records each ticket (requests) and upload (uploads); createRequest
 * answers onSuccess on the main looper with the ticket under a new id.
 */
public enum Support {
    INSTANCE;

    public Zendesk core;
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    public final List<UploadResponse> uploads = new CopyOnWriteArrayList<>();

    public void init(Zendesk core) {
        this.core = core;
    }

    public Provider provider() {
        return new Provider();
    }

    public class Provider {
        public RequestProvider requestProvider() {
            return new RequestProvider();
        }

        public UploadProvider uploadProvider() {
            return new UploadProvider();
        }
    }

    public class RequestProvider {
        public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
            Request created = new Request(String.valueOf(requests.size() + 1), request);
            requests.add(created);
            Zendesk.answer(callback, created);
        }
    }
}
