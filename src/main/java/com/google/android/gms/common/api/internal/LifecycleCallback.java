package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.apiclient.LifecycleFragmentHost;

/**
 * Hears the lifecycle of an activity through the headless fragment that hosts it.
 */
public class LifecycleCallback {

    public final LifecycleFragmentHost if__2;

    public LifecycleCallback(LifecycleFragmentHost host) {
        this.if__2 = host;
    }

    /** The host fragment of the activity, added on first use. */
    public static LifecycleFragmentHost getFragment(Activity activity) {
        return zza.do__2((FragmentActivity) activity);
    }

    public Activity if__2() {
        return if__2.getActivity();
    }

    /** onCreate. */
    public void try_(Bundle savedInstanceState) {
    }

    /** onSaveInstanceState. */
    public void goto_(Bundle outState) {
    }

    /** onStart. */
    public void this_() {
    }

    /** onResume. */
    public void else_() {
    }

    /** onStop. */
    public void break_() {
    }

    /** onDestroy. */
    public void case_() {
    }

    /** onActivityResult. */
    public void new_(int requestCode, int resultCode, Intent data) {
    }
}
