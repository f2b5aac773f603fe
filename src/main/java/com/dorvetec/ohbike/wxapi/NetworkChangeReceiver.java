package com.dorvetec.ohbike.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.h5.bridge.H5CallDispatcher;

/**
 * Registered by the main screen for CONNECTIVITY_CHANGE: tells the page whether the phone is
 * online ("1") or not ("0").
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public H5CallDispatcher webViewManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (webViewManager != null) {
            webViewManager.callH5("networkStatusChanged", info != null && info.isConnected() ? "1" : "0");
        }
    }
}
