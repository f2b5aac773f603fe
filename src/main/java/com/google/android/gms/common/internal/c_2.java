/*
 * Maps Play-services error codes to strings from the app's resources. Codes 1, 2 and 3 get
 * install, update and enable texts, 18 gets only its own message, and other codes fall back to
 * generic texts. The notification methods reuse the dialog methods.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

import com.sharingos.guyoyo.R;

/**
 * Texts of the Play-services error dialogs and notifications, by error code.
 */
public final class c_2 {

    /** Dialog title; null for codes without one. */
    public static String else_(Context context, int errorCode) {
        switch (errorCode) {
            case 1: return context.getString(R.string.common_google_play_services_install_title);
            case 2: return context.getString(R.string.common_google_play_services_update_title);
            case 3: return context.getString(R.string.common_google_play_services_enable_title);
            // Null for every code except 1 to 3, including 18.
            default: return null;
        }
    }

    /** Dialog message. */
    public static String new_(Context context, int errorCode) {
        switch (errorCode) {
            case 1: return context.getString(R.string.common_google_play_services_install_text);
            case 2: return context.getString(R.string.common_google_play_services_update_text);
            case 3: return context.getString(R.string.common_google_play_services_enable_text);
            case 18: return context.getString(R.string.common_google_play_services_updating_text);
            // Any code without its own case, for example 7, gets the unknown-issue message.
            default: return context.getString(R.string.common_google_play_services_unknown_issue);
        }
    }

    /** Button text; null for codes the user can't fix. */
    public static String for_(Context context, int errorCode) {
        switch (errorCode) {
            case 1: return context.getString(R.string.common_google_play_services_install_button);
            case 2: return context.getString(R.string.common_google_play_services_update_button);
            case 3: return context.getString(R.string.common_google_play_services_enable_button);
            // Every code other than 1 to 3 gets the platform's OK label, so 18 also yields OK.
            default: return context.getString(android.R.string.ok);
        }
    }

    /** Notification title. */
    public static String case_(Context context, int errorCode) {
        String title = else_(context, errorCode);
        // Example: code 2 gives the update title. Code 18 has no dialog title, so it falls back to
        // the generic notification title.
        return title != null ? title : context.getString(R.string.common_google_play_services_notification_title);
    }

    /** Notification text. */
    public static String try_(Context context, int errorCode) {
        // The notification text is exactly the dialog message, so code 18 gives the updating text
        // here too.
        return new_(context, errorCode);
    }

    /** Name of the notification channel. */
    public static String if__2(Context context) {
        return context.getString(R.string.common_google_play_services_notification_channel_name);
    }
}
