/*
 * Shows one day of prayer times and lets the user change, per prayer, the reminder mode and a
 * minute offset. onCreateView reads SettingsStore to build the location header, the number
 * formatter, the six reminder icons and the six offset counters. onActivityCreated then observes
 * the activity-scoped PrayerTimesViewModel, and each PrayerTimesDay it delivers is drawn by
 * showPrayerTimes: times, elapsed or remaining timers, the highlighted next card, warnings and a
 * Gregorian plus Hijri date line. Taps go through the single onClick, which writes the new value
 * back to SettingsStore. After a successful offset change it reschedules the next athan through
 * AthanAlarmJob. showPrayerTimes depends on numberFormat and headerText, so onCreateView must have
 * run before the first value is delivered.
 */
package com.zenvonor.prayer_times.ui.prayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.alarm.AthanAlarmJob;
import com.zenvonor.prayer_times.binding.PrayerFragmentBinding;
import com.zenvonor.prayer_times.model.PrayerTimesDay;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.Period;

public class PrayerFragment extends Fragment implements View.OnClickListener {

    /**
     * View binding inflated in onCreateView; every view access and every identity check in onClick
     * goes through it.
     */
    private PrayerFragmentBinding binding;
    /**
     * Shared formatter for every number on screen (times, timers, offsets, dates): two-digit
     * minimum and no grouping, with Arabic or English digits depending on the setting.
     */
    private NumberFormat numberFormat;
    /**
     * Source and sink of all persisted values this screen shows or changes: location, calculation
     * method, reminder modes, per-prayer offsets and the Hijri adjustment.
     */
    private SettingsStore prayerSettings;
    /**
     * Used only by refreshNotifications to cancel and re-arm the next athan.
     */
    private AthanAlarmJob reminderScheduler;
    /**
     * Location line without the timezone; kept so showPrayerTimes can append the timezone to a
     * fresh copy on each delivery instead of to the text already on screen.
     */
    private String headerText;
    /**
     * Receives one event per button press; the alarm and adjustment events carry a "value"
     * parameter.
     */
    private FirebaseAnalytics analytics;

    /**
     * Creates the per-view helpers, builds the formatters and header from stored settings, and
     * wires the header buttons, reminder buttons and offset buttons before returning the root
     * view. Prayer times themselves are not drawn here; they arrive later through the observer set
     * up in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(requireContext());
        prayerSettings = new SettingsStore(requireContext());
        reminderScheduler = new AthanAlarmJob();
        binding = PrayerFragmentBinding.inflate(inflater);

        // Arabic digits when enabled in the settings, English otherwise
        numberFormat = NumberFormat.getInstance(prayerSettings.isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);
        // Pads single digits to two places so times read as clock values, for example hour 9 and
        // minute 5 give "09:05", and an offset of -2 gives "-02".
        numberFormat.setMinimumIntegerDigits(2);
        // Without this, a four-digit year or a large value would get a thousands separator in the
        // date line.
        numberFormat.setGroupingUsed(false);
        // Coordinates always use English digits whatever the Arabic-digit setting. They show up to
        // six decimals, rounded, with no padding: 12.3456789 becomes "12.345679", and 10.0 becomes
        // "10".
        NumberFormat longNumberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        longNumberFormat.setMaximumFractionDigits(6);
        longNumberFormat.setGroupingUsed(false);

        // Set listeners
        binding.backButton.setOnClickListener(this);
        // These four, like every other button here, share this fragment as listener; onClick tells
        // them apart by comparing the clicked view with the binding fields.
        binding.locationUpdateText.setOnClickListener(this);
        binding.calendarButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);

        // Location text
        if (!prayerSettings.getLocationCity().equals("")) {
            // With a stored city the header reads "CITY (lat / lon) " with a trailing space, for
            // example a city at 34.5 / -6.25 shows as its upper-cased name followed by " (34.5 /
            // -6.25) ".
            headerText = prayerSettings.getLocationCity().toUpperCase() + " (" + longNumberFormat.format(prayerSettings.getLocationLatitude()) + " / " + longNumberFormat.format(prayerSettings.getLocationLongitude()) + ") ";
        } else {
            // Without a city only the "lat / lon" pair is shown, with no parentheses or trailing
            // space.
            headerText = longNumberFormat.format(prayerSettings.getLocationLatitude()) + " / " + longNumberFormat.format(prayerSettings.getLocationLongitude());
        }
        // Placeholder until the first PrayerTimesDay arrives; showPrayerTimes then replaces it
        // with this header plus a timezone line.
        binding.locationText.setText(headerText);

        // Info text
        binding.infoText.setText(PrayerUtils.getPrayerTimesTypeName(requireContext(), prayerSettings.getTypeCalculPrayerTimes()));

        // Both helpers need the inflated binding, and they also attach the click listeners for the
        // reminder and offset buttons, so they run before the view is returned.
        updateNotificationIcons();
        updateAdjustmentViews();
        return binding.getRoot();
    }

    /**
     * The receiver is disabled first in every case, so with athan turned off nothing stays armed.
     * With athan on, the next athan is scheduled again from the current settings. Called after
     * each successful offset change.
     */
    private void refreshNotifications() {
        reminderScheduler.disableReceiver(requireContext());
        if (prayerSettings.isUseAthan()) {
            reminderScheduler.scheduleNextAthan(requireContext());
        }
    }

