/*
 * Loads the list of names once from the QuranDataAccess singleton and caches it in a LiveData for
 * observers. The first getNames call queries the repository synchronously on the calling thread
 * and sets the value. Later calls return the same LiveData without querying again.
 */
package com.zenvonor.prayer_times.ui.names;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonor.prayer_times.database.QuranDataAccess;
import com.zenvonor.prayer_times.model.AllahName;

import java.util.List;

public class NamesViewModel extends AndroidViewModel {
    private final QuranDataAccess repository;
    private MutableLiveData<List<AllahName>> namesLiveData;

    public NamesViewModel(Application application) {
        super(application);
        this.repository = QuranDataAccess.getInstance(application.getApplicationContext());
    }

    LiveData<List<AllahName>> getNames() {
        if (namesLiveData == null) {
            namesLiveData = new MutableLiveData<>();
            List<AllahName> names = repository.getAllahNames();
            // setValue must be called on the main thread, so getNames has to be called from there
            // the first time.
            namesLiveData.setValue(names);
        }
        return namesLiveData;
    }
}
