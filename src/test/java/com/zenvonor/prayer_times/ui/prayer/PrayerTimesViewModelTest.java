package com.zenvonor.prayer_times.ui.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenvonor.prayer_times.model.PrayerTimesDay;
import com.zenvonor.prayer_times.settings.SettingsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The day model as the view model fills it (slots as the constructor names them: asr = Fajr,
 * maghrib = sunrise, isha = Dhuhr, imsak = Asr, midnight/ishraq = Maghrib shown/computed,
 * duha/tahajjud = Isha shown/computed, dayEnd = tomorrow's Fajr).
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesViewModelTest {

    private final TimeZone zone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private final SettingsStore settings = new SettingsStore(app);

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private PrayerTimesViewModel model(float latitude, float longitude, int method, String zoneId) {
        TimeZone.setDefault(TimeZone.getTimeZone(zoneId));
        settings.setLocationLatitude(latitude);
        settings.setLocationLongitude(longitude);
        settings.setTypeCalculPrayerTimes(method);
        return new PrayerTimesViewModel(app);
    }

    private static int minutes(Calendar time) {
        return time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
    }

    @Test
    public void moroccoShiftsThenUserOffsetsAreAddedToTheComputedTimes() {
        PrayerTimesDay mwl = model(33.5731f, -7.5898f, 3, "GMT").getDayTimes().getValue();
        PrayerTimesDay morocco = model(33.5731f, -7.5898f, 8, "GMT").getDayTimes().getValue();
        // sunrise, Dhuhr, Asr and Maghrib do not depend on the method's angles
        assertEquals(-3, minutes(morocco.getSunrise()) - minutes(mwl.getSunrise()));
        assertEquals(5, minutes(morocco.getDhuhr()) - minutes(mwl.getDhuhr()));
        assertEquals(0, minutes(morocco.getAsr()) - minutes(mwl.getAsr()));
        assertEquals(5, minutes(morocco.getMaghrib()) - minutes(mwl.getMaghrib()));

        settings.setAddToDohr(2);
        settings.setAddToIshaa(-3);
        settings.setAddToFajr(1);
        PrayerTimesDay adjusted = model(33.5731f, -7.5898f, 8, "GMT").getDayTimes().getValue();
        assertEquals(2, minutes(adjusted.getDhuhr()) - minutes(morocco.getDhuhr()));
        assertEquals(-3, minutes(adjusted.getIsha()) - minutes(morocco.getIsha()));
        assertEquals(1, minutes(adjusted.getFajr()) - minutes(morocco.getFajr()));
        assertEquals(1, minutes(adjusted.getFajrTomorrow()) - minutes(morocco.getFajrTomorrow()));
        // an ordinary place keeps its times whatever the hour
        assertFalse(adjusted.isUnusable() || adjusted.isIshaAtMaghrib() || adjusted.isIshaAfterMidnight() || adjusted.isMaghribCapped());
    }

    @Test
    public void highLatitudeRulesCapMaghribAndMoveIshaKeepingTheComputedTimes() {
        Calendar june = Calendar.getInstance();
        june.set(2024, Calendar.JUNE, 21);
        // Oslo at midsummer: Maghrib 22:44 is capped at 22:00, Isha 00:12 takes the capped Maghrib.
        PrayerTimesViewModel oslo = model(59.91f, 10.75f, 3, "GMT+02:00");
        oslo.loadMonth(june);
        List<PrayerTimesDay> month = oslo.getMonthTimes().getValue();
        assertEquals(30, month.size());
        PrayerTimesDay day = month.get(20);
        assertTrue(day.isMaghribCapped() && day.isIshaAtMaghrib());
        assertEquals(22 * 60, minutes(day.getMaghrib()));
        assertEquals(22 * 60 + 44, minutes(day.getCalculatedMaghrib()));
        assertEquals(22 * 60, minutes(day.getIsha()));
        assertEquals(12, minutes(day.getCalculatedIsha()));

        // London: Maghrib 21:22 stays, Isha at 23:27 (after 23:00) takes it.
        PrayerTimesViewModel london = model(51.5074f, -0.1278f, 3, "GMT+01:00");
        london.loadMonth(june);
        day = london.getMonthTimes().getValue().get(20);
        assertFalse(day.isMaghribCapped());
        assertTrue(day.isIshaAtMaghrib());
        assertEquals(minutes(day.getMaghrib()), minutes(day.getIsha()));
        assertEquals(23 * 60 + 27, minutes(day.getCalculatedIsha()));

        // At any latitude, an Isha past midnight (before Fajr) takes Maghrib: on the equator at
        // GMT+05:30 Maghrib is near 23:30 and Isha near 00:40 every day of the year.
        day = model(0.5f, 0.5f, 3, "GMT+05:30").getDayTimes().getValue();
        assertTrue(day.isIshaAfterMidnight());
        assertFalse(day.isUnusable());
        assertEquals(minutes(day.getMaghrib()), minutes(day.getIsha()));
        assertTrue(minutes(day.getCalculatedIsha()) < 90);
    }
}
