/*
 * Headless fragment kept in the activity's fragment manager under TAG, holding LifecycleCallbacks
 * by key and forwarding each lifecycle event to every one of them. onCreate, onStart, onResume,
 * onStop and onDestroy each call the superclass, record their step in state, then loop over the
 * callbacks. Saved state is split by key: onSaveInstanceState writes one bundle per callback, and
 * onCreate hands each callback the bundle under its own key. The static new_ and try_ expose state
 * and savedState to other classes.
 */
package com.google.android.gms.common.api.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import app.apiclient.LifecycleDispatch;
import app.apiclient.LifecycleFragmentHost;

/**
 * The headless fragment that hosts LifecycleCallbacks in an activity and hands them its lifecycle.
 * State: 0 new, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed.
 */
public final class zza extends Fragment implements LifecycleFragmentHost {

    public static final String TAG = "SupportLifecycleFragmentImpl";

    public final Map<String, LifecycleCallback> callbacks = new HashMap<>();
    public int state;
    public Bundle savedState;

    /** The host fragment of the activity, added when it has none. */
    public static zza do__2(FragmentActivity activity) {
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        zza fragment = (zza) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new zza();
            // commitNow performs the add at once, so a second call finds this fragment instead of
            // adding another. The state-loss variant does not throw when the activity has already
            // saved its state.
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public static int new_(zza fragment) {
        return fragment.state;
    }

    public static Bundle try_(zza fragment) {
        return fragment.savedState;
    }

    @Override
    public <T extends LifecycleCallback> T getCallback(String key, Class<T> type) {
        // Returns null for an unknown key. A callback stored under the key but of another class
        // makes cast throw ClassCastException.
        return type.cast(callbacks.get(key));
    }

    @Override
    public void addCallback(String key, LifecycleCallback callback) {
        if (callbacks.containsKey(key)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + key + " already added to this fragment.");
        }
        callbacks.put(key, callback);
        // A state above 0 means onCreate has already run, so the new callback missed earlier
        // events. A LifecycleDispatch for it is posted to the main looper rather than run inside
        // this call.
        if (state > 0) {
            new Handler(Looper.getMainLooper()).post(new LifecycleDispatch(this, callback, key));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
        savedState = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            // The bundle is null both on a first creation and when the saved state holds nothing
            // under this key.
            entry.getValue().try_(savedInstanceState == null ? null : savedInstanceState.getBundle(entry.getKey()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        state = 2;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.this_();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        state = 3;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.else_();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every callback gets every result, with no filtering by requestCode, and state stays as
        // it was.
        for (LifecycleCallback callback : callbacks.values()) {
            callback.new_(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            Bundle bundle = new Bundle();
            entry.getValue().goto_(bundle);
            outState.putBundle(entry.getKey(), bundle);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        state = 4;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.break_();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        state = 5;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.case_();
        }
    }
}
