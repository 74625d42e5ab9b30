/*
 * Shows the audio categories and the tracks of the selected one, driven by an AudioViewModel
 * scoped to the host activity. onCreateView builds the binding and both RecyclerViews.
 * onActivityCreated then observes the model's status, selected category, selected track, category
 * list and track list, and each value is routed to a helper that writes to those views. Category
 * and track taps log an analytics event and are handed to selectCategory or playTrack. System back
 * and the back button both pop the navigation back stack.
 */
package com.zenvonor.prayer_times.ui.audio;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.adapters.media.AudioTrackAdapter;
import com.zenvonor.prayer_times.adapters.media.AudioCategoryAdapter;
import com.zenvonor.prayer_times.binding.FragmentAudioBinding;
import com.zenvonor.prayer_times.model.KeyLabelPair;
import com.zenvonor.prayer_times.model.AudioCategory;
import com.zenvonor.prayer_times.model.MediaItem;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class AudioFragment extends Fragment implements View.OnClickListener
        , AudioCategoryAdapter.OnImageItemClickListener
        , AudioTrackAdapter.OnTrackClickListener {

    /**
     * Taken from the activity's ViewModelProvider, so the loaded lists and any running player
     * outlive this fragment.
     */
    private AudioViewModel viewModel;
    private LinearLayoutManager categoryLayoutManager;
    private LinearLayoutManager trackLayoutManager;
    private FragmentAudioBinding binding;
    private AudioCategoryAdapter categoryAdapter;
    private AudioTrackAdapter trackAdapter;
    private FirebaseAnalytics analytics;

    /**
     * getCount is the track's index among the accepted tracks of its category, the same order the
     * track adapter shows. It therefore serves as the adapter position. A null selection leaves
     * the scroll where it is.
     */
    private void scrollToTrack(MediaItem selected) {
        if (selected != null){
            trackLayoutManager.scrollToPosition(selected.getCount());
        }
    }

    /**
     * The model posts null when loading finds nothing, so the adapter keeps whatever items it
     * already had.
     */
    private void showCategories(List categories) {
        if (categories!= null){
            categoryAdapter.setItems(categories);
        }
    }

    private void showTracks(List tracks) {
        if (tracks != null){
            trackAdapter.submitTracks(tracks);
        }
    }

    /**
     * A key that matches none of the branches below leaves the alert exactly as it was.
     */
    private void showStatus(KeyLabelPair pair) {
        // No status, or codes 1000 and 1100: hide the alert
        if ((pair == null) || (pair.getKey() == 1000) || (pair.getKey() == 1100)){
            binding.tvAlert.setText("");
            binding.ivAlert.setImageResource(R.drawable.ic_alert_alert);
            binding.containerAlert.setVisibility(View.GONE);
        } else if (pair.getKey() == 1001) {
            // 1001 is posted by fetchCategories while the catalogue request is in flight.
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_wait);
            binding.tvAlert.setText(getString(R.string.audio_warn_please_wait_db));
        } else if (pair.getKey() == 1002) {
            // 1002 means parsing succeeded but left no category or no track.
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_alert);
            binding.tvAlert.setText(getString(R.string.audio_error_db_empty));
        } else if (pair.getKey() == 1003) {
            // 1003 means the request failed and nothing had been loaded before.
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
            binding.tvAlert.setText(getString(R.string.audio_error_load_db));
        } else if (pair.getKey() == 1004) {
            // 1004 means the response JSON could not be read.
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
            binding.tvAlert.setText(getString(R.string.audio_error_use_db));
        } else if (pair.getKey() == 1101) {
            // 1101 and 1103 come from the player's error callback and are split on the error type.
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
            binding.tvAlert.setText(getString(R.string.audio_error_player_type_source));
        } else if (pair.getKey() == 1103) {
            binding.containerAlert.setVisibility(View.VISIBLE);
            binding.ivAlert.setImageResource(R.drawable.ic_alert_error);
            binding.tvAlert.setText(getString(R.string.audio_error_player_type_other));
        }
    }

    /**
     * Shared by the system back callback and the back button.
     */
    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    /**
     * The fields come from parseCategories: title holds the JSON "title" and note its "note",
     * while country holds "title_trans" and address "note_trans". Arabic shows the untranslated
     * pair and other languages the translated one.
     */
    private void showCategory(AudioCategory selected) {
        if (selected != null) {

			// sortOrder is the category's index in the server's JSON array, used here as the
			// adapter position.
			categoryLayoutManager.scrollToPosition(selected.getSortOrder());

            // The language is compared with the lang_ar string resource, not with a fixed code.
            String language = LocaleHelper.getLanguage(requireContext());
            String arabic = getString(R.string.lang_ar);
            if (language.equals(arabic)){
            	binding.tvTitle.setText(selected.getTitle());
                binding.tvTitleAlt.setText(selected.getNote());
            } else {
                binding.tvTitle.setText(selected.getCountry());
                binding.tvTitleAlt.setText(selected.getAddress());
            }
            binding.tvTitleAlt.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setText(getText(R.string.title_audio));
            binding.tvTitleAlt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageSelected(AudioCategory item) {
        if (item != null) {

			if (!TextUtils.isEmpty(item.getCountry())){
                Bundle extra = new Bundle();
                extra.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getCountry().replace(" ", "_").toLowerCase());
                analytics.logEvent("click_audio_category", extra);
            }

            viewModel.selectCategory(item);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = requireActivity();
        // Records this fragment's class name on the activity-scoped StartViewModel.
        StartViewModel activityViewModel = new ViewModelProvider(activity).get(StartViewModel.class);
        activityViewModel.setCurrentFragment(AudioFragment.class.getName());
        viewModel = new ViewModelProvider(activity).get(AudioViewModel.class);
        // Cleared again in onDestroy.
        viewModel.setActive(true);
        // Status must be observed before categories. getCategories starts the fetch on its first
        // call, and the fetch writes to status straight away, so status has to exist by then.
        viewModel.getStatus().observe(getViewLifecycleOwner(), this::showStatus);
        viewModel.getSelectedCategory().observe(getViewLifecycleOwner(), this::showCategory);
        viewModel.getSelectedTrack().observe(getViewLifecycleOwner(), this::scrollToTrack);
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::showCategories);
        viewModel.getTracks().observe(getViewLifecycleOwner(), this::showTracks);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so the dispatcher calls it only while
        // the fragment is at least started and drops it when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener.
        if (v == binding.ibBack) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(requireContext());
        // Inflated without a parent; the fragment attaches the root it returns.
        binding = FragmentAudioBinding.inflate(inflater);
        binding.ibBack.setOnClickListener(this);

        categoryLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        categoryAdapter = new AudioCategoryAdapter(getContext());
        categoryAdapter.setOnImageItemClickListener(this);
        binding.rvAudioCategory.setHasFixedSize(true);
        binding.rvAudioCategory.setLayoutManager(categoryLayoutManager);
        binding.rvAudioCategory.setAdapter(categoryAdapter);
        // With no item animator, lists re-submitted on every selection or featured-flag change
        // redraw without change animations.
        binding.rvAudioCategory.setItemAnimator(null);

        trackLayoutManager = new LinearLayoutManager(requireContext());
        trackAdapter = new AudioTrackAdapter(getContext());
        trackAdapter.setOnTrackClickListener(this);
        binding.rvAudio.setHasFixedSize(true);
        binding.rvAudio.setLayoutManager(trackLayoutManager);
        binding.rvAudio.setAdapter(trackAdapter);
        binding.rvAudio.setItemAnimator(null);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Only the flag is cleared; the player keeps running until the activity-scoped model's
        // onCleared releases it.
        viewModel.setActive(false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTrackClick(MediaItem item) {
        // playTrack releases any current player first. It then stops if this track is already
        // featured, or starts playback from it otherwise. The analytics name is normalised the
        // same way as in onImageSelected.
        if (item != null) {

			if (!TextUtils.isEmpty(item.getFooter())){
                Bundle extra = new Bundle();
                extra.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getFooter().replace(" ", "_").toLowerCase());
                analytics.logEvent("click_audio", extra);
            }

			viewModel.playTrack(item);
        }
    }
}
