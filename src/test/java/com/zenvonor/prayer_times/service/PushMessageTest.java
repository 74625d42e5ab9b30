/*
 * Feeds MyFirebaseMessagingService a message intent shaped like a Firebase push and checks the
 * notification it posts: its id, its channel, that channel's name and vibration pattern, and its
 * title and text. The test also checks the adkar channel's pattern. Tapping the notification must
 * start StartActivity.
 */
package com.zenvonor.prayer_times.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void incomingMessageIsPostedOnTheFirebaseChannelAndItsTapOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The title and body travel in the gcm.notification.* extras that the messaging service
        // reads.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Ramadan")
                .putExtra("gcm.notification.body", "The timetable is ready");
        // startCommand hands the intent to onStartCommand with flags 0 and start id 1, as a
        // delivered push would.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the app's notification_id resource. Under any other id
        // this is null and the next line fails.
        Notification posted = shadowOf(manager).getNotification(app.getResources().getInteger(R.integer.notification_id));
        assertEquals(app.getString(R.string.notification_channel_firebase_id), posted.getChannelId());
        assertEquals(app.getString(R.string.app_channel_firebase_name), manager.getNotificationChannel(posted.getChannelId()).getName().toString());
        // Both alert channels vibrate: after no delay, for 3 s (push) and 2 s (adkar).
        assertArrayEquals(new long[]{0, 3000}, manager.getNotificationChannel(posted.getChannelId()).getVibrationPattern());
        assertArrayEquals(new long[]{0, 2000}, manager.getNotificationChannel(app.getString(R.string.notification_channel_adkar_id)).getVibrationPattern());
        assertEquals("Ramadan", shadowOf(posted).getContentTitle().toString());
        assertEquals("The timetable is ready", shadowOf(posted).getContentText().toString());

        // Sending the tap intent starts StartActivity, which nextStartedActivity then returns.
        posted.contentIntent.send();
        assertEquals(StartActivity.class.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());
    }
}
