/*
 * Checks that DeviceShareDialog accepts link and Open Graph content and rejects null or any other
 * content. Accepted content starts FacebookActivity for a result, with the content object
 * attached. Rejected content throws ShareException and starts nothing. Each test builds its own
 * Robolectric activity and reads the started intents back through that activity's shadow, in the
 * order the dialog was shown.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import app.sdk.SdkInitializer;
import com.facebook.FacebookActivity;
import model.ShareContent;
import model.ShareLinkContent;
import model.ShareOpenGraphContent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import sdk.ShareException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceShareDialogTest {

    @Test
    public void showingLinkOrOpenGraphContentStartsTheShareScreen() {
        // The SDK is initialized only in the test that launches; the refusal test runs without it
        // and still gets its exceptions before any launch.
        SdkInitializer.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceShareDialog dialog = new DeviceShareDialog(activity);
        ShareContent link = new ShareLinkContent("https://example.org/ride");
        ShareContent story = new ShareOpenGraphContent("ride");
        assertTrue(dialog.canShow(link, null));
        assertTrue(dialog.canShow(story, null));

        dialog.showDialog(link, null);
        // The shadow hands out started intents one at a time in launch order, so the later read at
        // the end of this test sees the story launch rather than the link again.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("DeviceShareDialogFragment", started.intent.getAction());
        // assertSame checks identity: the very content object passed to showDialog is expected as
        // the "content" extra, not just an equal one.
        assertSame(link, started.intent.getSerializableExtra("content"));
        // The launch uses the dialog's public requestCode, so a result can be matched back to this
        // dialog.
        assertEquals(DeviceShareDialog.requestCode, started.requestCode);
        dialog.showDialog(story, null);
        assertSame(story, shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("content"));
    }

    @Test
    public void refusesNullAndOtherContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceShareDialog dialog = new DeviceShareDialog(activity);
        // An anonymous ShareContent is neither a ShareLinkContent nor a ShareOpenGraphContent, so
        // it falls outside both supported types.
        ShareContent other = new ShareContent() { };
        assertFalse(dialog.canShow(other, null));
        try {
            // The null check comes first and has its own message, separate from the
            // unsupported-type message below.
            dialog.showDialog(null, null);
            fail();
        } catch (ShareException expected) {
            assertEquals("Must provide non-null content to share", expected.getMessage());
        }
        try {
            dialog.showDialog(other, null);
            fail();
        } catch (ShareException expected) {
            assertEquals("DeviceShareDialog only supports ShareLinkContent or ShareOpenGraphContent",
                    expected.getMessage());
        }
        // Neither refused call started any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
