package com.zenvonor.prayer_times;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.database.QuranDataAccess;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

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

    /** Taps the home-grid tile whose label is the given string, as the user taps its icon. */
    public static void tapTile(Activity activity, int label) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.rv_direction);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (activity.getString(label).contentEquals(((TextView) tile.findViewById(R.id.tv_title)).getText())) {
                tile.findViewById(R.id.ib_image).performClick();
                break;
            }
        }
        idle(200);
    }

    /**
     * Robolectric gives every test a new Application and data directory in one JVM, but lifecycle's
     * AndroidViewModelFactory and QuranDataAccess keep the first ones in static fields (once per
     * process on a device). Clears both, so a test's view models and database are its own.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        for (Field field : new Field[]{ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance"),
                QuranDataAccess.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
