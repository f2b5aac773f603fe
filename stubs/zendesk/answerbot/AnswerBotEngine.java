package zendesk.answerbot;

import zendesk.messaging.Engine;

/** Stand-in for the help-desk SDK's answer bot engine for the conversation screen. */
public class AnswerBotEngine implements Engine {
    public static AnswerBotEngine engine() {
        return new AnswerBotEngine();
    }
}
