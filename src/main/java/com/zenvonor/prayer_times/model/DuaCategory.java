package com.zenvonor.prayer_times.model;

/**
 * Sorting uses only sortKey, never position. Sorting a list leaves each entry's position as it
 * was.
 */
public class DuaCategory implements Comparable<DuaCategory> {
    private int position;
    private Integer sortKey;
    private String label;
    private String subtitle;
    private String title;
    private String detail;

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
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
    public void setIndex(int index) {
        this.sortKey = index;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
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

    @Override
    public int compareTo(DuaCategory entry) {
        // Ascending by sortKey. A null sortKey on either side throws NullPointerException.
        return getSortKey().compareTo(entry.getSortKey());
    }
}
