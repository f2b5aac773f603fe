package dialog;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the Facebook SDK's dialog base: holds the activity or fragment a dialog is shown
 * from and the request code its result comes back under, and starts the dialog's screen from it.
 */
public abstract class DialogBase<CONTENT, RESULT> {

    private final Activity activity;
    private final FragmentWrapper fragmentWrapper;
    private final int requestCode;

    protected DialogBase(Activity activity, int requestCode) {
        this.activity = activity;
        this.fragmentWrapper = null;
        this.requestCode = requestCode;
    }

    protected DialogBase(FragmentWrapper fragmentWrapper, int requestCode) {
        this.activity = null;
        this.fragmentWrapper = fragmentWrapper;
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public abstract List<ModeHandler> getOrderedModeHandlers();

    public abstract AppCall getBaseAppCall();

    public abstract boolean canShow(CONTENT content, Object mode);

    public abstract void showDialog(CONTENT content, Object mode);

    protected void startActivityForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragmentWrapper.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * One way of showing the dialog; the device share dialog has none.
     */
    public abstract class ModeHandler {
    }
}
