/*
 * Each incoming Firebase message that carries a notification payload becomes a system notification
 * with the payload's title and body, the default sound, vibration and a red light. Tapping it
 * starts whichever activity handles the payload's click action. If that activity is already in the
 * task, the activities above it are cleared.
 */
package com.solreto.career_turn;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    public MyFirebaseMessagingService() {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A data-only message has no notification payload to show; the click action becomes
        // the intent action.
        if (remoteMessage.getNotification() == null) return;
        String ClickAction=remoteMessage.getNotification().getClickAction();
        Intent intent = new Intent(ClickAction);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Set attributes
        // Request code 0 and FLAG_ONE_SHOT mean the intent fires only once.
        PendingIntent resultPendingIntent =PendingIntent.getActivity(this, 0 /* Request code */, intent,PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder b = new NotificationCompat.Builder(this);
        b.setContentTitle(remoteMessage.getNotification().getTitle());
        b.setContentText(remoteMessage.getNotification().getBody()) .setSound(soundUri)
                .setVibrate(new long[] { 100, 100, 100, 100, 100 }).setLights(Color.RED, 3000, 3000);
        b.setAutoCancel(true);
        b.setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getBody())
                .setBigContentTitle(remoteMessage.getNotification().getTitle()));
        b.setSmallIcon(R.mipmap.ic_launcher);
        b.setContentIntent(resultPendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Every message is posted under id 0, so a new notification replaces the one before it
        // instead of stacking.
        notificationManager.notify(0, b.build());

    }
}
