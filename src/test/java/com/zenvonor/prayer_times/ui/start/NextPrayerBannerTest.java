/*
 * Checks the home banner for a place at the given coordinates in a fixed GMT+3 zone. It works out
 * the expected next prayer from AppTestSupport.engineTimes and the current clock, expects the
 * Hijri date one day ahead because of the stored adjustment, and confirms the countdown text
 * changes once real time and looper time move on. The default zone is captured when the test
 * object is built and restored after each test.
 */
package com.zenvonor.prayer_times.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NextPrayerBannerTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void bannerShowsHijriDateNextPrayerAndALiveCountdown() throws Exception {
        // A fixed zone makes the local clock match the times computed for the place.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        new SettingsStore(RuntimeEnvironment.getApplication()).setAdjustHijri(1);
        StartActivity activity = AppTestSupport.startWithPlace(21.4225f, 39.8262f, "Makkah", 4);

        String[] times = AppTestSupport.engineTimes(21.4225f, 39.8262f, 4);
        Calendar now = Calendar.getInstance();
        // Zero-padded HH:mm lets string compareTo order times the same way as the clock: "05:09"
        // sorts before "12:30".
        String clock = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        // Seven titles: slot 2 is Jumu'a on Fridays and Dhuhr on other days, and slot 6 repeats
        // Fajr.
        int[] titles = {R.string.prayer_title_fajr, R.string.prayer_title_chorouq,
                now.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? R.string.prayer_title_jomoa : R.string.prayer_title_dohr,
                R.string.prayer_title_asr, R.string.prayer_title_maghrib, R.string.prayer_title_isha, R.string.prayer_title_fajr};
        // Steps past every time not later than now; at 13:00 with times 04:.., 05:.., 12:..,
        // 15:.., it stops at index 3, Asr.
        int next = 0;
        while (next < 6 && times[next].compareTo(clock) <= 0) next++;
        assertEquals(activity.getString(titles[next]), text(activity, R.id.tv_animation_prayer_name));
        assertEquals(times[next], text(activity, R.id.tv_animation_prayer_time));

        UmmalquraCalendar hijri = new UmmalquraCalendar();
        // An adjustment of 1 shows the Umm al-Qura date one day ahead, so the expected calendar
        // adds a day.
        hijri.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(String.format(Locale.US, "%02d %s %d", hijri.get(Calendar.DAY_OF_MONTH),
                hijri.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH), hijri.get(Calendar.YEAR)),
                text(activity, R.id.tv_animation_date));

        String countdown = text(activity, R.id.tv_animation_prayer_time_rest);
        // A real second must pass for the countdown's value to change, and the looper idle runs
        // the update that redraws it.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(countdown, text(activity, R.id.tv_animation_prayer_time_rest));
    }

    private static String text(StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
