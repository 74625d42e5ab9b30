/*
 * Lets the user pick an athan sound for each prayer and play a preview of it. onCreateView builds
 * the sound list once from two parallel string arrays. onActivityCreated passes that list to an
 * activity-scoped AthanPreviewViewModel, whose LiveData feeds the adapter. The selectedCategory
 * index links the tab highlight, the view model filter and the settings entry that gets written.
 * Tab clicks change the index and refresh the tabs and the filter, and a select click in the list
 * saves the chosen file for the current index.
 */
package com.zenvonor.prayer_times.ui.prayer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.PrayerAthanBinding;
import com.zenvonor.prayer_times.ui.adapter.prayer.AthanAdapter;
import com.zenvonor.prayer_times.model.AthanSound;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class PrayerAthanFragment
        extends
            Fragment
        implements
            View.OnClickListener,
            AthanAdapter.OnAthanClickListener {
    private FirebaseAnalytics analytics;
    private SettingsStore settings;
    private PrayerAthanBinding binding;
    private AthanPreviewViewModel viewModel;
    private AthanAdapter adapter;

    /**
     * Tab index read by updateCategoryTabs, updateSelectionByType and onAthanClick. The values set
     * are 0, 1, 2, 3, 5 and 6, for the fajr, chorouq, dohr, asr, maghrib and isha tabs in that
     * order.
     */
    private int selectedCategory;
    /**
     * Lives as long as the fragment instance, so a recreated view reuses the same list.
     */
    private ArrayList<AthanSound> items;


    /**
     * Every tab is first reset to the unselected color with no background. Then only the tab
     * matching selectedCategory gets the selected color and the border. A value outside the switch
     * cases leaves all six tabs unselected.
     */
    private void updateCategoryTabs() {
        // Reset all tabs
        binding.fajrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_unselected_color));
        binding.fajrText.setBackground(null);
        binding.chorouqText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_unselected_color));
        binding.chorouqText.setBackground(null);
        binding.dohrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_unselected_color));
        binding.dohrText.setBackground(null);
        binding.asrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_unselected_color));
        binding.asrText.setBackground(null);
        binding.maghribText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_unselected_color));
        binding.maghribText.setBackground(null);
        binding.ishaText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_unselected_color));
        binding.ishaText.setBackground(null);

        switch (selectedCategory) {
            case 0:
                binding.fajrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_selected_color));
                binding.fajrText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_toolbar_category));
                break;
            case 1:
                binding.chorouqText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_selected_color));
                binding.chorouqText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_toolbar_category));
                break;
            case 2:
                binding.dohrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_selected_color));
                binding.dohrText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_toolbar_category));
                break;
            case 3:
                binding.asrText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_selected_color));
                binding.asrText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_toolbar_category));
                break;
            case 5:
                binding.maghribText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_selected_color));
                binding.maghribText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_toolbar_category));
                break;
            case 6:
                binding.ishaText.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_selected_color));
                binding.ishaText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_toolbar_category));
                break;
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(requireContext());
        settings = new SettingsStore(requireContext());
        // Reset for each new view, so the screen always opens on the fajr tab.
        selectedCategory = 0;


        binding = PrayerAthanBinding.inflate(inflater);


        binding.backButton.setOnClickListener(this);
        binding.fajrText.setOnClickListener(this);
        binding.chorouqText.setOnClickListener(this);
        binding.dohrText.setOnClickListener(this);
        binding.asrText.setOnClickListener(this);
        binding.maghribText.setOnClickListener(this);
        binding.ishaText.setOnClickListener(this);


        adapter = new AthanAdapter(getContext());
        adapter.setOnAthanClickListener(this);
        binding.athanList.setHasFixedSize(true);
        binding.athanList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.athanList.setAdapter(adapter);
        binding.athanList.setItemAnimator(null);


        // This guard means the list is built only for the first view of this fragment instance.
        if (items == null) {
            items = new ArrayList<>();

            String[] notTranslatedFiles = getResources().getStringArray(R.array.prayer_athan_files_not_translate);
            String[] titles = getResources().getStringArray(R.array.prayer_athan_titles);

            // Both arrays are read with the same index, so titles must have at least as many
            // entries as the file array. A null or empty title falls back to the
            // prayer_athan_title_if_null string plus the 1-based position. For example, an empty
            // title at key 2 becomes that text followed by " 3".
            for (int key = 0; key < notTranslatedFiles.length; key++) {
                AthanSound item = new AthanSound();
                item.setLocation(notTranslatedFiles[key]);
                item.setTitle(titles[key] != null && !titles[key].equals("") ? titles[key] : getString(R.string.prayer_athan_title_if_null) + " " + (key + 1));
                items.add(item);
            }
        }


        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StartViewModel startViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        startViewModel.setCurrentFragment(PrayerAthanFragment.class.getName());

        // The view model belongs to the activity and outlives this view. Items are passed in
        // before the first updateSelectionByType(0) call, and the tabs are drawn for index 0 to
        // match that call.
        viewModel = new ViewModelProvider(requireActivity()).get(AthanPreviewViewModel.class);
        viewModel.setAthanItems(items);
        updateCategoryTabs();
        viewModel.updateSelectionByType(0);
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again for the next view.
        viewModel.getAthanItemsLiveData().observe(getViewLifecycleOwner(), this::submitAthanList);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The callback is registered with the fragment as lifecycle owner. It is therefore active
        // only while this fragment is started and is removed when the fragment is destroyed.
        // Pressing back pops the navigation stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroy() {
        // Previews play through the activity-scoped view model, which outlives this fragment, so
        // they are stopped before the fragment goes away.
        viewModel.stopAllPreviews();
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        // Back returns early. Any view other than the six tabs also returns without changing the
        // index, so only a tab click redraws the tabs and refilters the list.
        if (view == binding.backButton) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
            return;
        }
        if (view == binding.fajrText) {
            selectedCategory = 0;
        } else if (view == binding.chorouqText) {
            selectedCategory = 1;
        } else if (view == binding.dohrText) {
            selectedCategory = 2;
        } else if (view == binding.asrText) {
            selectedCategory = 3;
        } else if (view == binding.maghribText) {
            selectedCategory = 5;
        } else if (view == binding.ishaText) {
            selectedCategory = 6;
        } else {
            return;
        }

        updateCategoryTabs();
        viewModel.updateSelectionByType(selectedCategory);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    private void submitAthanList(List list) {
        this.adapter.submitAthans(list);
    }

    @Override
    public void onAthanClick(View view, AthanSound item) {
        // Select saves the sound's location as the athan for the current prayer, then refreshes
        // the list for the same index. It logs an event with the location as ITEM_ID. Play asks
        // the view model to toggle the preview of that item.
        if (view.getId() == R.id.ib_select) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.getLocation());

            // The setting is saved before updateSelectionByType runs again for the same index. Anything
            // that call reads from settings therefore sees the new choice.
            switch (selectedCategory) {
                case 0:
                    settings.setAthanPrayerFajr(item.getLocation());
                    viewModel.updateSelectionByType(0);
                    analytics.logEvent("click_prayer_athan_fajr", bundle);
                    break;
                case 1:
                    settings.setAthanPrayerChorouq(item.getLocation());
                    viewModel.updateSelectionByType(1);
                    analytics.logEvent("click_prayer_athan_chorouq", bundle);
                    break;
                case 2:
                    settings.setAthanPrayerDohr(item.getLocation());
                    viewModel.updateSelectionByType(2);
                    analytics.logEvent("click_prayer_athan_dohr", bundle);
                    break;
                case 3:
                    settings.setAthanPrayerAsr(item.getLocation());
                    viewModel.updateSelectionByType(3);
                    analytics.logEvent("click_prayer_athan_asr", bundle);
                    break;
                case 5:
                    settings.setAthanPrayerMaghrib(item.getLocation());
                    viewModel.updateSelectionByType(5);
                    analytics.logEvent("click_prayer_athan_maghrib", bundle);
                    break;
                case 6:
                    settings.setAthanPrayerIsha(item.getLocation());
                    viewModel.updateSelectionByType(6);
                    analytics.logEvent("click_prayer_athan_isha", bundle);
                    break;
                // For an index outside the six cases, nothing is saved, refreshed or logged.
                default:
                    return;
            }


        } else if (view.getId() == R.id.ib_play) {
            viewModel.togglePreview(item);
        }
    }
}
