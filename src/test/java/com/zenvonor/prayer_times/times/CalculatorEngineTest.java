package com.zenvonor.prayer_times.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The engine against reference times for known places and dates: Fajr, sunrise, Dhuhr, Asr, Maghrib
 * and Isha to the second, as the high-precision adhan library (4.4.6, itself checked against the
 * official timetables) gives them for each method's published angles, with a minute's tolerance.
 */
public class CalculatorEngineTest {

    private static ArrayList<String> times(int method, int juristic, double lat, double lng, double zone, int y, int m, int d) {
        CalculatorEngine engine = new CalculatorEngine();
        engine.setTimeFormat(engine.timeFormat24);
        engine.setCalculationMethod(method);
        engine.setJuristicMethod(juristic);
        engine.setAdjustMethod(engine.defaultAdjustMethod);
        engine.setOffsets(new int[]{0, 0, 0, 0, 0, 0, 0});
        Calendar date = Calendar.getInstance();
        date.set(y, m - 1, d);
        return engine.getPrayerTimes(date, lat, lng, zone);
    }

    /** reference: Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha as "HH:mm:ss". */
    private static void assertNear(String reference, ArrayList<String> computed) {
        assertEquals(7, computed.size());
        String[] expected = reference.split(" ");
        int[] slots = {0, 1, 2, 3, 5, 6};
        for (int i = 0; i < slots.length; i++) {
            String[] e = expected[i].split(":");
            String[] c = computed.get(slots[i]).split(":");
            double diff = Integer.parseInt(c[0]) * 60 + Integer.parseInt(c[1])
                    - (Integer.parseInt(e[0]) * 60 + Integer.parseInt(e[1]) + Integer.parseInt(e[2]) / 60.0);
            assertTrue(expected[i] + " vs " + computed, Math.abs(diff) <= 1);
        }
    }

    @Test
    public void methodsMatchReferenceTimesWithinAMinute() {
        // Makkah, Umm al-Qura (Fajr 18.5, Isha 90 min after Maghrib)
        assertNear("05:13:07 06:29:04 12:29:29 15:54:07 18:30:13 20:00:13", times(4, 0, 21.4225, 39.8262, 3, 2024, 3, 15));
        // Cairo, Egyptian General Authority (19.5 / 17.5)
        assertNear("05:20:34 06:51:51 12:04:15 14:57:44 17:16:52 18:38:38", times(5, 0, 30.0444, 31.2357, 2, 2024, 1, 15));
        // New York, ISNA (15 / 15), Shafi'i then Hanafi Asr
        assertNear("03:49:54 05:28:53 13:00:03 16:59:51 20:31:01 22:09:48", times(2, 0, 40.7128, -74.006, -4, 2024, 7, 1));
        assertNear("03:49:54 05:28:53 13:00:03 18:13:25 20:31:01 22:09:48", times(2, 1, 40.7128, -74.006, -4, 2024, 7, 1));
        // Karachi (18 / 18), Hanafi
        assertNear("04:14:50 05:42:26 12:29:54 17:12:03 19:17:31 20:45:16", times(1, 1, 24.8607, 67.0011, 5, 2024, 6, 1));
        // Tehran (17.7, Maghrib 4.5 below the horizon, Isha 14) at a half-hour zone
        assertNear("05:32:24 06:57:15 12:18:37 15:17:43 17:59:14 18:46:59", times(6, 0, 35.6892, 51.389, 3.5, 2024, 2, 10));
        // Casablanca, Morocco (19 / 17) before the app's own Morocco shifts
        assertNear("05:34:03 07:05:16 13:29:52 17:05:19 19:53:57 21:14:27", times(8, 0, 33.5731, -7.5898, 1, 2024, 9, 2));
    }

    @Test
    public void unknownMethodFallsBackToMwlAndHighLatitudeNightsStayInOrder() {
        // An unknown code (none the settings store) computes as MWL instead of failing.
        assertEquals(times(3, 0, 48.8566, 2.3522, 2, 2024, 6, 21), times(999, 0, 48.8566, 2.3522, 2, 2024, 6, 21));
        // Paris at midsummer: the twilight never reaches 18 degrees, so Fajr and Isha take the
        // angle-based share of the night (sunset 21:58, sunrise 05:47) instead of "-----".
        ArrayList<String> paris = times(3, 0, 48.8566, 2.3522, 2, 2024, 6, 21);
        assertEquals("03:26", paris.get(0));
        assertEquals("00:11", paris.get(6));
        // Tromso in polar night: no sunrise, so the times that need one are "-----".
        assertEquals("-----", times(3, 0, 69.6492, 18.9553, 1, 2024, 12, 21).get(1));
    }
}
