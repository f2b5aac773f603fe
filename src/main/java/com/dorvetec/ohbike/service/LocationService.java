/*
 * Foreground service that, from creation until destruction, calls
 * CrashReporter.getInstance().update() every 10 seconds on the handler's looper and keeps a
 * low-importance notification that opens SplashActivity. onCreate queues the repeating task and
 * then promotes the service to foreground; onDestroy removes the task so it stops rescheduling
 * itself.
 */
package com.dorvetec.ohbike.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;

import com.dorvetec.ohbike.activity.SplashActivity;
import com.zendesk.sdk.R;

import app.map.CrashReporter;

import androidx.core.app.NotificationCompat;

public class LocationService extends Service {

    /**
     * Created during field initialisation, so it binds to the looper of the thread that constructs
     * the service, which for a Service is the main thread.
     */
    public Handler handler = new Handler();

    public Runnable locationTask = new Runnable() {
        @Override
        public void run() {
            // 每 10 秒执行一次
            handler.postDelayed(this, 10000);
            // If no instance exists the tick is skipped, but the loop continues, since
            // rescheduling already happened above.
            if (CrashReporter.getInstance() != null) {
                CrashReporter.getInstance().update();
            }
        }
    };

    public final void startForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        String channelId;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // This channel is separate from the push channel; low importance keeps the persistent
            // notification from making sound.
            channelId = "2";
            CharSequence name = "LocationService";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(channelId);
        }
        builder.setAutoCancel(true);
        builder.setContentTitle(getApplicationContext().getString(R.string.app_name));
        builder.setContentText(getApplicationContext().getString(R.string.app_name));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            builder.setGroupSummary(false).setGroup("group");
        }
        Notification notification = builder.build();
        notification.icon = com.sharingos.guyoyo.R.drawable.ic_launcher;
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pIntent = null;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // A fixed request code of 0 means repeated calls reuse one pending intent, refreshed
            // by FLAG_UPDATE_CURRENT.
            pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = pIntent;

        // From Android Q the location type is passed explicitly; notification id 1 is reused, so a
        // second call replaces the same notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(1, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A zero delay still queues the task, so its first run comes after onCreate has finished
        // and startForeground has been called.
        handler.postDelayed(locationTask, 0);
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the runnable would keep reposting itself after the service is gone.
        handler.removeCallbacks(locationTask);
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service can only be started.
        return null;
    }
}
