package com.zenvonor.prayer_times;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;
import com.zenvonor.prayer_times.alarm.AthanJobCreator;
import com.zenvonor.prayer_times.database.PrayerDatabaseHelper;
import com.zenvonor.prayer_times.database.QuranDataAccess;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.times.PrayerTimes;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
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

    /** The device's GPS provider reports this fix to whoever listens. */
    public static void giveFix(Context context, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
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
     * Installs the bundled database as the splash screen does, for a test that starts past it.
     * Each test has its own application and data folder, while QuranDataAccess and the view-model
     * factory keep the first ones they were given for the whole JVM: both are dropped, to be made
     * anew on this test's application.
     */
    public static void installDatabase() throws Exception {
        new PrayerDatabaseHelper(RuntimeEnvironment.getApplication()).copyDatabaseFromAssets();
        freshProcess();
    }

    private static void clear(Class<?> owner, String staticField) throws Exception {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The home screen of a user who stored this place (with location permission) and chose this method. */
    public static StartActivity startWithPlace(float latitude, float longitude, String city, int method) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the view-model factory keeps the first test's application in a static field; a process has one
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SettingsStore settings = new SettingsStore(app);
        settings.setLocationLatitude(latitude);
        settings.setLocationLongitude(longitude);
        settings.setLocationCity(city);
        settings.setTypeCalculPrayerTimes(method);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(200);
        return activity;
    }

    /** Today's Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha and tomorrow's Fajr ("HH:mm") from the engine, in the default zone. */
    public static String[] engineTimes(float latitude, float longitude, int method) {
        String[] result = new String[7];
        Calendar day = Calendar.getInstance();
        for (int d = 0; d < 2; d++) {
            PrayerTimes times = PrayerTimes.getInstance();
            times.setDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
            times.setLocation(latitude, longitude);
            times.setTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000D);
            times.setCalculationMethod(method);
            times.setJuristicMethod(0);
            times.calculate();
            if (d == 1) {
                result[6] = times.getFajr().toString("HH:mm");
            } else {
                result[0] = times.getFajr().toString("HH:mm");
                result[1] = times.getSunrise().toString("HH:mm");
                result[2] = times.getDhuhr().toString("HH:mm");
                result[3] = times.getAsr().toString("HH:mm");
                result[4] = times.getMaghrib().toString("HH:mm");
                result[5] = times.getIsha().toString("HH:mm");
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        return result;
    }

    /** Waits as idle does, with the device clock moving along (players and timers advance). */
    public static void advance(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Taps the home grid tile titled with this string, as the user does. */
    public static void tapTile(Activity home, int title) throws InterruptedException {
        idle(200);
        RecyclerView grid = home.findViewById(R.id.rv_direction);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (home.getString(title).contentEquals(((TextView) tile.findViewById(R.id.tv_title)).getText())) {
                tile.findViewById(R.id.ib_image).performClick();
            }
        }
        advance(300);
    }

    /** A new process for this test: the view-model factory and QuranDataAccess forget earlier tests' applications. */
    public static void freshProcess() throws Exception {
        clear(QuranDataAccess.class, "instance");
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
    }

    /**
     * As in a new process: android-job's JobManager and lifecycle's AndroidViewModelFactory keep the
     * first test's application; make this test's ones as MainApplication and the activities do.
     */
    public static void newProcess() throws Exception {
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        clear(JobManager.class, "instance");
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
