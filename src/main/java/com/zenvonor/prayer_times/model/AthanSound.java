package com.zenvonor.prayer_times.model;

/**
 * One athan sound of the athan list. location is the sound's path in the app assets.
 */
public class AthanSound {
    private String location;
    private int calcMethod;
    private String timeZone;
    private boolean notificationsEnabled;
    private boolean vibrate;

    public AthanSound() {}

    /**
     * Copies all five fields from settings, which must not be null. String fields point to the
     * same immutable instances.
     */
    public AthanSound(AthanSound settings) {
        calcMethod = settings.getCalcMethod();
        timeZone = settings.getTimeZone();
        location = settings.getLocation();
        notificationsEnabled = settings.isNotificationsEnabled();
        vibrate = settings.isVibrate();
    }

    public String getLocation() {
        return location;
    }

    public int getCalcMethod() {
        return calcMethod;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }
}
