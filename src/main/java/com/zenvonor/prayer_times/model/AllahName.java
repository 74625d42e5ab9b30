/*
 * Holds the texts of one name as four String fields. Each field has a plain setter and getter that
 * store and return the value as given, with no checks or trimming, so a getter returns exactly the
 * last value set.
 */
package com.zenvonor.prayer_times.model;

/**
 * One of the names of Allah. All four text fields stay null until their setters run.
 */
public class AllahName {

    private String shortName;
    private String longName;
    private String shortDescription;
    private String longDescription;

    public String getShortName() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setId(int id) {
    }

    /**
     * Accepts null and empty values alike, with no check on either.
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setOrder(int order) {
    }
}
