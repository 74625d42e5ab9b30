package com.zenvonor.prayer_times.model;

import java.util.Calendar;

/**
 * One day's prayer times. Each time is a Calendar held by reference, so mutating one returned by a
 * getter changes this day's value too.
 */
public class PrayerTimesDay {
    private int methodId;
    private boolean highLatitude;
    private boolean manualOverride;
    private boolean cached;
    private boolean valid;
    private Calendar fajr;
    private Calendar sunrise;
    private Calendar dhuhr;
    private Calendar asr;
    private Calendar maghrib;
    private Calendar isha;
    private Calendar imsak;
    private Calendar midnight;
    private Calendar tahajjud;
    private Calendar duha;
    private Calendar lastThird;
    private Calendar ishraq;
    private Calendar dayEnd;
    private double hourOffset;
    private boolean daylightSaving;

    /**
     * Leaves every Calendar null, every flag false and hourOffset 0.
     */
    public PrayerTimesDay() { }

    /**
     * ishraq comes right after imsak here, while among the fields it follows lastThird. Every time
     * is a Calendar, so a call in field order still compiles but shifts midnight through lastThird
     * one slot. methodId and daylightSaving stay 0 and false until their setters run.
     */
    public PrayerTimesDay(boolean highLatitude, boolean manualOverride, boolean cached, boolean valid,
                          Calendar fajr, Calendar sunrise, Calendar dhuhr, Calendar asr, Calendar maghrib,Calendar isha, Calendar imsak,
                          Calendar ishraq, Calendar midnight, Calendar tahajjud,
                          Calendar duha, Calendar lastThird, Calendar dayEnd, double hourOffset) {
        this.highLatitude = highLatitude;
        this.manualOverride = manualOverride;
        this.cached = cached;
        this.valid = valid;
        this.fajr = fajr;
        this.sunrise = sunrise;
        this.dhuhr = dhuhr;
        this.asr = asr;
        this.maghrib = maghrib;
        this.isha = isha;
        this.imsak = imsak;
        this.midnight = midnight;
        this.tahajjud = tahajjud;
        this.duha = duha;
        this.lastThird = lastThird;
        this.dayEnd = dayEnd;
        // A double, so a fractional offset such as 5.5 hours is kept whole.
        this.hourOffset = hourOffset;
        this.ishraq = ishraq;
    }

    public void setMidnight(Calendar midnight) {
        this.midnight = midnight;
    }

    public void setTahajjud(Calendar tahajjud) {
        this.tahajjud = tahajjud;
    }

    public void setIshraq(Calendar ishraq) {
        this.ishraq = ishraq;
    }

    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }

    public void setHighLatitude(boolean highLatitude) {
        this.highLatitude = highLatitude;
    }

    public void setManualOverride(boolean manualOverride) {
        this.manualOverride = manualOverride;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setDaylightSaving(boolean daylightSaving) {
        this.daylightSaving = daylightSaving;
    }

    public Calendar getImsak() {
        return imsak;
    }

    public Calendar getMaghrib() {
        return maghrib;
    }

    public Calendar getIsha() {
        return isha;
    }

    public Calendar getAsr() {
        return asr;
    }

    public Calendar getDayEnd() {
        return dayEnd;
    }

    public Calendar getDuha() {
        return duha;
    }

    public Calendar getSunrise() {
        return sunrise;
    }

    public Calendar getMidnight() {
        return midnight;
    }

    public Calendar getFajr() {
        return fajr;
    }

    public Calendar getLastThird() {
        return lastThird;
    }

    public Calendar getDhuhr() {
        return dhuhr;
    }

    public Calendar getTahajjud() {
        return tahajjud;
    }

    public Calendar getIshraq() {
        return ishraq;
    }

    public int getMethodId() {
        return methodId;
    }

    public double getHourOffset() { return hourOffset; }

    public boolean isHighLatitude() {
        return highLatitude;
    }

    public boolean isManualOverride() {
        return manualOverride;
    }

    public boolean isCached() {
        return cached;
    }
    public boolean isValid() {
        return valid;
    }

    public boolean isDaylightSaving() {
        return daylightSaving;
    }

    public void setImsak(Calendar imsak) {
        this.imsak = imsak;
    }
    public void setMaghrib(Calendar maghrib) {
        this.maghrib = maghrib;
    }

    public void setIsha(Calendar isha) {
        this.isha = isha;
    }

    public void setAsr(Calendar asr) {
        this.asr = asr;
    }

    public void setDuha(Calendar duha) {
        this.duha = duha;
    }

    public void setSunrise(Calendar sunrise) {
        this.sunrise = sunrise;
    }

    public void setFajr(Calendar fajr) {
        this.fajr = fajr;
    }
}
