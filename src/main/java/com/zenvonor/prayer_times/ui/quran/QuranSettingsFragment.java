/*
 * Shows and edits the Quran reading settings: four tafsir and translation checkboxes, a font radio
 * group and a text size radio group. onCreateView reads each value from SettingsStore, checks the
 * matching controls, previews every font with the same sample verse, and only then registers this
 * fragment as the listener, so restoring does not write back or log. After that each user change
 * goes through one of the onCheckedChanged overloads, which logs a Firebase Analytics event and
 * saves the value to SettingsStore. Both the on-screen back button and the system back press pop
 * the navigation back stack.
 */
package com.zenvonor.prayer_times.ui.quran;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.FragmentQuranSettingsBinding;
import com.zenvonor.prayer_times.binding.SettingsQuranBinding;
import com.zenvonor.prayer_times.settings.CustomTypefaceSpan;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.Locale;

public class QuranSettingsFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * analytics, binding and settingsStore are all set in onCreateView; every listener method
     * dereferences them, which works because the listeners are attached only at the end of that
     * method.
     */
    private FirebaseAnalytics analytics;
    private FragmentQuranSettingsBinding binding;
    private SettingsStore settingsStore;

    public QuranSettingsFragment() {
    }

    /**
     * requireView throws IllegalStateException if this runs while the fragment has no view.
     */
    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The StartViewModel is scoped to the activity, so the fragment name and the hidden banner
        // are seen by the host and by anything else using that same instance.
        StartViewModel viewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        viewModel.setCurrentFragment(QuranSettingsFragment.class.getName());
        viewModel.setBannerVisible(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Passing this fragment as owner ties the callback to its lifecycle: it handles back only
        // while the fragment is at least started and is removed when the fragment is destroyed, so
        // back here pops the stack instead of the activity default.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * Runs only after onCreateView has attached the listeners, so binding is set. cbTafsirMuyassar
     * drives Tafsir Muyassar, cbLanguageTransliteration transliteration, cbLanguageFrench French and
     * cbLanguageEnglish English. onCreateView restores the same pairs.
     */
    @Override
    public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        SettingsQuranBinding includedContent = binding.includedContent;
        if (buttonView == includedContent.cbTafsirMuyassar) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("value", isChecked);
            analytics.logEvent("settings_use_quran_tafssir_muyassar", bundle);

            settingsStore.setQuranVisibilityTafsirMuyassar(isChecked);
        } else if (buttonView == includedContent.cbLanguageTransliteration) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("value", isChecked);
            analytics.logEvent("settings_use_quran_transliteration", bundle);

            settingsStore.setQuranVisibilityTransliteration(isChecked);
        } else if (buttonView == includedContent.cbLanguageFrench) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("value", isChecked);
            analytics.logEvent("settings_use_quran_lang_fr", bundle);

            settingsStore.setQuranVisibilityTransFrench(isChecked);
        } else if (buttonView == includedContent.cbLanguageEnglish) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("value", isChecked);
            analytics.logEvent("settings_use_quran_lang_en", bundle);

            settingsStore.setQuranVisibilityTransEnglish(isChecked);
        }
    }

    /**
     * rgChangeQuranFont picks the font and rgChangeQuranTextSize the size. The stored codes (fonts 10 to 13,
     * sizes 28/24/20) must match the checks in onCreateView, or the saved choice is not
     * re-selected when the screen opens again.
     */
    @Override
    public void onCheckedChanged(@NonNull RadioGroup group, @IdRes int checkedId) {
        SettingsQuranBinding includedContent = binding.includedContent;

        if (group == includedContent.rgChangeQuranFont) {
            Bundle bundle = new Bundle();
            if (checkedId == binding.includedContent.rbQuranFontMequran.getId()) {
                bundle.putString("value", "mequran");
                settingsStore.setV210325QuranFont(10);

            } else if (checkedId == binding.includedContent.rbQuranFontQalam.getId()) {
                bundle.putString("value", "qalam");
                settingsStore.setV210325QuranFont(11);

            } else if (checkedId == binding.includedContent.rbQuranFontUthmanTaha.getId()) {
                bundle.putString("value", "uthman_taha");
                settingsStore.setV210325QuranFont(12);

            } else if (checkedId == binding.includedContent.rbQuranFontArajozzor.getId()) {
                bundle.putString("value", "arajozzor");
                settingsStore.setV210325QuranFont(13);
            }
            // Logged even when checkedId matches no font button, for example -1 after clearing the
            // group; then the bundle is empty and no font is stored.
            analytics.logEvent("settings_change_quran_font", bundle);
        } else if (group == includedContent.rgChangeQuranTextSize) {
            Bundle bundle = new Bundle();
            if (checkedId == binding.includedContent.rbQuranTextSizeLarge.getId()) {
                bundle.putString("value", "large");
                settingsStore.setV210325QuranFontSize(28);

            } else if (checkedId == binding.includedContent.rbQuranTextSizeMedium.getId()) {
                bundle.putString("value", "medium");
                settingsStore.setV210325QuranFontSize(24);

            } else if (checkedId == binding.includedContent.rbQuranTextSizeSmall.getId()) {
                bundle.putString("value", "small");
                settingsStore.setV210325QuranFontSize(20);

            }
            analytics.logEvent("settings_change_quran_size", bundle);
        }
    }

  @Override
    public void onClick(View v) {
        // Only the back image button is given this listener, so no other view reaches this method.
        if (v == binding.ibBack) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both must exist before the listeners below are attached, since every callback uses them.
        analytics = FirebaseAnalytics.getInstance(requireContext());
        settingsStore = new SettingsStore(requireContext());

        // Inflated without a parent container; the root is returned for the fragment framework to
        // attach.
        binding = FragmentQuranSettingsBinding.inflate(inflater);
        // Typeface for the sample verse number, loaded from the asset path held in a string
        // resource; createFromAsset throws if that asset is not found.
        Typeface verseNumberFont = Typeface.createFromAsset(requireContext().getAssets(), getString(R.string.font_quran_number));
        NumberFormat arabicNumberFormat = NumberFormat.getInstance(new Locale("ar"));

        // Restored before the listeners are set at the end of this method, so these setChecked
        // calls trigger no save and no analytics event.
        binding.includedContent.cbTafsirMuyassar.setChecked(settingsStore.isQuranVisibilityTafsirMuyassar());
        binding.includedContent.cbLanguageTransliteration.setChecked(settingsStore.isQuranVisibilityTransliteration());
        binding.includedContent.cbLanguageFrench.setChecked(settingsStore.isQuranVisibilityTransFrench());
        binding.includedContent.cbLanguageEnglish.setChecked(settingsStore.isQuranVisibilityTransEnglish());

        // A stored font code outside 10 to 13 leaves no font button checked.
        if (settingsStore.getV210325QuranFont() == 10) {
            binding.includedContent.rgChangeQuranFont.check(binding.includedContent.rbQuranFontMequran.getId());

        } else if (settingsStore.getV210325QuranFont() == 11) {
            binding.includedContent.rgChangeQuranFont.check(binding.includedContent.rbQuranFontQalam.getId());

        } else if (settingsStore.getV210325QuranFont() == 12) {
            binding.includedContent.rgChangeQuranFont.check(binding.includedContent.rbQuranFontUthmanTaha.getId());

        } else if (settingsStore.getV210325QuranFont() == 13) {
            binding.includedContent.rgChangeQuranFont.check(binding.includedContent.rbQuranFontArajozzor.getId());

        }

        // Each font button is drawn in the typeface it selects, so the list doubles as a preview
        // of every font.
        Typeface mequran = Typeface.createFromAsset(requireContext().getAssets(), getString(R.string.font_quran_mequran));
        Typeface qalam = Typeface.createFromAsset(requireContext().getAssets(), getString(R.string.font_quran_qalam));
        Typeface uthmanTaha = Typeface.createFromAsset(requireContext().getAssets(), getString(R.string.font_quran_uthaman_taha));
        Typeface arajozzor = Typeface.createFromAsset(requireContext().getAssets(), getString(R.string.font_quran_arajozoor));

        binding.includedContent.rbQuranFontMequran.setTypeface(mequran);
        binding.includedContent.rbQuranFontQalam.setTypeface(qalam);
        binding.includedContent.rbQuranFontUthmanTaha.setTypeface(uthmanTaha);
        binding.includedContent.rbQuranFontArajozzor.setTypeface(arajozzor);

        // Sample verse followed by its number in ornate parentheses, styled with the number font and accent colour
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.baqara_aya_content_2_not_translate)).append(" ");
        String ayaNumberUsAr = "\ufd3f" + arabicNumberFormat.format(getResources().getInteger(R.integer.baqara_aya_number_2_not_translate)) + "\ufd3e";
        builder.append(ayaNumberUsAr);
        // Counted from the plain decimal string of the same integer plus 2 for the two ornate
        // parentheses, taking the formatted digits to have the same count; for a value of 255 this
        // gives 3 + 2 = 5, so both spans cover the last five characters, brackets and digits, and
        // not the verse text before them.
        int verseNumberLength = String.valueOf(getResources().getInteger(R.integer.baqara_aya_number_2_not_translate)).length() + 2;
        // Only the number part gets the number font and accent colour; the verse text keeps each
        // radio button's own typeface.
        builder.setSpan(new CustomTypefaceSpan("serif", verseNumberFont), builder.length() - verseNumberLength, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.settings_card_accent_color)), builder.length() - verseNumberLength, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // All four buttons show the same builder, and each renders the verse text in the typeface
        // set on it above.
        binding.includedContent.rbQuranFontMequran.setText(builder, TextView.BufferType.SPANNABLE);
        binding.includedContent.rbQuranFontQalam.setText(builder, TextView.BufferType.SPANNABLE);
        binding.includedContent.rbQuranFontUthmanTaha.setText(builder, TextView.BufferType.SPANNABLE);
        binding.includedContent.rbQuranFontArajozzor.setText(builder, TextView.BufferType.SPANNABLE);

        // A stored size other than 28, 24 or 20 leaves no size button checked.
        if (settingsStore.getV210325QuranFontSize() == 28) {
            binding.includedContent.rgChangeQuranTextSize.check(binding.includedContent.rbQuranTextSizeLarge.getId());

        } else if (settingsStore.getV210325QuranFontSize() == 24) {
            binding.includedContent.rgChangeQuranTextSize.check(binding.includedContent.rbQuranTextSizeMedium.getId());

        } else if (settingsStore.getV210325QuranFontSize() == 20) {
            binding.includedContent.rgChangeQuranTextSize.check(binding.includedContent.rbQuranTextSizeSmall.getId());
        }

        // Listeners go on last so the restores above cause no saves or analytics events; moving
        // these lines earlier would log and rewrite every setting on each open.
        binding.ibBack.setOnClickListener(this);
        binding.includedContent.rgChangeQuranFont.setOnCheckedChangeListener(this);
        binding.includedContent.rgChangeQuranTextSize.setOnCheckedChangeListener(this);
        binding.includedContent.cbTafsirMuyassar.setOnCheckedChangeListener(this);
        binding.includedContent.cbLanguageTransliteration.setOnCheckedChangeListener(this);
        binding.includedContent.cbLanguageFrench.setOnCheckedChangeListener(this);
        binding.includedContent.cbLanguageEnglish.setOnCheckedChangeListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
