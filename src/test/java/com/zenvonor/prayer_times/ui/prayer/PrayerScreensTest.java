/*
 * Checks the prayer times screen and its calendar for a place saved at Makkah with method 4,
 * reached from the home screen's prayer times tile. The expected times come from
 * AppTestSupport.engineTimes for the same coordinates and method, so the screen is compared with
 * the engine rather than with fixed strings. times holds seven HH:mm strings in a fixed order:
 * Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha, then tomorrow's Fajr; the card rows and calendar
 * columns index into it. The default zone is forced to GMT+03:00 for each test and restored
 * afterwards.
 */
package com.zenvonor.prayer_times.ui.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.AppTestSupport;
import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.StartActivity;

import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** A user in Makkah (Umm al-Qura) opens the prayer times from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PrayerScreensTest {

    /**
     * Captured when the test instance is built, before openPrayerTimes changes the default zone,
     * so restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private StartActivity activity;
    private String[] times;

    @Before
    public void openPrayerTimes() throws Exception {
        // A fixed zone makes the engine's times and the screen's clock independent of the
        // machine's own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        activity = AppTestSupport.startWithPlace(21.4225f, 39.8262f, "Makkah", 4);
        AppTestSupport.tapTile(activity, R.string.main_action_prayer_times);
        times = AppTestSupport.engineTimes(21.4225f, 39.8262f, 4);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        AppTestSupport.idle(300);
    }

    private static void tick() throws InterruptedException {
        // Sleeps past one real second and then advances the main looper by one second, so both
        // wall-clock reads and delayed callbacks move on.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void todayShowsTheComputedTimesTickingWithTheNextOneHighlighted() throws Exception {
        // The seven text rows follow the same order as times, so row i must show times[i].
        int[] rows = {R.id.tv_time_fajr, R.id.tv_time_chorouq, R.id.tv_time_dohr, R.id.tv_time_asr, R.id.tv_time_maghrib, R.id.tv_time_isha, R.id.tv_time_fajr_tomorrow};
        for (int i = 0; i < rows.length; i++) assertEquals(times[i], text(rows[i]));
        assertEquals(activity.getString(R.string.prayer_settings_action_prayer_times_type_um_al_qura), text(R.id.tv_info));
        // The date line must end in a four-digit year followed, in parentheses, by a two-digit
        // day, a month name and a year from 1400 to 1499.
        assertTrue(text(R.id.tv_date), text(R.id.tv_date).matches(".* \\d{4} \\(\\d\\d .+ 14\\d\\d\\)"));

        Calendar now = Calendar.getInstance();
        String clock = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        // next becomes the first of today's six prayers whose time is later than the clock. Plain
        // string comparison works because both strings are zero-padded HH:mm. For example, at
        // 13:05 with Dhuhr 12:22 and Asr 15:40, next ends at 3; if every prayer has passed, it
        // stays 6, tomorrow's Fajr.
        int next = 0;
        while (next < 6 && times[next].compareTo(clock) <= 0) next++;
        int[] cards = {R.id.container_fajr, R.id.container_chorouq, R.id.container_dohr, R.id.container_asr, R.id.container_maghrib, R.id.container_isha, R.id.container_fajr_tomorrow};
        int selected = ContextCompat.getColor(activity, R.color.prayer_card_selected_bg);
        for (int i = 0; i < cards.length; i++) {
            // Exactly one card, the next prayer's, has the selected background colour; every other
            // card must not have it.
            assertEquals("card " + i, i == next, ((ColorDrawable) activity.findViewById(cards[i]).getBackground()).getColor() == selected);
        }

        // The Dhuhr remaining-time text must change after one tick, which shows the countdown is
        // live.
        String elapsed = text(R.id.tv_rest_dohr);
        tick();
        assertNotEquals(elapsed, text(R.id.tv_rest_dohr));
    }

    @Test
    public void alertModesCycleAndOffsetsStayWithinTheMaximumAndRescheduleTheAthan() throws Exception {
        SettingsStore settings = new SettingsStore(app);
        for (int mode : new int[]{2, 0, 1}) {
            tap(R.id.ib_alarm_fajr);
            // A fresh SettingsStore reads back what each tap persisted.
            assertEquals(mode, new SettingsStore(app).getNotificationFajr());
        }

        // Zeroing the last scheduled time lets the check below prove that the offset tap scheduled
        // again.
        settings.setLastPrayerTime(0);
        tap(R.id.ib_add_time_dohr);
        // The offset is shown with two digits, so +1 appears as "01".
        assertEquals("01", text(R.id.tv_adjust_time_dohr));
        assertTrue(new SettingsStore(app).getLastPrayerTime() > 0);
        tick();
        // After a tick the Dhuhr row shows the engine time plus the one-minute offset; for
        // example, 12:22 becomes 12:23.
        assertEquals(LocalTime.parse(times[2]).plusMinutes(1).toString("HH:mm"), text(R.id.tv_time_dohr));

        int max = app.getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time);
        // Starting Asr at the lower limit, a decrease tap leaves the offset at -max and raises the
        // max-adjust toast.
        settings.setAddToAsr(-max);
        tap(R.id.ib_decrease_time_asr);
        assertEquals(-max, new SettingsStore(app).getAddToAsr());
        assertEquals(activity.getString(R.string.prayer_message_is_max_adjust_prayer_time), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarListsTheMonthWithTodayMarkedAndMovesBetweenMonths() throws Exception {
        tap(R.id.ib_calendar);
        Calendar month = Calendar.getInstance();
        RecyclerView rows = activity.findViewById(R.id.rv_calendar);
        // The calendar has one row per day of the current month, so a 30-day month gives 30 rows.
        assertEquals(month.getActualMaximum(Calendar.DAY_OF_MONTH), rows.getAdapter().getItemCount());
        // The month button shows the English full month name and the year, uppercased.
        assertEquals(String.format(Locale.US, "%s %d", month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH), month.get(Calendar.YEAR)).toUpperCase(), text(R.id.btn_month));

        // Adapter positions start at zero, so day 15 is row 14. Scrolling first makes sure that
        // row is bound and has a view holder.
        int today = month.get(Calendar.DAY_OF_MONTH) - 1;
        rows.scrollToPosition(today);
        AppTestSupport.idle(100);
        View row = rows.findViewHolderForAdapterPosition(today).itemView;
        assertEquals(ContextCompat.getColor(activity, R.color.prayer_calendar_card_selected_bg), ((ColorDrawable) row.getBackground()).getColor());
        int[] columns = {R.id.tv_fajr, R.id.tv_dohr, R.id.tv_asr, R.id.tv_maghrib, R.id.tv_isha};
        // The calendar has no sunrise column, so its five columns map to times indexes 0, 2, 3, 4
        // and 5.
        int[] prayers = {0, 2, 3, 4, 5};
        for (int i = 0; i < columns.length; i++) assertEquals(times[prayers[i]], ((TextView) row.findViewById(columns[i])).getText().toString());

        tap(R.id.ib_next);
        month.add(Calendar.MONTH, 1);
        assertEquals(month.getActualMaximum(Calendar.DAY_OF_MONTH), rows.getAdapter().getItemCount());
        assertTrue(text(R.id.btn_month).startsWith(month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH).toUpperCase()));
        tap(R.id.ib_previous);
        tap(R.id.ib_previous);
        // One month forward and then two back ends on the month before the current one. Tapping
        // the month button afterwards returns to the current month.
        month.add(Calendar.MONTH, -2);
        assertTrue(text(R.id.btn_month).startsWith(month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH).toUpperCase()));
        tap(R.id.btn_month);
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), rows.getAdapter().getItemCount());
    }

    @Test
    public void calendarScreenshotAsksForStorageThenSharesAJpeg() throws Exception {
        tap(R.id.ib_calendar);
        tap(R.id.ib_screenshot);
        // While storage is not yet granted, the first screenshot tap only shows a snackbar asking
        // for it.
        assertEquals(activity.getString(R.string.permission_storage_ask), text(R.id.snackbar_text));
        tap(R.id.snackbar_action);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer the permission request by itself, so the grant is delivered
        // by hand with the request code the activity used.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        AppTestSupport.idle(100);
        // Cleared so that the next started activity read below is the share chooser and not
        // something started earlier.
        shadowOf(app).clearNextStartedActivities();

        tap(R.id.ib_screenshot);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_screenshot).getVisibility());
        Intent chooser = AppTestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The shared Uri must open through the content resolver and hold at least one byte.
        try (InputStream image = app.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertTrue(image.read() != -1);
        }
        // Five seconds of looper time later, the screenshot overlay is hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.findViewById(R.id.container_screenshot).getVisibility());
    }
}
