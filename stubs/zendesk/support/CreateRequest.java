package zendesk.support;

import java.util.List;

/** Stand-in for the help-desk SDK's new ticket: what the app fills before createRequest. */
public class CreateRequest {
    public String subject;
    public String description;
    public List attachments;
    public List customFields;
    public List tags;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAttachments(List attachments) {
        this.attachments = attachments;
    }

    public void setCustomFields(List customFields) {
        this.customFields = customFields;
    }

    public void setTags(List tags) {
        this.tags = tags;
    }
}
