package zendesk.core;

/** Stand-in for the help-desk SDK's JWT identity: the token the company's server issued for the user. */
public class JwtIdentity implements Identity {
    public final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }
}
