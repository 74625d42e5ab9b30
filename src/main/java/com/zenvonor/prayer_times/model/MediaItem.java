/*
 * Mutable record for one media entry: five text fields, a link, a Uri, a count, a featured flag
 * and an AudioCategory reference. Objects are filled by setters and read by getters, and the copy
 * constructor duplicates all ten fields.
 */
package com.zenvonor.prayer_times.model;

import android.net.Uri;

public class MediaItem {
    private AudioCategory place;
    private String title;
    private String link;
    private boolean featured;
    private int count;
    private String caption;
    private String credit;
    private String description;
    private String footer;
    private Uri uri;

    /**
     * All references start null, count at 0 and featured false.
     */
    public MediaItem() {}

    /**
     * Shallow copy: place is the same AudioCategory object, so edits to it through either item
     * show in both. Use new AudioCategory(...) for an independent one. The Uri and Strings are
     * immutable.
     */
    public MediaItem(MediaItem mediaItem) {
        // Throws NullPointerException if mediaItem is null. Every field is read through its
        // getter, so an overriding getter would change what is copied.
        uri = mediaItem.getUri();
        title = mediaItem.getTitle();
        place = mediaItem.getPlace();
        caption = mediaItem.getCaption();
        credit = mediaItem.getCredit();
        description = mediaItem.getDescription();
        footer = mediaItem.getFooter();
        link = mediaItem.getLink();
        count = mediaItem.getCount();
        featured = mediaItem.isFeatured();
    }

    public AudioCategory getPlace() {
        return place;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public int getCount() {
        return count;
    }

    public String getCaption() {
        return caption;
    }

    public String getCredit() {
        return credit;
    }

    public String getDescription() {
        return description;
    }

    public String getFooter() {
        return footer;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isFeatured() {
        return featured;
    }

    /**
     * Stores the reference as given. Copies made from this item before the call keep the old
     * category.
     */
    public void setPlace(AudioCategory place) {
        this.place = place;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    /**
     * Stored by reference. Uri is immutable, so sharing it between copies is harmless.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
