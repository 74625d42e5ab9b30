package com.zenvonor.prayer_times.model;

public class AudioCategory {
    private String name;
    private int sortOrder;
    private String fullName;
    private String country;
    private String region;
    private String timeZone;
    private String address;
    private boolean active;

    public AudioCategory() {}

    /**
     * Reads the fields of record directly. All are Strings or primitives, so the copy is
     * independent. record must not be null.
     */
    public AudioCategory(AudioCategory record) {
        name = record.name;
        sortOrder = record.sortOrder;
        region = record.region;
        country = record.country;
        timeZone = record.timeZone;
        address = record.address;
        fullName = record.fullName;
        active = record.active;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getAddress() {
        return address;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getRegion() {
        return region;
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

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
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

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
