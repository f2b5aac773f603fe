package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import zendesk.core.Zendesk;

/** Stand-in for the help-desk SDK's chat visitor profile: it keeps the visitor given to Chat.INSTANCE. */
public class ProfileProvider {
    public void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback) {
        Chat.INSTANCE.visitorInfo = visitorInfo;
        Zendesk.answer(callback, null);
    }
}
