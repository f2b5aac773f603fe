/*
 * Builds on ApiAvailabilityLight to show errors from the com.google.android.gms package to the
 * user as a system notification, an alert dialog hosted in a dialog fragment, or a delayed
 * recheck. A code comes from getGooglePlayServicesAvailability or a ConnectionResult and goes
 * either to showErrorNotification2 or through createErrorDialog to showDialog. Code 18 never posts
 * a notification: showErrorNotification2 hands it to scheduleUpdateCheck, whose UpdateHandler
 * rechecks two minutes later and calls notifyError if the new code is user-resolvable. On Oreo and
 * later the notification channel comes from channelId, which is read under the static lock, or
 * from a fixed channel that is created on demand.
 */
package app.core;

import app.apiclient.LifecycleFragmentHost;
import app.apiclient.ScheduledTask;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ErrorDialogFragment;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.c_2;

import account.service.DialogClickListener;
import account.service.Preconditions;
import app.os.LooperHandler;
import androidx.core.app.NotificationCompat;
import app.util2.SdkVersions;
import app.platform.WearUtils;
import app.resources.DrawableIds;
import app.res.MessageIds;

public class ApiAvailability extends ApiAvailabilityLight {
    public static final ApiAvailability INSTANCE2 = new ApiAvailability();
    /**
     * Monitor that getChannelId holds while it reads channelId.
     */
    public static final Object lock = new Object();
    /**
     * Channel used for notifications on Oreo and later; while it is null, showErrorNotification2
     * creates or renames its own fixed channel instead.
     */
    public String channelId;

    @SuppressLint({"HandlerLeak"})
    public final class UpdateHandler extends LooperHandler {
        public final Context appContext;

        public UpdateHandler(Context context) {
            // Uses the calling thread's Looper, or the main Looper when that thread has none, so
            // the handler can be built from a thread without a Looper.
            super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            // Keeps the application context because the message is handled two minutes later,
            // possibly after the passed context is gone.
            this.appContext = context.getApplicationContext();
        }

        // Handles what == 1, the message scheduleUpdateCheck sends; any other message is logged
        // and dropped.
        public final void handleMessage(Message message) {
            int i = message.what;
            if (i != 1) {
                StringBuilder stringBuilder = new StringBuilder(50);
                stringBuilder.append("Don't know how to handle this message: ");
                stringBuilder.append(i);
                Log.w("GoogleApiAvailability", stringBuilder.toString());
                return;
            }
            // If the recheck yields 18 again and isUserResolvableError accepts 18, notifyError
            // reaches showErrorNotification2, which schedules another check, so checks repeat
            // every two minutes.
            i = ApiAvailability.this.getGooglePlayServicesAvailability(this.appContext);
            if (ApiAvailability.this.isUserResolvableError(i)) {
                ApiAvailability.this.notifyError(this.appContext, i);
            }
        }
    }

    public static ApiAvailability getInstance2() {
        return INSTANCE2;
    }

    public int getErrorCode(Context context, int i) {
        return super.getErrorCode(context, i);
    }

