/*
 * A list entry with an id, title, description and two icon resource ints that orders itself by an
 * Integer sortKey. sortKey and the selected flag can change after creation, while the other fields
 * are fixed.
 */
package com.zenvonor.prayer_times.model;

public class SortableEntry implements Comparable<SortableEntry> {
    private final String id;
    private final String title;
    private final String description;
    private final int icon;
    private final int disabledIcon;
    /**
     * Boxed, so it may be null; compareTo then throws NullPointerException.
     */
    private Integer sortKey;
    private boolean selected;

    public SortableEntry(String id, String title, String description, Integer sortKey, int icon, int disabledIcon, boolean locked, boolean hidden){
        this.id = id;
        this.title = title;
        this.description = description;
        this.sortKey = sortKey;
        this.icon = icon;
        this.disabledIcon = disabledIcon;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    public int getDisabledIcon() {
        return disabledIcon;
    }

    public String getId() {
        return id;
    }

    public Integer getSortKey() {
        return sortKey;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Changing the key of an entry already inside a sorted collection does not re-sort that
     * collection.
     */
    public void setSortKey(Integer sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public int compareTo(SortableEntry entry) {
        // Ascending by sortKey, so an entry with key 2 sorts before one with key 5. Equal keys
        // compare as 0 whatever the ids, so two distinct entries can tie.
        return getSortKey().compareTo(entry.getSortKey());

    }
}
