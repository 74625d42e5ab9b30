/*
 * Runs the start screen: a banner with the saved location, the Hijri date, the next prayer and a
 * countdown to it, above a draggable grid of entries that open the app's features. onCreateView
 * builds the binding, settings store, adapter and number formats that the rest of the class reads.
 * onActivityCreated then gets the activity-scoped StartViewModel and registers observers on the
 * view lifecycle. Changes to the location or storage permission LiveData rebuild the grid through
 * buildDirections, and day times from the shared PrayerTimesViewModel refill the banner through
 * updatePrayerInfo. Taps log a Firebase Analytics event, then either navigate with
 * StartDirections, open SettingsActivity and finish the host activity, or ask the view model for
 * the location permission.
 */
package com.zenvonor.prayer_times.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.StartBinding;
import com.zenvonor.prayer_times.model.PrayerTimesDay;
import com.zenvonor.prayer_times.model.SortableEntry;
import com.zenvonor.prayer_times.reorder.adapter.ReorderAdapter;
import com.zenvonor.prayer_times.settings.ItemMoveCallback;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.SettingsActivity;
import com.zenvonor.prayer_times.ui.prayer.PrayerTimesViewModel;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.Period;

/**
 * Listens for clicks on the banner and toolbar views, and for grid entry taps delivered by
 * ReorderAdapter.
 */
public class StartFragment extends Fragment implements View.OnClickListener, ReorderAdapter.OnItemClickListener {

    private StartViewModel viewModel;
    private StartBinding binding;
    private ReorderAdapter directionsAdapter;
    private SettingsStore prefs;
    /**
     * Formats every number shown in the banner with at least two integer digits and no grouping,
     * in Arabic or English digits depending on settings. It is set in onCreateView.
     */
    private NumberFormat numberFormat;
    /**
     * Kept as a field so that when no time range matches in updatePrayerInfo, the previous title
     * is shown again.
     */
    private String prayerTitle;
    /**
     * Mirrors the last value of the location permission LiveData. It is false until the first
     * value arrives, so until then location-dependent taps ask for permission.
     */
    private boolean locationEnabled;
    private FirebaseAnalytics analytics;

    /**
     * The granted value is not used. Any storage permission change just rebuilds the grid, which
     * also fills the grid if this LiveData is the first one to hold a value.
     */
    private void onStoragePermissionChanged(Boolean granted) {
        buildDirections();
    }

