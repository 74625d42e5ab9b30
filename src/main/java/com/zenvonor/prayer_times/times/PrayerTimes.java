package com.zenvonor.prayer_times.times;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Represent a class to calculate the Salat (Prayer) times for a specific location,
 * date and calculation method.
 */
public class PrayerTimes {

    /**
     * One shared, unsynchronized instance: every caller's setters change the same state, so set,
     * calculate and read in one sequence on one thread.
     */
    private static final PrayerTimes INSTANCE = new PrayerTimes();
    private final CalculatorEngine engine;
    private Calendar calendar;
    private double longitude;
    private double latitude;
    private double timeZone;
    private int calculationMethod;
    private int juristicMethod;
    private ArrayList<String> timeStrings;

    /**
     * Create a {@link PrayerTimes} object with default properties.
     */
    private PrayerTimes() {
        calculationMethod = 3;
        juristicMethod = 0;
        engine = new CalculatorEngine();
    }

    /**
     * Returns the shared {@link PrayerTimes} instance.
     *
     * @return a {@link PrayerTimes} object.
     */
    public static PrayerTimes getInstance() {
        return INSTANCE;
    }

    /**
     * Expects 24-hour "HH:mm" text, as calculate requests; missing or unparsable input returns
     * null, so every getter can return null.
     */
    private LocalTime parseTime(String inputTime) {
        DateTimeFormatter dtFormatter = DateTimeFormat.forPattern("HH:mm");
        LocalTime time = null;
        if (dtFormatter != null && inputTime != null) {
            try {
                time = dtFormatter.parseLocalTime(inputTime);
            } catch (Exception e) {
                // An unparsable time yields null
            }
        }
        return time;
    }

    /**
     * Used to do the calculation work with the current properties for
     * {@link PrayerTimes} instance.
     */
    public void calculate() {
        // calendar is null until setDate is called; location and timeZone stay 0 until set.
        engine.setTimeFormat(engine.timeFormat24);
        engine.setCalculationMethod(calculationMethod);
        engine.setJuristicMethod(juristicMethod);
        engine.setAdjustMethod(engine.defaultAdjustMethod);
        // Seven offsets, one per entry of the result list, all zero.
        engine.setOffsets(new int[]{0, 0, 0, 0, 0, 0, 0});
        timeStrings = engine.getPrayerTimes(calendar, latitude, longitude, timeZone);
        engine.finishCalculation();
    }

    /**
     * Used to return the Asr prayer time for the date, location and calculation method
     * set for the {@link PrayerTimes} instance.
     *
     * @return time object.
     */
    public LocalTime getAsr() {
        // Getters throw NullPointerException if called before calculate. Index 4 of the list is
        // not exposed by any getter.
        return parseTime(timeStrings.get(3));
    }

    /**
     * Used to return the Sunrise prayer time for the date, location and calculation method
     * set for the {@link PrayerTimes} instance.
     *
     * @return time object.
     */
    public LocalTime getSunrise() {
        return parseTime(timeStrings.get(1));
    }

    /**
     * Used to return the Dhuhr prayer time for the date, location and calculation method
     * set for the {@link PrayerTimes} instance.
     *
     * @return time object.
     */
    public LocalTime getDhuhr() {
        return parseTime(timeStrings.get(2));
    }

    /**
     * Used to return the Fajr prayer time for the date, location and calculation method
     * set for the {@link PrayerTimes} instance.
     *
     * @return time object.
     */
    public LocalTime getFajr() {
        return parseTime(timeStrings.get(0));
    }

    /**
     * Used to return the Isha prayer time for the date, location and calculation method
     * set for the {@link PrayerTimes} instance.
     *
     * @return time object.
     */
    public LocalTime getIsha() {
        return parseTime(timeStrings.get(6));
    }

    /**
     * Used to return the Maghrib prayer time for the date, location and calculation method
     * set for the {@link PrayerTimes} instance.
     *
     * @return time object.
     */
    public LocalTime getMaghrib() {
        return parseTime(timeStrings.get(5));
    }

    public void setCalculationMethod(int calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    /**
     * Used to set a Gregorian date to get prayer times for it.
     *
     * @param year  the year.
     * @param month the month, starting at 1.
     * @param day   the day of the month.
     */
    public void setDate(int year, int month, int day) {
        calendar = Calendar.getInstance();
        // Calendar months start at 0, so month 1 maps to January; the time of day stays at the
        // moment getInstance was called.
        calendar.set(year, month - 1, day);
    }

    public void setJuristicMethod(int juristicMethod) {
        this.juristicMethod = juristicMethod;
    }

    /**
     * Used to set a location and to get prayer times for it.
     *
     * @param latitude  latitude of the location.
     * @param longitude longitude of the location.
     */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setTimeZone(double timeZone) {
        this.timeZone = timeZone;
    }
}
