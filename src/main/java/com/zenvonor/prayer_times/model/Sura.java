/*
 * Data holder for one sura entry: its number and names, an offset, region and timezone strings,
 * three counters, display strings and an adjusted flag, plus next and previous links that chain
 * suras together. Fields are filled through setters, and the copy constructor copies each field
 * one at a time. The class checks nothing: it does not keep ranges or the order of values, and it
 * does not keep the two link directions consistent.
 */
package com.zenvonor.prayer_times.model;

/**
 * One sura of the Quran.
 */

public class Sura {

    /**
     * number, index and offset are separate ints, and nothing in this class ties them to one
     * another.
     */
    private int number;
    private String name;
    private int offset;
    private String arabicName;
    /**
     * region and timezone are plain strings stored as given; no time zone parsing happens here.
     */
    private String region;
    private String timezone;
    /**
     * title is the name the category screen builds for display; format is the transliterated
     * name (su_title_trans).
     */
    private String title;
    private String format;

    private int index;
    private int minutes;
    private int count;

    /**
     * label is a free display string, kept apart from title and format.
     */
    private String label;

    /**
     * adjusted starts false and is changed here only when a source that already has it set is
     * copied.
     */
    private boolean adjusted;

    private Sura next;
    private Sura previous;

    public Sura() {}

    /**
     * Every field is copied, including title and label. next and previous are the same objects as
     * in the source, and they still link back to the source only.
     */
    public Sura(Sura schedule) {
        // The copy order does not matter, because every value comes from a getter of the source
        // and none depends on another.
        this.number = schedule.getNumber();
        this.name = schedule.getName();
        this.offset = schedule.getOffset();
        this.arabicName = schedule.getArabicName();
        this.format = schedule.getFormat();
        this.timezone = schedule.getTimezone();
        this.region = schedule.getRegion();
        this.index = schedule.getIndex();
        this.minutes = schedule.getMinutes();
        this.count = schedule.getCount();
        this.adjusted = schedule.isAdjusted();
        this.next = schedule.getNext();
        this.title = schedule.getTitle();
        this.label = schedule.getLabel();
        this.previous = schedule.getPrevious();

    }

    public int getIndex() {
        return index;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public Sura getNext() {
        return next;
    }

    public String getLabel() {
        return label;
    }

    public Sura getPrevious() {
        return previous;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getArabicName() {
        return arabicName;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getRegion() {
        return region;
    }

    public String getTitle() {
        return title;
    }

    public String getFormat() {
        return format;
    }

    public boolean isAdjusted() {
        return adjusted;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only the forward link is set; the other sura's previous is left unchanged, so both setters
     * are needed to join two entries.
     */
    public void setNext(Sura next) {
        this.next = next;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrevious(Sura previous) {
        this.previous = previous;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFormat(String format) {
        this.format = format;
    }

}
