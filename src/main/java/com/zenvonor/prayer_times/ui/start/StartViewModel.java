package com.zenvonor.prayer_times.ui.start;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.model.ActivityResult;
import com.zenvonor.prayer_times.model.ValueHolder;

/**
 * Activity-scoped state for the start screen. Each LiveData is created lazily by its getter or
 * setter, so a value set before anyone observes it is kept.
 */
public class StartViewModel extends AndroidViewModel {

    /**
     * Kept to read the integer resource in incrementInterstitialClicks.
     */
    private final Application application;
    private MutableLiveData<Integer> interstitialClicks;
    private MutableLiveData<ValueHolder> currentPrayer;
    private MutableLiveData<String> message;
    private MutableLiveData<Boolean> alertEnabled;
    private MutableLiveData<Boolean> nearbyEnabled;
    private MutableLiveData<Boolean> qiblaEnabled;
    private MutableLiveData<Boolean> audioEnabled;
    private MutableLiveData<Boolean> locationEnabled;
    private MutableLiveData<ActivityResult> prayerTimes;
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

    public LiveData<ValueHolder> getCurrentPrayer() {
        if (currentPrayer == null) {
            currentPrayer = new MutableLiveData<>();
        }
        return currentPrayer;
    }

    public LiveData<String> getMessage() {
        if (message == null)
            message = new MutableLiveData<>();

        return message;
    }

    public LiveData<ActivityResult> getPrayerTimes() {
        if (prayerTimes == null)
            prayerTimes = new MutableLiveData<>();

        return prayerTimes;
    }

    public LiveData<Boolean> getLocationEnabled() {
        if (locationEnabled == null) {
            locationEnabled = new MutableLiveData<>();
        }
        return locationEnabled;
    }

    public LiveData<Boolean> getAlertEnabled() {
        if (alertEnabled == null) {
            alertEnabled = new MutableLiveData<>();
        }
        return alertEnabled;
    }

    public LiveData<Boolean> getNearbyEnabled() {
        if (nearbyEnabled == null) {
            nearbyEnabled = new MutableLiveData<>();
        }
        return nearbyEnabled;
    }

    public LiveData<Boolean> getQiblaEnabled() {
        if (qiblaEnabled == null) {
            qiblaEnabled = new MutableLiveData<>();
        }
        return qiblaEnabled;
    }

    public LiveData<Boolean> getAudioEnabled() {
        if (audioEnabled == null)
            audioEnabled = new MutableLiveData<>();

        return audioEnabled;
    }

    public LiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
        }
        return loading;
    }

    /**
     * Does nothing until getInterstitialClicks() has created the LiveData. With no value yet,
     * counting starts from the admob_init_clicks_interstitial resource: a resource value N posts N
     * + 1 on the first call, then N + 2.
     */
    public void incrementInterstitialClicks() {
        if (interstitialClicks != null) {
            Integer maxClicks = application.getApplicationContext().getResources().getInteger(R.integer.admob_init_clicks_interstitial);
            Integer clicks = interstitialClicks.getValue() != null ? interstitialClicks.getValue() : maxClicks;
            clicks += 1;
            interstitialClicks.setValue(clicks);
        }
    }

    public void setCurrentPrayer(ValueHolder currentPrayer) {
        if (this.currentPrayer == null)
            this.currentPrayer = new MutableLiveData<>();

        this.currentPrayer.setValue(currentPrayer);
    }

    public void setMessage(String message) {
        if (this.message == null)
            this.message = new MutableLiveData<>();

        this.message.setValue(message);
    }

    public void setAlertEnabled(boolean alertEnabled) {
        if (this.alertEnabled == null)
            this.alertEnabled = new MutableLiveData<>();

        this.alertEnabled.setValue(alertEnabled);
    }

    public void setNearbyEnabled(boolean nearbyEnabled) {
        if (this.nearbyEnabled == null)
            this.nearbyEnabled = new MutableLiveData<>();

        this.nearbyEnabled.setValue(nearbyEnabled);
    }

    /**
     * Unlike the other setters, this one does not create the LiveData. getQiblaEnabled() must have
     * been called first, or this throws NullPointerException.
     */
    public void setQiblaEnabled(boolean qiblaEnabled) {
        this.qiblaEnabled.setValue(qiblaEnabled);
    }

    /**
     * Same precondition: getAudioEnabled() must have been called first.
     */
    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled.setValue(audioEnabled);
    }

    /**
     * Accepts null; StartFragment passes null to clear the value.
     */
    public void setPrayerTimes(ActivityResult prayerTimes) {
        if (this.prayerTimes == null)
            this.prayerTimes = new MutableLiveData<>();

        this.prayerTimes.setValue(prayerTimes);
    }

    public void setLocationEnabled(boolean locationEnabled) {
        if (this.locationEnabled == null)
            this.locationEnabled = new MutableLiveData<>();

        this.locationEnabled.setValue(locationEnabled);
    }

    public void setLoading(Boolean loading) {
        if (this.loading == null) {
            this.loading = new MutableLiveData<>();
        }
        this.loading.setValue(loading);
    }

}
