/*
 * Posts a notification for each cloud message that carries a notification payload, using its title
 * and body; data-only messages produce nothing. Tapping the notification opens StartActivity
 * through a one-shot PendingIntent.
 */
package com.zenvonor.prayer_times.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.ui.StartActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {

    }

    /**
     * Called only after onMessageReceived has checked getNotification for null, so both
     * requireNonNull and the later unchecked getNotification call see a payload.
     */
    private void showNotification(RemoteMessage remoteMessage) {
        Intent contentIntent = new Intent(this, StartActivity.class);


        contentIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ requires an explicit mutability flag
            pendingIntent = PendingIntent.getActivity(this, 2002,
                    contentIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            // FLAG_ONE_SHOT lets the PendingIntent be sent only once; request code 2002 keeps it
            // apart from the athan service's activity PendingIntent, which uses 2003.
            pendingIntent = PendingIntent.getActivity(this, 2002,
                    contentIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        // The default notification sound is set on the builder, and the notification is posted on
        // the Firebase channel id taken from a string resource.
        Uri alarmSound = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getString(R.string.notification_channel_firebase_id))
                        .setSmallIcon(R.drawable.icon_notification)
                        .setContentTitle(Objects.requireNonNull(remoteMessage.getNotification()).getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setAutoCancel(true)
                        .setSound(alarmSound)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same notification id as the athan alert, so this replaces a showing athan
        // notification and the other way round; requireNonNull throws if the service lookup
        // returns null.
        Objects.requireNonNull(notificationManager).notify(getResources().getInteger(R.integer.notification_id), mBuilder.build());

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // show the notification payload
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage);
        }

    }

}
