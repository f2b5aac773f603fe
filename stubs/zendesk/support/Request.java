package zendesk.support;

/** Stand-in for the help-desk SDK's created ticket: the id it was filed under and what was sent. */
public class Request {
    public final String id;
    public final CreateRequest sent;

    Request(String id, CreateRequest sent) {
        this.id = id;
        this.sent = sent;
    }
}
