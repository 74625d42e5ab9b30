/*
 * Mutable holder for one athan sound's title, asset location, calculation method number, and
 * notification and selection flags. A copy constructor makes an independent snapshot.
 */
package com.zenvonor.prayer_times.model;

/**
 * One athan sound of the athan list. location is the sound's path in the app assets.
 */
public class AthanSound {
    private String location;
    private int calcMethod;
    private String title;
    private boolean notificationsEnabled;
    private boolean selected;

    /**
     * Leaves calcMethod at 0. No setter exists for it, so only the copy constructor can carry a
     * non-zero value.
     */
    public AthanSound() {}

    /**
     * Copies every field. Strings are immutable, so later edits to either object do not affect the
     * other. A null argument throws NullPointerException.
     */
    public AthanSound(AthanSound settings) {
        calcMethod = settings.getCalcMethod();
        title = settings.getTitle();
        location = settings.getLocation();
        notificationsEnabled = settings.isNotificationsEnabled();
        selected = settings.isSelected();
    }

    public String getLocation() {
        return location;
    }

    public int getCalcMethod() {
        return calcMethod;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
