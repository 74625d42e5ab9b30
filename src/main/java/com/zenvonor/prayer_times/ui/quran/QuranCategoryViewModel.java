/*
 * Holds the Quran category screen's state as LiveData: the active category tab, the current
 * selection, the aya list for a chosen hizb, juz, page or sura, and the full list for each
 * category. Each category list is queried from QuranDataAccess once, on the first call to its
 * getter, and then cached for the ViewModel's lifetime. The four load methods share one ayas
 * LiveData, so each load replaces the previous result for every observer. Every query runs
 * synchronously on the calling thread, and setValue must be called on the main thread.
 */
package com.zenvonor.prayer_times.ui.quran;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonor.prayer_times.database.QuranDataAccess;
import com.zenvonor.prayer_times.model.Hizb;
import com.zenvonor.prayer_times.model.QuranSelection;
import com.zenvonor.prayer_times.model.QuranPage;
import com.zenvonor.prayer_times.model.CategoryTab;
import com.zenvonor.prayer_times.model.Aya;
import com.zenvonor.prayer_times.model.Sura;
import com.zenvonor.prayer_times.model.Juz;

import java.util.List;

public class QuranCategoryViewModel extends AndroidViewModel {

    private MutableLiveData<QuranSelection> selection;

    /**
     * Stays null until one of the loadAyasBy methods runs, so ayas() returns null before that and
     * callers must load first.
     */
    private MutableLiveData<List<Aya>> ayas;
    private MutableLiveData<CategoryTab> categoryTab;
    private final QuranDataAccess quranDataAccess;
    private MutableLiveData<List<Hizb>> hizbs;
    private MutableLiveData<List<Juz>> juzs;
    private MutableLiveData<List<QuranPage>> pages;
    private MutableLiveData<List<Sura>> suras;

    public QuranCategoryViewModel(Application application) {
        super(application);
        Context context = application.getApplicationContext();
        quranDataAccess = QuranDataAccess.getInstance(context);
        categoryTab = new MutableLiveData<>();
        // Set in the constructor so observers of categoryTab() receive a value at once, with only
        // the first of the four flags true.
        categoryTab.setValue(new CategoryTab(true, false, false, false));
    }

    LiveData<List<Aya>> ayas() {
        return ayas;
    }

    LiveData<List<Hizb>> hizbs() {
        // On the first call the list is queried and cached; later calls return the same LiveData
        // without querying again, so data changes after that are not picked up.
        if (hizbs == null) {
            hizbs = new MutableLiveData<>();
            List<Hizb> hizbList = quranDataAccess.getHizbs();
            hizbs.setValue(hizbList);
        }
        return hizbs;
    }

    LiveData<List<Juz>> juzs() {
        if (juzs == null) {
            juzs = new MutableLiveData<>();
            List<Juz> juzList = quranDataAccess.getJuzs();
            juzs.setValue(juzList);
        }
        return juzs;
    }

    LiveData<List<QuranPage>> pages() {
        if (pages == null) {
            pages = new MutableLiveData<>();
            List<QuranPage> pageList = quranDataAccess.getPages();
            pages.setValue(pageList);
        }
        return pages;
    }

    LiveData<List<Sura>> suras() {
        if (suras == null) {
            suras = new MutableLiveData<>();
            List<Sura> suraList = quranDataAccess.getSuras();
            suras.setValue(suraList);
        }
        return suras;
    }

    LiveData<CategoryTab> categoryTab() {
        return categoryTab;
    }

    /**
     * Null until setSelection has been called.
     */
    LiveData<QuranSelection> selection() {
        return selection;
    }

    /**
     * Creates ayas on first use and afterwards only replaces its value, so observers already
     * attached to the LiveData from ayas() receive the new list.
     */
    void loadAyasByHizb(int hizbId) {
        if (ayas == null) {
            ayas = new MutableLiveData<>();
        }
        List<Aya> ayaList = quranDataAccess.getAyasByHizb(hizbId);
        ayas.setValue(ayaList);
    }

    void loadAyasByJuz(int juzNum) {
        if (ayas == null) {
            ayas = new MutableLiveData<>();
        }
        List<Aya> ayaList = quranDataAccess.getAyasByJuz(juzNum);
        ayas.setValue(ayaList);
    }

    void loadAyasByPage(int pageNumber) {
        if (ayas == null) {
            ayas = new MutableLiveData<>();
        }
        List<Aya> ayaList = quranDataAccess.getAyasByPage(pageNumber);
        ayas.setValue(ayaList);
    }

    void loadAyasBySura(int suraId) {
        if (ayas == null) {
            ayas = new MutableLiveData<>();
        }
        List<Aya> ayaList = quranDataAccess.getAyasBySura(suraId);
        ayas.setValue(ayaList);
    }

    /**
     * Updates the existing LiveData in place, so current observers of categoryTab() are notified
     * rather than being left on an orphaned instance.
     */
    void setCategoryTab(CategoryTab categoryTab) {
        if (this.categoryTab == null) {
            this.categoryTab = new MutableLiveData<>();
        }
        this.categoryTab.setValue(categoryTab);
    }

    void setSelection(QuranSelection selection) {
        if (this.selection == null) {
            this.selection = new MutableLiveData<>();
        }
        this.selection.setValue(selection);
    }
}
