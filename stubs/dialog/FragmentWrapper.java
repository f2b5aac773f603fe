package dialog;

import android.app.Fragment;
import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's fragment wrapper: lets a dialog start its screen from a platform
 * or an androidx fragment.
 */
public class FragmentWrapper {

    private final Fragment fragment;
    private final androidx.fragment.app.Fragment supportFragment;

    public FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
        this.supportFragment = null;
    }

    public FragmentWrapper(androidx.fragment.app.Fragment fragment) {
        this.fragment = null;
        this.supportFragment = fragment;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
