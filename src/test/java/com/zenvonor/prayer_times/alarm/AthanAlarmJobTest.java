/*
 * Tests the scheduling and firing of athan alarm jobs against times computed independently with
 * the same PrayerTimes engine. Each test uses clockAt to fix the device clock at a weekday and
 * time, puts the user near that zone's meridian so sun and clock agree, and then compares the time
 * the scheduler stores in SettingsStore with the single job under TAG_ALARM_JOB and its alarm.
 * Before each test newProcess rebuilds JobManager on this test's application; after each, the
 * default time zone is restored.
 */
package com.zenvonor.prayer_times.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.evernote.android.job.v14.PlatformAlarmServiceExact;
import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.service.AthanService;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.times.PrayerTimes;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AthanAlarmJobTest {

    /**
     * Created per test instance, so each test works on its own Robolectric application, settings
     * and alarm manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SettingsStore settings = new SettingsStore(app);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void jobs() throws Exception {
        AppTestSupport.newProcess();
    }

    @After
    public void deviceZone() {
        // clockAt replaces the default zone; null restores the device zone so later tests don't
        // inherit the shifted clock.
        TimeZone.setDefault(null);
    }

    /** Puts the user at latitude 30 where the clock reads the given time; today's engine times there. */
    private LocalTime[] at(int dayOfWeek, int hour, int minute, int second) {
        // Latitude 30 is fixed, and the longitude is the meridian clockAt returns, so the engine's
        // times at that place line up with the clock just set.
        settings.setLocationLatitude(30f);
        settings.setLocationLongitude(AppTestSupport.clockAt(dayOfWeek, hour, minute, second));
        return times(0, 30, settings.getLocationLongitude());
    }

    /** The engine's Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha for today + days, with the stored method. */
    private LocalTime[] times(int days, double latitude, double longitude) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        PrayerTimes engine = PrayerTimes.getInstance();
        engine.setDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        engine.setLocation(latitude, longitude);
        // The zone's current offset in hours, e.g. 5400000 ms gives 1.5.
        engine.setTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0);
        engine.setCalculationMethod(settings.getTypeCalculPrayerTimes());
        engine.setJuristicMethod(0);
        engine.calculate();
        return new LocalTime[]{engine.getFajr(), engine.getSunrise(), engine.getDhuhr(), engine.getAsr(), engine.getMaghrib(), engine.getIsha()};
    }

    /**
     * Calendar is lenient, so minutes outside 0 to 59 roll into the hour: 13:05 with -10 becomes
     * 12:55; seconds and milliseconds are zeroed to match the stored time.
     */
    private static long clock(int days, LocalTime time, int minutes) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_YEAR, days);
        at.set(Calendar.HOUR_OF_DAY, time.getHourOfDay());
        at.set(Calendar.MINUTE, time.getMinuteOfHour() + minutes);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis();
    }

    /** The one scheduled athan job's extras, after checking that its alarm is the stored time. */
    private PersistableBundleCompat scheduled() {
        // Exactly one alarm and one job must exist; a second scheduling that left the first behind
        // would fail here.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("TAG_ALARM_JOB").size());
        PersistableBundleCompat extras = JobManager.instance().getAllJobRequestsForTag("TAG_ALARM_JOB").iterator().next().getExtras();
        assertEquals(settings.getLastPrayerTime(), extras.getLong("TAG_EXTRA_PRAYER_TIME", -1));
        return extras;
    }

    @Test
    public void theAthanScheduledAtStartRunsAtItsTimeSoundsAndSchedulesTheNextPrayer() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer the app creates and gives any source a 2000 ms duration with
        // no preparation delay, so playback can start and be observed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        LocalTime around = at(Calendar.WEDNESDAY, 14, 0, 0)[3];
        // The first call finds Asr with the clock at 14:00; this one moves the clock to two
        // minutes before that Asr and re-reads it for the new place.
        LocalTime asr = at(Calendar.WEDNESDAY, around.getHourOfDay(), around.getMinuteOfHour() - 2, 0)[3];
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(clock(0, asr, 0), settings.getLastPrayerTime());
        // In the job extras Asr has index 3, Maghrib 5, Dhuhr 2 and Fajr 0.
        assertEquals(3, scheduled().getInt("TAG_EXTRA_PRAYER_INDEX", -1));

        // the alarm goes off 30 s after the athan time (the sun keeps the clock, so the place moves)
        LocalTime maghrib = at(Calendar.WEDNESDAY, asr.getHourOfDay(), asr.getMinuteOfHour(), 30)[4];
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // Robolectric only records the service the alarm starts, so the test builds
        // PlatformAlarmServiceExact itself from that intent.
        shadowOf(alarms).fireAlarm(alarm);
        AppTestSupport.idle(50);
        Intent exact = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlatformAlarmServiceExact.class.getName(), exact.getComponent().getClassName());
        Robolectric.buildService(PlatformAlarmServiceExact.class, exact).create().startCommand(0, 1);
        Intent athan = null;
        // Waits, up to 500 rounds of 20 ms, until both the athan service start is recorded and the
        // next alarm has been scheduled.
        for (int i = 0; i < 500 && (athan == null || shadowOf(alarms).getScheduledAlarms().isEmpty()); i++) {
            AppTestSupport.idle(20);
            if (athan == null) athan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals(AthanService.class.getName(), athan.getComponent().getClassName());
        assertEquals(3, athan.getIntExtra("TAG_EXTRA_PRAYER_INDEX", -1));
        // Running the Asr job schedules the following prayer, Maghrib, in its place.
        assertEquals(clock(0, maghrib, 0), settings.getLastPrayerTime());
        assertEquals(5, scheduled().getInt("TAG_EXTRA_PRAYER_INDEX", -1));

        Robolectric.buildService(AthanService.class, athan).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The player is created only after the service starts, so this waits for it before reading
        // the notification.
        for (int i = 0; i < 500 && players.isEmpty(); i++) AppTestSupport.idle(20);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Time for Asr", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        for (int i = 0; i < 500 && !players.get(0).isPlaying(); i++) AppTestSupport.idle(20);
        assertTrue(players.get(0).isPlaying());
        AthanService.stopAthan();
    }

    @Test
    public void blockedNotificationsAtStartTurnTheAthanOffAndCancelItsPendingAlarm() {
        at(Calendar.WEDNESDAY, 14, 0, 0);
        // Schedules at 14:00 so a pending job exists before the start screen sees notifications
        // blocked.
        new AthanAlarmJob().scheduleNextAthan(app);
        scheduled();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Robolectric.buildActivity(StartActivity.class).setup();
        assertFalse(settings.isUseAthan());
        assertTrue(JobManager.instance().getAllJobRequestsForTag("TAG_ALARM_JOB").isEmpty());
    }

    @Test
    public void fridayDhuhrRingsEarlyByTheFridayMinutesOtherwiseByTheGeneralOnes() throws Exception {
        // Friday at 10:00, so the next prayer is that day's Dhuhr.
        LocalTime dhuhr = at(Calendar.FRIDAY, 10, 0, 0)[2];
        settings.setUseAthanBeforeXMinutes(true);
        new AthanAlarmJob().scheduleNextAthan(app);
        // With the Friday alert on, Dhuhr is scheduled 30 minutes early, e.g. 12:15 becomes 11:45.
        assertEquals(clock(0, dhuhr, -30), settings.getLastPrayerTime());
        PersistableBundleCompat extras = scheduled();
        assertEquals(2, extras.getInt("TAG_EXTRA_PRAYER_INDEX", -1));
        assertTrue(extras.getBoolean("TAG_EXTRA_PRAYER_ISJOMOAA", false));

        settings.setUseAthanJomoaBeforeXMinutes(false);
        // Clears the earlier job before rescheduling, so scheduled() still finds exactly one.
        new AthanAlarmJob().disableReceiver(app);
        new AthanAlarmJob().scheduleNextAthan(app);
        // With the Friday alert off, the general early alert of 10 minutes applies instead.
        assertEquals(clock(0, dhuhr, -10), settings.getLastPrayerTime());
        scheduled();
    }

    @Test
    public void moroccoShiftsAndUserOffsetsMoveTheNextPrayer() throws Exception {
        settings.setTypeCalculPrayerTimes(8);
        settings.setAddToMaghrib(2);
        LocalTime maghrib = at(Calendar.WEDNESDAY, 16, 30, 0)[4];
        new AthanAlarmJob().scheduleNextAthan(app);
        // Method 8 moves Maghrib 5 minutes later and the user's offset adds 2 more, e.g. an engine
        // Maghrib of 18:00 is expected at 18:07.
        assertEquals(clock(0, maghrib, 5 + 2), settings.getLastPrayerTime());
        assertEquals(5, scheduled().getInt("TAG_EXTRA_PRAYER_INDEX", -1));
    }

    @Test
    public void afterIshaTheNextAthanIsTomorrowsFajr() throws Exception {
        settings.setTypeCalculPrayerTimes(8);
        settings.setAddToFajr(3);
        settings.setUseAthanBeforeXMinutes(true);
        at(Calendar.WEDNESDAY, 23, 0, 0);
        LocalTime fajr = times(1, 30, settings.getLocationLongitude())[0];
        new AthanAlarmJob().scheduleNextAthan(app);
        // At 23:00 Isha has passed, so tomorrow's Fajr is due, moved 3 minutes later and alerted
        // 10 early: 05:00 gives 04:53.
        assertEquals(clock(1, fajr, 3 - 10), settings.getLastPrayerTime());
        assertEquals(0, scheduled().getInt("TAG_EXTRA_PRAYER_INDEX", -1));
    }

    @Test
    public void farNorthMaghribIsCappedAtTenAndIshaIsDropped() throws Exception {
        // a zone far east of the place, so that sunset reads 22:30 on the clock in every season
        float meridian = AppTestSupport.clockAt(Calendar.WEDNESDAY, 21, 30, 0);
        LocalTime sunset = times(0, 60, meridian)[4];
        settings.setLocationLatitude(60f);
        // Each hour sunset must move later means 15 degrees west: a sunset at 20:00 puts the place
        // 37.5 degrees west of the meridian, so sunset reads 22:30.
        settings.setLocationLongitude(meridian - 15 * (22.5f - sunset.getHourOfDay() - sunset.getMinuteOfHour() / 60f));
        settings.setUseAthanBeforeXMinutes(true);
        new AthanAlarmJob().scheduleNextAthan(app);
        Calendar tenPm = Calendar.getInstance();
        tenPm.set(Calendar.HOUR_OF_DAY, 22);
        // A lenient minute of -10 makes this 21:50, the Maghrib capped at 22:00 less the 10 early
        // minutes; milliseconds are left as they are, so the check compares whole seconds.
        tenPm.set(Calendar.MINUTE, -10);
        tenPm.set(Calendar.SECOND, 0);
        assertEquals(tenPm.getTimeInMillis() / 1000, settings.getLastPrayerTime() / 1000);
        assertEquals(5, scheduled().getInt("TAG_EXTRA_PRAYER_INDEX", -1));

        // after the capped Maghrib, no Isha today
        AppTestSupport.clockAt(Calendar.WEDNESDAY, 22, 5, 0);
        // The clock moved 35 minutes, so the meridian moved 8.75 degrees east; shifting the place
        // by the same amount keeps sunset at 22:30, with the capped Maghrib already past at 22:05.
        settings.setLocationLongitude(settings.getLocationLongitude() + 15 * 35 / 60f);
        new AthanAlarmJob().disableReceiver(app);
        new AthanAlarmJob().scheduleNextAthan(app);
        // With no Isha after the capped Maghrib, the next athan is Fajr.
        assertEquals(0, scheduled().getInt("TAG_EXTRA_PRAYER_INDEX", -1));
    }
}
