/*
 * Data holder for one juz entry with an id, text, sound, volume, minute count and an enabled flag,
 * linked to its neighbours through next and previous references. The structure matches Hizb, and
 * callers build and link the chain through the setters.
 */
package com.zenvonor.prayer_times.model;

/**
 * One juz of the Quran.
 */

public class Juz {

    private int id;
    private String title;
    private String summary;
    private int sound;
    private int volume;
    private boolean enabled;

    private int beforeMinutes;

    private Juz next;
    private Juz previous;

    public Juz() {}

    /**
     * The copy shares its next and previous objects with the source, so walking from the copy
     * reaches neighbours that still link back to the source.
     */
    public Juz(Juz setting) {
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

    public Juz getPrevious() {
        return previous;
    }

    public String getSummary() {
        return summary;
    }

    public Juz getNext() {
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

    public void setPrevious(Juz previous) {
        this.previous = previous;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Only the forward link changes; the target's previous has to be set separately to keep the
     * chain consistent.
     */
    public void setNext(Juz next) {
        this.next = next;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
