package com.zenvonor.prayer_times;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
}
