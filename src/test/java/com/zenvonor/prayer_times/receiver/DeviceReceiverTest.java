/*
 * Sends the boot, time-change and time-zone broadcasts and checks which prayer the athan alarm job
 * is then scheduled for, read from the job's extras. Each call to scheduledPrayer also requires
 * the jobs tagged TAG_ALARM_JOB and the AlarmManager alarms to match in number. Settings written
 * between broadcasts carry into the next one, so the steps depend on their order.
 */
package com.zenvonor.prayer_times.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.settings.SettingsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DeviceReceiverTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SettingsStore settings = new SettingsStore(app);

    @After
    public void deviceZone() {
        // Passing null makes the JVM take its default zone from the system again, so any zone set
        // during the test does not reach the next test.
        TimeZone.setDefault(null);
    }

    /**
     * Lets the app handle the broadcast for 100 ms, then returns the TAG_EXTRA_PRAYER_INDEX of a
     * pending alarm job, or -1 when none is pending or the extra is absent. If several jobs are
     * pending, the index comes from whichever one the set iterates first.
     */
    private int scheduledPrayer(String action) throws Exception {
        app.sendBroadcast(new Intent(action));
        AppTestSupport.idle(100);
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag("TAG_ALARM_JOB");
        // Every pending job must have its own AlarmManager alarm, and no alarm may be left over.
        assertEquals(jobs.size(), shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        return jobs.isEmpty() ? -1 : jobs.iterator().next().getExtras().getInt("TAG_EXTRA_PRAYER_INDEX", -1);
    }

    @Test
    public void bootTimeAndZoneChangesRescheduleTheAthanWhileItIsOn() throws Exception {
        AppTestSupport.newProcess();
        settings.setLocationLatitude(30f);
        // The longitude comes from clockAt for Wednesday 10:00. At that hour the next prayer is
        // Dhuhr, index 2.
        settings.setLocationLongitude(AppTestSupport.clockAt(Calendar.WEDNESDAY, 10, 0, 0));
        assertEquals(2, scheduledPrayer(Intent.ACTION_BOOT_COMPLETED));

        // the clock is set to the afternoon (the sun keeps the clock, so the place moves with it)
        settings.setLocationLongitude(AppTestSupport.clockAt(Calendar.WEDNESDAY, 16, 30, 0));
        // At 16:30 Asr has passed, so the time change reschedules for Maghrib, index 5.
        assertEquals(5, scheduledPrayer(Intent.ACTION_TIME_CHANGED));

        settings.setUseAthan(false);
        // With the athan off, the zone change leaves no job and no alarm, so the helper returns
        // -1.
        assertEquals(-1, scheduledPrayer(Intent.ACTION_TIMEZONE_CHANGED));
    }
}
