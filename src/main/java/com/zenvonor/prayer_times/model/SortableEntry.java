package com.zenvonor.prayer_times.model;

public class SortableEntry implements Comparable<SortableEntry> {
    private final String title;
    private final String subtitle;
    private final String description;
    private final int priority;
    private final int weight;
    /**
     * compareTo reads only sortKey, which stays settable after construction.
     */
    private Integer sortKey;
    private boolean selected;

    /**
     * selected always starts false, and only setSelected changes it.
     */
    public SortableEntry(String title, String subtitle, String description, Integer sortKey, int priority, int weight, boolean locked, boolean hidden){
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.sortKey = sortKey;
        this.priority = priority;
        this.weight = weight;
    }

    public String getDescription() {
        return description;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public String getTitle() {
        return title;
    }

    public Integer getSortKey() {
        return sortKey;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSortKey(Integer sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public int compareTo(SortableEntry entry) {
        // Ascending by sortKey. A null sortKey on either side throws NullPointerException, so set
        // one on every entry before sorting.
        return getSortKey().compareTo(entry.getSortKey());

    }
}
