package zendesk.answerbot;

import zendesk.core.Zendesk;
import zendesk.support.Support;

/** Stand-in for the help-desk SDK's answer bot (not rebuilt): it keeps the parts it was started with. */
public enum AnswerBot {
    INSTANCE;

    public Zendesk core;
    public Support support;

    public void init(Zendesk core, Support support) {
        this.core = core;
        this.support = support;
    }
}
