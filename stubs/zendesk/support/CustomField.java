package zendesk.support;

/** Stand-in for the help-desk SDK's ticket field value: a field id and its value. */
public class CustomField {
    public final Long id;
    public final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }
}
