/*
 * Main host screen that ties a mini audio player, banner and interstitial ads, permission
 * snackbars and athan alarm upkeep to two view models. onCreate raises the launch counter, starts
 * the ads SDK when it is enabled, subscribes each StartViewModel and AudioViewModel LiveData to a
 * private update method, wires the player buttons and only then sets the content view. Player taps
 * and seek-bar releases go back to AudioViewModel, whose LiveData then redraws the controls.
 * Banner reloads and display depend on the current fragment name and the athanPlaying flag kept by
 * those observers. Permission results and onActivityResult are passed into StartViewModel.
 */
package com.zenvonor.prayer_times.ui;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.alarm.AthanAlarmJob;
import com.zenvonor.prayer_times.binding.ActivityStartBinding;
import com.zenvonor.prayer_times.model.ActivityResult;
import com.zenvonor.prayer_times.model.KeyLabelPair;
import com.zenvonor.prayer_times.model.MediaItem;
import com.zenvonor.prayer_times.service.AthanService;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.audio.AudioViewModel;
import com.zenvonor.prayer_times.ui.dua.DuaFragment;
import com.zenvonor.prayer_times.ui.prayer.PrayerCalendarFragment;
import com.zenvonor.prayer_times.ui.qibla.QiblaFragment;
import com.zenvonor.prayer_times.ui.quran.QuranCategoryFragment;
import com.zenvonor.prayer_times.ui.quran.QuranModeListFragment;
import com.zenvonor.prayer_times.ui.quran.QuranModeReadFragment;
import com.zenvonor.prayer_times.ui.quran.QuranSettingsFragment;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class StartActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Request codes matched in onRequestPermissionsResult; each has its own branch there.
     */
    private static final int PERMISSIONS_REQUEST_STORAGE = 1001;
    private static final int PERMISSIONS_REQUEST_LOCATION = 1002;

    static {
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Built in onCreate with Arabic or English digits depending on the setting and at least two
     * integer digits. It is then passed to PrayerUtils.formatDuration for the position and
     * duration labels.
     */
    private NumberFormat numberFormat;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * True while the last status was an error key. It stops the previous, next and play updaters
     * from replacing the error icons.
     */
    private boolean hasPlaybackError = false;
    /**
     * Set while a featured track is selected. It blocks banner reloads in updateBannerVisibility
     * and banner display in the AdListener callbacks.
     */
    private boolean athanPlaying;
    /**
     * Fully qualified class name of the fragment on screen, fed by StartViewModel. The banner
     * logic compares it against seven fragment classes.
     */
    private String currentFragment;
    /**
     * Inflated in onCreate before any observer is registered, so every update method can use it.
     */
    private ActivityStartBinding binding;
    private StartViewModel viewModel;
    private AudioViewModel audioViewModel;
    private SettingsStore preferences;
    private FirebaseAnalytics analytics;

    private void updateRepeatButton(Boolean repeatEnabled) {
        binding.ibRepeatPlayer.setImageDrawable(ContextCompat.getDrawable(this, repeatEnabled ? R.drawable.ic_player_media_repeat_enabled : R.drawable.ic_player_media_repeat));
    }

    private void updateProgress(Long position) {

        // The seek bar and progress bar take int values, so the long position is narrowed. Both
        // bars use the same scale that updateDuration sets as their maximum.
        Integer sPosition = position.intValue();

        binding.seekBar.setProgress(sPosition);
        binding.progressBar.setProgress(sPosition);
        binding.tvProgressPlayer.setText(PrayerUtils.formatDuration(position, numberFormat, true));

    }

    private void updateSecondaryProgress(Long bufferedPosition) {

        // The buffered position is narrowed the same way and drawn as the secondary progress of
        // both bars.
        Integer sBufferedPosition = bufferedPosition.intValue();

        binding.seekBar.setSecondaryProgress(sBufferedPosition);
        binding.progressBar.setSecondaryProgress(sBufferedPosition);
    }

    private void updateDuration(Long duration) {
        // Both bars get the same narrowed maximum, so positions from updateProgress map onto one
        // range.
        Integer sMax = duration.intValue();

        binding.seekBar.setMax(sMax);
        binding.progressBar.setMax(sMax);

        binding.tvDurationPlayer.setText(PrayerUtils.formatDuration(duration, numberFormat, true));
    }

    /**
     * Observer of the selected track. A featured item shows the controls and a toast with its
     * place details. Anything else, including null, hides the controls and asks for the banner
     * again.
     */
    private void showTrackInfo(MediaItem mediaItem) {

        // A featured item hides the banner. setBannerVisible(false) reaches
        // updateBannerVisibility through its observer, and athanPlaying blocks any later reload.
        if (mediaItem != null && mediaItem.isFeatured()) {
            athanPlaying = true;
            viewModel.setBannerVisible(false);
            binding.containerControls.setVisibility(View.VISIBLE);

            // Arabic as the UI language picks the caption with the place title and note. Any other
            // language uses the footer with the place country and address. Both are joined by " .
            // ".
            String message = LocaleHelper.getLanguage(this).equals(getString(R.string.lang_ar)) ?
                    String.format("%s . %s . %s", mediaItem.getCaption(), mediaItem.getPlace().getTitle(), mediaItem.getPlace().getNote()) :
                    String.format("%s . %s . %s", mediaItem.getFooter(), mediaItem.getPlace().getCountry(), mediaItem.getPlace().getAddress());

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            athanPlaying = false;
            binding.containerControls.setVisibility(View.GONE);
            // Turning the banner flag back on runs updateBannerVisibility, which reloads only when
            // its other conditions also hold.
            viewModel.setBannerVisible(true);
        }
    }

    /**
     * Observer of the banner flag. False pauses the ad and hides its container. True reloads the
     * ad when none of the seven listed fragments is current, no featured track plays, an AdView
     * exists and the container is hidden. The container itself is made visible later, in the
     * AdListener callbacks.
     */
    private void updateBannerVisibility(Boolean locationEnabled) {
        if (!locationEnabled) {
            if (bannerAd != null) bannerAd.pause();
            binding.containerAd.setVisibility(View.GONE);
        } else {
            if (!currentFragment.equals(QuranCategoryFragment.class.getName())
                    && !currentFragment.equals(QuranSettingsFragment.class.getName())
                    && !currentFragment.equals(QuranModeListFragment.class.getName())
                    && !currentFragment.equals(QiblaFragment.class.getName())
                    && !currentFragment.equals(QuranModeReadFragment.class.getName())
                    && !currentFragment.equals(DuaFragment.class.getName())
                    && !currentFragment.equals(PrayerCalendarFragment.class.getName())
                    && !athanPlaying && bannerAd != null && binding.containerAd.getVisibility() != View.VISIBLE) {
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAd.resume();
                bannerAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Observer of the interstitial click counter; the divisor comes from a resource. If it were 5,
     * a count of 4 shows the notice toast (4 + 1 is a multiple of 5), and a count of 5, or 0,
     * shows the ad. Both steps run only when an interstitial is loaded.
     */
    private void maybeShowInterstitial(Integer clickCount) {
        if ((clickCount + 1) % getResources().getInteger(R.integer.admob_repeat_interstitial_clicks) == 0) {
            if (interstitialAd != null) {
                Toast.makeText(this, getString(R.string.pub_comming_soon), Toast.LENGTH_SHORT).show();
            }
        }
        if (clickCount % getResources().getInteger(R.integer.admob_repeat_interstitial_clicks) == 0) {
            if (interstitialAd != null) interstitialAd.show(this);
        }
    }

    private void onLocationPermissionNeeded(Boolean needed) {
        if (needed) showLocationPermissionSnackbar();
    }

    private void onStoragePermissionNeeded(Boolean needed) {
        if (needed) showStoragePermissionSnackbar();
    }

    /**
     * Observer of the player status. A null status or key 1100 clears the error flag and restores
     * the click listeners. Keys 1101 and 1103 set the flag, put the error icon on all three
     * buttons and remove their listeners so taps do nothing. Other keys change nothing. After an
     * error, the normal icons come back only when the next, previous or play observers fire again.
     */
    private void updatePlaybackState(KeyLabelPair status) {
        if (status == null || status.getKey() == 1100) {
            hasPlaybackError = false;

            binding.ibNextPlayer.setOnClickListener(this);
            binding.ibPreviousPlayer.setOnClickListener(this);
            binding.ibPlayPlayer.setOnClickListener(this);

        } else if (status.getKey() == 1101 || status.getKey() == 1103) {
            hasPlaybackError = true;

            binding.ibPreviousPlayer.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_player_media_error));
            binding.ibNextPlayer.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_player_media_error));
            binding.ibPlayPlayer.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_player_media_error));

            binding.ibNextPlayer.setOnClickListener(null);
            binding.ibPreviousPlayer.setOnClickListener(null);
            binding.ibPlayPlayer.setOnClickListener(null);
        }
    }

    /**
     * Observer of AudioViewModel's active flag. True shows the track container and hides the
     * progress bar; false does the reverse.
     */
    private void updateLoading(Boolean loading) {
        if (loading) {
            binding.progressBar.setVisibility(View.GONE);
            binding.containerTrack.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.containerTrack.setVisibility(View.GONE);
        }
    }

    private void updatePreviousButton(Boolean enabled) {
        // Skipped during a playback error so the error icon stays.
        if (!hasPlaybackError) {
            binding.ibPreviousPlayer.setImageDrawable(ContextCompat.getDrawable(this, enabled ? R.drawable.ic_player_media_previous : R.drawable.ic_player_media_previous_disabled));
        }
    }

    private void updateNextButton(Boolean enabled) {
        // Skipped during a playback error so the error icon stays.
        if (!hasPlaybackError) {
            binding.ibNextPlayer.setImageDrawable(ContextCompat.getDrawable(this, enabled ? R.drawable.ic_player_media_next : R.drawable.ic_player_media_next_disabled));
        }
    }

    /**
     * Takes a View so it can serve as the snackbar action's listener. The answer comes back under
     * PERMISSIONS_REQUEST_LOCATION.
     */
    private void requestLocationPermission(View view) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_LOCATION);
    }

    /**
     * Same pattern for storage; the answer comes back under PERMISSIONS_REQUEST_STORAGE.
     */
    private void requestStoragePermission(View view) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_STORAGE);
    }

    /**
     * Runs after MobileAds initialization. It goes ahead when either store key is non-empty. It
     * picks the Samsung key when only_for_samsumg_store is set, and the Google key otherwise.
     */
    private void loadBannerAd() {
        if (!TextUtils.isEmpty(getResources().getString(R.string.admob_mediation_banner_key_for_google))
                || !TextUtils.isEmpty(getResources().getString(R.string.admob_mediation_banner_key_for_samsung))) {

            String bannerId = getResources().getBoolean(R.bool.only_for_samsumg_store) ?
                    getString(R.string.admob_mediation_banner_key_for_samsung) : getString(R.string.admob_mediation_banner_key_for_google);

            // The AdView is created in code and added to containerAd. The container keeps its
            // current visibility until a listener callback below shows it.
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(bannerId);

            AdSize adSize = buildAdSize();
            bannerAd.setAdSize(adSize);

            binding.containerAd.addView(bannerAd);

            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);

            // The load and impression callbacks show the container under the same conditions
            // updateBannerVisibility uses for reloading. A banner that arrives while a listed
            // fragment or a featured track is on screen therefore stays hidden.
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);
                    // A failed load hides the container, which lets updateBannerVisibility reload
                    // later, since it only reloads while the container is hidden.
                    binding.containerAd.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (!currentFragment.equals(QuranCategoryFragment.class.getName())
                            && !currentFragment.equals(QuranSettingsFragment.class.getName())
                            && !currentFragment.equals(QuranModeListFragment.class.getName())
                            && !currentFragment.equals(QiblaFragment.class.getName())
                            && !currentFragment.equals(QuranModeReadFragment.class.getName())
                            && !currentFragment.equals(DuaFragment.class.getName())
                            && !currentFragment.equals(PrayerCalendarFragment.class.getName())
                            && !athanPlaying && bannerAd != null && binding.containerAd.getVisibility() != View.VISIBLE) {
                        binding.containerAd.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (!currentFragment.equals(QuranCategoryFragment.class.getName())
                            && !currentFragment.equals(QuranSettingsFragment.class.getName())
                            && !currentFragment.equals(QuranModeListFragment.class.getName())
                            && !currentFragment.equals(QiblaFragment.class.getName())
                            && !currentFragment.equals(QuranModeReadFragment.class.getName())
                            && !currentFragment.equals(DuaFragment.class.getName())
                            && !currentFragment.equals(PrayerCalendarFragment.class.getName())
                            && !athanPlaying && bannerAd != null && binding.containerAd.getVisibility() != View.VISIBLE) {
                        binding.containerAd.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Keeps at most one loaded interstitial in the field. A failed load leaves the field null, and
     * this method does not retry it. After an ad is shown the field is cleared, so
     * maybeShowInterstitial does nothing until the next load. Dismissal, or a failure to show,
     * starts that next load.
     */
    private void loadInterstitialAd() {

        if (!TextUtils.isEmpty(getString(R.string.admob_mediation_interstitial_key_for_google))
                || !TextUtils.isEmpty(getString(R.string.admob_mediation_interstitial_key_for_samsung))) {

            String interstitialId = getResources().getBoolean(R.bool.only_for_samsumg_store) ?
                    getString(R.string.admob_mediation_interstitial_key_for_samsung) : getString(R.string.admob_mediation_interstitial_key_for_google);

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, interstitialId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {

                    // The field is qualified because the callback parameter has the same name and
                    // would otherwise hide it.
                    StartActivity.this.interstitialAd = interstitialAd;

                    StartActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            StartActivity.this.interstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            loadInterstitialAd();
                        }
                    });
                }
            });
        }
    }

    /**
     * Indefinite snackbar that stays until its OK action asks for location permission. Its text,
     * background and action use app colors, and the message may wrap to five lines.
     */
    private void showLocationPermissionSnackbar() {
        Snackbar snackbar = Snackbar.make(binding.containerMain, R.string.permission_location_ask, Snackbar.LENGTH_INDEFINITE)
                .setAction("OK", this::requestLocationPermission);

        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_btn_color));
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.snackbar_bg));

        TextView tv = view.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(this, R.color.snackbar_color));
        tv.setMaxLines(5);
        snackbar.show();
    }

    /**
     * Same styling as the location snackbar, but the action asks for storage permission.
     */
    private void showStoragePermissionSnackbar() {
        Snackbar snackbar = Snackbar.make(binding.containerMain, R.string.permission_storage_ask, Snackbar.LENGTH_INDEFINITE)
                .setAction("OK", this::requestStoragePermission);

        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_btn_color));
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.snackbar_bg));

        TextView tv = view.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(this, R.color.snackbar_color));
        tv.setMaxLines(5);
        snackbar.show();
    }

    /**
     * Runs once per onCreate. It acts only when athan is enabled and a location is saved whose
     * latitude and longitude are both non-zero. Blocked notifications switch athan off. Otherwise
     * the alarm is rescheduled when the last prayer time is more than one minute old.
     */
    private void checkAthanNotifications() {
        if (preferences.isUseAthan()) {
            if (preferences.getLocationLatitude() != 0f && preferences.getLocationLongitude() != 0f) {
                boolean isNotificationEnabled = true;

                // Notifications that are blocked for the app, or an athan channel set to
                // IMPORTANCE_NONE, turn the athan setting off persistently and cancel its alarm.
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    isNotificationEnabled = false;
                    preferences.setUseAthan(false);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationChannel channel = null;
                        if (notificationManager != null) {
                            channel = notificationManager.getNotificationChannel(getString(R.string.notification_channel_athan_id));
                        }
                        if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                            isNotificationEnabled = false;
                            preferences.setUseAthan(false);
                        }
                    }
                }

                // Athan turned off here also loses its pending alarm.
                if (!isNotificationEnabled) new AthanAlarmJob().disableReceiver(this);

                // Example: a last prayer time 90,000 ms in the past exceeds 60,000, so the
                // receiver is disabled and the next athan is scheduled again. One that is 30,000
                // ms old is left alone.
                if (isNotificationEnabled && System.currentTimeMillis() - preferences.getLastPrayerTime() > (60 * 1000)) {
                    AthanAlarmJob alarm = new AthanAlarmJob();
                    alarm.disableReceiver(this);
                    alarm.scheduleNextAthan(this);
                }
            }
        }
    }

    /**
     * Skipped for the Samsung store build. Otherwise it asks Play's app update service for update
     * info, and a successful result reaches onConsentStatusChanged.
     */
    private void requestAdConsent() {
        if (!getResources().getBoolean(R.bool.only_for_samsumg_store)) {
            com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this)
                    .getAppUpdateInfo()
                    .addOnSuccessListener(this::onConsentStatusChanged);
        }
    }

    private void syncPermissionState() {
        // Both permission flags follow the permissions the app holds now.
        viewModel.setStoragePermissionGranted(hasStoragePermission());
        viewModel.setLocationPermissionGranted(hasLocationPermission());
    }

    @SuppressWarnings("deprecation")
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
    }

    /**
     * Either fine or coarse location counts as granted.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sets StartViewModel's loading flag to whether updateAvailability() equals 2.
     */
    private void onConsentStatusChanged(com.google.android.play.core.appupdate.AppUpdateInfo status) {
        viewModel.setLoading(status.updateAvailability() == 2);
    }

    /**
     * Interstitial and banner loading both wait for MobileAds initialization to finish.
     */
    private void onAdsInitialized(InitializationStatus status) {
        loadInterstitialAd();
        loadBannerAd();
    }

    private void setCurrentFragment(String name) {
        currentFragment = name;
    }

    private void updatePlayPauseButton(Boolean isPlaying) {
        if (!hasPlaybackError) {
            if (isPlaying) {
                binding.ibPlayPlayer.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_player_media_pause));
            } else {
                binding.ibPlayPlayer.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_player_media_play));
            }
        }
    }

    /**
     * Keeps only the requested uiMode and copies every other field, including the locale from
     * attachBaseContext, from the base context's configuration.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.refreshLocale(base));
    }

    /**
     * Wraps every activity result, whatever its request code, and hands it to StartViewModel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResult activityResult = new ActivityResult(requestCode, resultCode, data);
        viewModel.setActivityResult(activityResult);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches player taps by view identity, logging an analytics event before each action. Stop
     * passes null to playTrack.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.seekBar) {
            analytics.logEvent("press_btn_media_sb_progress", null);
            audioViewModel.seekTo(binding.seekBar.getProgress());
        } else if (view == binding.ibStop) {
            analytics.logEvent("press_btn_media_stop", null);
            audioViewModel.playTrack(null);
        } else if (view == binding.ibRepeatPlayer) {
            analytics.logEvent("press_btn_media_repeat", null);
            audioViewModel.toggleRepeat();
        } else if (view == binding.ibNextPlayer) {
            analytics.logEvent("press_btn_media_next", null);
            audioViewModel.nextTrack();
        } else if (view == binding.ibPreviousPlayer) {
            analytics.logEvent("press_btn_media_previous", null);
            audioViewModel.previousTrack();
        } else if (view == binding.ibPlayPlayer) {
            analytics.logEvent("press_btn_media_play_pause", null);
            audioViewModel.togglePlayPause();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The notification permission request uses code 1, which matches neither case in
        // onRequestPermissionsResult and falls to its default branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }

        analytics = FirebaseAnalytics.getInstance(this);
        preferences = new SettingsStore(this);
        // Counts launches. SplashActivity opens settings only while this counter is 0.
        preferences.setLaunchApp(preferences.getLaunchApp() + 1);
        athanPlaying = false;
        numberFormat = NumberFormat.getInstance(preferences.isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);
        // Pads single-digit values, so 5 is formatted as 05.
        numberFormat.setMinimumIntegerDigits(2);
        super.onCreate(savedInstanceState);
        binding = ActivityStartBinding.inflate(getLayoutInflater());

        // Ads start only when use_pub is set and an app id is configured. In test mode, the device
        // list from resources is registered before initialization.
        if (getResources().getBoolean(R.bool.use_pub) && !getResources().getString(R.string.admob_app_id).equals("")) {
            if (getResources().getBoolean(R.bool.is_test_mode)) {
                List<String> testDeviceIds = Arrays.asList(getResources().getStringArray(R.array.google_test_device));
                RequestConfiguration.Builder params = new RequestConfiguration.Builder();
                params.setTestDeviceIds(testDeviceIds);
                RequestConfiguration configuration = params.build();
                MobileAds.setRequestConfiguration(configuration);
            }
            MobileAds.initialize(this, this::onAdsInitialized);
            // Ad audio is set to 0.3 on the SDK's 0-to-1 volume scale.
            MobileAds.setAppVolume(0.3f);
        }

        viewModel = new ViewModelProvider(this).get(StartViewModel.class);
        // LiveData delivers current values only once the activity is started, so every observer
        // here runs after binding exists.
        viewModel.getCurrentFragment().observe(this, this::setCurrentFragment);
        viewModel.getBannerVisible().observe(this, this::updateBannerVisibility);
        viewModel.getInterstitialClicks().observe(this, this::maybeShowInterstitial);
        viewModel.getLocationPermissionNeeded().observe(this, this::onLocationPermissionNeeded);
        viewModel.getStoragePermissionNeeded().observe(this, this::onStoragePermissionNeeded);

        audioViewModel = new ViewModelProvider(this).get(AudioViewModel.class);
        audioViewModel.getStatus().observe(this, this::updatePlaybackState);
        audioViewModel.getActive().observe(this, this::updateLoading);
        audioViewModel.getHasNext().observe(this, this::updateNextButton);
        audioViewModel.getHasPrevious().observe(this, this::updatePreviousButton);
        audioViewModel.getIsPlaying().observe(this, this::updatePlayPauseButton);
        audioViewModel.getRepeatEnabled().observe(this, this::updateRepeatButton);
        audioViewModel.getPosition().observe(this, this::updateProgress);
        audioViewModel.getContentPosition().observe(this, this::updateSecondaryProgress);
        audioViewModel.getDuration().observe(this, this::updateDuration);
        audioViewModel.getSelectedTrack().observe(this, this::showTrackInfo);

        // The seek bar reports to onStopTrackingTouch, so a seek happens when the drag is
        // released.
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.ibStop.setOnClickListener(this);
        binding.ibNextPlayer.setOnClickListener(this);
        binding.ibPreviousPlayer.setOnClickListener(this);
        binding.ibPlayPlayer.setOnClickListener(this);
        binding.ibRepeatPlayer.setOnClickListener(this);

        // Athan upkeep and the update check run before the layout is attached. setContentView
        // comes last, after every observer and listener is in place.
        checkAthanNotifications();
        requestAdConsent();
        setContentView(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        // Destroying the AdView releases the banner together with the activity.
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The banner is paused here and resumed in onResume, so it does not refresh while the
        // activity is in the background.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Both branches store the first grant result in the view model and in analytics, then reset
     * the matching needed flag to false. An empty result array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_STORAGE:
                Bundle arg_storage = new Bundle();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.setStoragePermissionGranted(true);
                    arg_storage.putBoolean("value", true);
                } else {
                    viewModel.setStoragePermissionGranted(false);
                    arg_storage.putBoolean("value", false);
                }
                analytics.logEvent("permissions_storage", arg_storage);
                viewModel.setStoragePermissionNeeded(false);
                break;
            case PERMISSIONS_REQUEST_LOCATION:
                Bundle arg_location = new Bundle();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.setLocationPermissionGranted(true);
                    arg_location.putBoolean("value", true);
                } else {
                    viewModel.setLocationPermissionGranted(false);
                    arg_location.putBoolean("value", false);
                }
                analytics.logEvent("permissions_location", arg_location);
                viewModel.setLocationPermissionNeeded(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (bannerAd != null) bannerAd.resume();

        // Reads both permissions again on every resume, picking up changes made in system settings
        // while the activity was away.
        syncPermissionState();

        Intent intent = getIntent();
        // The extra is read from getIntent on every resume, so a true value stops the athan each
        // time the activity resumes.
        boolean killAthanService = intent.getBooleanExtra("TAG_ATHAN_SERVICE_KILLME", false);
        if (killAthanService) AthanService.stopAthan();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens only when the drag ends. onProgressChanged is empty, so positions along
        // the way are not sent to AudioViewModel.
        audioViewModel.seekTo(seekBar.getProgress());
    }
}
