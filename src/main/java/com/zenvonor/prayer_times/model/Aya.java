package com.zenvonor.prayer_times.model;

/**
 * One aya of the Quran with its sura. Every int starts at 0 and every String at null until set.
 */
public class Aya {
    private String title;
    private String subtitle;
    private String caption;
    private String footer;
    private String hint;

    /**
     * No unit is fixed here for these ints. They are stored as given, with no range check.
     */
    private int maxLines;
    private int width;
    private int textSize;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int height;
    private Sura style;
    private int gravity;

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNotifications(Hizb alarmSetting) {
    }

    public void setTheme(Juz reminderSetting) {
    }

    public void setLanguage(QuranPage athanSetting) {
    }

    /**
     * Keeps the Sura reference passed in, not a copy.
     */
    public void setStyle(Sura schedule) {
        this.style = schedule;
    }

    public void setAlignment(int alignment) {
    }

    /**
     * Stored as a raw int with no check against any set of allowed values.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public String getTitle() {
        return title;
    }

    public String getCaption() {
        return caption;
    }

    public String getFooter() {
        return footer;
    }

    public String getHint() {
        return hint;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getWidth() {
        return width;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getHeight() {
        return height;
    }

    public Sura getStyle() {
        return style;
    }

    public int getGravity() {
        return gravity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }
}
