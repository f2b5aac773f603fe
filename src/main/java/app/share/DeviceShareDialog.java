/*
 * Shows device sharing for link or Open Graph content by launching FacebookActivity for a result.
 * The dialog can be created from an Activity, a platform Fragment or an AndroidX Fragment. canShow
 * and showDialog accept the same two content types, and the request code comes from the SDK's
 * DeviceShare offset.
 */
package app.share;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import model.ShareContent;
import model.ShareLinkContent;
import model.ShareOpenGraphContent;

import com.facebook.FacebookActivity;

import java.util.List;

import app.sdk.SdkInitializer;
import sdk.ShareException;

import dialog.AppCall;
import dialog.DialogBase;
import dialog.FragmentWrapper;

public class DeviceShareDialog extends DialogBase<ShareContent, Object>{
    /**
     * Computed once from the DeviceShare request-code offset and passed to DialogBase by every
     * constructor.
     */
    public static final int requestCode =
            com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.DeviceShare.toRequestCode();

    public DeviceShareDialog(Activity activity) {
        super(activity, requestCode);
    }

    public DeviceShareDialog(Fragment fragment) {
        super(new FragmentWrapper(fragment), requestCode);
    }

    public DeviceShareDialog(androidx.fragment.app.Fragment fragment) {
        super(new FragmentWrapper(fragment), requestCode);
    }

    @Override
    public List<DialogBase<ShareContent, Object>.ModeHandler> getOrderedModeHandlers() {
        return null;
    }

    @Override
    public AppCall getBaseAppCall() {
        return null;
    }

    @Override
    public boolean canShow(
            ShareContent content,
            Object mode) {
        // A null content fails both instanceof tests, so canShow returns false rather than
        // throwing.
        return content instanceof ShareLinkContent || content instanceof ShareOpenGraphContent;
    }

    @Override
    public void showDialog(ShareContent content,
                           Object mode) {
        // The null check runs first, so null is reported with its own message instead of the
        // unsupported-type message.
        if(content == null)
            throw new ShareException("Must provide non-null content to share");
        if(!(content instanceof ShareLinkContent) && !(content instanceof ShareOpenGraphContent))
        {
            throw new ShareException(
                    DeviceShareDialog.class.getSimpleName() +
                            " only supports ShareLinkContent or ShareOpenGraphContent");
        }
        // The action "DeviceShareDialogFragment" and the "content" extra are the only data this
        // call gives the launched activity. The class is resolved in the SDK's application
        // context.
        Intent intent = new Intent();
        intent.setClass(SdkInitializer.getApplicationContext(), FacebookActivity.class);
        intent.setAction("DeviceShareDialogFragment");

        intent.putExtra("content", content);
        startActivityForResult(intent, getRequestCode());
        return;
    }
}
