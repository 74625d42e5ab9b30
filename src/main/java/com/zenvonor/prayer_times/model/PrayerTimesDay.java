/*
 * Carries one day's prayer times as Calendar objects, along with neighbouring times (yesterday's
 * maghrib and isha, tomorrow's fajr), four boolean flags, a day-of-month number and an hour
 * offset. It is built either all at once through the long constructor or field by field through
 * setters. Both the maghrib/isha and the calculatedMaghrib/calculatedIsha pairs are held, so a
 * calculated value and a final value can differ. Every Calendar is stored and returned by
 * reference, without copying.
 */
package com.zenvonor.prayer_times.model;

import java.util.Calendar;

public class PrayerTimesDay {
    private int dayOfMonth;
    private boolean unusable;
    private boolean ishaAtMaghrib;
    private boolean ishaAfterMidnight;
    private boolean maghribCapped;
    /**
     * Calendar is mutable and kept by reference, so changing a Calendar after passing it in also
     * changes what the getters return.
     */
    private Calendar yesterdayMaghrib;
    private Calendar yesterdayIsha;
    /**
     * now, tomorrow and fajrTomorrow have getters but no setters, so only the long constructor
     * gives them values; otherwise they stay null.
     */
    private Calendar now;
    private Calendar fajr;
    private Calendar sunrise;
    private Calendar dhuhr;
    private Calendar asr;
    private Calendar maghrib;
    private Calendar calculatedIsha;
    private Calendar isha;
    private Calendar tomorrow;
    private Calendar calculatedMaghrib;
    private Calendar fajrTomorrow;
    /**
     * No setter; only the long constructor sets it, and otherwise it stays 0.0.
     */
    private double hourOffset;
    /**
     * Set only through setToday; both constructors leave it false.
     */
    private boolean today;

    /**
     * All Calendars start null, the flags false, dayOfMonth 0 and hourOffset 0.0 until set.
     */
    public PrayerTimesDay() { }

    /**
     * calculatedMaghrib comes right after asr here, while among the fields it follows tomorrow.
     * Every time is a Calendar, so a call in field order still compiles but shifts maghrib through
     * tomorrow one slot. dayOfMonth and today stay 0 and false until their setters run.
     */
    public PrayerTimesDay(boolean unusable, boolean ishaAtMaghrib, boolean ishaAfterMidnight, boolean maghribCapped,
                          Calendar yesterdayMaghrib, Calendar yesterdayIsha, Calendar now, Calendar fajr, Calendar sunrise,Calendar dhuhr, Calendar asr,
                          Calendar calculatedMaghrib, Calendar maghrib, Calendar calculatedIsha,
                          Calendar isha, Calendar tomorrow, Calendar fajrTomorrow, double hourOffset) {
        this.unusable = unusable;
        this.ishaAtMaghrib = ishaAtMaghrib;
        this.ishaAfterMidnight = ishaAfterMidnight;
        this.maghribCapped = maghribCapped;
        this.yesterdayMaghrib = yesterdayMaghrib;
        this.yesterdayIsha = yesterdayIsha;
        this.now = now;
        this.fajr = fajr;
        this.sunrise = sunrise;
        this.dhuhr = dhuhr;
        this.asr = asr;
        this.maghrib = maghrib;
        this.calculatedIsha = calculatedIsha;
        this.isha = isha;
        this.tomorrow = tomorrow;
        this.fajrTomorrow = fajrTomorrow;
        this.hourOffset = hourOffset;
        // Assigned last although it is the twelfth parameter; the order of these plain field
        // stores has no effect.
        this.calculatedMaghrib = calculatedMaghrib;
    }

    /**
     * Changes only maghrib. calculatedMaghrib and maghribCapped are left as they were, so they
     * must be updated separately if they should agree.
     */
    public void setMaghrib(Calendar maghrib) {
        this.maghrib = maghrib;
    }

    public void setCalculatedIsha(Calendar calculatedIsha) {
        this.calculatedIsha = calculatedIsha;
    }

    public void setCalculatedMaghrib(Calendar calculatedMaghrib) {
        this.calculatedMaghrib = calculatedMaghrib;
    }

    /**
     * No range check; 0 or 32 is stored as given.
     */
    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setUnusable(boolean unusable) {
        this.unusable = unusable;
    }

    public void setIshaAtMaghrib(boolean ishaAtMaghrib) {
        this.ishaAtMaghrib = ishaAtMaghrib;
    }

    public void setIshaAfterMidnight(boolean ishaAfterMidnight) {
        this.ishaAfterMidnight = ishaAfterMidnight;
    }

    public void setMaghribCapped(boolean maghribCapped) {
        this.maghribCapped = maghribCapped;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public Calendar getAsr() {
        return asr;
    }

    public Calendar getSunrise() {
        return sunrise;
    }

    public Calendar getDhuhr() {
        return dhuhr;
    }

    public Calendar getFajr() {
        return fajr;
    }

    public Calendar getFajrTomorrow() {
        return fajrTomorrow;
    }

    public Calendar getIsha() {
        return isha;
    }

    public Calendar getYesterdayIsha() {
        return yesterdayIsha;
    }

    public Calendar getMaghrib() {
        return maghrib;
    }

    public Calendar getYesterdayMaghrib() {
        return yesterdayMaghrib;
    }

    public Calendar getTomorrow() {
        return tomorrow;
    }

    public Calendar getNow() {
        return now;
    }

    public Calendar getCalculatedIsha() {
        return calculatedIsha;
    }

    public Calendar getCalculatedMaghrib() {
        return calculatedMaghrib;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    /**
     * Returned as stored, with no rounding or range check.
     */
    public double getHourOffset() { return hourOffset; }

    public boolean isUnusable() {
        return unusable;
    }

    public boolean isIshaAtMaghrib() {
        return ishaAtMaghrib;
    }

    public boolean isIshaAfterMidnight() {
        return ishaAfterMidnight;
    }
    public boolean isMaghribCapped() {
        return maghribCapped;
    }

    public boolean isToday() {
        return today;
    }

    public void setAsr(Calendar asr) {
        this.asr = asr;
    }
    public void setSunrise(Calendar sunrise) {
        this.sunrise = sunrise;
    }

    public void setDhuhr(Calendar dhuhr) {
        this.dhuhr = dhuhr;
    }

    public void setFajr(Calendar fajr) {
        this.fajr = fajr;
    }

    /**
     * Changes only isha. calculatedIsha, ishaAtMaghrib and ishaAfterMidnight are not adjusted with
     * it.
     */
    public void setIsha(Calendar isha) {
        this.isha = isha;
    }

    public void setYesterdayIsha(Calendar yesterdayIsha) {
        this.yesterdayIsha = yesterdayIsha;
    }

    public void setYesterdayMaghrib(Calendar yesterdayMaghrib) {
        this.yesterdayMaghrib = yesterdayMaghrib;
    }
}
