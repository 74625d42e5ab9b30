package com.zenvonor.prayer_times;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.database.QuranDataAccess;
import com.zenvonor.prayer_times.ui.SplashActivity;

import org.robolectric.Robolectric;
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
     * Launches the app once from its launcher activity, which installs the bundled database. A new
     * process starts without the data access singleton and the view model factory (which holds the
     * first Application it saw) of an earlier test, so both are dropped first.
     */
    public static void installDatabase() throws Exception {
        clearStatic(QuranDataAccess.class, "instance");
        clearStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextStartedActivity();
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Taps the home grid tile titled with that string, as a user would, and lets the screen open. */
    public static void tapTile(Activity home, int title) throws InterruptedException {
        idle(200);
        RecyclerView grid = home.findViewById(R.id.rv_direction);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (home.getString(title).contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText())) {
                grid.getChildAt(i).findViewById(R.id.ib_image).performClick();
            }
        }
        idle(300);
    }
}
