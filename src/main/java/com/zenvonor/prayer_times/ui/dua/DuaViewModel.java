/*
 * Holds the dua category list, the selected category and the full dua list for the dua screens,
 * shared by both fragments through the activity scope. The item list is read from QuranDataAccess
 * once, in the constructor. That same list object is then mutated and republished for the life of
 * the view model. getCategories loads lazily on its first call; the dua and selected-category
 * LiveData are created by whichever method first needs them.
 */
package com.zenvonor.prayer_times.ui.dua;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonor.prayer_times.database.QuranDataAccess;
import com.zenvonor.prayer_times.model.Dua;
import com.zenvonor.prayer_times.model.DuaCategory;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.util.List;

public class DuaViewModel extends AndroidViewModel {

    private final QuranDataAccess repository;
    private final SettingsStore preferences;

    /**
     * Loaded once; updateCounters and the fragments change its items in place rather than
     * reloading.
     */
    private final List<Dua> duas;

    private MutableLiveData<List<Dua>> duasLiveData;
    private MutableLiveData<List<DuaCategory>> categoriesLiveData;
    private MutableLiveData<DuaCategory> selectedCategoryLiveData;

    public DuaViewModel(Application application) {
        super(application);
        this.repository = QuranDataAccess.getInstance(application.getApplicationContext());
        this.preferences = new SettingsStore(application.getApplicationContext());

        this.duas = repository.getDuas();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Returns null until selectCategory has created the LiveData, so callers subscribe only after
     * a category was chosen.
     */
    LiveData<DuaCategory> getSelectedCategory() {
        return selectedCategoryLiveData;
    }

    /**
     * The repository is queried only on the first call; later calls return the same LiveData and
     * list.
     */
    LiveData<List<DuaCategory>> getCategories() {
        if (categoriesLiveData == null) {
            categoriesLiveData = new MutableLiveData<>();
            final List<DuaCategory> categories = repository.getDuaCategories();
            categoriesLiveData.setValue(categories);
        }
        return categoriesLiveData;
    }

    LiveData<List<Dua>> getDuas() {
        if (duasLiveData == null) {
            duasLiveData = new MutableLiveData<>();
        }
        return duasLiveData;
    }

    void selectCategory(DuaCategory category) {
        if (selectedCategoryLiveData == null) {
            selectedCategoryLiveData = new MutableLiveData<>();
        }
        selectedCategoryLiveData.setValue(category);
    }

    /**
     * Enables items whose getCategoryId equals the category's id and stores each item's list index
     * as its offset. It then overlays the saved "id:count" pairs by matching getId. Pairs
     * without exactly two parts are skipped, non-numeric parts throw NumberFormatException, and
     * ids not in the list are ignored. A null category publishes nothing.
     */
    void updateCounters(DuaCategory category) {
        if (duasLiveData == null) {
            duasLiveData = new MutableLiveData<>();
        }
        if (category != null) {
            for (int i = 0; i < duas.size(); i++) {
                // Only the selected category's items are enabled. Every item gets its list index
                // as offset, so a click in any category can reach its entry in the full list.
                duas.get(i).setEnabled(duas.get(i).getCategoryId() == category.getId());
                duas.get(i).setOffset(i);
            }

            // Load the saved counters
            if (!TextUtils.isEmpty(preferences.getCountersDua())) {
                final String[] items = preferences.getCountersDua().split(",");
                for (String item : items) {
                    if (!TextUtils.isEmpty(item)) {
                        final String[] counter = item.split(":");
                        if (counter.length == 2) {
                            int itemId = Integer.parseInt(counter[0]);
                            int count = Integer.parseInt(counter[1]);
                            // Every item with a matching id takes the count, so items sharing an
                            // id share one saved value.
                            for (int j = 0; j < duas.size(); j++) {
                                if (duas.get(j).getId() == itemId) {
                                    duas.get(j).setCount(count);
                                }
                            }
                        }
                    }
                }
            }

            // Publishes even when no saved counters exist, so the dua screen always receives the
            // list after a category tap.
            duasLiveData.setValue(duas);
        }
    }

    /**
     * Expects getDuas or updateCounters to have created the LiveData already.
     */
    void publishDuas(List<Dua> duas) {
        duasLiveData.setValue(duas);
    }
}
