/*
 * Shows a month of prayer times in a list, lets the user move between months, and can save the
 * visible calendar as a JPEG and share it. currentCalendar holds the month on screen. Each
 * navigation click changes it and asks the activity-scoped PrayerTimesViewModel to load that
 * month. The LiveData result fills the adapter and rebuilds the header and the file-name key.
 * Screenshot access follows the storage-permission LiveData. When access is granted, a tap renders
 * the calendar, shows a preview, plays a shutter cue, then saves and shares the image.
 */
package com.zenvonor.prayer_times.ui.prayer;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.FragmentPrayerCalendarBinding;
import com.zenvonor.prayer_times.ui.adapter.prayer.CalendarAdapter;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class PrayerCalendarFragment
        extends
            Fragment
        implements
            View.OnClickListener {

    /**
     * The month on screen. The month buttons replace it or shift it before each load.
     */
    private Calendar currentCalendar;
    /**
     * Lowercase English month name and year, set by updateHeaderTitle and read only when building
     * the screenshot file name.
     */
    private String monthYearKey;
    private SettingsStore appSettings;
    private FirebaseAnalytics analytics;
    private FragmentPrayerCalendarBinding binding;
    private PrayerTimesViewModel calendarViewModel;
    private StartViewModel startViewModel;
    private CalendarAdapter calendarAdapter;
    /**
     * Uses English digits in every language, so file names stay the same whatever the app language
     * is.
     */
    private NumberFormat englishNumberFormat;
    /**
     * Follows the Arabic-digit setting and pads to at least two integer digits, so a timezone hour
     * of 5 prints as "05".
     */
    private NumberFormat numberFormat;

    private CountDownTimer hideTimer;
    /**
     * Holds the latest storage-permission value pushed by setScreenshotEnabled.
     */
    private boolean screenshotEnabled;
    private final MediaActionSound sound = new MediaActionSound();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(requireContext());
        appSettings = new SettingsStore(requireContext());
        currentCalendar = Calendar.getInstance();

        binding = FragmentPrayerCalendarBinding.inflate(inflater);

        // Five-second countdown that hides the screenshot preview when it finishes; ticks do
        // nothing. Each screenshot cancels and restarts it, so repeated taps extend the preview.
        hideTimer = new CountDownTimer(5_000, 1_000) {
            public void onFinish() {
                binding.containerScreenshot.setVisibility(View.GONE);
            }

            public void onTick(long millisUntilFinished) {
            }
        };

        numberFormat = NumberFormat.getInstance(
                (appSettings.isUseNumberFormatArabic())
                        ? new Locale("ar")
                        : Locale.ENGLISH);
        numberFormat.setMinimumIntegerDigits(2);
        numberFormat.setGroupingUsed(false);

        englishNumberFormat = NumberFormat.getInstance(new Locale("en"));
        englishNumberFormat.setGroupingUsed(false);

        // Coordinates are shown with up to six decimals, English digits and no grouping.
        NumberFormat timeZoneFormat = NumberFormat.getInstance(Locale.ENGLISH);
        timeZoneFormat.setMaximumFractionDigits(6);
        timeZoneFormat.setGroupingUsed(false);

        binding.ibBack.setOnClickListener(this);
        binding.ibNext.setOnClickListener(this);
        binding.ibPrevious.setOnClickListener(this);
        binding.btnMonth.setOnClickListener(this);
        binding.ibScreenshot.setOnClickListener(this);

        // With a city, the line reads as the uppercased city followed by the coordinates in
        // parentheses, such as "CITY (33.5 / -7.6)". With an empty city, only "33.5 / -7.6" is
        // shown.
        String location = (!appSettings.getLocationCity().equals(""))
                ? (appSettings.getLocationCity().toUpperCase()
                + " (" + timeZoneFormat.format(appSettings.getLocationLatitude())
                + " / " + timeZoneFormat.format(appSettings.getLocationLongitude())
                + ")")
                : (timeZoneFormat.format(appSettings.getLocationLatitude())
                + " / " + timeZoneFormat.format(appSettings.getLocationLongitude()));
        binding.tvInfo.setText(PrayerUtils.getPrayerTimesTypeName(requireContext(), appSettings.getTypeCalculPrayerTimes()));


        // Current offset in milliseconds divided by milliseconds per hour. For example, +5:30
        // gives 19,800,000 / 3,600,000 = 5.5, which prints as "05.5" and becomes "UTC+05.5". A -5
        // hour offset prints as "-05" and becomes "UTC-05", so "+" is added only for offsets that
        // are not negative.
        double timezoneDouble = TimeZone.getDefault().getOffset(new Date().getTime()) / 3_600_000.0;
        String timezone = (timezoneDouble >= 0) ? "UTC+" + numberFormat.format(timezoneDouble)
                : "UTC" + numberFormat.format(timezoneDouble);
        String title = location
                + "\n"
                + getString(R.string.prayer_title_timezone) + ": " + timezone;
        binding.tvLocation.setText(title);


        calendarAdapter = new CalendarAdapter(requireContext());
        binding.rvCalendar.setHasFixedSize(true);
        binding.rvCalendar.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvCalendar.setAdapter(calendarAdapter);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        startViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        startViewModel.setCurrentFragment(PrayerCalendarFragment.class.getName());
        // Hides the banner while this screen is shown.
        startViewModel.setBannerVisible(false);

        calendarViewModel = new ViewModelProvider(requireActivity()).get(PrayerTimesViewModel.class);
        // Starts the load for the current month. The result arrives through onDaysLoaded, which
        // also builds the header.
        calendarViewModel.loadMonth(currentCalendar);
        calendarViewModel.getMonthTimes().observe(getViewLifecycleOwner(), this::onDaysLoaded);
        // The screenshot button state follows the permission value for as long as the view lives.
        startViewModel.getStoragePermissionGranted().observe(getViewLifecycleOwner(), this::setScreenshotEnabled);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ibBack) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
            return;
        }
        // The three month buttons fall through to the loadMonth call at the end; back, screenshot
        // and unknown views return before it. "This month" replaces the calendar with the current
        // date. Next and previous shift it by one month, and Calendar.add carries into the year,
        // so December plus one becomes January of the next year.
        if (view == binding.btnMonth) {
            analytics.logEvent("press_btn_prayer_calendar_this_month", null);
            currentCalendar = Calendar.getInstance();
        } else if (view == binding.ibNext) {
            analytics.logEvent("press_btn_prayer_calendar_next_month", null);
            currentCalendar.add(Calendar.MONTH, 1);
        } else if (view == binding.ibPrevious) {
            analytics.logEvent("press_btn_prayer_calendar_previous_month", null);
            currentCalendar.add(Calendar.MONTH, -1);
        } else if (view == binding.ibScreenshot) {
            analytics.logEvent("press_btn_prayer_calendar_screenshot", null);
            if (screenshotEnabled) {
                // Cancelled first so the restart below gives a full five seconds from this tap.
                hideTimer.cancel();

                LinearLayout container = binding.containerCalendar;
                // Captures the calendar container at its current laid-out width and height.
                Bitmap bitmap = PrayerUtils.viewToBitmap(container, container.getWidth(), binding.containerCalendar.getHeight());
                binding.ivScreenshot.setImageBitmap(bitmap);

                binding.containerScreenshot.setVisibility(View.VISIBLE);

                AudioManager manager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);

                // A normal ringer plays the shutter click, vibrate mode vibrates for 500 ms, and
                // silent mode does neither.
                if (manager != null) {
                    if (manager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        sound.play(MediaActionSound.SHUTTER_CLICK);
                    } else if (manager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(500);
                        }
                    }
                }

                hideTimer.start();

                // Gives a name of the form "prayer_times_<month>_<year>__<lang>.jpeg". It uses
                // monthYearKey from the last loaded month and the app language in lowercase.
                String fileName = "prayer_times_"
                        + monthYearKey
                        + "__"
                        + LocaleHelper.getLanguage(requireContext()).toLowerCase()
                        + ".jpeg";
                saveAndShareBitmap(bitmap, fileName);

                return;
            } else {
                // Without permission, nothing is captured; StartViewModel is only flagged that
                // storage permission is needed.
                startViewModel.setStoragePermissionNeeded(true);
                return;
            }
        } else {
            return;
        }
        calendarViewModel.loadMonth(currentCalendar);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Frees the sound player held since construction.
        sound.release();
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    private void updateHeaderTitle() {
        String title;
        if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_ar))) {
            title = currentCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("ar"));
        } else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_fr))) {
            title = currentCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("fr"));
        } else
            title = currentCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("en"));

        title += " " + numberFormat.format(currentCalendar.get(Calendar.YEAR));

        // English month and year, used in the screenshot file name
        monthYearKey = Objects.requireNonNull(currentCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("en")))
                .toLowerCase()
                + "_"
                + englishNumberFormat.format(currentCalendar.get(Calendar.YEAR));

        binding.btnMonth.setText(title.toUpperCase());
        binding.tvDate.setText(title.toUpperCase());
    }

    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    /**
     * Gives the adapter its days before refreshing the header and monthYearKey for
     * currentCalendar.
     */
    private void onDaysLoaded(List days) {
        calendarAdapter.setDays(days);
        updateHeaderTitle();
    }

    private void setScreenshotEnabled(Boolean enabled) {
        screenshotEnabled = enabled;
        binding.ibScreenshot.setImageResource(
                screenshotEnabled
                        ? R.drawable.ic_toolbar_screenshot
                        : R.drawable.ic_toolbar_screenshot_disabled
        );
    }

    /**
     * On Android Q and later, inserts a MediaStore row under Pictures and writes through its
     * content URI. Older versions write the file straight into the public Pictures directory and
     * share it through a FileProvider URI whose authority is the package name. In both cases the
     * image is written as JPEG at quality 100. The stream is flushed and closed before the share
     * chooser opens. An IOException shows a long toast instead of sharing.
     */
    private void saveAndShareBitmap(Bitmap bitmap, String fileName) {
        try {
            Uri uri;
            OutputStream stream;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = requireContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Objects.requireNonNull(uri);
                stream = resolver.openOutputStream(uri);
            } else {
                String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + File.separator
                        + fileName;
                File file = new File(imagePath);
                stream = new FileOutputStream(file);
                uri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().getApplicationContext().getPackageName(),
                        file
                );
            }

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            Objects.requireNonNull(stream).flush();
            stream.close();

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/jpeg");
            startActivity(Intent.createChooser(intent, null));
        } catch (IOException e) {
            Toast.makeText(
                    requireContext(),
                    getString(R.string.quran_error_save_image),
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
