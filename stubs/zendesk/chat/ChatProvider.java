package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import zendesk.core.Zendesk;

/** Stand-in for the help-desk SDK's chat session: it keeps the department given to Chat.INSTANCE. */
public class ChatProvider {
    public void setDepartment(String department, ZendeskCallback<Void> callback) {
        Chat.INSTANCE.department = department;
        Zendesk.answer(callback, null);
    }
}
