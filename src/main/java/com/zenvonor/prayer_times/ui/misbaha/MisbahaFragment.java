/*
 * Runs a tap counter screen: each tap on the counter button adds one to a click total kept in
 * SettingsStore, the floating button takes one away, and the reset button sets it back to zero.
 * After each change, updateViews re-reads the total and the round target from the settings. From
 * these it derives the position within the current round for the progress bar and the index text.
 * vibrateFeedback then gives a long pulse at a round boundary and a short one otherwise. Tapping
 * the target text switches the target between two round sizes held as integer resources.
 * onCreateView must run before any handler, since it builds the settings, number formats and
 * binding they all use.
 */
package com.zenvonor.prayer_times.ui.misbaha;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.MisbahaBinding;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.Locale;

public class MisbahaFragment extends Fragment implements View.OnClickListener {

    private SettingsStore settings;
    /**
     * Stays null when the system returns no vibrator service; vibrateFeedback checks for that
     * before vibrating.
     */
    private Vibrator vibrator;
    private MisbahaBinding binding;
    /**
     * Formats the running total with at least four digits and no grouping separators, so 7 shows
     * as 0007 and 12345 as 12345.
     */
    private NumberFormat countFormat;
    /**
     * Formats the target and the in-round position with at least two digits, so 7 shows as 07.
     */
    private NumberFormat targetFormat;
    private FirebaseAnalytics analytics;

    /**
     * After the total is zeroed, vibrateFeedback sees 0 as a multiple of the target and so gives
     * the long 200 ms pulse.
     */
    private void resetCounter() {
        settings.setMisbahaClicks(0);
        updateViews();
        vibrateFeedback();
        Toast.makeText(requireContext(), getString(R.string.misbaha_msg_reset_with_succes), Toast.LENGTH_SHORT).show();
    }

    /**
     * Derives the in-round position from the stored total: with a target of 33, a total of 40
     * gives 7, 33 and 66 give 33, and 0 gives 0.
     */
    private void updateViews() {
        int maxCount = settings.getMisbahaMaxCounter();
        binding.tvIndicator.setText(targetFormat.format(maxCount));
        binding.pbCounter.setMax(maxCount);

        int count = 0;
        // a completed round shows the full target instead of zero
        if (settings.getMisbahaClicks() % maxCount == 0 && settings.getMisbahaClicks() > 0) {
            count = maxCount;
        } else {
            count = settings.getMisbahaClicks() % maxCount;
        }

        // This view shows the whole running total rather than the in-round value, so it keeps
        // growing across rounds.
        binding.tvCounter.setText(countFormat.format(settings.getMisbahaClicks()));
        binding.tvIndex.setText(targetFormat.format(count));
        binding.pbCounter.setProgress(count);
    }

    /**
     * Vibrates only when the vibrate setting is on: for 200 ms when the current total is a
     * multiple of the target, including zero, and for 30 ms otherwise.
     */
    private void vibrateFeedback() {
        if (settings.isUseVibrate() && vibrator != null) {
            vibrator.vibrate(settings.getMisbahaClicks() % settings.getMisbahaMaxCounter() == 0 ? 200 : 30);
        }
    }

    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    /**
     * The total never goes below zero, but a tap at zero still vibrates, and that pulse is the
     * long one because 0 is a multiple of the target.
     */
    private void decrement() {
        if (settings.getMisbahaClicks() > 0) {
            settings.setMisbahaClicks(settings.getMisbahaClicks() - 1);
            updateViews();
        }
        vibrateFeedback();
    }

    private void increment() {
        settings.setMisbahaClicks(settings.getMisbahaClicks() + 1);
        updateViews();
        vibrateFeedback();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen's class name as the current fragment in the activity-scoped
        // StartViewModel.
        StartViewModel startViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        startViewModel.setCurrentFragment(MisbahaFragment.class.getName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is tied to this fragment's lifecycle, so the system back action pops the
        // navigation stack in the same way as the on-screen back button, and only while this
        // fragment is alive.
        OnBackPressedCallback b = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, b);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all five views, which are told apart by identity against the
        // binding's views; each branch logs an analytics event first.
        if (v == binding.ibBack) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
        } else if (v == binding.ibReset) {
            analytics.logEvent("press_btn_misbaha_reset", null);
            resetCounter();
        } else if (v == binding.ibCounter) {
            analytics.logEvent("press_btn_misbaha_increment", null);
            increment();
        } else if (v == binding.fab) {
            analytics.logEvent("press_btn_misbaha_decrement", null);
            decrement();
        } else if (v == binding.tvIndicator) {
            Bundle params = new Bundle();
            // When the stored target equals the misbaha_max_counter_33 resource, the target
            // switches to the _99 resource; any other stored value switches to the _33 one, and
            // the new value is logged as the event's value parameter.
            if (settings.getMisbahaMaxCounter() == getResources().getInteger(R.integer.misbaha_max_counter_33)) {
                params.putInt("value", getResources().getInteger(R.integer.misbaha_max_counter_99));
                settings.setMisbahaMaxCounter(getResources().getInteger(R.integer.misbaha_max_counter_99));
            } else {
                params.putInt("value", getResources().getInteger(R.integer.misbaha_max_counter_33));
                settings.setMisbahaMaxCounter(getResources().getInteger(R.integer.misbaha_max_counter_33));
            }
            analytics.logEvent("press_btn_misbaha_indicator", params);
            updateViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(this.requireContext());
        settings = new SettingsStore(this.requireContext());
        // When the Arabic number setting is on, both formatters use Arabic-locale digits;
        // otherwise they use English digits.
        if (settings.isUseNumberFormatArabic()) {
            targetFormat =
                    NumberFormat.getInstance(new Locale("ar"));
            countFormat =
                    NumberFormat.getInstance(new Locale("ar"));
        } else {
            targetFormat =
                    NumberFormat.getInstance(Locale.ENGLISH);
            countFormat =
                    NumberFormat.getInstance(Locale.ENGLISH);
        }
        targetFormat.setMinimumIntegerDigits(2);
        targetFormat.setGroupingUsed(false);
        countFormat.setMinimumIntegerDigits(4);
        countFormat.setGroupingUsed(false);
        // The binding has to exist before the listeners are set and before updateViews fills the
        // views from the stored settings.
        binding = MisbahaBinding.inflate(inflater);
        vibrator = (Vibrator) this.requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        binding.ibBack.setOnClickListener(this);
        binding.ibReset.setOnClickListener(this);
        binding.ibCounter.setOnClickListener(this);
        binding.fab.setOnClickListener(this);
        binding.tvIndicator.setOnClickListener(this);
        updateViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
