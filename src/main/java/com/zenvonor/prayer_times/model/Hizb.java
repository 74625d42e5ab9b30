/*
 * Data holder for one hizb entry with an id, text, sound, volume, minute count and an enabled
 * flag, linked to its neighbours through next and previous references. The copy constructor copies
 * values field by field, and any links are set by callers through the setters.
 */
package com.zenvonor.prayer_times.model;

/**
 * One hizb of the Quran.
 */

public class Hizb {

    private int id;
    private String title;
    private String summary;
    private int sound;
    private int volume;
    private boolean enabled;

    private int beforeMinutes;

    private Hizb next;
    private Hizb previous;

    public Hizb() {}

    /**
     * Strings and link references are shared with the source rather than duplicated, so the
     * neighbours of the copy still point at the source and not at the copy.
     */
    public Hizb(Hizb setting) {
        this.id = setting.getId();
        this.enabled = setting.isEnabled();
        this.beforeMinutes = setting.getBeforeMinutes();
        this.sound = setting.getSound();
        this.volume = setting.getVolume();
        this.previous = setting.getPrevious();
        this.title = setting.getTitle();
        this.summary = setting.getSummary();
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

    public Hizb getPrevious() {
        return previous;
    }

    public String getSummary() {
        return summary;
    }

    public Hizb getNext() {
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

    public void setPrevious(Hizb previous) {
        this.previous = previous;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Only this node's link is set; the other node's previous is not updated, so callers must link
     * both directions.
     */
    public void setNext(Hizb next) {
        this.next = next;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
