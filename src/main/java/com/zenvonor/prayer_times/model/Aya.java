/*
 * Plain data object for one aya: five String fields, integer ids locating it (id, suraId, juzId,
 * hizbId, pageId, positionInSura), three padding values and a reference to its Sura. Values are
 * set one by one through setters, with no validation, and read back through getters.
 */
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

    private int hizbId;
    private int id;
    private int juzId;
    private int pageId;
    /**
     * Paddings are stored exactly as given; no unit conversion or range check happens here.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int positionInSura;
    /**
     * Kept apart from suraId. Nothing here keeps the two in step, so setSura and setSuraId both
     * have to be called for them to agree.
     */
    private Sura sura;
    private int suraId;

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    /**
     * Any int is accepted, including 0 or negatives; it is not checked against the sura.
     */
    public void setPositionInSura(int positionInSura) {
        this.positionInSura = positionInSura;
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
    public void setSura(Sura sura) {
        this.sura = sura;
    }

    public void setAlignment(int alignment) {
    }

    /**
     * Does not touch sura. After setSuraId(2), getSura() still returns whatever Sura was set
     * before.
     */
    public void setSuraId(int suraId) {
        this.suraId = suraId;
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

    public int getHizbId() {
        return hizbId;
    }

    public int getId() {
        return id;
    }

    public int getJuzId() {
        return juzId;
    }

    public int getPageId() {
        return pageId;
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

    public int getPositionInSura() {
        return positionInSura;
    }

    /**
     * Returns the same Sura instance that was set, so changes made through it are visible to every
     * Aya that holds it.
     */
    public Sura getSura() {
        return sura;
    }

    public int getSuraId() {
        return suraId;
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

    public void setHizbId(int hizbId) {
        this.hizbId = hizbId;
    }

    /**
     * id is independent of positionInSura; no relation between them is enforced.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setJuzId(int juzId) {
        this.juzId = juzId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }
}
