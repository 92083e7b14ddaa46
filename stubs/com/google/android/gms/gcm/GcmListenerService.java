package com.google.android.gms.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Google Play services' GCM listener, a messaging service: a RECEIVE intent hands its
 * extras to onMessageReceived, which by default shows them as a notification.
 */
public abstract class GcmListenerService extends Service {
    static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && RECEIVE.equals(intent.getAction())) {
            Bundle data = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            onMessageReceived(data.getString("from"), data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * The real GcmListenerService leaves onMessageReceived empty, but this stub's default posts a
     * notification built from the title and message extras.
     */
    public void onMessageReceived(String from, Bundle data) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(
                new NotificationChannel("gcm", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(this, "gcm")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.getString("title"))
                .setContentText(data.getString("message"))
                .setAutoCancel(true)
                .build();
        manager.notify((int) System.currentTimeMillis(), notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
