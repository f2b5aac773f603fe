/*
 * Shows the app's dialogs inside a Robolectric activity and clicks their buttons. It covers a
 * CustomDialog built with its DialogBuilder, a PopupAdDialog that records the first-enter
 * preference, and DialogHelper alerts with two buttons or one. Clicks are recorded as strings in a
 * shared list and compared through its toString form.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.sharingos.guyoyo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.bridge.DialogHelper;
import app.popup.PopupAdDialog;
import app.util.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {
    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    final List<String> clicks = new ArrayList<>();

    @Test
    public void builderShowsItsViewAndButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity);
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT. The retry button's click handler
        // is attached through the builder before create().
        CustomDialog dialog = builder.setCancelable(false).setContentView2(R.layout.dialog_bluetooth_retry)
                .setHeight(-2).setTheme(R.style.Dialog)
                .setOnClickListener2(R.id.dialog_bluetooth_retry, new View.OnClickListener() {
                    public void onClick(View v) {
                        clicks.add("retry");
                        // The dismissal goes through the builder, so the builder keeps hold of the
                        // dialog it created. The isShowing check after the click depends on this.
                        builder.dismiss();
                    }
                }).create();
        dialog.show();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // The cancel button sits two parents below builder.contentView. That shows contentView is
        // the inflated layout actually placed in the dialog.
        assertSame(builder.contentView, dialog.findViewById(R.id.dialog_bluetooth_retry_cancel).getParent().getParent());
        dialog.findViewById(R.id.dialog_bluetooth_retry).performClick();
        assertEquals("[retry]", clicks.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popupShowsOnceRemembered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The TRUE default comes back while the key is unset, which confirms the preference store
        // is fresh before the popup exists.
        assertTrue((Boolean) PreferenceUtils.getPreference(activity, "isFirstEnter1", Boolean.TRUE));
        PopupAdDialog popup = new PopupAdDialog(activity, true);
        popup.show();
        assertTrue(popup.isShowing());
        // Building or showing the popup has stored false under isFirstEnter1, which is how the
        // popup is remembered as already seen.
        assertFalse((Boolean) PreferenceUtils.getPreference(activity, "isFirstEnter1", Boolean.TRUE));
        popup.findViewById(R.id.popupAdClose).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void alertButtonsRunTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogInterface.OnClickListener record = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The positive button records "ok" and every other button records "cancel".
                clicks.add(which == DialogInterface.BUTTON_POSITIVE ? "ok" : "cancel");
            }
        };
        AlertDialog twoButtons = DialogHelper.showDialog(activity, "Retry?", "ok", record, "cancel", record);
        assertTrue(twoButtons.isShowing());
        twoButtons.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // An empty negative label with a null listener still creates the negative button, but it
        // is hidden with GONE.
        AlertDialog oneButton = DialogHelper.showDialog(activity, "Done", "ok", record, "", null);
        assertEquals(View.GONE, oneButton.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        oneButton.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any queued click handling before the list is read. The order is cancel from
        // the first dialog, then ok from the second.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancel, ok]", clicks.toString());
    }
}
