package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.util.UUID;

import zendesk.core.Zendesk;

/**
 * Stand-in for the help-desk SDK's attachment upload. Each upload is recorded in
 * Support.INSTANCE.uploads and answered onSuccess with a new token.
 */
public class UploadProvider {
    public void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        UploadResponse response = new UploadResponse(fileName, file, mimeType, UUID.randomUUID().toString());
        Support.INSTANCE.uploads.add(response);
        Zendesk.answer(callback, response);
    }
}
