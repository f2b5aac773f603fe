/*
 * Host contract for lifecycle callbacks: it launches activities for results, exposes its activity,
 * and registers or looks up callbacks by string key and class.
 */
package app.apiclient;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragmentHost {
    void startActivityForResult(Intent intent, int requestCode);

    <T extends LifecycleCallback> T getCallback(String str, Class<T> cls);

    Activity getActivity();

    void addCallback(String str, LifecycleCallback lifecycleCallback);
}
