/*
 * Shows the duas of the selected category with per-item counters that the user can raise, lower,
 * reset or copy. It reads the selected category and the full item list from the activity-scoped
 * DuaViewModel, which DuaCategoryFragment fills before navigating here. Each counter change
 * mutates the shared list held in the duas field and republishes it through publishDuas, which
 * comes back through setDuas to the adapter. onPause writes every positive counter to
 * SettingsStore as "id:count" pairs, the format updateCounters reads on the next category tap.
 */
package com.zenvonor.prayer_times.ui.dua;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.adapters.schedule.DuaAdapter;
import com.zenvonor.prayer_times.binding.FragmentDuaBinding;
import com.zenvonor.prayer_times.model.Dua;
import com.zenvonor.prayer_times.model.DuaCategory;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class DuaFragment extends Fragment
        implements DuaAdapter.OnDuaClickListener, View.OnClickListener {

    /**
     * Kept so a toolbar tap can scroll back to the first row.
     */
    private LinearLayoutManager layoutManager;
    private FragmentDuaBinding binding;
    private DuaAdapter adapter;
    private FirebaseAnalytics analytics;
    private SettingsStore preferences;
    private DuaViewModel viewModel;
    /**
     * The full list from the view model, including items updateCounters marked disabled. The
     * counter handlers change it in place.
     */
    private List<Dua> duas;

    /**
     * publishDuas passes this same list object back, so the field and the view model keep sharing
     * one list.
     */
    private void setDuas(List<Dua> duas) {
        this.duas = duas;
        adapter.setEntries(duas);
    }

    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    /**
     * Arabic shows the title, French the detail, and any other language the subtitle.
     */
    private void showDuaTitle(DuaCategory category) {
        if (LocaleHelper.getLanguage(getContext()).equalsIgnoreCase(getString(R.string.lang_ar)))
            binding.tvTitleNote.setText(category.getTitle());
        else if (LocaleHelper.getLanguage(getContext()).equalsIgnoreCase(getString(R.string.lang_fr)))
            binding.tvTitleNote.setText(category.getDetail());
        else
            binding.tvTitleNote.setText(category.getSubtitle());
    }

    @Override
    public void onDuaClick(View view, Dua dua) {
        if (dua != null) {
            // getId is the item id; it is used both for analytics and as the key in the saved
            // counters.
            if (view.getId() == R.id.ib_copy) {
                final Bundle bundle = new Bundle();
                bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, dua.getId());
                analytics.logEvent("press_btn_dua_copy", bundle);

                String copiedDua;
                // Each language joins a different pair of accessors, trimmed, with a colon and
                // newline between them. For example, English with getRingtone " A" and
                // getAlarmText "B " copies "A:\nB".
                if (LocaleHelper.getLanguage(getContext()).equalsIgnoreCase(getString(R.string.lang_en)))
                    copiedDua = dua.getRingtone().trim() + ":\n" + dua.getAlarmText().trim();
                else if (LocaleHelper.getLanguage(getContext()).equalsIgnoreCase(getString(R.string.lang_fr)))
                    copiedDua = dua.getSoundUri().trim() + ":\n" + dua.getSnoozeLabel().trim();
                else
                    copiedDua = dua.getLabel().trim() + ":\n" + dua.getAlarmTitle().trim();

                // The success toast appears only when the clipboard service was found.
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.app_name), copiedDua);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getContext(), getString(R.string.msg_then_copy_successfully), Toast.LENGTH_LONG)
                        .show();
                }

            } else if (view.getId() == R.id.ib_plus) {
                // getOffset is the item's index in the full list, set
                // by updateCounters, so duas.get(offset) reaches the same entry even though the
                // adapter shows only one category.
                int currentCounter = dua.getCount();
                // No upper limit is checked, so each tap keeps raising the count.
                currentCounter += 1;
                
                duas.get(dua.getOffset()).setCount(currentCounter);
                viewModel.publishDuas(duas);

                // Every plus tap vibrates for 300 ms. API 26 and up uses VibrationEffect; older
                // versions use the plain millisecond call.
                final Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                else
                    vibrator.vibrate(300);

                final Bundle bundle = new Bundle();
                bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, dua.getId());
                analytics.logEvent("press_btn_dua_plus", bundle);

            } else if (view.getId() == R.id.ib_minus) {
                int currentCounter = dua.getCount();
                currentCounter -= 1;

                // A count of 0 stays 0: the decrement to -1 fails this check and nothing is
                // published, though the minus event is still logged.
                if (currentCounter >= 0) {
                    duas.get(dua.getOffset()).setCount(currentCounter);
                    viewModel.publishDuas(duas);
                }

                final Bundle bundle = new Bundle();
                bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, dua.getId());
                analytics.logEvent("press_btn_dua_minus", bundle);

            } else if (view.getId() == R.id.tv_counter) {
                // Tapping the counter text resets only this item to 0.
                duas.get(dua.getOffset()).setCount(0);
                viewModel.publishDuas(duas);

                final Bundle bundle = new Bundle();
                bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, dua.getId());
                analytics.logEvent("press_btn_dua_reset", bundle);

            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final StartViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        mainViewModel.setCurrentFragment(DuaFragment.class.getName());
        mainViewModel.setBannerVisible(false);

        viewModel = new ViewModelProvider(requireActivity()).get(DuaViewModel.class);
        // Both observers rely on the category screen having called selectCategory and
        // updateCounters first; getSelectedCategory returns null until selectCategory has run.
        viewModel.getSelectedCategory().observe(getViewLifecycleOwner(), this::showDuaTitle);
        viewModel.getDuas().observe(getViewLifecycleOwner(), this::setDuas);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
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

        } else if (view == binding.toolbar) {
            analytics.logEvent("press_toolbar", null);
            // The toolbar doubles as a scroll-to-top control.
            layoutManager.scrollToPosition(0);

        } else if (view == binding.ibReset) {
            // Clears the stored string and zeroes every item in the full list, not just the shown
            // category. Afterwards onPause finds no positive count and stores null.
            preferences.setCountersDua("");

            for (int i = 0; i < duas.size(); i++)
                duas.get(i).setCount(0);

            viewModel.publishDuas(duas);

            analytics.logEvent("press_btn_dua_reset_all", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preferences = new SettingsStore(requireContext());
        analytics = FirebaseAnalytics.getInstance(requireContext());

        binding = FragmentDuaBinding.inflate(inflater);
        binding.ibBack.setOnClickListener(this);
        binding.toolbar.setOnClickListener(this);
        binding.ibReset.setOnClickListener(this);

        adapter = new DuaAdapter(getContext());

        binding.rvDua.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(requireActivity());
        binding.rvDua.setLayoutManager(layoutManager);
        binding.rvDua.setAdapter(adapter);
        adapter.setOnDuaClickListener(this);

        // With no item animator, republishing redraws the rows without change animations.
        binding.rvDua.setItemAnimator(null);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Example: id 4 count 2, id 7 count 0 and id 9 count 5 give "4:2,9:5", with zero counts
        // left out. An empty list leaves the stored string unchanged, while a list with no
        // positive count stores null.
        super.onPause();

        // Save the counters as "id:count" pairs
        if (!duas.isEmpty()) {
            String itemCounter = null;
            for (int i = 0; i < duas.size(); i++) {
                // if (itemCounter) equals null then don't make `,`
                if (duas.get(i).getCount() > 0) {
                    if (itemCounter == null)
                        itemCounter = String.format("%s:%s", duas.get(i).getId(), duas.get(i).getCount());
                    else
                        itemCounter = String.format("%s,%s:%s", itemCounter, duas.get(i).getId(), duas.get(i).getCount());
                }
            }

            preferences.setCountersDua(itemCounter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
