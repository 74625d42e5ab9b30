/*
 * Exercises the misbaha counter screen: counting up, counting down with a floor of zero, the 33/99
 * target toggle, the round index with its progress bar and vibration, reset, and the count and
 * target kept across a new activity. The helpers click a view a given number of times, read a
 * TextView, and read the last vibration length from the Vibrator shadow, which is how the tests
 * tell a normal count from the end of a round.
 */
package com.zenvonor.prayer_times.ui.misbaha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MisbahaFragmentTest {

    private static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The shadow keeps only the most recent vibrate duration, so this reflects the last click
     * alone.
     */
    private static long lastVibration(Activity activity) {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void countsUpAndDownNotBelowZeroTogglesTargetResetsAndKeepsTheCount() throws Exception {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        AppTestSupport.tapTile(activity, R.string.main_action_misbaha);
        // A fresh counter shows four digits, and the target starts at 33.
        assertEquals("0000", text(activity, R.id.tv_counter));
        assertEquals("33", text(activity, R.id.tv_indicator));

        tap(activity, R.id.ib_counter, 2);
        assertEquals("0002", text(activity, R.id.tv_counter));
        // An ordinary count vibrates for 30 ms.
        assertEquals(30, lastVibration(activity));
        // Three taps on fab from 2 leave 0000, so the count stops at zero instead of going
        // negative.
        tap(activity, R.id.fab, 3);
        assertEquals("0000", text(activity, R.id.tv_counter));

        // A tap on the indicator switches the target from 33 to 99.
        tap(activity, R.id.tv_indicator, 1);
        assertEquals("99", text(activity, R.id.tv_indicator));
        tap(activity, R.id.ib_counter, 5);
        // Five counts against the 99 target must be stored; the new activity has to show 0005 and
        // still 99.
        controller.pause().stop().destroy();

        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.tapTile(activity, R.string.main_action_misbaha);
        assertEquals("0005", text(activity, R.id.tv_counter));
        assertEquals("99", text(activity, R.id.tv_indicator));
        // Reset clears the count and confirms it with a toast.
        tap(activity, R.id.ib_reset, 1);
        assertEquals("0000", text(activity, R.id.tv_counter));
        assertEquals(activity.getString(R.string.misbaha_msg_reset_with_succes), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCompletedRoundShowsTheFullTargetAndVibratesLongOnlyWhenVibrateIsOn() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.tapTile(activity, R.string.main_action_misbaha);
        ProgressBar progress = activity.findViewById(R.id.pb_counter);

        // 33 taps complete a round of 33: the index shows 33 rather than 00, the bar is full, and
        // the round end vibrates for 200 ms.
        tap(activity, R.id.ib_counter, 33);
        assertEquals("33", text(activity, R.id.tv_index));
        assertEquals(33, progress.getProgress());
        assertEquals(200, lastVibration(activity));
        // The 34th count starts a new round: index 01, progress 1, and the ordinary 30 ms
        // vibration.
        tap(activity, R.id.ib_counter, 1);
        assertEquals("01", text(activity, R.id.tv_index));
        assertEquals(1, progress.getProgress());
        assertEquals(30, lastVibration(activity));

        // The same 34 clicks against the 99 target are one unfinished round.
        tap(activity, R.id.tv_indicator, 1);
        // Against 99 the total of 34 is less than one round, so the index shows 34 and the bar's
        // maximum becomes 99.
        assertEquals("34", text(activity, R.id.tv_index));
        assertEquals(99, progress.getMax());

        // With vibration off, 65 more taps reach 99 and end the round, yet the last recorded
        // vibration stays at the earlier 30 ms, so no round-end vibration happens.
        new SettingsStore(activity).setUseVibrate(false);
        tap(activity, R.id.ib_counter, 65);
        assertEquals("99", text(activity, R.id.tv_index));
        assertEquals(30, lastVibration(activity));
    }
}
