package zendesk.chat;

import zendesk.messaging.Engine;

/** Stand-in for the help-desk SDK's live chat engine for the conversation screen. */
public class ChatEngine implements Engine {
    public static ChatEngine engine() {
        return new ChatEngine();
    }
}
