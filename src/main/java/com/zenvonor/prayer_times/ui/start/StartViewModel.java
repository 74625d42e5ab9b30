/*
 * Holds the start screen's shared state as LiveData. StartFragment gets this model from the
 * activity's ViewModelProvider, so the host activity and the fragment see the same instance. Each
 * getter, and most setters, create their LiveData on first use, so observers and writers can
 * arrive in either order. The two permission-needed setters and incrementInterstitialClicks are
 * the exceptions: they depend on the matching getter having run. Setters use setValue, so they
 * must be called on the main thread, and observers receive only the latest value.
 */
package com.zenvonor.prayer_times.ui.start;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.model.ActivityResult;
import com.zenvonor.prayer_times.model.ValueHolder;

public class StartViewModel extends AndroidViewModel {

    /**
     * Kept so incrementInterstitialClicks can read an integer resource.
     */
    private final Application application;
    /**
     * Has no value at first; the first increment seeds it from a resource integer.
     */
    private MutableLiveData<Integer> interstitialClicks;
    private MutableLiveData<ValueHolder> consentStatus;
    private MutableLiveData<String> currentFragment;
    private MutableLiveData<Boolean> locationPermissionGranted;
    private MutableLiveData<Boolean> storagePermissionGranted;
    private MutableLiveData<Boolean> locationPermissionNeeded;
    private MutableLiveData<Boolean> storagePermissionNeeded;
    private MutableLiveData<Boolean> bannerVisible;
    private MutableLiveData<ActivityResult> activityResult;
    private MutableLiveData<Boolean> loading;

    public StartViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    public LiveData<Integer> getInterstitialClicks() {
        if (interstitialClicks == null) {
            interstitialClicks = new MutableLiveData<>();
        }
        return interstitialClicks;
    }

    public LiveData<ValueHolder> getConsentStatus() {
        if (consentStatus == null) {
            consentStatus = new MutableLiveData<>();
        }
        return consentStatus;
    }

    public LiveData<String> getCurrentFragment() {
        if (currentFragment == null)
            currentFragment = new MutableLiveData<>();

        return currentFragment;
    }

    public LiveData<ActivityResult> getActivityResult() {
        if (activityResult == null)
            activityResult = new MutableLiveData<>();

        return activityResult;
    }

    public LiveData<Boolean> getBannerVisible() {
        if (bannerVisible == null) {
            bannerVisible = new MutableLiveData<>();
        }
        return bannerVisible;
    }

    public LiveData<Boolean> getLocationPermissionGranted() {
        if (locationPermissionGranted == null) {
            locationPermissionGranted = new MutableLiveData<>();
        }
        return locationPermissionGranted;
    }

    public LiveData<Boolean> getStoragePermissionGranted() {
        if (storagePermissionGranted == null) {
            storagePermissionGranted = new MutableLiveData<>();
        }
        return storagePermissionGranted;
    }

    public LiveData<Boolean> getLocationPermissionNeeded() {
        if (locationPermissionNeeded == null) {
            locationPermissionNeeded = new MutableLiveData<>();
        }
        return locationPermissionNeeded;
    }

    public LiveData<Boolean> getStoragePermissionNeeded() {
        if (storagePermissionNeeded == null)
            storagePermissionNeeded = new MutableLiveData<>();

        return storagePermissionNeeded;
    }

    public LiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
        }
        return loading;
    }

    /**
     * Adds one to the click count. If there is no value yet, counting starts from the integer
     * resource read below, so with a resource value of 3 the first call stores 4 and the next 5.
     * Does nothing until getInterstitialClicks() has created the LiveData.
     */
    public void incrementInterstitialClicks() {
        if (interstitialClicks != null) {
            Integer maxClicks = application.getApplicationContext().getResources().getInteger(R.integer.admob_init_clicks_interstitial);
            Integer clicks = interstitialClicks.getValue() != null ? interstitialClicks.getValue() : maxClicks;
            clicks += 1;
            interstitialClicks.setValue(clicks);
        }
    }

    public void setConsentStatus(ValueHolder consentStatus) {
        if (this.consentStatus == null)
            this.consentStatus = new MutableLiveData<>();

        this.consentStatus.setValue(consentStatus);
    }

    /**
     * StartFragment stores its class name here each time its view is set up.
     */
    public void setCurrentFragment(String currentFragment) {
        if (this.currentFragment == null)
            this.currentFragment = new MutableLiveData<>();

        this.currentFragment.setValue(currentFragment);
    }

    /**
     * StartFragment rebuilds its grid and gates its location features on this value.
     */
    public void setLocationPermissionGranted(boolean locationPermissionGranted) {
        if (this.locationPermissionGranted == null)
            this.locationPermissionGranted = new MutableLiveData<>();

        this.locationPermissionGranted.setValue(locationPermissionGranted);
    }

    /**
     * Any value set here makes StartFragment rebuild its grid; the boolean itself is not read
     * there.
     */
    public void setStoragePermissionGranted(boolean storagePermissionGranted) {
        if (this.storagePermissionGranted == null)
            this.storagePermissionGranted = new MutableLiveData<>();

        this.storagePermissionGranted.setValue(storagePermissionGranted);
    }

    /**
     * Unlike the other setters, this one does not create the LiveData. getLocationPermissionNeeded()
     * must have been called first, or this throws NullPointerException.
     */
    public void setLocationPermissionNeeded(boolean locationPermissionNeeded) {
        this.locationPermissionNeeded.setValue(locationPermissionNeeded);
    }

    /**
     * Same precondition: getStoragePermissionNeeded() must have been called first.
     */
    public void setStoragePermissionNeeded(boolean storagePermissionNeeded) {
        this.storagePermissionNeeded.setValue(storagePermissionNeeded);
    }

    /**
     * StartFragment sets this to null each time its view is set up.
     */
    public void setActivityResult(ActivityResult activityResult) {
        if (this.activityResult == null)
            this.activityResult = new MutableLiveData<>();

        this.activityResult.setValue(activityResult);
    }

    /**
     * StartFragment sets this to true each time its view is set up.
     */
    public void setBannerVisible(boolean bannerVisible) {
        if (this.bannerVisible == null)
            this.bannerVisible = new MutableLiveData<>();

        this.bannerVisible.setValue(bannerVisible);
    }

    /**
     * True starts the about-button animation in StartFragment and false stops it; the value is
     * unboxed there.
     */
    public void setLoading(Boolean loading) {
        if (this.loading == null) {
            this.loading = new MutableLiveData<>();
        }
        this.loading.setValue(loading);
    }

}
