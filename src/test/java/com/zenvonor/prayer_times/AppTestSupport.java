package com.zenvonor.prayer_times;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.zenvonor.prayer_times.database.PrayerDatabaseHelper;
import com.zenvonor.prayer_times.database.QuranDataAccess;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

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
     * Installs the bundled database as the splash screen does, for a test that starts past it.
     * Each test has its own application and data folder, while QuranDataAccess and the view-model
     * factory keep the first ones they were given for the whole JVM: both are dropped, to be made
     * anew on this test's application.
     */
    public static void installDatabase() throws Exception {
        new PrayerDatabaseHelper(RuntimeEnvironment.getApplication()).copyDatabaseFromAssets();
        clear(QuranDataAccess.class, "instance");
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
    }

    private static void clear(Class<?> owner, String staticField) throws Exception {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }
}
