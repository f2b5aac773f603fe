/*
 * Handles data pushes: it wakes the screen, turns the payload into a small JSON string with msg
 * and type, passes that string to the current capture activity, and posts a high-priority
 * notification whose tap opens SplashActivity with the JSON under the "custom" extra.
 * buildPayloadJson also records the body in pushBody, which showNotification reads afterwards, so
 * the payload must be built before the notification text is set.
 */
package com.dorvetec.ohbike.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import app.util.LogHelper;
import app.util.AndroidUtil;

import com.dorvetec.ohbike.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.zendesk.sdk.R;

import java.util.Map;
import java.util.Random;

import capture.CaptureHolder;

import org.json.JSONObject;

import androidx.core.app.NotificationCompat;

import messaging.PushMessage;

public class FirebaseMessageService extends FirebaseMessagingService {

    /**
     * Kept between messages, so a push without a body key reuses the previous message's text.
     */
    public String pushBody = "";

    @Override
    public void onMessageReceived(PushMessage remoteMessage) {
        Map<String, String> msg = remoteMessage.getData();
        // Messages with an empty data map are ignored and produce no notification.
        if (msg.size() > 0) {

            LogHelper.logDebug("efrgt",msg+"");
            showNotification(remoteMessage);

        }
    }




    public final void showNotification(PushMessage remoteMessage) {
        wakeScreen();

        // Runs before the builder so that pushBody holds this message's body when the content text
        // is set below.
        String extra = buildPayloadJson(remoteMessage);
        if (CaptureHolder.currentActivity != null) {
            CaptureHolder.currentActivity.onPushCustomSuccess(extra);
        }

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getResources().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel id and name both come from the app name string; recreating an existing
            // channel with the same values does nothing.
            String channelId = getResources().getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mNotificationManager.createNotificationChannel(mChannel);
            notificationBuilder.setChannelId(channelId);
        }
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setContentText(pushBody);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle().bigText(pushBody);
        notificationBuilder.setStyle(style);
        // Priority 1 is NotificationCompat.PRIORITY_HIGH, which governs display below Android O,
        // where channels do not exist.
        notificationBuilder.setPriority(1);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            notificationBuilder.setGroupSummary(false).setGroup("group");
        }
        Notification notification = notificationBuilder.build();
        notification.icon = com.sharingos.guyoyo.R.drawable.ic_launcher;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        Intent intent = new Intent(this, SplashActivity.class);
        Bundle notificationBundle = new Bundle();
        notificationBundle.putString("custom", extra);
        intent.putExtras(notificationBundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pIntent = null;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // A random request code keeps each pending intent distinct, so FLAG_UPDATE_CURRENT
            // cannot overwrite the custom extra of an earlier notification.
            pIntent = PendingIntent.getActivity(this, randomId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(this, randomId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = pIntent;

        // A second random id, so each push posts a new notification instead of replacing the last
        // one.
        mNotificationManager.notify(randomId(), notification);

    }



    /**
     * Defaults type to "0" unless the data holds a non-empty numeric type; for example {type: "5",
     * body: "Hi"} yields {"msg":"Hi","type":"5"}, while type "abc" yields type "0".
     */
    public final String buildPayloadJson(PushMessage remoteMessage) {
        JSONObject jsonObject = new JSONObject();
        try {
            Map<String, String> dataMap = remoteMessage.getData();
            int size = dataMap.size();
            String typeVal = "0";
            if (size > 0) {
                if (dataMap.containsKey("type")) {
                    String type = dataMap.get("type");
                    if (!type.isEmpty() && AndroidUtil.isNumeric(type)) {
                        typeVal = type;
                    }
                }

                if (dataMap.containsKey("body")) {
                    pushBody = dataMap.get("body");
                }
                // A request id that is neither empty nor a single space also sends the current
                // activity to the ticket page with the body, as a side effect of building the
                // payload.
                if (dataMap.containsKey("zendesk_sdk_request_id")) {
                    String ZENDESK_REQUEST_ID = dataMap.get("zendesk_sdk_request_id");
                    if (!ZENDESK_REQUEST_ID.isEmpty() && !ZENDESK_REQUEST_ID.equals(" ")) {
                        if (CaptureHolder.currentActivity != null) {
                            CaptureHolder.currentActivity.onPushToTicketPage(ZENDESK_REQUEST_ID, new String[]{pushBody});
                        }
                    }
                }
            }
            jsonObject.put("msg", pushBody);
            jsonObject.put("type", typeVal);
        } catch (Exception error) {
            error.printStackTrace();
        }
        LogHelper.logDebug("efrgt",jsonObject.toString() + "==getExtreJsonString");
        return jsonObject.toString();
    }


    public final int randomId(){
        Random random = new Random();
        return random.nextInt();
    }
    public final void wakeScreen() {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // Only when the screen is off: ACQUIRE_CAUSES_WAKEUP turns it on at acquire time, and the
        // lock is dropped right after.
        boolean isScreenOn = pm.isScreenOn();
        if (!isScreenOn) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wl.acquire(10000);
            wl.release();
        }
    }


}