    /**
     * Draws the six reminder buttons from SettingsStore. Mode 0 shows the "off" icon, 1 the
     * notification icon and 2 the vibration icon. Any other stored value leaves the button's icon
     * untouched. When athan is disabled globally, every button shows the blocked icon and loses
     * its listener instead.
     */
    private void updateNotificationIcons() {
        if (prayerSettings.isUseAthan()) {
            switch (prayerSettings.getNotificationFajr()) {
                case 0:
                    binding.alarmFajrButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;
                case 1:
                    binding.alarmFajrButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
                case 2:
                    binding.alarmFajrButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;
            }
            switch (prayerSettings.getNotificationChorouq()) {
                case 0:
                    binding.alarmChorouqButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;
                case 1:
                    binding.alarmChorouqButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
                case 2:
                    binding.alarmChorouqButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;
            }
            switch (prayerSettings.getNotificationDohr()) {
                case 0:
                    binding.alarmDohrButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;
                case 1:
                    binding.alarmDohrButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
                case 2:
                    binding.alarmDohrButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;
            }
            switch (prayerSettings.getNotificationAsr()) {
                case 0:
                    binding.alarmAsrButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;
                case 1:
                    binding.alarmAsrButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
                case 2:
                    binding.alarmAsrButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;
            }
            switch (prayerSettings.getNotificationMaghrib()) {
                case 0:
                    binding.alarmMaghribButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;
                case 1:
                    binding.alarmMaghribButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
                case 2:
                    binding.alarmMaghribButton.setImageResource(R.drawable
                            .ic_prayer_vibration);
                    break;
            }
            switch (prayerSettings.getNotificationIsha()) {
                case 0:
                    binding.alarmIshaButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;
                case 1:
                    binding.alarmIshaButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
                case 2:
                    binding.alarmIshaButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;
            }
            // Listeners are attached only in the athan-enabled branch, so the reminder cases in
            // onClick are reached only if athan was enabled when the view was built.
            binding.alarmIshaButton.setOnClickListener(this);
            binding.alarmMaghribButton.setOnClickListener(this);
            binding.alarmAsrButton.setOnClickListener(this);
            binding.alarmDohrButton.setOnClickListener(this);
            binding.alarmChorouqButton.setOnClickListener(this);
            binding.alarmFajrButton.setOnClickListener(this);
        } else {
            // Clearing the listeners makes taps on the blocked buttons do nothing in onClick.
            binding.alarmIshaButton.setOnClickListener(null);
            binding.alarmMaghribButton.setOnClickListener(null);
            binding.alarmAsrButton.setOnClickListener(null);
            binding.alarmDohrButton.setOnClickListener(null);
            binding.alarmChorouqButton.setOnClickListener(null);
            binding.alarmFajrButton.setOnClickListener(null);
            binding.alarmIshaButton.setImageResource(R.drawable.ic_prayer_block_disabled);
            binding.alarmMaghribButton.setImageResource(R.drawable.ic_prayer_block_disabled);
            binding.alarmAsrButton.setImageResource(R.drawable.ic_prayer_block_disabled);
            binding.alarmDohrButton.setImageResource(R.drawable.ic_prayer_block_disabled);
            binding.alarmChorouqButton.setImageResource(R.drawable.ic_prayer_block_disabled);
            binding.alarmFajrButton.setImageResource(R.drawable.ic_prayer_block_disabled);
        }
    }

    /**
     * Shows each prayer's stored minute offset through numberFormat (3 becomes "03", -4 becomes
     * "-04"). The plus and minus buttons are wired whether or not athan is enabled.
     */
    private void updateAdjustmentViews() {
        binding.adjustFajrText.setText(numberFormat.format(prayerSettings.getAddToFajr()));
        binding.adjustChorouqText.setText(numberFormat.format(prayerSettings.getAddToChorouq()));
        binding.adjustDohrText.setText(numberFormat.format(prayerSettings.getAddToDohr()));
        binding.adjustAsrText.setText(numberFormat.format(prayerSettings.getAddToAsr()));
        binding.adjustMaghribText.setText(numberFormat.format(prayerSettings.getAddToMaghrib()));
        binding.adjustIshaText.setText(numberFormat.format(prayerSettings.getAddToIshaa()));

        binding.addFajrButton.setOnClickListener(this);
        binding.decreaseFajrButton.setOnClickListener(this);
        binding.addChorouqButton.setOnClickListener(this);
        binding.decreaseChorouqButton.setOnClickListener(this);
        binding.addDohrButton.setOnClickListener(this);
        binding.decreaseDohrButton.setOnClickListener(this);
        binding.addAsrButton.setOnClickListener(this);
        binding.decreaseAsrButton.setOnClickListener(this);
        binding.addMaghribButton.setOnClickListener(this);
        binding.decreaseMaghribButton.setOnClickListener(this);
        binding.addIshaButton.setOnClickListener(this);
        binding.decreaseIshaButton.setOnClickListener(this);
    }

