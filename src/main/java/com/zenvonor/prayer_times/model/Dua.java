/*
 * A mutable record for one dua: four int fields, one boolean and ten Strings, each with a plain
 * getter and setter. The copy constructor duplicates a whole record so that one copy can be edited
 * without touching the other.
 */
package com.zenvonor.prayer_times.model;

/**
 * One dua: its id, its category's id and the user's count, plus its title, content and note texts.
 * Values are stored as given with no range check.
 */
public class Dua {
    /**
     * Before any setter runs, the ints are 0, enabled is false and every String is null.
     */
    private int id;
    private int categoryId;
    private int count;
    private String label;
    private boolean enabled;
    private String ringtone;
    private String soundUri;
    private String alarmTitle;
    private String alarmText;
    private String snoozeLabel;
    private String vibrationPattern;
    private String iconName;
    private String groupKey;
    private String note;
    private int offset;

    /**
     * Leaves every field at its default, so callers fill the record through the setters.
     */
    public Dua() {}

    /**
     * Copies every field through its getter. All are primitives or Strings, so the copy is
     * independent. record must not be null.
     */
    public Dua(Dua record) {
        id = record.getId();
        categoryId = record.getCategoryId();
        count = record.getCount();
        enabled = record.isEnabled();
        label = record.getLabel();
        ringtone = record.getRingtone();
        soundUri = record.getSoundUri();
        alarmTitle = record.getAlarmTitle();
        alarmText = record.getAlarmText();
        snoozeLabel = record.getSnoozeLabel();
        vibrationPattern = record.getVibrationPattern();
        iconName = record.getIconName();
        groupKey = record.getGroupKey();
        note = record.getNote();
        offset = record.getOffset();

    }

    /**
     * A null is stored as given here and in every other String setter, and the matching getter
     * then returns null.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setRingtone(String ringtone) {
        this.ringtone = ringtone;
    }

    public void setSoundUri(String soundUri) {
        this.soundUri = soundUri;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only the id number is kept. Nothing here looks up the category, so the id may name any
     * category or none.
     */
    public int getCategoryId() {
        return categoryId;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public String getAlarmText() {
        return alarmText;
    }

    public String getSnoozeLabel() {
        return snoozeLabel;
    }

    public String getVibrationPattern() {
        return vibrationPattern;
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getIconName() {
        return iconName;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getNote() {
        return note;
    }

    public int getOffset() {
        return offset;
    }

    public String getLabel() {
        return label;
    }

    public String getRingtone() {
        return ringtone;
    }

    public String getSoundUri() {
        return soundUri;
    }

    /**
     * False on a new instance. It changes only through setEnabled or the copy constructor.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    public void setAlarmText(String alarmText) {
        this.alarmText = alarmText;
    }

    public void setSnoozeLabel(String snoozeLabel) {
        this.snoozeLabel = snoozeLabel;
    }

    public void setVibrationPattern(String vibrationPattern) {
        this.vibrationPattern = vibrationPattern;
    }

    /**
     * Negative values and zero are kept as they are, here and in setId, setCategoryId and
     * setOffset.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * The copy constructor carries offset over with the other fields. A copy keeps the source's
     * offset until this setter runs on the copy.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
