/*
 * Data holder for one Quran page entry with an id, text, sound, volume, minute count and an
 * enabled flag, chained to the pages before and after through next and previous. Callers fill and
 * link the fields through the setters; the class itself checks nothing.
 */
package com.zenvonor.prayer_times.model;

/**
 * One page of the Quran.
 */

public class QuranPage {

    private int id;
    private String title;
    private String summary;
    private int sound;
    private int volume;
    private boolean enabled;

    private int beforeMinutes;

    private QuranPage next;
    private QuranPage previous;

    public QuranPage() {}

    /**
     * Scalars are copied by value, while titles, summaries and neighbour links are the same
     * references as in the source; changing a neighbour through the copy also affects the source's
     * chain.
     */
    public QuranPage(QuranPage setting) {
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

    public QuranPage getPrevious() {
        return previous;
    }

    public String getSummary() {
        return summary;
    }

    public QuranPage getNext() {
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

    public void setPrevious(QuranPage previous) {
        this.previous = previous;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Setting next does not touch the other page's previous, so a caller linking two pages sets
     * both references.
     */
    public void setNext(QuranPage next) {
        this.next = next;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
