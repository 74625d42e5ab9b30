/*
 * Runs AthanService the way the alarm job does, through onHandleIntent with a prayer index and a
 * Friday flag. It then reads what the Robolectric shadows recorded: the posted notification, any
 * MediaPlayer created, the vibrator and the sensor listeners. The @Before hooks collect every new
 * player, give every source a 60-second duration and turn asset descriptors into comparable
 * values, so the chosen athan file can be checked. Settings written through SettingsStore persist
 * across athan() calls within a test, so each test's steps build on the earlier ones.
 */
package com.zenvonor.prayer_times.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AthanServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SettingsStore settings = new SettingsStore(app);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    /**
     * Players the service creates, in creation order. athan() clears the list first, so get(0) is
     * the player of the current run.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void player() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Every source reports 60000 ms. This is why idling 61 seconds later lets an athan end by
        // itself.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The descriptor becomes a string built from its offset alone. A DataSource from asset()
        // and one set by the service then compare equal when they open the same asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
    }

    /** Runs the athan for one prayer as the alarm job starts it; returns the notification it posted. */
    private Notification athan(int index, boolean friday) {
        // Clearing earlier notifications makes posted.get(0) below belong to this run.
        notifications.cancelAll();
        // Four seconds outlasts the 3000 ms buzz that vibratedThreeSeconds looks for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // any earlier vibration is over
        players.clear();
        Intent intent = new Intent(app, AthanService.class)
                .putExtra("TAG_EXTRA_PRAYER_INDEX", index).putExtra("TAG_EXTRA_PRAYER_ISJOMOAA", friday);
        // The service is created but its work runs directly on the test thread, so everything it
        // posts or starts exists when this line returns.
        Robolectric.buildService(AthanService.class, intent).create().get().onHandleIntent(intent);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Null means the service posted nothing, as when notifications are blocked.
        return posted.isEmpty() ? null : posted.get(0);
    }

    private static String title(Notification notification) {
        // Throws a NullPointerException if the notification has no title.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private DataSource asset(String path) throws Exception {
        // Opens the asset with its start offset and length, matching how the service loads the
        // same file. The try block closes the descriptor.
        try (AssetFileDescriptor fd = app.getAssets().openFd(path)) {
            return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
    }

    private boolean vibratedThreeSeconds() {
        // True only while a vibration of exactly 3000 ms is running.
        return shadowOf(vibrator).isVibrating() && shadowOf(vibrator).getMilliseconds() == 3000;
    }

    @Test
    public void eachPrayerNotifiesAndSoundsItsChosenAthanOrVibratesPerItsMode() throws Exception {
        // Asr is index 3, so its athan must be the first player, set to athan_2.
        settings.setAthanPrayerAsr("athan/athan_2.mp3");
        Notification asr = athan(3, false);
        assertEquals("Time for Asr", title(asr));
        assertEquals(app.getString(R.string.notification_channel_athan_id), asr.getChannelId());
        assertEquals(asset("athan/athan_2.mp3"), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        // Stops this playback so the next run starts with no athan sounding.
        AthanService.stopAthan();

        // sunrise is off by default: only the notice, with its own text
        Notification sunrise = athan(1, false);
        assertEquals(app.getString(R.string.alarm_athan_chorouq_note), sunrise.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(players.isEmpty());
        assertFalse(shadowOf(vibrator).isVibrating());

        // Mode 2 for Maghrib (index 5) gives the 3-second buzz and no player.
        settings.setNotificationMaghrib(2);
        athan(5, false);
        assertTrue(players.isEmpty());
        assertTrue(vibratedThreeSeconds());

        // With the early reminder on, titles count down instead: 10 minutes for Maghrib, and 30
        // for index 2 when the Friday flag is set.
        settings.setUseAthanBeforeXMinutes(true);
        assertEquals("Maghrib in 10 minutes", title(athan(5, false)));
        assertEquals("Friday prayer in 30 minutes", title(athan(2, true)));
    }

    @Test
    public void theRingerModeDecidesUnlessTheSoundIsForced() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // In vibrate mode the Dhuhr athan only buzzes.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        athan(2, false);
        assertTrue(players.isEmpty());
        assertTrue(vibratedThreeSeconds());

        // In silent mode only the notification remains, with no sound and no buzz.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertEquals("Time for Dhuhr", title(athan(2, false)));
        assertTrue(players.isEmpty());
        assertFalse(shadowOf(vibrator).isVibrating());

        // Forcing the sound plays the athan even though the ringer is still silent.
        settings.setUseAthanSoundForce(true);
        athan(2, false);
        assertTrue(players.get(0).isPlaying());
        AthanService.stopAthan();
    }

    @Test
    public void blockedNotificationsOrASilencedChannelTurnTheAthanOffSilently() {
        // With app notifications blocked, nothing is posted or played, and the athan setting is
        // switched off.
        shadowOf(notifications).setNotificationsEnabled(false);
        assertEquals(null, athan(3, false));
        assertTrue(players.isEmpty());
        assertFalse(settings.isUseAthan());

        shadowOf(notifications).setNotificationsEnabled(true);
        settings.setUseAthan(true);
        NotificationChannel channel = notifications.getNotificationChannel(app.getString(R.string.notification_channel_athan_id));
        // Re-creating the fetched channel stores its lowered importance, so the service finds the
        // athan channel silenced.
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        notifications.createNotificationChannel(channel);
        assertEquals(null, athan(3, false));
        assertFalse(settings.isUseAthan());
    }

    @Test
    public void swipingOrTappingTheNotificationOrShakingStopsTheAthan() throws Exception {
        // The delete intent is what a swipe sends. Idling runs its handler, which releases the
        // player.
        athan(3, false).deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // A tap opens StartActivity. The athan keeps playing until that activity is set up, and
        // then it ends.
        athan(3, false).contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(players.get(0).isPlaying());
        Robolectric.buildActivity(StartActivity.class, opened).setup();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Adding an accelerometer gives the service a sensor to listen to during the next athan.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        athan(3, false);
        // Four readings with a strong x axis, 100 ms apart (timestamps are in nanoseconds), end
        // the athan and unregister the listener.
        for (int i = 0; i < 4; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 5, 9})
                    .setTimestamp(i * 100_000_000L).build());
        }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());

        // an athan that ends by itself, or is followed by the next one, leaves no shake listener behind
        athan(3, false);
        athan(5, false);
        // Two athans in a row leave a single listener.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        // Sixty-one seconds passes the 60000 ms duration, so the Maghrib player ends by itself and
        // its listener is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
