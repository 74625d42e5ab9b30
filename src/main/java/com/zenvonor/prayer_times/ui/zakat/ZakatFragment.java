package com.zenvonor.prayer_times.ui.zakat;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.ZakatBinding;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Zakat on money. The gold price per gram gives the nisab (85 g of gold). Money held for a full
 * year at or above the nisab owes 2.5 % for a Hijri year, or 2.5 × 365.25 / 354.37 % (about
 * 2.577 %) for a Gregorian year; below the nisab nothing is due.
 */
public class ZakatFragment extends Fragment implements View.OnClickListener {

    private static final BigDecimal NISAB_GOLD_GRAMS = new BigDecimal("85");
    private static final double RATE_HIJRI = 2.5;
    private static final double RATE_GREGORIAN = 2.5 * 365.25 / 354.37;

    private ZakatBinding binding;
    private NumberFormat numberFormat;
    private FirebaseAnalytics analytics;

    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    /**
     * Returns the field's value, or null after setting an error on the field when it is empty,
     * not a number, or not greater than zero. Arabic-Indic digits are read as digits, and a comma
     * or the Arabic decimal separator counts as the decimal point.
     */
    private BigDecimal readValue(TextInputEditText field) {
        String text = field.getText() == null ? "" : field.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            field.setError(getString(R.string.zakat_error_empty));
            return null;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(text.replace(',', '.').replace('\u066B', '.'));
        } catch (NumberFormatException e) {
            field.setError(getString(R.string.zakat_error_not_a_number));
            return null;
        }
        if (value.signum() <= 0) {
            field.setError(getString(R.string.zakat_error_not_positive));
            return null;
        }
        field.setError(null);
        return value;
    }

    private void calculate() {
        // Both fields are read first, so each one shows its own error.
        BigDecimal goldPrice = readValue(binding.etGoldValue);
        BigDecimal money = readValue(binding.etMoneyValue);
        if (goldPrice == null || money == null) {
            binding.tvResult.setText("");
            return;
        }
        BigDecimal nisab = goldPrice.multiply(NISAB_GOLD_GRAMS);
        if (money.compareTo(nisab) >= 0) {
            double rate = binding.rgYear.getCheckedRadioButtonId() == R.id.rb_year_gregorian ? RATE_GREGORIAN : RATE_HIJRI;
            double zakat = money.doubleValue() * rate / 100;
            binding.tvResult.setText(getString(R.string.zakat_msg_due, numberFormat.format(zakat), numberFormat.format(nisab)));
        } else {
            binding.tvResult.setText(getString(R.string.zakat_msg_not_due, numberFormat.format(nisab)));
        }
    }

    private void reset() {
        binding.etGoldValue.setText("");
        binding.etGoldValue.setError(null);
        binding.etMoneyValue.setText("");
        binding.etMoneyValue.setError(null);
        binding.tvResult.setText("");
        binding.rgYear.check(R.id.rb_year_hijri);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StartViewModel startViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        // Reports the visible screen to the activity-scoped StartViewModel by class name.
        startViewModel.setCurrentFragment(ZakatFragment.class.getName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // System back takes the same path as ibBack.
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
        if (v == binding.ibBack) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
        } else if (v == binding.btnCalculate) {
            analytics.logEvent("press_btn_zakat_calculate", null);
            calculate();
        } else if (v == binding.btnReset) {
            analytics.logEvent("press_btn_zakat_reset", null);
            reset();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(this.requireContext());
        SettingsStore settings = new SettingsStore(this.requireContext());
        numberFormat = NumberFormat.getInstance(settings.isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        binding = ZakatBinding.inflate(inflater);
        binding.ibBack.setOnClickListener(this);
        binding.btnCalculate.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        return binding.getRoot();
    }
}
