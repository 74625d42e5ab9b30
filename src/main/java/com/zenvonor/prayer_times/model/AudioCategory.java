/*
 * Holds one audio category record: six String fields, an int sort value and an active flag, each
 * read and written through its own getter and setter with no validation. A second constructor
 * builds a field-by-field copy of another record, and instances can be filled in any order of
 * setter calls.
 */
package com.zenvonor.prayer_times.model;

public class AudioCategory {
    private String name;
    /**
     * Defaults to 0 and accepts any int, including negatives.
     */
    private int sortOrder;
    private String image;
    private String country;
    private String title;
    private String note;
    private String address;
    private boolean active;

    /**
     * Leaves every String null, sortOrder at 0 and active false until setters run.
     */
    public AudioCategory() {}

    /**
     * Reads the fields of record directly. All are Strings or primitives, so the copy is
     * independent. record must not be null.
     */
    public AudioCategory(AudioCategory record) {
        // Copies the fields in a different order than they are declared, but covers all eight.
        // Adding a field means adding a line here too, or copies will leave it at its default.
        name = record.name;
        sortOrder = record.sortOrder;
        title = record.title;
        country = record.country;
        note = record.note;
        address = record.address;
        image = record.image;
        active = record.active;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getNote() {
        return note;
    }

    public String getAddress() {
        return address;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public String getCountry() {
        return country;
    }

    public boolean isActive() {
        return active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
