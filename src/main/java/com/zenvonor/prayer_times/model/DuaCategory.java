/*
 * A mutable category record whose natural order follows sortKey. setIndex and setSortKey both
 * write that same field, so the one called last decides the order.
 */
package com.zenvonor.prayer_times.model;

/**
 * One dua category. Sorting uses only sortKey, never the id.
 */
public class DuaCategory implements Comparable<DuaCategory> {
    private int id;
    /**
     * Boxed Integer that starts as null. Both objects in a compareTo call need it set first.
     */
    private Integer sortKey;
    private String image;
    private String subtitle;
    private String title;
    private String detail;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Integer getSortKey() {
        return sortKey;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }
    /**
     * The int is autoboxed into sortKey, so this setter can never store null, unlike setSortKey.
     */
    public void setIndex(int index) {
        this.sortKey = index;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSortKey(Integer sortKey) {
        this.sortKey = sortKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Equal sortKeys compare as 0 even when the ids differ, so a sorted set keyed on this order
     * keeps only one of them. Keys 2 and 5 give a negative result, which puts 2 first.
     */
    @Override
    public int compareTo(DuaCategory entry) {
        // Ascending by sortKey. A null sortKey on either side throws NullPointerException.
        return getSortKey().compareTo(entry.getSortKey());
    }
}
