package com.zenvonor.prayer_times.model;

/**
 * Class holding all the alarm settings.
 */

public class AlarmSettings {

    /**
     * All four flags are false on a new instance until a setter runs.
     */
    private boolean vibrate;
    private boolean repeating;
    private boolean enabled;
    private boolean muted;

    /**
     * These four are plain references and stay null until set. Getters return the stored object
     * itself, so changes made through a getter reach this holder.
     */
    private AthanSetting athan;
    private ReminderSetting reminder;
    private AlarmSetting normalAlarm;
    private PrayerSchedule schedule;

    public AlarmSetting getNormalAlarm() {
        return normalAlarm;
    }

    public ReminderSetting getReminder() {
        return reminder;
    }

    public AthanSetting getAthan() {
        return athan;
    }

    public PrayerSchedule getSchedule() {
        return schedule;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setNormalAlarm(AlarmSetting normalAlarm) {
        this.normalAlarm = normalAlarm;
    }

    public void setReminder(ReminderSetting reminder) {
        this.reminder = reminder;
    }

    public void setAthan(AthanSetting athan) {
        this.athan = athan;
    }

    public void setSchedule(PrayerSchedule schedule) {
        this.schedule = schedule;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
