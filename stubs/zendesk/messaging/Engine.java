package zendesk.messaging;

/** Stand-in for the help-desk SDK's conversation engine (the answer bot or the live chat). */
public interface Engine {
}
