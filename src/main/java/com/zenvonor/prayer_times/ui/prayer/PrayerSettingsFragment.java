/*
 * Shows and edits the athan and prayer-time calculation settings, writing each change straight to
 * SettingsStore and logging it to Firebase Analytics. onCreateView creates the helpers and checks
 * whether the system lets the app post athan notifications. It then restores every switch and
 * radio group from the stored values and only then attaches the listeners, so restoring state
 * fires no handler. Later, each change stores the new value, may show a toast and usually calls
 * refreshAthanAlarms. When notifications or the athan channel are blocked, athan is forced off and
 * a warning label links to the matching system settings page.
 */
package com.zenvonor.prayer_times.ui.prayer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.alarm.AthanAlarmJob;
import com.zenvonor.prayer_times.binding.FragmentPrayerSettingsBinding;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.Locale;

public class PrayerSettingsFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreateView; every handler reads views through it, so none of them can run before
     * the view exists.
     */
    private FragmentPrayerSettingsBinding binding;
    private SettingsStore preferences;
    private AthanAlarmJob athanScheduler;
    private FirebaseAnalytics analytics;
    /**
     * Pads numbers to at least two integer digits with no grouping, in a locale chosen from the
     * stored preference. It is used only for the minute counts in switch labels and toasts.
     */
    private NumberFormat formatter;

    /**
     * Both flags are recomputed in onCreateView and read by the tvLabel2 click to choose which
     * system settings page to open; true means no block was found.
     */
    private boolean enableChannel = true;
    private boolean enableNotification = true;

    @Override
    public void onClick(View v) {
        // ibBack and the system back button both go through navigateUp, so both leave the screen
        // the same way.
        if (v == binding.ibBack) {
            analytics.logEvent("press_btn_back", null);

            navigateUp();
        } else if (v == binding.tvLabel2) {
            analytics.logEvent("press_btn_prayer_settings_error", null);

            Intent intent;
            // Notifications turned off for the whole app take priority over a blocked channel.
            // Before Android O the per-app notification page is not available, so the app details
            // page is opened instead.
            if (!enableNotification) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
                } else {
                    intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
                }
            } else if (enableChannel) {
                return;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, getString(R.string.notification_channel_athan_id));
            } else {
                return;
            }
            startActivity(intent);

        } else if (v == binding.containerAthan) {
            // Reachable only while athan is on, because updateAthanViews removes this listener
            // otherwise.
            analytics.logEvent("press_btn_prayer_settings_athan", null);
            Navigation.findNavController(v).navigate(PrayerSettingsFragmentDirections.toAthanFragment());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == binding.swSwitch1) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("value", isChecked);
            analytics.logEvent("prayer_settings_use_athan", bundle);

            // The value is stored first, then updateAthanViews enables or disables the dependent
            // switches to match. Its setChecked call repeats the current state, so it does not
            // fire this handler again.
            preferences.setUseAthan(isChecked);
            if (isChecked)
                Toast.makeText(requireContext(), getString(R.string.prayer_settings_message_athan_enabled), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(requireContext(), getString(R.string.prayer_settings_message_athan_disabled), Toast.LENGTH_SHORT).show();

            updateAthanViews();
        } else if (buttonView == binding.swSwitch5) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("value", isChecked);
            analytics.logEvent("prayer_settings_use_shake_device", bundle);

            preferences.setUseShakeDectoreToStopAthan(isChecked);
            // Shake and forced-sound changes return before refreshAthanAlarms, so they leave the
            // scheduled alarm untouched.
            return;
        } else if (buttonView == binding.swSwitch4) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("value", isChecked);
            analytics.logEvent("prayer_settings_use_force_sound", bundle);

            preferences.setUseAthanSoundForce(isChecked);

            if (isChecked)
                Toast.makeText(requireContext(), getString(R.string.prayer_settings_message_athan_sound_force_enabled), Toast.LENGTH_LONG).show();
            else
                Toast.makeText(requireContext(), getString(R.string.prayer_settings_message_athan_sound_force_disabled), Toast.LENGTH_LONG).show();

            return;
        } else if (buttonView == binding.swSwitch2) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("value", isChecked);
            analytics.logEvent("prayer_settings_use_athan_bef_xmin", bundle);

            // The setter's boolean result decides whether to go on; on false there is no toast and
            // no rescheduling. The minute count shows as its absolute value, so a resource value
            // of -5 reads as 05 and 15 reads as 15.
            if (!preferences.setUseAthanBeforeXMinutes(isChecked))
                return;
            if (isChecked)
                Toast.makeText(requireContext(), String.format(getString(R.string.prayer_settings_message_athan_before_x_minutes_enabled), formatter.format(Math.abs(getResources().getInteger(R.integer.use_athan_before_x_minutes)))), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(requireContext(), getString(R.string.prayer_settings_message_athan_before_x_minutes_disabled), Toast.LENGTH_SHORT).show();
        } else if (buttonView == binding.swSwitch3) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("value", isChecked);
            analytics.logEvent("prayer_settings_use_athan_jom_bef_xmin", bundle);

            // Same rule as swSwitch2, but with its own integer resource for the jomoa minute
            // count.
            if (!preferences.setUseAthanJomoaBeforeXMinutes(isChecked))
                return;
            if (isChecked)
                Toast.makeText(requireContext(), String.format(getString(R.string.prayer_settings_message_athan_jomoa_before_x_minutes_enabled), formatter.format(Math.abs(getResources().getInteger(R.integer.use_athan_jomoa_before_x_minutes)))), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(requireContext(), getString(R.string.prayer_settings_message_athan_jomoa_before_x_minutes_disabled), Toast.LENGTH_SHORT).show();
        } else {
            // Any other button is ignored and does not reschedule.
            return;
        }
        refreshAthanAlarms();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Bundle bundle;

        // Stored codes do not follow the button names or order: rbOption21 stores 7, rbOption8
        // stores 51 and rbOption9 stores 101. onCreateView holds the reverse mapping, so a new
        // method needs an entry in both places.
        if (group == binding.rgGroup2) {
            bundle = new Bundle();
            if (checkedId == binding.rbOption13.getId()) {
                bundle.putInt("value", 1);
                preferences.setTypeCalculPrayerTimes(1);
            } else if (checkedId == binding.rbOption12.getId()) {
                bundle.putInt("value", 2);
                preferences.setTypeCalculPrayerTimes(2);
            } else if (checkedId == binding.rbOption16.getId()) {
                bundle.putInt("value", 3);
                preferences.setTypeCalculPrayerTimes(3);
            } else if (checkedId == binding.rbOption20.getId()) {
                bundle.putInt("value", 4);
                preferences.setTypeCalculPrayerTimes(4);
            } else if (checkedId == binding.rbOption21.getId()) {
                bundle.putInt("value", 7);
                preferences.setTypeCalculPrayerTimes(7);
            } else if (checkedId == binding.rbOption7.getId()) {
                bundle.putInt("value", 5);
                preferences.setTypeCalculPrayerTimes(5);
            } else if (checkedId == binding.rbOption17.getId()) {
                bundle.putInt("value", 6);
                preferences.setTypeCalculPrayerTimes(6);
            } else if (checkedId == binding.rbOption15.getId()) {
                bundle.putInt("value", 8);
                preferences.setTypeCalculPrayerTimes(8);
            } else if (checkedId == binding.rbOption18.getId()) {
                bundle.putInt("value", 9);
                preferences.setTypeCalculPrayerTimes(9);
            } else if (checkedId == binding.rbOption6.getId()) {
                bundle.putInt("value", 11);
                preferences.setTypeCalculPrayerTimes(11);
            } else if (checkedId == binding.rbOption11.getId()) {
                bundle.putInt("value", 10);
                preferences.setTypeCalculPrayerTimes(10);
            } else if (checkedId == binding.rbOption14.getId()) {
                bundle.putInt("value", 12);
                preferences.setTypeCalculPrayerTimes(12);
            } else if (checkedId == binding.rbOption19.getId()) {
                bundle.putInt("value", 13);
                preferences.setTypeCalculPrayerTimes(13);
            } else if (checkedId == binding.rbOption9.getId()) {
                bundle.putInt("value", 101);
                preferences.setTypeCalculPrayerTimes(101);
            } else if (checkedId == binding.rbOption10.getId()) {
                bundle.putInt("value", 102);
                preferences.setTypeCalculPrayerTimes(102);
            } else if (checkedId == binding.rbOption8.getId()) {
                bundle.putInt("value", 51);
                preferences.setTypeCalculPrayerTimes(51);
            }

            // If checkedId matches no button, the stored type stays as it was, but alarms are
            // still refreshed and the event is logged with an empty bundle.
            refreshAthanAlarms();

            analytics.logEvent("prayer_settings_change_type_calcul", bundle);
        } else if (group == binding.rgGroup3) {
            bundle = new Bundle();
            // The juristic choice is stored as 0 or 1; onCreateView shows rbOption5 for every
            // stored value other than 1.
            if (checkedId == binding.rbOption5.getId()) {
                bundle.putInt("value", 0);
                preferences.setTypeCalculJuristicPrayerTimes(0);
            } else if (checkedId == binding.rbOption4.getId()) {
                bundle.putInt("value", 1);
                preferences.setTypeCalculJuristicPrayerTimes(1);
            }

            refreshAthanAlarms();

            analytics.logEvent("prayer_settings_change_juristic_method", bundle);
        } else if (group == binding.rgGroup1) {
            bundle = new Bundle();
            // Stores 1, -1 or 0 as the daylight saving adjustment; onCreateView shows rbOption1
            // for any stored value other than 1 or -1.
            if (checkedId == binding.rbOption3.getId()) {
                bundle.putInt("value", 1);
                preferences.setAdjustDaylightSavingTime(1);
            } else if (checkedId == binding.rbOption2.getId()) {
                bundle.putInt("value", -1);
                preferences.setAdjustDaylightSavingTime(-1);
            } else if (checkedId == binding.rbOption1.getId()) {
                bundle.putInt("value", 0);
                preferences.setAdjustDaylightSavingTime(0);
            }

            refreshAthanAlarms();

            analytics.logEvent("prayer_settings_change_daylight", bundle);
        }
    }

    /**
     * Always goes through disableReceiver first and calls scheduleNextAthan only while athan is
     * on, so turning athan off ends after the disable step.
     */
    private void refreshAthanAlarms() {
        athanScheduler.disableReceiver(requireContext());
        if (preferences.isUseAthan())
            athanScheduler.scheduleNextAthan(requireContext());
    }

    private void updateAthanViews() {
        // While athan is off, the four dependent switches are disabled but keep their checked
        // state and stored values.
        if (preferences.isUseAthan()) {
            binding.containerAthan.setOnClickListener(this);
            binding.ibAthan.setImageResource(R.drawable.ic_settings_notifications);
            binding.tvLabel1.setText(R.string.prayer_settings_action_select_athan);

            binding.swSwitch1.setChecked(true);
            binding.swSwitch3.setEnabled(true);
            binding.swSwitch2.setEnabled(true);
            binding.swSwitch4.setEnabled(true);
            binding.swSwitch5.setEnabled(true);
        } else {
            binding.containerAthan.setOnClickListener(null);
            binding.ibAthan.setImageResource(R.drawable.ic_prayer_block_disabled);
            binding.tvLabel1.setText(R.string.prayer_settings_action_select_athan_error);

            binding.swSwitch1.setChecked(false);
            binding.swSwitch3.setEnabled(false);
            binding.swSwitch2.setEnabled(false);
            binding.swSwitch4.setEnabled(false);
            binding.swSwitch5.setEnabled(false);
        }
    }

    private void navigateUp() {
        // popBackStack returns to whatever destination lies below this one, so no action id is
        // needed to leave.
        Navigation.findNavController(requireView()).popBackStack();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reports this screen's class name to the StartViewModel scoped to the activity, so code
        // holding that same instance can tell which fragment is showing.
        new ViewModelProvider(requireActivity()).get(StartViewModel.class).setCurrentFragment(PrayerSettingsFragment.class.getName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateUp();
            }
        };
        // Passing the fragment as lifecycle owner means back presses are intercepted only while it
        // is at least started. The callback is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The helpers are built here, not in onAttach, so every handler depends on onCreateView
        // having run.
        analytics = FirebaseAnalytics.getInstance(requireContext());
        preferences = new SettingsStore(requireContext());
        athanScheduler = new AthanAlarmJob();

        binding = FragmentPrayerSettingsBinding.inflate(inflater);

        // With these settings, 5 formats as 05 and 120 as 120.
        formatter = NumberFormat.getInstance(preferences.isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);
        formatter.setMinimumIntegerDigits(2);
        formatter.setGroupingUsed(false);

        updateAthanViews();

        // Reset on each view creation, because the fragment object can outlive its view and system
        // settings may have changed in the meantime.
        enableChannel = true;
        enableNotification = true;

        // App-wide notifications are checked first; the athan channel is examined only when they
        // are on and the device runs Android O or later. A null manager or a channel that does not
        // exist yet counts as not blocked; only importance NONE blocks.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            enableNotification = false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = null;
            NotificationManager manager = (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                channel = manager.getNotificationChannel(getString(R.string.notification_channel_athan_id));
            }

            if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                enableChannel = false;
            }
        }

        if (enableNotification && enableChannel) {
            binding.tvLabel2.setVisibility(View.GONE);
            binding.tvLabel2.setOnClickListener(null);
            // The switch is unlocked here explicitly, so its enabled state does not depend on the
            // layout default.
            binding.swSwitch1.setEnabled(true);
        } else {
            if (!enableNotification) {
                binding.tvLabel2.setText(R.string.prayer_settings_action_use_athan_error_notification);
            } else if (!enableChannel) {
                binding.tvLabel2.setText(R.string.prayer_settings_action_use_athan_error_channel);
            }

            // If either check fails, athan is stored as off, its pending alarm is cancelled and its
            // switch is locked. The warning then becomes a button to the matching settings page.
            preferences.setUseAthan(false);
            athanScheduler.disableReceiver(requireContext());
            updateAthanViews();
            binding.swSwitch1.setEnabled(false);
            binding.tvLabel2.setVisibility(View.VISIBLE);
            binding.tvLabel2.setOnClickListener(this);
        }

        // The dependent switches show their stored values even while athan is off;
        // updateAthanViews has only disabled them.
        binding.swSwitch5.setChecked(preferences.isUseShakeDectoreToStopAthan());
        binding.swSwitch4.setChecked(preferences.isUseAthanSoundForce());

        binding.swSwitch2.setChecked(preferences.isUseAthanBeforeXMinutes());
        // The label formats the absolute minute count the same way as the toasts, so both show the
        // same number.
        binding.swSwitch2.setText(String.format(getString(R.string.prayer_settings_action_use_athan_befor_x_minute), formatter.format(Math.abs(getResources().getInteger(R.integer.use_athan_before_x_minutes)))));

        binding.swSwitch3.setChecked(preferences.isUseAthanJomoaBeforeXMinutes());
        binding.swSwitch3.setText(String.format(getString(R.string.prayer_settings_action_use_athan_jomoaa_befor_x_minute), formatter.format(Math.abs(getResources().getInteger(R.integer.use_athan_jomoa_before_x_minutes)))));

        // Reverse of the rgGroup2 mapping in onCheckedChanged; a stored code with no matching
        // button leaves the group as the layout set it.
        if (preferences.getTypeCalculPrayerTimes() == 1) {
            binding.rgGroup2.check(binding.rbOption13.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 2) {
            binding.rgGroup2.check(binding.rbOption12.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 3) {
            binding.rgGroup2.check(binding.rbOption16.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 4) {
            binding.rgGroup2.check(binding.rbOption20.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 7) {
            binding.rgGroup2.check(binding.rbOption21.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 5) {
            binding.rgGroup2.check(binding.rbOption7.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 51) {
            binding.rgGroup2.check(binding.rbOption8.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 6) {
            binding.rgGroup2.check(binding.rbOption17.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 8) {
            binding.rgGroup2.check(binding.rbOption15.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 9) {
            binding.rgGroup2.check(binding.rbOption18.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 11) {
            binding.rgGroup2.check(binding.rbOption6.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 10) {
            binding.rgGroup2.check(binding.rbOption11.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 102) {
            binding.rgGroup2.check(binding.rbOption10.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 101) {
            binding.rgGroup2.check(binding.rbOption9.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 12) {
            binding.rgGroup2.check(binding.rbOption14.getId());
        } else if (preferences.getTypeCalculPrayerTimes() == 13) {
            binding.rgGroup2.check(binding.rbOption19.getId());
        }

        if (preferences.getTypeCalculJuristicPrayerTimes() == 1) {
            binding.rgGroup3.check(binding.rbOption4.getId());
        } else {
            binding.rgGroup3.check(binding.rbOption5.getId());
        }

        if (preferences.getAdjustDaylightSavingTime() == 1) {
            binding.rgGroup1.check(binding.rbOption3.getId());
        } else if (preferences.getAdjustDaylightSavingTime() == -1) {
            binding.rgGroup1.check(binding.rbOption2.getId());
        } else {
            binding.rgGroup1.check(binding.rbOption1.getId());
        }

        // The daylight saving note is hidden when its string resource is empty for the current
        // configuration.
        if (TextUtils.isEmpty(getString(R.string.prayer_settings_message_daylight_saving_time))) {
            binding.tvLabel3.setVisibility(View.GONE);
        } else {
            binding.tvLabel3.setVisibility(View.VISIBLE);
        }

        binding.ibBack.setOnClickListener(this);
        binding.swSwitch1.setOnCheckedChangeListener(this);
        binding.swSwitch5.setOnCheckedChangeListener(this);
        binding.swSwitch4.setOnCheckedChangeListener(this);
        binding.swSwitch2.setOnCheckedChangeListener(this);
        binding.swSwitch3.setOnCheckedChangeListener(this);
        binding.rgGroup2.setOnCheckedChangeListener(this);
        binding.rgGroup3.setOnCheckedChangeListener(this);
        binding.rgGroup1.setOnCheckedChangeListener(this);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass. The notification checks run only in onCreateView, so the
        // warning reflects system settings as of the last view creation.
        super.onResume();
    }

}
