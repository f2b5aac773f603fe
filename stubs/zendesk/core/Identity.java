package zendesk.core;

/** Stand-in for the help-desk SDK's user identity, set with Zendesk.setIdentity. */
public interface Identity {
}
