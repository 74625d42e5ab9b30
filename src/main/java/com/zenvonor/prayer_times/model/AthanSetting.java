package com.zenvonor.prayer_times.model;

/**
 * Class holding preferences for athan alarm.
 */

public class AthanSetting {

    private int id;
    private String title;
    private String summary;
    private int sound;
    private int volume;
    /**
     * There is no setter for this flag. It stays false unless copied from another instance.
     */
    private boolean enabled;

    private int beforeMinutes;

    /**
     * setNext and setPrevious change only this object. A consistent two-way chain relies on the
     * caller setting both ends.
     */
    private AthanSetting next;
    private AthanSetting previous;

    public AthanSetting() {}

    /**
     * The copy keeps the source's next and previous references. Those objects still point at the
     * source, so walking from them never reaches this copy.
     */
    public AthanSetting(AthanSetting setting) {
        this.id = setting.getId();
        this.title = setting.getTitle();
        this.summary = setting.getSummary();
        this.sound = setting.getSound();
        this.volume = setting.getVolume();
        this.enabled = setting.isEnabled();
        this.beforeMinutes = setting.getBeforeMinutes();
        this.previous = setting.getPrevious();
        this.next = setting.getNext();
    }

    public int getBeforeMinutes() {
        return beforeMinutes;
    }

    public int getVolume() {
        return volume;
    }

    public int getId() {
        return id;
    }

    public AthanSetting getPrevious() {
        return previous;
    }

    public String getSummary() {
        return summary;
    }

    public AthanSetting getNext() {
        return next;
    }

    public int getSound() {
        return sound;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setBeforeMinutes(int beforeMinutes) {
        this.beforeMinutes = beforeMinutes;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrevious(AthanSetting previous) {
        this.previous = previous;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setNext(AthanSetting next) {
        this.next = next;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
