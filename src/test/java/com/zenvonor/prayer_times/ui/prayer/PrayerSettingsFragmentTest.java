/*
 * Exercises the prayer settings screen inside StartActivity, with a place stored before each test.
 * It checks that switches and radio buttons persist to SettingsStore, come back when the screen is
 * rebuilt, and keep the expected number of athan alarms in the shadowed AlarmManager. The second
 * test covers notifications blocked for the app and a silenced athan channel. Both turn the athan
 * off and show an error line that opens the matching system settings. openSettings must run before
 * any tap, since it creates the activity and NavController that the helpers use.
 */
package com.zenvonor.prayer_times.ui.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.alarm.AthanAlarmJob;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PrayerSettingsFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SettingsStore settings = new SettingsStore(app);
    private StartActivity activity;
    private NavController nav;

    @Before
    public void placeAndClock() throws Exception {
        // Starts from a fresh process state via AppTestSupport, then saves a place. The latitude
        // is 30, and the longitude is the value clockAt returns for Wednesday 10:00:00.
        AppTestSupport.newProcess();
        settings.setLocationLatitude(30f);
        settings.setLocationLongitude(AppTestSupport.clockAt(Calendar.WEDNESDAY, 10, 0, 0));
    }

    @After
    public void deviceZone() {
        // Passing null resets the default zone to the JVM's startup default, undoing any zone set
        // during the test.
        TimeZone.setDefault(null);
    }

    private void openSettings() throws Exception {
        // The first call builds the activity. Later calls pop the current destination before
        // navigating again, so the settings fragment is created anew and must read its state back
        // from SettingsStore.
        if (activity == null) {
            activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            AppTestSupport.idle(100);
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            nav = NavHostFragment.findNavController(host);
        } else {
            nav.popBackStack();
        }
        nav.navigate(R.id.prayerSettingsFragment);
        AppTestSupport.idle(100);
    }

    private void tap(int id) throws Exception {
        activity.findViewById(id).performClick();
        AppTestSupport.idle(50);
    }

    private boolean checked(int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private int pendingAlarms() {
        // Counts every alarm in the shadowed AlarmManager. The tests expect 1 while the athan is
        // on and 0 after it is turned off.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
    }

    @Test
    public void settingsAreStoredRestoredAndEachTimingChangeReschedulesTheAthan() throws Exception {
        openSettings();
        assertTrue(checked(R.id.switch_use_athan));
        assertFalse(checked(R.id.switch_use_athan_befor_x_minutes));
        assertTrue(checked(R.id.switch_use_athan_jomoa_befor_x_minutes));
        assertTrue(checked(R.id.rb_type_mwl));
        assertTrue(checked(R.id.rb_juristic_shafia));
        assertTrue(checked(R.id.rb_adjust_daylight_saving_time_auto));
        // At the clock set in placeAndClock the next prayer is Dhuhr, scheduled when the activity
        // started; the later expected times are measured from this value.
        long dhuhr = settings.getLastPrayerTime(); // scheduled at start: the next prayer is Dhuhr
        assertEquals(1, pendingAlarms());

        tap(R.id.switch_use_athan_befor_x_minutes);
        assertTrue(settings.isUseAthanBeforeXMinutes());
        // Turning on the early athan moves the scheduled time 10 minutes earlier, which is 600000
        // ms before Dhuhr.
        assertEquals(dhuhr - 10 * 60000, settings.getLastPrayerTime());
        tap(R.id.rb_adjust_daylight_saving_time_plus_1);
        assertEquals(1, settings.getAdjustDaylightSavingTime());
        // The +1 hour daylight setting on top of the 10-minute early athan puts the alarm 60 - 10
        // = 50 minutes after the first Dhuhr time.
        assertEquals(dhuhr + 50 * 60000, settings.getLastPrayerTime());
        tap(R.id.rb_type_egypt);
        tap(R.id.rb_juristic_hanafi);
        tap(R.id.switch_use_force_athan_sound);
        tap(R.id.switch_use_shake_detector);
        // The Egypt button stores method 5 and Hanafi stores 1. One alarm is still pending after
        // all these changes, so each reschedule replaces the earlier one.
        assertEquals(5, settings.getTypeCalculPrayerTimes());
        assertEquals(1, settings.getTypeCalculJuristicPrayerTimes());
        assertTrue(settings.isUseAthanSoundForce());
        assertFalse(settings.isUseShakeDectoreToStopAthan());
        assertEquals(1, pendingAlarms());

        // athan off: nothing stays scheduled, the athan row no longer opens the picker
        tap(R.id.switch_use_athan);
        assertFalse(settings.isUseAthan());
        assertEquals(0, pendingAlarms());
        assertFalse(activity.findViewById(R.id.switch_use_force_athan_sound).isEnabled());
        tap(R.id.container_athan);
        assertEquals(R.id.prayerSettingsFragment, nav.getCurrentDestination().getId());

        // Rebuilding the fragment must restore every value changed above, including the athan
        // being off.
        openSettings();
        assertFalse(checked(R.id.switch_use_athan));
        assertTrue(checked(R.id.switch_use_athan_befor_x_minutes));
        assertTrue(checked(R.id.switch_use_force_athan_sound));
        assertFalse(checked(R.id.switch_use_shake_detector));
        assertTrue(checked(R.id.rb_type_egypt));
        assertTrue(checked(R.id.rb_juristic_hanafi));
        assertTrue(checked(R.id.rb_adjust_daylight_saving_time_plus_1));
        // Switching the athan back on schedules one alarm again and lets the athan row open the
        // athan picker.
        tap(R.id.switch_use_athan);
        assertEquals(1, pendingAlarms());
        tap(R.id.container_athan);
        assertEquals(R.id.athanFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void blockedNotificationsOrASilencedAthanChannelTurnAthanOffWithTheErrorLine() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are blocked for the whole app before the screen opens.
        shadowOf(manager).setNotificationsEnabled(false);
        openSettings();
        TextView error = activity.findViewById(R.id.tv_athan_notification_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(app.getString(R.string.prayer_settings_action_use_athan_error_notification), error.getText().toString());
        assertFalse(settings.isUseAthan());
        assertFalse(checked(R.id.switch_use_athan));
        // While the block lasts, the athan switch is disabled, not just unchecked.
        assertFalse(activity.findViewById(R.id.switch_use_athan).isEnabled());
        tap(R.id.container_athan);
        assertEquals(R.id.prayerSettingsFragment, nav.getCurrentDestination().getId());
        tap(R.id.tv_athan_notification_error);
        // The error line opens this package's app notification settings.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(app.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        shadowOf(manager).setNotificationsEnabled(true);
        String channelId = app.getString(R.string.notification_channel_athan_id);
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        // Re-registering the athan channel with IMPORTANCE_NONE leaves it silenced, while app
        // notifications are enabled again.
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        manager.createNotificationChannel(channel);
        settings.setUseAthan(true);
        // An alarm is scheduled directly, so the count after opening shows that the settings
        // screen cancels it.
        new AthanAlarmJob().scheduleNextAthan(app);
        assertEquals(1, pendingAlarms());
        openSettings();
        assertEquals(0, pendingAlarms());
        error = activity.findViewById(R.id.tv_athan_notification_error);
        assertEquals(app.getString(R.string.prayer_settings_action_use_athan_error_channel), error.getText().toString());
        assertFalse(settings.isUseAthan());
        assertFalse(checked(R.id.switch_use_athan));
        tap(R.id.container_athan);
        assertEquals(R.id.prayerSettingsFragment, nav.getCurrentDestination().getId());
        tap(R.id.tv_athan_notification_error);
        opened = shadowOf(activity).getNextStartedActivity();
        // With a silenced channel, the error line opens that channel's settings instead of the
        // app's.
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(channelId, opened.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }
}
