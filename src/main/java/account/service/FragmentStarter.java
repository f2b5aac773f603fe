/*
 * Dialog click action that starts a stored Intent for a result through a LifecycleFragmentHost
 * instead of an Activity; like ActivityStarter, it does nothing when the Intent is null.
 */
package account.service;

import android.content.Intent;

import app.apiclient.LifecycleFragmentHost;

public final class FragmentStarter
extends DialogClickListener {
    public final Intent intent;
    public final LifecycleFragmentHost fragment;
    public final int requestCode;

    public FragmentStarter(Intent intent, LifecycleFragmentHost lifecycleFragmentHost, int requestCode) {
        this.intent = intent;
        this.fragment = lifecycleFragmentHost;
        this.requestCode = requestCode;
    }

    @Override
    public final void redirect() {
        if (this.intent != null) {
            this.fragment.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