    /**
     * Adds nothing to the superclass; the screen changes only when the observer delivers a new day
     * or the user taps a button.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pops the navigation back stack; both the on-screen back button and the system back callback
     * registered in onAttach lead here.
     */
    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    /**
     * On API 23 and above, checks whether the app is already exempt from battery optimization and,
     * if not, opens the system request screen for this package. Below API 23 it does nothing. It
     * is called from onActivityCreated, so the request is shown again each time that runs while
     * the app is still not exempt.
     */
    @SuppressLint("BatteryLife")
    private void requestBatteryOptimizationExemption() {
        // Battery optimization for SDK version 23+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = requireActivity().getPackageName();
            PowerManager pm = (PowerManager) requireActivity().getSystemService(Context.POWER_SERVICE);
            // Fails fast with a NullPointerException if the power service is unavailable, rather
            // than failing later at the isIgnoringBatteryOptimizations call.
            Objects.requireNonNull(pm);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The request screen takes the target app as a "package:" URI built from this
                // app's own package name.
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }
    }


    /**
     * Observer callback that redraws the whole screen for one PrayerTimesDay. It rewrites the
     * header with the timezone, writes the date line, then either hides the times for an unusable
     * day or shows the warnings, times, timers and highlight. Every visibility and background it
     * may change is set on each call, so nothing from a previous delivery carries over.
     */
    private void showPrayerTimes(final PrayerTimesDay day) {
        String hourDiff;
        // Non-negative offsets get an explicit plus sign, so 0 shows as "+00" and 3 as "+03".
        // Negative values already carry their minus from the formatter, for example -5 gives
        // "-05".
        if (day.getHourOffset() >= 0) {
            hourDiff = "+" + numberFormat.format(day.getHourOffset());
        } else {
            hourDiff = numberFormat.format(day.getHourOffset());
        }
        // Always built from the stored headerText, so repeated deliveries replace the timezone
        // line instead of stacking it.
        binding.locationText.setText(String.format("%s\n%s: UTC%s", headerText, getString(R.string.prayer_title_timezone), hourDiff));

        // Date
        String date;
        // The Hijri date is built from a fresh calendar, not from day.getNow(), then shifted by
        // the stored adjustment in days; an adjustment of -1 moves it one day back.
        UmmalquraCalendar dateHigri = new UmmalquraCalendar();
        dateHigri.add(Calendar.DAY_OF_YEAR, prayerSettings.getAdjustHijri());
        // The language picks the names. Arabic uses Arabic weekday, month and Hijri month names.
        // French uses French weekday and Gregorian month names but English for the Hijri month.
        // Anything else uses English throughout. In every branch the numbers go through
        // numberFormat, so the digits follow the digit setting, not the language.
        if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_ar))) {
            date = day.getNow().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("ar")) + " " + numberFormat.format(day.getNow().get(Calendar.DATE)) + " " + day.getNow().getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("ar")) + " " + numberFormat.format(day.getNow().get(Calendar.YEAR)) + " (" + numberFormat.format(dateHigri.get(UmmalquraCalendar.DAY_OF_MONTH)) + " " + dateHigri.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("ar")) + " " + numberFormat.format(dateHigri.get(UmmalquraCalendar.YEAR)) + ")";
        } else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_fr))) {
            date = day.getNow().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("fr")) + " " + numberFormat.format(day.getNow().get(Calendar.DATE)) + " " + day.getNow().getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("fr")) + " " + numberFormat.format(day.getNow().get(Calendar.YEAR)) + " (" + numberFormat.format(dateHigri.get(UmmalquraCalendar.DAY_OF_MONTH)) + " " + dateHigri.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("en")) + " " + numberFormat.format(dateHigri.get(UmmalquraCalendar.YEAR)) + ")";
        } else {
            date = day.getNow().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("en")) + " " + numberFormat.format(day.getNow().get(Calendar.DATE)) + " " + day.getNow().getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("en")) + " " + numberFormat.format(day.getNow().get(Calendar.YEAR)) + " (" + numberFormat.format(dateHigri.get(UmmalquraCalendar.DAY_OF_MONTH)) + " " + dateHigri.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("en")) + " " + numberFormat.format(dateHigri.get(UmmalquraCalendar.YEAR)) + ")";
        }
        // The whole line is upper-cased before display, including the Hijri part in parentheses.
        binding.dateText.setText(date.toUpperCase());

        // On an unusable day no times are shown: the container and the calendar button are hidden,
        // and the info line shows the error text instead of the calculation method. Visibility is
        // only set when it differs.
        if (day.isUnusable()) {
            // Replaces the calculation-method name with the error text; the usable branch below
            // sets the method name back.
            binding.infoText.setText(getString(R.string.prayer_error_timezone));
            if (binding.prayerTimesContainer.getVisibility() != View.GONE) {
                binding.prayerTimesContainer.setVisibility(View.GONE);
            }
            if (binding.calendarButton.getVisibility() != View.GONE) {
                binding.calendarButton.setVisibility(View.GONE);
            }

        } else {
            // Warning
            if (day.isIshaAfterMidnight()) {
                // Shows the computed Isha as HH:mm inside the message template, for example hour 0
                // and minute 40 give "00:40".
                binding.errorIsha24Text.setVisibility(View.VISIBLE);
                binding.errorIsha24Text.setText(String.format(getString(R.string.prayer_message_error_isha_24), String.format("%s:%s", numberFormat.format(day.getCalculatedIsha().get(Calendar.HOUR_OF_DAY)), numberFormat.format(day.getCalculatedIsha().get(Calendar.MINUTE)))));
            } else {
                // Hidden explicitly so a warning from an earlier day disappears once the condition
                // no longer holds; the same applies to the two warnings below.
                binding.errorIsha24Text.setVisibility(View.GONE);
            }
            if (day.isIshaAtMaghrib()) {
                binding.errorIshaText.setVisibility(View.VISIBLE);
                // Same HH:mm insertion as above, taken from the computed Isha time.
                binding.errorIshaText.setText(String.format(getString(R.string.prayer_message_error_isha), String.format("%s:%s", numberFormat.format(day.getCalculatedIsha().get(Calendar.HOUR_OF_DAY)), numberFormat.format(day.getCalculatedIsha().get(Calendar.MINUTE)))));
            } else {
                binding.errorIshaText.setVisibility(View.GONE);
            }
            if (day.isMaghribCapped()) {
                binding.errorMaghribText.setVisibility(View.VISIBLE);
                // Uses the computed Maghrib time, not the displayed one, for the HH:mm in the
                // message.
                binding.errorMaghribText.setText(String.format(getString(R.string.prayer_message_error_maghrib), String.format("%s:%s", numberFormat.format(day.getCalculatedMaghrib().get(Calendar.HOUR_OF_DAY)), numberFormat.format(day.getCalculatedMaghrib().get(Calendar.MINUTE)))));
            } else {
                binding.errorMaghribText.setVisibility(View.GONE);
            }

            // Restores the calculation-method name in case an earlier unusable day replaced it
            // with the error text.
            binding.infoText.setText(PrayerUtils.getPrayerTimesTypeName(requireContext(), prayerSettings.getTypeCalculPrayerTimes()));
            if (binding.prayerTimesContainer.getVisibility() != View.VISIBLE) {
                binding.prayerTimesContainer.setVisibility(View.VISIBLE);
            }
            if (binding.calendarButton.getVisibility() != View.VISIBLE) {
                binding.calendarButton.setVisibility(View.VISIBLE);
            }

            // Reset layout
            binding.fajrContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_bg));
            // Every card is reset to the normal background first. The steps below then highlight
            // only the card of the next event, so a card highlighted on an earlier delivery cannot
            // stay highlighted.
            binding.chorouqContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_bg));
            binding.dohrContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_bg));
            binding.asrContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_bg));
            binding.ishaContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_bg));
            binding.maghribContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_bg));
            binding.fajrTomorrowContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_bg));

            // Dhor/Jomoa
            if (day.getNow().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                // The midday card is titled by the weekday of day.getNow(), using the Friday title
                // on Fridays and the usual one otherwise.
                binding.titleDohrText.setText(getString(R.string.prayer_title_jomoa));
            } else {
                binding.titleDohrText.setText(getString(R.string.prayer_title_dohr));
            }

            // Fajr
            binding.timeFajrText.setText(String.format("%s:%s", numberFormat.format(day.getFajr().get(Calendar.HOUR_OF_DAY)), numberFormat.format(day.getFajr().get(Calendar.MINUTE))));
            // Once Fajr has passed, the timer shows the elapsed time in timer color, and the
            // sunrise card becomes the highlighted next event until sunrise. Only the hours,
            // minutes and seconds fields of the Joda Period are shown: Fajr at 05:10:00 and now at
            // 07:25:30 give "02:15:30".
            if (day.getNow().after(day.getFajr())) {
                Period period = new Period(day.getFajr().getTimeInMillis(), day.getNow().getTimeInMillis());
                binding.restFajrText.setText(String.format("%s:%s:%s", numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restFajrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_color));
                if (day.getNow().before(day.getSunrise())) {
                    binding.chorouqContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_selected_bg));
                }
            } else {
                // Before Fajr, the timer counts down to it in the "remaining" color and the Fajr
                // card is highlighted. When now equals Fajr exactly, this branch runs with
                // "00:00:00", and the strict after check below highlights nothing.
                Period period2 = new Period(day.getNow().getTimeInMillis(), day.getFajr().getTimeInMillis());
                binding.restFajrText.setText(String.format("%s:%s:%s", numberFormat.format(period2.getHours()), numberFormat.format(period2.getMinutes()), numberFormat.format(period2.getSeconds())));
                binding.restFajrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_rest_color));
                if (day.getFajr().after(day.getNow())) {
                    binding.fajrContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_selected_bg));
                }
            }

            // Chorouq
            binding.timeChorouqText.setText(String.format("%s:%s", numberFormat.format(day.getSunrise().get(Calendar.HOUR_OF_DAY)), numberFormat.format(day.getSunrise().get(Calendar.MINUTE))));
            // After sunrise, the elapsed time is shown and the midday card is highlighted until
            // Dhuhr. Before sunrise only the countdown is shown; the Fajr block above has already
            // chosen the highlight for that period.
            if (day.getNow().after(day.getSunrise())) {
                Period period = new Period(day.getSunrise().getTimeInMillis(), day.getNow().getTimeInMillis());
                binding.restChorouqText.setText(String.format("%s:%s:%s", numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restChorouqText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_color));
                if (day.getNow().before(day.getDhuhr())) {
                    binding.dohrContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_selected_bg));
                }
            } else {
                // Countdown to sunrise, for example now at 06:00:00 and sunrise at 06:45:10 give
                // "00:45:10".
                Period period2 = new Period(day.getNow().getTimeInMillis(), day.getSunrise().getTimeInMillis());
                binding.restChorouqText.setText(String.format("%s:%s:%s", numberFormat.format(period2.getHours()), numberFormat.format(period2.getMinutes()), numberFormat.format(period2.getSeconds())));
                binding.restChorouqText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_rest_color));
            }

            // Doher
            binding.timeDohrText.setText(String.format("%s:%s", numberFormat.format(day.getDhuhr().get(Calendar.HOUR_OF_DAY)), numberFormat.format(day.getDhuhr().get(Calendar.MINUTE))));
            // After Dhuhr, the elapsed time is shown and the Asr card is highlighted until Asr;
            // before Dhuhr only the countdown is shown.
            if (day.getNow().after(day.getDhuhr())) {
                Period period = new Period(day.getDhuhr().getTimeInMillis(), day.getNow().getTimeInMillis());
                binding.restDohrText.setText(String.format("%s:%s:%s", numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restDohrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_color));
                if (day.getNow().before(day.getAsr())) {
                    binding.asrContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_selected_bg));
                }
            } else {
                Period period = new Period(day.getNow().getTimeInMillis(), day.getDhuhr().getTimeInMillis());
                binding.restDohrText.setText(String.format("%s:%s:%s", numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restDohrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_rest_color));
            }

            // Asr
            binding.timeAsrText.setText(String.format("%s:%s", numberFormat.format(day.getAsr().get(Calendar.HOUR_OF_DAY)), numberFormat.format(day.getAsr().get(Calendar.MINUTE))));
            // After Asr, the elapsed time is shown and the Maghrib card is highlighted until
            // Maghrib; before Asr only the countdown is shown.
            if (day.getNow().after(day.getAsr())) {
                Period period = new Period(day.getAsr().getTimeInMillis(), day.getNow().getTimeInMillis());
                binding.restAsrText.setText(String.format("%s:%s:%s", numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restAsrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_color));
                if (day.getNow().before(day.getMaghrib())) {
                    binding.maghribContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_selected_bg));
                }
            } else {
                Period period = new Period(day.getNow().getTimeInMillis(), day.getAsr().getTimeInMillis());
                binding.restAsrText.setText(String.format("%s:%s:%s", numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restAsrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_rest_color));
            }

            // Maghrib
            binding.timeMaghribText.setText(String.format("%s:%s", numberFormat.format(day.getMaghrib().get(Calendar.HOUR_OF_DAY)), numberFormat.format(day.getMaghrib().get(Calendar.MINUTE))));
            // After Maghrib, the elapsed time is shown and the Isha card is highlighted until
            // Isha; before Maghrib only the countdown is shown.
            if (day.getNow().after(day.getMaghrib())) {
                Period period = new Period(day.getMaghrib().getTimeInMillis(), day.getNow().getTimeInMillis());
                binding.restMaghribText.setText(String.format("%s:%s:%s", numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restMaghribText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_color));
                if (day.getNow().before(day.getIsha())) {
                    binding.ishaContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_selected_bg));
                }
            } else {
                Period period = new Period(day.getNow().getTimeInMillis(), day.getMaghrib().getTimeInMillis());
                binding.restMaghribText.setText(String.format("%s:%s:%s", numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restMaghribText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_rest_color));
            }

            // Isha
            binding.timeIshaText.setText(String.format("%s:%s", numberFormat.format(day.getIsha().get(Calendar.HOUR_OF_DAY)), numberFormat.format(day.getIsha().get(Calendar.MINUTE))));
            // After Isha, the elapsed time is shown; before Isha only the countdown is shown and
            // the Maghrib block above handles the highlight.
            if (day.getNow().after(day.getIsha())) {
                Period period = new Period(day.getIsha().getTimeInMillis(), day.getNow().getTimeInMillis());
                binding.restIshaText.setText(String.format("%s:%s:%s", numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restIshaText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_color));
                // After Isha and before this time tomorrow, the highlight goes to the Fajr-tomorrow
                // card. From then on, no card is highlighted.
                if (day.getNow().before(day.getTomorrow())) {
                    binding.fajrTomorrowContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_selected_bg));
                }
            } else {
                Period period = new Period(day.getNow().getTimeInMillis(), day.getIsha().getTimeInMillis());
                binding.restIshaText.setText(String.format("%s:%s:%s", numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restIshaText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_rest_color));
            }

            // Fajr tomorrow
            if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_ar))) {
                binding.titleFajrTomorrowText.setText(String.format("%s %s", getString(R.string.prayer_title_fajr_tomorrow), day.getFajrTomorrow().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("ar"))));
            } else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_fr))) {
                binding.titleFajrTomorrowText.setText(String.format("%s %s", getString(R.string.prayer_title_fajr_tomorrow), day.getFajrTomorrow().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("fr", "FR"))));
            } else {
                binding.titleFajrTomorrowText.setText(String.format("%s %s", day.getFajrTomorrow().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, new Locale("en")), getString(R.string.prayer_title_fajr_tomorrow)));
            }
            // The displayed time comes from getFajrTomorrow(); the hour and minute are padded like
            // the other cards.
            binding.timeFajrTomorrowText.setText(String.format("%s:%s", numberFormat.format(day.getFajrTomorrow().get(Calendar.HOUR_OF_DAY)), numberFormat.format(day.getFajrTomorrow().get(Calendar.MINUTE))));
            // Unlike the other timers, this one includes the days field: 0 days, 7 h, 3 min and 9
            // s gives "00:07:03:09". If now is not before tomorrow's Fajr, the text and color are
            // left as they were.
            if (day.getNow().before(day.getFajrTomorrow())) {
                Period period = new Period(day.getNow().getTimeInMillis(), day.getFajrTomorrow().getTimeInMillis());
                binding.restFajrTomorrowText.setText(String.format("%s:%s:%s:%s", numberFormat.format(period.getDays()), numberFormat.format(period.getHours()), numberFormat.format(period.getMinutes()), numberFormat.format(period.getSeconds())));
                binding.restFajrTomorrowText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prayer_card_timer_rest_color));
            }
        }
    }

    /**
     * Records this fragment's class name in the activity-scoped StartViewModel, then subscribes
     * showPrayerTimes to the activity-scoped day data. Observing with the view lifecycle owner
     * detaches the observer when the view is destroyed, so showPrayerTimes only runs while the
     * binding's views exist. LiveData hands over its latest value once the owner is active. The
     * battery request comes last, after the observer is in place.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        new ViewModelProvider(requireActivity()).get(StartViewModel.class).setCurrentFragment(PrayerFragment.class.getName());

        // Observe data
        PrayerTimesViewModel viewModel = new ViewModelProvider(requireActivity()).get(PrayerTimesViewModel.class);
        // Both ViewModels are obtained from the activity, so they are shared with other fragments
        // of the same activity rather than recreated with this one.
        viewModel.getDayTimes().observe(getViewLifecycleOwner(), this::showPrayerTimes);

        // Ask for battery optimization exemption
        requestBatteryOptimizationExemption();
    }

    /**
     * Registers a system-back handler tied to this fragment's lifecycle, so it acts only while the
     * fragment is started and is removed when the fragment is destroyed. It is enabled from
     * creation and pops the back stack like the on-screen back button.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Routes every tap by identity against the binding. Navigation buttons log an event and move
     * to another destination. Reminder buttons cycle the stored mode 1 to 2 to 0 to 1
     * (notification, vibration, off) and update the icon. Offset buttons change the stored minute
     * offset by one within plus or minus the resource maximum.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
        } else if (v == binding.calendarButton) {
            analytics.logEvent("press_btn_prayer_calendar", null);
            Navigation.findNavController(v).navigate(PrayerFragmentDirections.toPrayerCalendarFragment());
        } else if (v == binding.locationUpdateText) {
            analytics.logEvent("press_btn_prayer_location", null);
            Navigation.findNavController(v).navigate(PrayerFragmentDirections.toLocationFragment());
        } else if (v == binding.settingsButton) {
            analytics.logEvent("press_btn_prayer_settings", null);
            Navigation.findNavController(v).navigate(PrayerFragmentDirections.toPrayerSettingsFragment());
        } else if (v == binding.alarmFajrButton) {
            // The logged "value" is the new mode, not the old one. A stored mode outside 0 to 2
            // matches no case: nothing is saved or redrawn, and the event is logged with an empty
            // bundle.
            Bundle params = new Bundle();
            switch (prayerSettings.getNotificationFajr()) {
                case 1:
                    params.putInt("value", 2);
                    prayerSettings.setNotificationFajr(2);
                    binding.alarmFajrButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;
                case 2:
                    params.putInt("value", 0);
                    prayerSettings.setNotificationFajr(0);
                    binding.alarmFajrButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;
                case 0:
                    params.putInt("value", 1);
                    prayerSettings.setNotificationFajr(1);
                    binding.alarmFajrButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
            }
            analytics.logEvent("press_btn_prayer_notification_fajr", params);
        } else if (v == binding.alarmChorouqButton) {
            // Same cycle as Fajr, applied to the sunrise reminder setting and icon.
            Bundle params = new Bundle();
            switch (prayerSettings.getNotificationChorouq()) {
                case 1:
                    params.putInt("value", 2);
                    prayerSettings.setNotificationChorouq(2);
                    binding.alarmChorouqButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;

                case 2:
                    params.putInt("value", 0);
                    prayerSettings.setNotificationChorouq(0);
                    binding.alarmChorouqButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;

                case 0:
                    params.putInt("value", 1);
                    prayerSettings.setNotificationChorouq(1);
                    binding.alarmChorouqButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
            }
            analytics.logEvent("press_btn_prayer_notification_chorouq", params);
        } else if (v == binding.alarmDohrButton) {
            // Same cycle for the midday reminder; the setting and icon are separate from the other
            // prayers.
            Bundle params = new Bundle();
            switch (prayerSettings.getNotificationDohr()) {
                case 1:
                    params.putInt("value", 2);
                    prayerSettings.setNotificationDohr(2);
                    binding.alarmDohrButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;
                case 2:
                    params.putInt("value", 0);
                    prayerSettings.setNotificationDohr(0);
                    binding.alarmDohrButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;
                case 0:
                    params.putInt("value", 1);
                    prayerSettings.setNotificationDohr(1);
                    binding.alarmDohrButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
            }
            analytics.logEvent("press_btn_prayer_notification_dohr", params);
        } else if (v == binding.alarmAsrButton) {
            // Same cycle for Asr; only this prayer's stored mode and button change.
            Bundle params = new Bundle();
            switch (prayerSettings.getNotificationAsr()) {
                case 1:
                    params.putInt("value", 2);
                    prayerSettings.setNotificationAsr(2);
                    binding.alarmAsrButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;
                case 2:
                    params.putInt("value", 0);
                    prayerSettings.setNotificationAsr(0);
                    binding.alarmAsrButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;
                case 0:
                    params.putInt("value", 1);
                    prayerSettings.setNotificationAsr(1);
                    binding.alarmAsrButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
            }
            analytics.logEvent("press_btn_prayer_notification_asr", params);
        } else if (v == binding.alarmMaghribButton) {
            // Same cycle for Maghrib, with the new mode logged under its own event name.
            Bundle params = new Bundle();
            switch (prayerSettings.getNotificationMaghrib()) {
                case 1:
                    params.putInt("value", 2);
                    prayerSettings.setNotificationMaghrib(2);
                    binding.alarmMaghribButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;
                case 2:
                    params.putInt("value", 0);
                    prayerSettings.setNotificationMaghrib(0);
                    binding.alarmMaghribButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;
                case 0:
                    params.putInt("value", 1);
                    prayerSettings.setNotificationMaghrib(1);
                    binding.alarmMaghribButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
            }
            analytics.logEvent("press_btn_prayer_notification_maghrib", params);
        } else if (v == binding.alarmIshaButton) {
            // Same cycle for Isha; a mode outside 0 to 2 again leaves everything unchanged.
            Bundle params = new Bundle();
            switch (prayerSettings.getNotificationIsha()) {
                case 1:
                    params.putInt("value", 2);
                    prayerSettings.setNotificationIsha(2);
                    binding.alarmIshaButton.setImageResource(R.drawable.ic_prayer_vibration);
                    break;

                case 2:
                    params.putInt("value", 0);
                    prayerSettings.setNotificationIsha(0);
                    binding.alarmIshaButton.setImageResource(R.drawable.ic_prayer_notifications_off);
                    break;

                case 0:
                    params.putInt("value", 1);
                    prayerSettings.setNotificationIsha(1);
                    binding.alarmIshaButton.setImageResource(R.drawable.ic_prayer_notifications);
                    break;
            }
            analytics.logEvent("press_btn_prayer_notification_isha", params);
        } else if (v == binding.addFajrButton) {
            // The press is logged before the bound check, so presses rejected at the limit are
            // still counted. At or above the resource maximum a toast is shown and nothing
            // changes; otherwise the offset rises by one, for example from max-1 to max, and the
            // next press is refused.
            Bundle params = new Bundle();
            params.putString("value", "add");
            analytics.logEvent("press_btn_prayer_adjust_fajr", params);
            if (prayerSettings.getAddToFajr() >= getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            // A false return from the setter stops here, leaving the counter text and the
            // scheduled athan as they were. Only a stored change redraws the counter and re-arms
            // the alarm.
            if (!prayerSettings.setAddToFajr(prayerSettings.getAddToFajr() + 1)) {
                return;
            }
            binding.adjustFajrText.setText(numberFormat.format(prayerSettings.getAddToFajr()));
            refreshNotifications();
        } else if (v == binding.decreaseFajrButton) {
            // Mirror of the add case with the negative bound: at or below minus the maximum a
            // toast is shown, otherwise the offset drops by one.
            Bundle params = new Bundle();
            params.putString("value", "decrease");
            analytics.logEvent("press_btn_prayer_adjust_fajr", params);
            if (prayerSettings.getAddToFajr() <= -getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToFajr(prayerSettings.getAddToFajr() - 1)) {
                return;
            }
            binding.adjustFajrText.setText(numberFormat.format(prayerSettings.getAddToFajr()));
            refreshNotifications();
        } else if (v == binding.addChorouqButton) {
            // Sunrise offset, with the same logging, bound check, setter result check and
            // reschedule as Fajr.
            Bundle params = new Bundle();
            params.putString("value", "add");
            analytics.logEvent("press_btn_prayer_adjust_chorouq", params);
            if (prayerSettings.getAddToChorouq() >= getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToChorouq(prayerSettings.getAddToChorouq() + 1)) {
                return;
            }
            binding.adjustChorouqText.setText(numberFormat.format(prayerSettings.getAddToChorouq()));
            refreshNotifications();
        } else if (v == binding.decreaseChorouqButton) {
            // Lower bound for the sunrise offset is minus the same shared resource maximum.
            Bundle params = new Bundle();
            params.putString("value", "decrease");
            analytics.logEvent("press_btn_prayer_adjust_chorouq", params);
            if (prayerSettings.getAddToChorouq() <= -getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToChorouq(prayerSettings.getAddToChorouq() - 1)) {
                return;
            }
            binding.adjustChorouqText.setText(numberFormat.format(prayerSettings.getAddToChorouq()));
            refreshNotifications();
        } else if (v == binding.addDohrButton) {
            // The midday offset shares the same resource maximum as every other prayer.
            Bundle params = new Bundle();
            params.putString("value", "add");
            analytics.logEvent("press_btn_prayer_adjust_dohr", params);
            if (prayerSettings.getAddToDohr() >= getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToDohr(prayerSettings.getAddToDohr() + 1)) {
                return;
            }
            binding.adjustDohrText.setText(numberFormat.format(prayerSettings.getAddToDohr()));
            refreshNotifications();
        } else if (v == binding.decreaseDohrButton) {
            // Decrease for the midday offset; a rejected setter call skips both the redraw and the
            // reschedule.
            Bundle params = new Bundle();
            params.putString("value", "decrease");
            analytics.logEvent("press_btn_prayer_adjust_dohr", params);
            if (prayerSettings.getAddToDohr() <= -getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToDohr(prayerSettings.getAddToDohr() - 1)) {
                return;
            }
            binding.adjustDohrText.setText(numberFormat.format(prayerSettings.getAddToDohr()));
            refreshNotifications();
        } else if (v == binding.addAsrButton) {
            // Asr increase; the counter is redrawn from the value read back from SettingsStore,
            // not from the computed sum.
            Bundle params = new Bundle();
            params.putString("value", "add");
            analytics.logEvent("press_btn_prayer_adjust_asr", params);
            if (prayerSettings.getAddToAsr() >= getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToAsr(prayerSettings.getAddToAsr() + 1)) {
                return;
            }
            binding.adjustAsrText.setText(numberFormat.format(prayerSettings.getAddToAsr()));
            refreshNotifications();
        } else if (v == binding.decreaseAsrButton) {
            // Asr decrease, bounded at minus the shared maximum.
            Bundle params = new Bundle();
            params.putString("value", "decrease");
            analytics.logEvent("press_btn_prayer_adjust_asr", params);
            if (prayerSettings.getAddToAsr() <= -getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToAsr(prayerSettings.getAddToAsr() - 1)) {
                return;
            }
            binding.adjustAsrText.setText(numberFormat.format(prayerSettings.getAddToAsr()));
            refreshNotifications();
        } else if (v == binding.addMaghribButton) {
            // Maghrib increase, refused with a toast once the stored offset reaches the maximum.
            Bundle params = new Bundle();
            params.putString("value", "add");
            analytics.logEvent("press_btn_prayer_adjust_maghrib", params);
            if (prayerSettings.getAddToMaghrib() >= getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToMaghrib(prayerSettings.getAddToMaghrib() + 1)) {
                return;
            }
            binding.adjustMaghribText.setText(numberFormat.format(prayerSettings.getAddToMaghrib()));
            refreshNotifications();
        } else if (v == binding.decreaseMaghribButton) {
            // Maghrib decrease; each successful step re-arms the athan through
            // refreshNotifications.
            Bundle params = new Bundle();
            params.putString("value", "decrease");
            analytics.logEvent("press_btn_prayer_adjust_maghrib", params);
            if (prayerSettings.getAddToMaghrib() <= -getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToMaghrib(prayerSettings.getAddToMaghrib() - 1)) {
                return;
            }
            binding.adjustMaghribText.setText(numberFormat.format(prayerSettings.getAddToMaghrib()));
            refreshNotifications();
        } else if (v == binding.addIshaButton) {
            // The Isha offset is read and written through the getAddToIshaa and setAddToIshaa
            // pair.
            Bundle params = new Bundle();
            params.putString("value", "add");
            analytics.logEvent("press_btn_prayer_adjust_isha", params);
            if (prayerSettings.getAddToIshaa() >= getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToIshaa(prayerSettings.getAddToIshaa() + 1)) {
                return;
            }
            binding.adjustIshaText.setText(numberFormat.format(prayerSettings.getAddToIshaa()));
            refreshNotifications();
        } else if (v == binding.decreaseIshaButton) {
            // Isha decrease, the last branch; a click on any view not matched above does nothing.
            Bundle params = new Bundle();
            params.putString("value", "decrease");
            analytics.logEvent("press_btn_prayer_adjust_isha", params);
            if (prayerSettings.getAddToIshaa() <= -getResources().getInteger(R.integer.max_add_or_decrease_minutes_to_prayer_time)) {
                Toast.makeText(requireContext(), getString(R.string.prayer_message_is_max_adjust_prayer_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!prayerSettings.setAddToIshaa(prayerSettings.getAddToIshaa() - 1)) {
                return;
            }
            binding.adjustIshaText.setText(numberFormat.format(prayerSettings.getAddToIshaa()));
            refreshNotifications();
        }
    }
}
