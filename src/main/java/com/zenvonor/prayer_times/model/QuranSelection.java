/*
 * Holds one object of each unit type and four independent mode flags saying which unit is in use.
 */
package com.zenvonor.prayer_times.model;

/**
 * The Quran unit chosen for reading: a sura, hizb, juz or page, and a flag for which one.
 */

public class QuranSelection {

    /**
     * The mode getters read differently named fields: isHizbMode reads vibrate, isJuzMode
     * repeating, isPageMode enabled and isSuraMode muted.
     */
    private boolean vibrate;
    private boolean repeating;
    private boolean enabled;
    private boolean muted;

    /**
     * Each unit getter and setter uses the field declared with it here: page with athan, juz with
     * reminder, hizb with normalAlarm and sura with schedule.
     */
    private QuranPage athan;
    private Juz reminder;
    private Hizb normalAlarm;
    private Sura schedule;

    public Hizb getHizb() {
        return normalAlarm;
    }

    public Juz getJuz() {
        return reminder;
    }

    public QuranPage getPage() {
        return athan;
    }

    public Sura getSura() {
        return schedule;
    }

    /**
     * The four flags are set separately and nothing keeps only one true, so readers must decide
     * which to check first.
     */
    public boolean isHizbMode() {
        return vibrate;
    }

    public boolean isJuzMode() {
        return repeating;
    }

    public boolean isPageMode() {
        return enabled;
    }

    public boolean isSuraMode() {
        return muted;
    }

    public void setHizb(Hizb normalAlarm) {
        this.normalAlarm = normalAlarm;
    }

    public void setJuz(Juz reminder) {
        this.reminder = reminder;
    }

    public void setPage(QuranPage athan) {
        this.athan = athan;
    }

    public void setSura(Sura schedule) {
        this.schedule = schedule;
    }

    public void setHizbMode(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setJuzMode(boolean repeating) {
        this.repeating = repeating;
    }

    public void setPageMode(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSuraMode(boolean muted) {
        this.muted = muted;
    }
}
