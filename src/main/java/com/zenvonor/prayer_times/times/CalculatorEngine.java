package com.zenvonor.prayer_times.times;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Sun-position prayer-time calculation (the PrayTimes.org algorithm). Results are 24-hour
 * "HH:mm" strings in the order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha; a time that
 * cannot be computed is "-----".
 */
public class CalculatorEngine {

    public final int timeFormat24 = 0;
    // High-latitude rules: 0 none, 1 middle of the night, 2 one seventh, 3 angle based.
    public final int defaultAdjustMethod = 3;

    private int timeFormat = timeFormat24;
    private int calculationMethod = 3;
    private int juristicMethod = 0;
    private int adjustMethod = defaultAdjustMethod;
    private int[] offsets = new int[7];
    private double latitude;
    private double longitude;
    private double julianDate;

    /**
     * Method parameters {fajr angle, maghrib is minutes after sunset (1) or an angle (0), maghrib
     * value, isha is minutes after maghrib (1) or an angle (0), isha value}, by the app's method code.
     * Codes 12 (London) and 102 (Grande Mosquee de Paris) have no published angles; they use 18/17
     * and 18/18. Code 101 follows its name (fajr 15, isha 18).
     */
    private static double[] methodParams(int code) {
        switch (code) {
            case 1: return new double[]{18, 1, 0, 0, 18};     // Karachi
            case 2: return new double[]{15, 1, 0, 0, 15};     // ISNA
            case 4: return new double[]{18.5, 1, 0, 1, 90};   // Umm al-Qura
            case 5: return new double[]{19.5, 1, 0, 0, 17.5}; // Egypt
            case 6: return new double[]{17.7, 0, 4.5, 0, 14}; // Tehran
            case 7: return new double[]{18, 1, 0, 1, 90};     // Qatar / Bahrain
            case 8: return new double[]{19, 1, 0, 0, 17};     // Morocco
            case 9: return new double[]{18, 1, 0, 0, 18};     // Tunisia
            case 10: return new double[]{12, 1, 0, 0, 12};    // France UOIF
            case 11: return new double[]{18, 1, 0, 0, 17};    // Algeria
            case 13: return new double[]{18.2, 1, 0, 0, 18.2}; // UAE
            case 51: return new double[]{20, 1, 0, 0, 18};    // Egypt 20/18
            case 101: return new double[]{15, 1, 0, 0, 18};   // France 15/18
            case 102: return new double[]{18, 1, 0, 0, 18};   // France GMdP
            default: return new double[]{18, 1, 0, 0, 17};    // MWL (3), London (12) and unknown codes
        }
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setCalculationMethod(int calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    /** 0 Shafi'i (shadow factor 1), 1 Hanafi (shadow factor 2). */
    public void setJuristicMethod(int juristicMethod) {
        this.juristicMethod = juristicMethod;
    }

    public void setAdjustMethod(int adjustMethod) {
        this.adjustMethod = adjustMethod;
    }

    /** Minutes added to each of the seven results. */
    public void setOffsets(int[] offsets) {
        this.offsets = offsets;
    }

    public void finishCalculation() {
    }

    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timeZone) {
        this.latitude = latitude;
        this.longitude = longitude;
        julianDate = julianDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)) - longitude / (15 * 24);
        double[] p = methodParams(calculationMethod);
        double[] t = {5, 6, 12, 13, 18, 18, 18};
        t = new double[]{
                sunAngleTime(p[0], t[0] / 24, true),
                sunAngleTime(0.833, t[1] / 24, true),
                midDay(t[2] / 24),
                sunAngleTime(-Math.toDegrees(Math.atan(1 / ((juristicMethod == 1 ? 2 : 1) + Math.tan(Math.toRadians(Math.abs(latitude - declination(julianDate + t[3] / 24))))))), t[3] / 24, false),
                sunAngleTime(0.833, t[4] / 24, false),
                sunAngleTime(p[2], t[5] / 24, false),
                sunAngleTime(p[4], t[6] / 24, false)};
        for (int i = 0; i < 7; i++) {
            t[i] += timeZone - longitude / 15;
        }
        if (p[1] == 1) t[5] = t[4] + p[2] / 60;
        if (p[3] == 1) t[6] = t[5] + p[4] / 60;
        if (adjustMethod != 0) {
            double night = fixHour(t[1] - t[4]);
            double fajrDiff = nightPortion(p[0]) * night;
            if (Double.isNaN(t[0]) || fixHour(t[1] - t[0]) > fajrDiff) t[0] = t[1] - fajrDiff;
            double ishaDiff = nightPortion(p[3] == 0 ? p[4] : 18) * night;
            if (Double.isNaN(t[6]) || fixHour(t[6] - t[4]) > ishaDiff) t[6] = t[4] + ishaDiff;
            double maghribDiff = nightPortion(p[1] == 0 ? p[2] : 4) * night;
            if (Double.isNaN(t[5]) || fixHour(t[5] - t[4]) > maghribDiff) t[5] = t[4] + maghribDiff;
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            double time = t[i] + (offsets != null && i < offsets.length ? offsets[i] : 0) / 60.0;
            if (Double.isNaN(time) || Double.isInfinite(time)) {
                result.add("-----");
                continue;
            }
            time = fixHour(time + 0.5 / 60);
            int hours = (int) Math.floor(time);
            int minutes = (int) Math.floor((time - hours) * 60);
            result.add(String.format(Locale.US, "%02d:%02d", hours, minutes));
        }
        return result;
    }

    private double nightPortion(double angle) {
        return adjustMethod == 1 ? 1 / 2.0 : adjustMethod == 2 ? 1 / 7.0 : angle / 60;
    }

    /** Hour at which the sun is the given angle below the horizon, before or after noon. */
    private double sunAngleTime(double angle, double dayPortion, boolean beforeNoon) {
        double d = Math.toRadians(declination(julianDate + dayPortion));
        double lat = Math.toRadians(latitude);
        double v = Math.toDegrees(Math.acos((-Math.sin(Math.toRadians(angle)) - Math.sin(d) * Math.sin(lat)) / (Math.cos(d) * Math.cos(lat)))) / 15;
        return midDay(dayPortion) + (beforeNoon ? -v : v);
    }

    private double midDay(double dayPortion) {
        return fixHour(12 - sunPosition(julianDate + dayPortion)[1]);
    }

    private double declination(double jd) {
        return sunPosition(jd)[0];
    }

    /** {declination in degrees, equation of time in hours}. */
    private static double[] sunPosition(double jd) {
        double d = jd - 2451545.0;
        double g = Math.toRadians(fixAngle(357.529 + 0.98560028 * d));
        double q = fixAngle(280.459 + 0.98564736 * d);
        double l = Math.toRadians(fixAngle(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g)));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        return new double[]{Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(l))), q / 15 - fixHour(ra)};
    }

    private static double julianDate(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    private static double fixAngle(double a) {
        a = a - 360 * Math.floor(a / 360);
        return a < 0 ? a + 360 : a;
    }

    private static double fixHour(double h) {
        h = h - 24 * Math.floor(h / 24);
        return h < 0 ? h + 24 : h;
    }
}
