/*
 * Holds four immutable booleans, one per category tab, which the constructor fixes and the getters
 * read back.
 */
package com.zenvonor.prayer_times.model;

/**
 * The selected tab of the Quran category screen: sura, hizb, juz or page.
 */
public class CategoryTab {

    private final boolean suraSelected;
    private final boolean hizbSelected;
    private final boolean juzSelected;
    private final boolean pageSelected;

    /**
     * Stores the flags as given. Nothing checks that exactly one is true, so callers that need a
     * single selected tab must pass it that way.
     */
    public CategoryTab(boolean suraSelected, boolean hizbSelected, boolean juzSelected, boolean pageSelected) {
        this.suraSelected = suraSelected;
        this.hizbSelected = hizbSelected;
        this.juzSelected = juzSelected;
        this.pageSelected = pageSelected;
    }

    public boolean isSuraSelected() {
        return suraSelected;
    }

    public boolean isHizbSelected() {
        return hizbSelected;
    }

    public boolean isJuzSelected() {
        return juzSelected;
    }

    public boolean isPageSelected() {
        return pageSelected;
    }
}