    @TargetApi(20)
    public final void showErrorNotification2(Context context, int i, String str, PendingIntent pendingIntent) {
        if (i == 18) {
            scheduleUpdateCheck(context);
            return;
        }
        if (pendingIntent == null) {
            if (i == 6) {
                Log.w("GoogleApiAvailability", "Missing resolution for ConnectionResult.RESOLUTION_REQUIRED. Call GoogleApiAvailability#showErrorNotification(Context, ConnectionResult) instead.");
            }
            return;
        }
        String title = c_2.case_(context, i);
        String message = c_2.try_(context, i);
        Resources resources = context.getResources();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // Local-only keeps the notification off bridged devices, auto-cancel removes it once
        // tapped, and the big-text style lets a long message expand.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setLocalOnly(true).setAutoCancel(true).setContentTitle(title).setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        if (WearUtils.isWearable(context)) {
            Preconditions.checkState(SdkVersions.isAtLeastKitKatWatch());
            builder.setSmallIcon(context.getApplicationInfo().icon).setPriority(2);
            // On a supported wearable the intent becomes an action button; on any other wearable
            // tapping the notification itself fires it.
            if (WearUtils.isWearableSupported(context)) {
                builder.addAction(DrawableIds.wearActionIcon, resources.getString(MessageIds.wearActionLabel), pendingIntent);
            } else {
                builder.setContentIntent(pendingIntent);
            }
        } else {
            // Non-wearable devices get the platform warning icon, a ticker, the current time and
            // the message as collapsed content text.
            builder.setSmallIcon(android.R.drawable.stat_sys_warning).setTicker(resources.getString(MessageIds.tickerText)).setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent).setContentText(message);
        }
        if (SdkVersions.isAtLeastOreo()) {
            Preconditions.checkState(SdkVersions.isAtLeastOreo());
            String channel = getChannelId();
            // With no configured channel, the fixed channel is created when missing; if it exists
            // under a different name, it is renamed and re-registered, which updates the existing
            // channel.
            if (channel == null) {
                channel = "com.google.android.gms.availability";
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel("com.google.android.gms.availability");
                String channelName = c_2.if__2(context);
                if (notificationChannel == null) {
                    notificationManager.createNotificationChannel(new NotificationChannel("com.google.android.gms.availability", channelName, 4));
                } else if (!channelName.contentEquals(notificationChannel.getName())) {
                    notificationChannel.setName(channelName);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            builder.setChannelId(channel);
        }
        Notification notification = builder.build();
        int notificationId;
        // Codes 1, 2 and 3 share id 10436 and clear PlayServicesUtils.pendingFlag; every other
        // code uses 39789. Because notify with an existing id replaces that notification, a code 2
        // notification replaces an earlier code 1 one, while a code 9 one appears beside it.
        if (i != 1 && i != 2 && i != 3) {
            notificationId = 39789;
        } else {
            notificationId = 10436;
            PlayServicesUtils.pendingFlag.set(false);
        }
        notificationManager.notify(notificationId, notification);
    }

    public final boolean isUserResolvableError(int i) {
        return super.isUserResolvableError(i);
    }

    public final String getErrorString(int i) {
        return super.getErrorString(i);
    }

    public Intent getErrorResolutionIntentFor(Context context, int i, String str) {
        return super.getErrorResolutionIntentFor(context, i, str);
    }

    public final String getChannelId() {
        String str;
        synchronized (lock) {
            str = this.channelId;
        }
        return str;
    }

    /**
     * Registers a receiver, wrapping scheduledTask, for PACKAGE_ADDED broadcasts with a package
     * data scheme. If the com.google.android.gms package check succeeds, the receiver is returned
     * to the caller; otherwise the task runs at once and null is returned.
     */
    public final zabq registerPackageListener(Context context, ScheduledTask scheduledTask) {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        intentFilter.addDataScheme("package");
        zabq packageReceiver = new zabq(scheduledTask);
        context.registerReceiver(packageReceiver, intentFilter);
        packageReceiver.if__2(context);
        if (isPlayServicesInstalled(context, "com.google.android.gms")) {
            return packageReceiver;
        }
        scheduledTask.execute();
        packageReceiver.do__2();
        return null;
    }

    public int getGooglePlayServicesAvailability(Context context) {
        return super.getGooglePlayServicesAvailability(context);
    }

    /**
     * Prefers the resolution carried by the ConnectionResult and falls back to the generic pending
     * intent for its error code, with request code 0.
     */
    public PendingIntent getErrorResolutionIntent(Context context, ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            return connectionResult.getResolution();
        }
        return getErrorPendingIntent(context, connectionResult.getErrorCode(), 0);
    }

    public PendingIntent getErrorPendingIntent(Context context, int i, int i2) {
        return super.getErrorPendingIntent(context, i, i2);
    }

    public final void scheduleUpdateCheck(Context context) {
        // Posts message 1, which UpdateHandler handles, after 120000 ms (two minutes).
        new UpdateHandler(context).sendEmptyMessageDelayed(1, 120000L);
    }

    /**
     * Returns false and shows nothing when no resolution intent exists; otherwise the intent is
     * passed through GoogleApiActivity.zaa together with i before being posted.
     */
    public final boolean showErrorNotificationFor(Context context, ConnectionResult connectionResult, int i) {
        PendingIntent errorResolutionIntent = getErrorResolutionIntent(context, connectionResult);
        if (errorResolutionIntent == null) {
            return false;
        }
        showErrorNotification2(context, connectionResult.getErrorCode(), null, GoogleApiActivity.zaa(context, errorResolutionIntent, i));
        return true;
    }

    /**
     * The "n" tag ends up in the store redirect's user agent for codes 1 and 2: with a client
     * version V it reads "gcore_V-n-<package>-<versionCode>".
     */
    public void notifyError(Context context, int i) {
        showErrorNotification2(context, i, null, getErrorResolutionPendingIntent(context, i, 0, "n"));
    }

    /**
     * Shows an indeterminate spinner with the message for code 18 right away under a fixed tag,
     * and returns the dialog so the caller can dismiss it later.
     */
    public static Dialog getUpdatingDialog(Activity activity, DialogInterface.OnCancelListener onCancelListener) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(0);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(progressBar);
        builder.setMessage(c_2.new_(activity, 18));
        builder.setPositiveButton("", null);
        AlertDialog create = builder.create();
        showDialog(activity, create, "GooglePlayServicesUpdatingDialog", onCancelListener);
        return create;
    }

    /**
     * Returns null for code 0. The button and the title are added only when their strings for the
     * code are non-null, so some codes get a message-only dialog.
     */
    public static Dialog createErrorDialog(Context context, int i, DialogClickListener dialogClickListener, DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder = null;
        if (i == 0) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        // When the theme's alertDialogTheme resolves to the entry "Theme.Dialog.Alert", the
        // builder is given an explicit theme; any other theme keeps the default builder.
        if ("Theme.Dialog.Alert".equals(context.getResources().getResourceEntryName(typedValue.resourceId))) {
            builder = new AlertDialog.Builder(context, 5);
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(c_2.new_(context, i));
        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        String buttonText = c_2.for_(context, i);
        if (buttonText != null) {
            builder.setPositiveButton(buttonText, dialogClickListener);
        }
        String title = c_2.else_(context, i);
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    /**
     * A FragmentActivity gets a support-library ErrorDialogHost, and any other Activity gets the
     * framework ErrorDialogFragment. The tag names the fragment in its manager.
     */
    public static void showDialog(Activity activity, Dialog dialog, String str, DialogInterface.OnCancelListener onCancelListener) {
        if (activity instanceof FragmentActivity) {
            androidx.fragment.app.FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            ErrorDialogHost.newInstance(dialog, onCancelListener).show(supportFragmentManager, str);
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        ErrorDialogFragment.do__2(dialog, onCancelListener).show(fragmentManager, str);
    }

    public final boolean showErrorDialogFragment(Activity activity, LifecycleFragmentHost lifecycleFragmentHost, int i, int i2, DialogInterface.OnCancelListener onCancelListener) {
        // Clicking the button starts the resolution intent through the lifecycle host with request
        // code 2, whatever i2 holds.
        Dialog createErrorDialog = createErrorDialog(activity, i, DialogClickListener.createFragmentRedirect(lifecycleFragmentHost, getErrorResolutionIntentFor(activity, i, "d"), 2), onCancelListener);
        if (createErrorDialog == null) {
            return false;
        }
        showDialog(activity, createErrorDialog, "GooglePlayServicesErrorDialog", onCancelListener);
        return true;
    }

    public boolean showErrorDialog(Activity activity, int i, int i2, DialogInterface.OnCancelListener onCancelListener) {
        Dialog createErrorDialogFor = createErrorDialogFor(activity, i, i2, onCancelListener);
        if (createErrorDialogFor == null) {
            return false;
        }
        showDialog(activity, createErrorDialogFor, "GooglePlayServicesErrorDialog", onCancelListener);
        return true;
    }

    /**
     * Clicking the button starts the resolution intent from the activity, with i2 as the request
     * code.
     */
    public Dialog createErrorDialogFor(Activity activity, int i, int i2, DialogInterface.OnCancelListener onCancelListener) {
        return createErrorDialog(activity, i, DialogClickListener.createActivityRedirect(activity, getErrorResolutionIntentFor(activity, i, "d"), i2), onCancelListener);
    }
}