    /**
     * Fills the banner from one day of prayer times. On an unusable day the banner is hidden
     * and the method returns early, so its texts keep their previous values.
     */
    private void updatePrayerInfo(final PrayerTimesDay prayerTimesDay) {
        boolean hasPrayerTimes = !prayerTimesDay.isUnusable();

        if (hasPrayerTimes) {
            if (binding.animationContainer.getVisibility() != View.VISIBLE)
                binding.animationContainer.setVisibility(View.VISIBLE);
        } else {
            if (binding.animationContainer.getVisibility() != View.GONE)
                binding.animationContainer.setVisibility(View.GONE);
            return;
        }

        // Stays at the current time when none of the ranges below matches; the countdown then runs
        // from getNow() to now, and prayerTitle keeps whatever the previous update set.
        Calendar nextPrayerTime = Calendar.getInstance(TimeZone.getDefault());
        int diffInHours = 0;
        int diffInMinutes = 0;
        int diffInSeconds = 0;
        // Get current Hijri Date
        final UmmalquraCalendar hijriCalendar = new UmmalquraCalendar();
        // Shifts the Hijri date by the user's adjustment in days; for example, an adjustment of 1
        // shows the following day's Hijri date.
        hijriCalendar.add(Calendar.DAY_OF_YEAR, prefs.getAdjustHijri());

        // Set Hijri date
        String hijriDate =
                LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_ar)) ?
                        numberFormat.format(hijriCalendar.get(Calendar.DAY_OF_MONTH)) + " " + hijriCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("ar")) + " " + numberFormat.format(hijriCalendar.get(Calendar.YEAR)) :
                        numberFormat.format(hijriCalendar.get(Calendar.DAY_OF_MONTH)) + " " + hijriCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("en")) + " " + numberFormat.format(hijriCalendar.get(Calendar.YEAR));

        // The text is the day, the long month name and the year, separated by spaces. Day and year
        // go through numberFormat, so day 7 prints as 07. The month name is Arabic only when the
        // app language equals the lang_ar string, and English otherwise.
        binding.tvAnimationDate.setText(hijriDate);

        // These checks run in day order and are not else-ifs, so if more than one range matched,
        // the last would win. Comparisons are strict, so a now exactly equal to a prayer time
        // matches none of them.
        if (prayerTimesDay.getNow().before(prayerTimesDay.getFajr())) {
            prayerTitle = getString(R.string.prayer_title_fajr);
            nextPrayerTime = prayerTimesDay.getFajr();
        }
        // Between Fajr and sunrise, the banner counts down to sunrise under the chorouq title.
        if (prayerTimesDay.getNow().after(prayerTimesDay.getFajr()) && prayerTimesDay.getNow().before(prayerTimesDay.getSunrise())) {
            prayerTitle = getString(R.string.prayer_title_chorouq);
            nextPrayerTime = prayerTimesDay.getSunrise();
        }
        // Between sunrise and Dhuhr, if getNow() itself falls on a Friday, the title becomes the
        // jomoa string while the target stays Dhuhr.
        if (prayerTimesDay.getNow().after(prayerTimesDay.getSunrise()) && prayerTimesDay.getNow().before(prayerTimesDay.getDhuhr())) {
            prayerTitle = (prayerTimesDay.getNow().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? getString(R.string.prayer_title_jomoa) : getString(R.string.prayer_title_dohr));
            nextPrayerTime = prayerTimesDay.getDhuhr();
        }
        if (prayerTimesDay.getNow().after(prayerTimesDay.getDhuhr()) && prayerTimesDay.getNow().before(prayerTimesDay.getAsr())) {
            prayerTitle = getString(R.string.prayer_title_asr);
            nextPrayerTime = prayerTimesDay.getAsr();
        }
        if (prayerTimesDay.getNow().after(prayerTimesDay.getAsr()) && prayerTimesDay.getNow().before(prayerTimesDay.getMaghrib())) {
            prayerTitle = getString(R.string.prayer_title_maghrib);
            nextPrayerTime = prayerTimesDay.getMaghrib();
        }
        if (prayerTimesDay.getNow().after(prayerTimesDay.getMaghrib()) && prayerTimesDay.getNow().before(prayerTimesDay.getIsha())) {
            prayerTitle = getString(R.string.prayer_title_isha);
            nextPrayerTime = prayerTimesDay.getIsha();
        }
        // After Isha and before getTomorrow(), the target moves to the next day's Fajr, so the
        // countdown runs across midnight.
        if (prayerTimesDay.getNow().after(prayerTimesDay.getIsha()) && prayerTimesDay.getNow().before(prayerTimesDay.getTomorrow())) {
            prayerTitle = getString(R.string.prayer_title_fajr);
            nextPrayerTime = prayerTimesDay.getFajrTomorrow();
        }
        // If nextPrayerTime is earlier than getNow(), the Joda period is negative.
        Period period = new Period(prayerTimesDay.getNow().getTimeInMillis(),
                nextPrayerTime.getTimeInMillis());
        // The standard period type also has a days field, so hours show the full gap only for
        // spans under one day. For example, 13:10:00 to an Asr at 15:45:30 gives 2 hours, 35
        // minutes and 30 seconds.
        diffInHours = period.getHours();
        diffInMinutes = period.getMinutes();
        diffInSeconds = period.getSeconds();

        // Shows the target's 24-hour clock time, padded by numberFormat; a target at 5:07 prints
        // as 05:07.
        String lastTwoPrayerTime = String.format("%s:%s", numberFormat.format(nextPrayerTime.get(Calendar.HOUR_OF_DAY)),
                numberFormat.format(nextPrayerTime.get(Calendar.MINUTE)));
        // Countdown text: 2 hours, 35 minutes and 30 seconds print as 02:35:30.
        String lastTwoPrayerTimeRest = String.format("%s:%s:%s", numberFormat.format(diffInHours), numberFormat.format(diffInMinutes), numberFormat.format(diffInSeconds));
        binding.tvAnimationPrayerTime.setText(lastTwoPrayerTime);
        binding.tvAnimationPrayerTimeRest.setText(lastTwoPrayerTimeRest);
        binding.tvAnimationPrayerName.setText(prayerTitle);
    }

    /**
     * Rebuilds the grid from scratch. It creates nine entries with fixed ids and default sort
     * keys, sets their selection from locationEnabled, applies the order saved in settings, sorts
     * the list and hands it to the adapter.
     */
    private void buildDirections() {

        ArrayList<SortableEntry> sortableEntries = new ArrayList<>();

        // The ids are the keys used both by the saved order and by onItemClick, so renaming one
        // affects both. The default sort keys are 1 to 7, then 9 and 11.
        SortableEntry sortableEntryPrayerTimes = new SortableEntry("a1", getString(R.string.main_action_prayer_times), getString(R.string.content_description_prayer_time), 1, R.drawable.icon_prayers, R.drawable.icon_prayers_disabled, true, false);
        SortableEntry sortableEntryQuran = new SortableEntry("b1", getString(R.string.main_action_quran), getString(R.string.content_description_quran), 2, R.drawable.icon_quran, R.drawable.icon_quran, false, false);
        SortableEntry sortableEntryDua = new SortableEntry("b2", getString(R.string.main_action_dua), getString(R.string.content_description_dua), 3, R.drawable.icon_dua, R.drawable.icon_dua, false, false);
        SortableEntry sortableEntryMisbaha = new SortableEntry("c1", getString(R.string.main_action_misbaha), getString(R.string.content_description_misbaha), 4, R.drawable.icon_misbaha, R.drawable.icon_misbaha, false, false);
        SortableEntry sortableEntryZakat = new SortableEntry("c2", getString(R.string.main_action_zakat), getString(R.string.content_description_zakat), 5, R.drawable.icon_zakat, R.drawable.icon_zakat, false, false);
        SortableEntry sortableEntryQibla = new SortableEntry("a2", getString(R.string.main_action_qibla), getString(R.string.content_description_qibla), 6, R.drawable.icon_qibla, R.drawable.icon_qibla_disabled, true, false);
        SortableEntry sortableEntryAudio = new SortableEntry("d1", getString(R.string.main_action_audio), getString(R.string.content_description_audio), 7, R.drawable.icon_audio, R.drawable.icon_audio_disabled, false, false);
        SortableEntry sortableEntryNearby = new SortableEntry("a3", getString(R.string.main_action_nearby), getString(R.string.content_description_nearby), 9, R.drawable.icon_nearby, R.drawable.icon_nearby_disabled, true, false);
        SortableEntry sortableEntryAllahNames = new SortableEntry("b4", getString(R.string.main_action_names), getString(R.string.content_description_names), 11, R.drawable.icon_names, R.drawable.icon_names, false, false);

        // Prayer times, Qibla and nearby are selected only when location is enabled; the other six
        // entries are always selected below.
        if (locationEnabled) {
            sortableEntryNearby.setSelected(true);
            sortableEntryQibla.setSelected(true);
            sortableEntryPrayerTimes.setSelected(true);
        } else {
            sortableEntryNearby.setSelected(false);
            sortableEntryQibla.setSelected(false);
            sortableEntryPrayerTimes.setSelected(false);
        }

        sortableEntryAudio.setSelected(true);
        sortableEntryZakat.setSelected(true);
        sortableEntryMisbaha.setSelected(true);
        sortableEntryDua.setSelected(true);
        sortableEntryQuran.setSelected(true);
        sortableEntryAllahNames.setSelected(true);

        sortableEntries.add(sortableEntryPrayerTimes);
        sortableEntries.add(sortableEntryQuran);
        sortableEntries.add(sortableEntryDua);
        sortableEntries.add(sortableEntryMisbaha);
        sortableEntries.add(sortableEntryZakat);
        sortableEntries.add(sortableEntryQibla);
        sortableEntries.add(sortableEntryAudio);
        sortableEntries.add(sortableEntryNearby);
        sortableEntries.add(sortableEntryAllahNames);

        // The saved order is a comma-separated list of ids. Each entry found in it takes its index
        // in that list as its sort key, and entries not listed keep their default key. For
        // example, "b1,a1" gives Quran 0 and prayer times 1, while dua keeps 3. An id listed twice
        // ends with its last index, and an index can tie with another entry's default key.
        if (!TextUtils.isEmpty(prefs.getPositionDirection())) {
            String[] keys = prefs.getPositionDirection().split(",");
            for (int i = 0; i < sortableEntries.size(); i++) {
                for (int j = 0; j < keys.length; j++) {
                    if (keys[j].equals(String.valueOf(sortableEntries.get(i).getId())))
                        sortableEntries.get(i).setSortKey(j);
                }
            }
        }

        // The final order comes from SortableEntry's natural ordering.
        Collections.sort(sortableEntries);

        directionsAdapter.setItems(sortableEntries);


    }

    /**
     * Counts a feature tap in the shared view model. The count is dropped if nothing has called
     * getInterstitialClicks() yet, because incrementInterstitialClicks() then does nothing.
     */
    private void recordInterstitialClick() {
        viewModel.incrementInterstitialClicks();
    }

    /**
     * Driven by the loading LiveData. True moves the about button between 7 pixels above and 7
     * pixels below, reversing every 200 ms without end, and tints it with the alert color. False
     * stops the motion but leaves the tint. animate is unboxed, so it must not be null.
     */
    private void animateAlert(Boolean animate) {
        if (animate) {
            TranslateAnimation slide = new TranslateAnimation(0, 0, -7, 7);
            slide.setDuration(200);
            slide.setFillAfter(false);
            slide.setRepeatCount(Animation.INFINITE);
            slide.setRepeatMode(Animation.REVERSE);

            binding.ibAbout.startAnimation(slide);
            DrawableCompat.setTint(binding.ibAbout.getDrawable(), ContextCompat.getColor(requireContext(), R.color.toolbar_icon_alert_color));
        } else {
            binding.ibAbout.clearAnimation();
        }
    }

    /**
     * The fragment's locationEnabled flag follows locationPermissionGranted, not the view model's
     * locationEnabled LiveData. Each change rebuilds the entries so their selection matches.
     */
    private void onLocationPermissionChanged(Boolean enabled) {
        locationEnabled = enabled;
        buildDirections();
    }

    /**
     * Runs after onCreateView, so binding, prefs and directionsAdapter exist when the observers
     * fire. The view model is scoped to the activity, so its values are shared with the host
     * activity and its other fragments.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);

        viewModel.setCurrentFragment(StartFragment.class.getName());
        viewModel.setBannerVisible(true);
        // Clears activityResult every time this view is set up.
        viewModel.setActivityResult(null);

        // LiveData hands an already-set value to a new observer once the view is started, so a
        // loading value set earlier animates at once.
        viewModel.getLoading().observe(getViewLifecycleOwner(), integer -> {
            animateAlert(integer);
        });

        // The grid is built only from these two permission observers, so it stays empty until one
        // of them holds a value.
        viewModel.getLocationPermissionGranted().observe(getViewLifecycleOwner(), integer -> {
            onLocationPermissionChanged(integer);
        });


        viewModel.getStoragePermissionGranted().observe(getViewLifecycleOwner(), granted -> {
            onStoragePermissionChanged(granted);
        });

        // The banner subscribes to day times only if both saved coordinates were non-zero at
        // setup. Coordinates saved later take effect the next time this view is created.
        if (prefs.getLocationLongitude() != 0 && prefs.getLocationLatitude() != 0) {
            PrayerTimesViewModel prayerTimesViewModel = new ViewModelProvider(requireActivity()).get(PrayerTimesViewModel.class);
            prayerTimesViewModel.getDayTimes().observe(getViewLifecycleOwner(), prayerTimesDay -> {
                updatePrayerInfo(prayerTimesDay);
            });
        }

    }

    /**
     * Handles the banner's location and date texts and the settings, vote and about buttons; other
     * views do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.tvAnimationLocation) {
            analytics.logEvent("press_btn_location", null);
            // Without location, this tap only asks for the location permission and stays on this screen.
            if (!locationEnabled) {
                viewModel.setLocationPermissionNeeded(true);
                return;
            }
            // Reached only when location is enabled.
            Navigation.findNavController(view).navigate(StartDirections.locationAction());
        } else if (view == binding.tvAnimationDate) {
            analytics.logEvent("press_btn_hijri_date", null);
            // Both settings paths start SettingsActivity and then finish the host activity,
            // removing it from the back stack. This path also adds a string extra under
            // TAG_INTENT_EXTRA.
            Intent intentSettings = new Intent(requireActivity(), SettingsActivity.class);
            intentSettings.putExtra("TAG_INTENT_EXTRA", "TAG_INTENT_EXTRA_SCROLL_TO_HIJRI_DATE");
            startActivity(intentSettings);
            requireActivity().finish();
        } else if (view == binding.ibSettings) {
            analytics.logEvent("press_direction_settings", null);
            Intent intentSettings = new Intent(requireActivity(), SettingsActivity.class);
            startActivity(intentSettings);
            requireActivity().finish();
        } else if (view == binding.fab) {
            analytics.logEvent("press_direction_vote", null);
            // Vote and about have no preconditions and navigate straight away.
            Navigation.findNavController(view).navigate(StartDirections.voteAction());
        } else if (view == binding.ibAbout) {
            analytics.logEvent("press_direction_about", null);
            Navigation.findNavController(view).navigate(StartDirections.aboutAction());
        }
    }

    /**
     * Creates the state the other methods read: analytics, settings, binding, adapter, drag helper
     * and number formats. It then fills the banner's location text from settings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        analytics = FirebaseAnalytics.getInstance(requireContext());
        prefs = new SettingsStore(requireContext());

        binding = StartBinding.inflate(inflater);

        binding.ibSettings.setOnClickListener(this);
        binding.ibAbout.setOnClickListener(this);
        binding.fab.setOnClickListener(this);

        // This fragment receives grid taps in onItemClick.
        directionsAdapter = new ReorderAdapter(getContext());
        directionsAdapter.setOnItemClickListener(this);

        binding.rvDirection.setHasFixedSize(true);
        binding.rvDirection.setAdapter(directionsAdapter);
        // The column count comes from resources, with a separate value when the is_large flag is
        // set.
        if (getResources().getBoolean(R.bool.is_large)) {
            binding.rvDirection.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_columns_directions_in_large_device)));
        } else {
            binding.rvDirection.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_columns_directions)));
        }

        // Drag gestures on the grid go through ItemMoveCallback to the adapter.
        ItemMoveCallback callback = new ItemMoveCallback(directionsAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.rvDirection);

        // For example, 7 formats as 07; with the Arabic setting, digits follow the ar locale.
        numberFormat = NumberFormat.getInstance(prefs.isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);
        numberFormat.setMinimumIntegerDigits(2);
        numberFormat.setGroupingUsed(false);
        // Coordinates use English digits with up to six decimals and no grouping, so 3.1234567
        // prints as 3.123457.
        NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
        formatter.setMaximumFractionDigits(6);
        formatter.setGroupingUsed(false);

        // Same both-non-zero test as in onActivityCreated: if either coordinate is 0, the banner
        // is hidden. The city name is upper-cased in the default locale, and an empty name falls
        // back to "latitude / longitude".
        if (prefs.getLocationLongitude() != 0 && prefs.getLocationLatitude() != 0) {
            binding.animationContainer.setVisibility(View.VISIBLE);
            if (!prefs.getLocationCity().equals("")) {
                binding.tvAnimationLocation.setText(prefs.getLocationCity().toUpperCase());
            } else {
                binding.tvAnimationLocation.setText(String.format("%s / %s", formatter.format(prefs.getLocationLatitude()), formatter.format(prefs.getLocationLongitude())));
            }
        } else
            binding.animationContainer.setVisibility(View.GONE);

        binding.tvAnimationLocation.setOnClickListener(this);
        binding.tvAnimationDate.setOnClickListener(this);

        return binding.getRoot();
    }

    /**
     * Only calls the parent; the banner and grid refresh from LiveData, not from here.
     */
    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Maps each entry id to its destination. The three location-dependent ids ask for the location
     * permission when it is missing. Every other listed id counts an interstitial click and then
     * navigates. A null item or an unlisted id does nothing.
     */
    @Override
    public void onItemClick(View view, SortableEntry item) {
        if (item != null) {
            switch (item.getId()) {
                case "a1":
                    analytics.logEvent("press_direction_prayertimes", null);
                    // Without location the tap only asks for the permission. With location but both
                    // coordinates 0, the location screen opens first and no interstitial click is
                    // counted.
                    if (locationEnabled) {
                        if (prefs.getLocationLongitude() == 0 && prefs.getLocationLatitude() == 0) {
                            Navigation.findNavController(view).navigate(StartDirections.locationAction());
                            return;
                        }
                        // Counted only when navigation to prayer times actually goes ahead.
                        recordInterstitialClick();
                        Navigation.findNavController(view).navigate(StartDirections.prayerAction());
                    } else
                        viewModel.setLocationPermissionNeeded(true);
                    break;
                case "a2":
                    analytics.logEvent("press_direction_qibla", null);
                    // Qibla and nearby follow the same permission rule as prayer times, without
                    // the coordinate check.
                    if (locationEnabled) {
                        recordInterstitialClick();
                        Navigation.findNavController(view).navigate(StartDirections.qiblaAction());
                    } else
                        viewModel.setLocationPermissionNeeded(true);
                    break;
                case "a3":
                    analytics.logEvent("press_direction_nearby", null);
                    if (locationEnabled) {
                        recordInterstitialClick();
                        Navigation.findNavController(view).navigate(StartDirections.nearbyAction());
                    } else
                        viewModel.setLocationPermissionNeeded(true);
                    break;
                // The remaining entries need no permission: each logs its event, counts a click
                // and navigates.
                case "b1":
                    analytics.logEvent("press_direction_quran", null);
                    recordInterstitialClick();
                    Navigation.findNavController(view).navigate(StartDirections.quranAction());
                    break;
                case "b2":
                    analytics.logEvent("press_direction_dua", null);
                    recordInterstitialClick();
                    Navigation.findNavController(view).navigate(StartDirections.duaAction());
                    break;
                case "b4":
                    analytics.logEvent("press_direction_names", null);
                    recordInterstitialClick();
                    Navigation.findNavController(view).navigate(StartDirections.nameAction());
                    break;
                case "c1":
                    analytics.logEvent("press_direction_misbaha", null);
                    recordInterstitialClick();
                    Navigation.findNavController(view).navigate(StartDirections.misbahaAction());
                    break;
                case "c2":
                    analytics.logEvent("press_direction_zakat", null);
                    recordInterstitialClick();
                    Navigation.findNavController(view).navigate(StartDirections.zakatAction());
                    break;
                case "d1":
                    analytics.logEvent("press_direction_audio", null);
                    recordInterstitialClick();
                    Navigation.findNavController(view).navigate(StartDirections.audioAction());
                    break;
            }
        }
    }

}
