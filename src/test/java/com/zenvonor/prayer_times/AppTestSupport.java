package com.zenvonor.prayer_times;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;
import com.zenvonor.prayer_times.alarm.AthanJobCreator;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Waits as the device would: idles the main looper while background threads finish. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** The next activity the app started, waiting up to five seconds for it. */
    public static Intent nextStartedActivity() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            idle(20);
        }
        return null;
    }

    /**
     * As in a new process: android-job's JobManager and lifecycle's AndroidViewModelFactory keep the
     * first test's application; make this test's ones as MainApplication and the activities do.
     */
    public static void newProcess() throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Field instance = JobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        for (JobApi api : JobApi.values()) api.invalidateCachedProxy();
        JobManager.create(RuntimeEnvironment.getApplication()).addJobCreator(new AthanJobCreator());
    }

    /**
     * Sets the device's time zone so that its clock reads the given weekday and time now; returns the
     * longitude of that zone's meridian, where the sun keeps that clock (undo with setDefault(null)).
     */
    public static float clockAt(int dayOfWeek, int hour, int minute, int second) {
        Calendar wall = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        wall.set(Calendar.HOUR_OF_DAY, hour);
        wall.set(Calendar.MINUTE, minute);
        wall.set(Calendar.SECOND, second);
        while (wall.get(Calendar.DAY_OF_WEEK) != dayOfWeek) wall.add(Calendar.DAY_OF_YEAR, 1);
        int offset = (int) (wall.getTimeInMillis() - System.currentTimeMillis());
        TimeZone.setDefault(new SimpleTimeZone(offset, "test"));
        double hours = offset / 3600000.0;
        return (float) (15 * (hours - 24 * Math.floor((hours + 12) / 24)));
    }
}
