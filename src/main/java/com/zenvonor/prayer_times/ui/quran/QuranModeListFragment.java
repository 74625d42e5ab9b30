/*
 * Shows the ayas of one Quran selection (a sura, hizb, juz or page) as a scrolling list, with a
 * toolbar that carries a title, back, previous and next buttons. The data comes from an
 * activity-scoped QuranCategoryViewModel. Its selection LiveData feeds bindNavigation, which fills
 * the toolbar and records navState. Its ayas LiveData feeds showQuranList, which fills the adapter
 * and scrolls to the stored bookmark. Tapping previous or next pushes a new selection and a load
 * request into the view model, and the result comes back through those same observers. Tapping an
 * aya writes it to SettingsStore as the bookmark, and the screen is kept on from onActivityCreated
 * until onDestroy.
 */
package com.zenvonor.prayer_times.ui.quran;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.adapter.QuranAdapter;
import com.zenvonor.prayer_times.binding.FragmentQuranModeListBinding;
import com.zenvonor.prayer_times.model.QuranSelection;
import com.zenvonor.prayer_times.model.Aya;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class QuranModeListFragment extends Fragment implements QuranAdapter.OnAyaClickListener, View.OnClickListener {

    /**
     * Taken from the activity's ViewModelProvider, so the selection and list survive this fragment
     * and are shared with anything else using the same activity scope.
     */
    private QuranCategoryViewModel viewModel;
    private FragmentQuranModeListBinding binding;
    private QuranAdapter adapter;
    /**
     * Replaced by a new instance every time showQuranList runs, so the toolbar's scroll-to-top
     * acts on whichever manager is current.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Last non-null selection received from the view model. It stays null until the first one
     * arrives; in that case showQuranList skips the bookmark scroll and the previous/next clicks
     * do nothing beyond logging.
     */
    private QuranSelection navState;
    /**
     * Created in onCreateView and holds the bookmark that onAyaClick writes and showQuranList
     * reads.
     */
    private SettingsStore settings;
    private FirebaseAnalytics analytics;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // This local variable shadows the viewModel field; it is the activity's StartViewModel,
        // told which fragment is current and that the banner should be hidden.
        StartViewModel viewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        viewModel.setCurrentFragment(QuranModeListFragment.class.getName());
        viewModel.setBannerVisible(false);
        // Observers use getViewLifecycleOwner(), which needs the view; onCreateView has already
        // run at this point, so binding and adapter exist when the callbacks fire.
        this.viewModel = new ViewModelProvider(requireActivity()).get(QuranCategoryViewModel.class);
        this.viewModel.selection().observe(getViewLifecycleOwner(), this::bindNavigation);
        this.viewModel.ayas().observe(getViewLifecycleOwner(), this::showQuranList);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Enabled from the start and registered with this fragment as owner, so the dispatcher
        // routes the back key here only while the fragment is at least started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Hands the list to the adapter and installs a fresh LinearLayoutManager, which drops the old
     * scroll position. It then scrolls to the bookmark only if the current mode's unit matches the
     * bookmarked unit. Stored positions are one-based, so a bookmark at position 5 of sura 2,
     * opened while sura 2 is shown, scrolls to index 4. Each branch returns, so at most one scroll
     * happens.
     */
    private void showQuranList(List quranList) {
        adapter.setAyas(quranList);
        layoutManager = new LinearLayoutManager(requireActivity());
        binding.rvQuran.setLayoutManager(layoutManager);
        if (navState != null) {
            // Restore the bookmarked position when the shown list contains the bookmark
            if (navState.isSuraMode() && (navState.getSura() != null) && navState.getSura().getNumber() == settings.getQuranBookmarkSura()) {
                layoutManager.scrollToPosition(settings.getQuranBookmarkPositionInSura() - 1);
                return;
            }
            if (navState.isHizbMode() && (navState.getHizb() != null) && navState.getHizb().getId() == settings.getQuranBookmarkHizb()) {
                layoutManager.scrollToPosition(settings.getQuranBookmarkPositionInHizb() - 1);
                return;
            }
            if (navState.isJuzMode() && (navState.getJuz() != null) && navState.getJuz().getId() == settings.getQuranBookmarkJuz()) {
                layoutManager.scrollToPosition(settings.getQuranBookmarkPositionInJuz() - 1);
                return;
            }
            // Last branch, so no return is needed after it.
            if (navState.isPageMode() && (navState.getPage() != null) && navState.getPage().getId() == settings.getQuranBookmarkPage()) {
                layoutManager.scrollToPosition(settings.getQuranBookmarkPositionInPage() - 1);
            }
        }
    }

    /**
     * Shared by the system back key and the toolbar back button; it pops this destination off the
     * navigation back stack.
     */
    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    /**
     * The parameter named settings shadows the SettingsStore field here, so inside this method it
     * means the QuranSelection. A null value is ignored and the previous navState is kept.
     */
    private void bindNavigation(QuranSelection settings) {
        if (settings == null) {
            return;
        }
        // Stored before the mode checks, so a selection whose mode flag is set but whose unit is
        // null still becomes navState, yet leaves the toolbar as it was.
        this.navState = settings;
        // The four branches follow one pattern. When a neighbouring unit exists, the button gets
        // its name or title as a tooltip, this fragment as click listener and the active icon.
        // Otherwise the listener is removed and the disabled icon is shown. Suras use getName(),
        // the other units getTitle().
        if (settings.isSuraMode() && (settings.getSura() != null)) {
            // sura view
            if (settings.getSura().getNext() != null) {
                TooltipCompat.setTooltipText(binding.ibNext, settings.getSura().getNext().getName());
                binding.ibNext.setOnClickListener(this);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_next));
            } else {
                // With the listener removed, a tap on the disabled button does not reach onClick.
                binding.ibNext.setOnClickListener(null);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            if (settings.getSura().getPrevious() != null) {
                TooltipCompat.setTooltipText(binding.ibPrevious, settings.getSura().getPrevious().getName());
                binding.ibPrevious.setOnClickListener(this);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_previous));
            } else {
                binding.ibPrevious.setOnClickListener(null);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            binding.tvTitle.setText(settings.getSura().getName());
        } else if (settings.isHizbMode() && (settings.getHizb() != null)) {
            // hizb view
            if (settings.getHizb().getNext() != null) {
                TooltipCompat.setTooltipText(binding.ibNext, settings.getHizb().getNext().getTitle());
                binding.ibNext.setOnClickListener(this);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_next));
            } else {
                binding.ibNext.setOnClickListener(null);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            if (settings.getHizb().getPrevious() != null) {
                TooltipCompat.setTooltipText(binding.ibPrevious, settings.getHizb().getPrevious().getTitle());
                binding.ibPrevious.setOnClickListener(this);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_previous));
            } else {
                binding.ibPrevious.setOnClickListener(null);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            binding.tvTitle.setText(settings.getHizb().getTitle());
        } else if (settings.isJuzMode() && (settings.getJuz() != null)) {
            // juz view
            if (settings.getJuz().getNext() != null) {
                TooltipCompat.setTooltipText(binding.ibNext, settings.getJuz().getNext().getTitle());
                binding.ibNext.setOnClickListener(this);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_next));
            } else {
                binding.ibNext.setOnClickListener(null);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            if (settings.getJuz().getPrevious() != null) {
                TooltipCompat.setTooltipText(binding.ibPrevious, settings.getJuz().getPrevious().getTitle());
                binding.ibPrevious.setOnClickListener(this);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_previous));
            } else {
                binding.ibPrevious.setOnClickListener(null);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            binding.tvTitle.setText(settings.getJuz().getTitle());
        } else if (settings.isPageMode() && (settings.getPage() != null)) {
            // page view
            if (settings.getPage().getNext() != null) {
                TooltipCompat.setTooltipText(binding.ibNext, settings.getPage().getNext().getTitle());
                binding.ibNext.setOnClickListener(this);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_next));
            } else {
                binding.ibNext.setOnClickListener(null);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            if (settings.getPage().getPrevious() != null) {
                TooltipCompat.setTooltipText(binding.ibPrevious, settings.getPage().getPrevious().getTitle());
                binding.ibPrevious.setOnClickListener(this);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_previous));
            } else {
                binding.ibPrevious.setOnClickListener(null);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            binding.tvTitle.setText(settings.getPage().getTitle());
        }
    }

    /**
     * Inflated without a container. The adapter, layout manager and SettingsStore are built here,
     * and the back button and toolbar are wired up. ibNext and ibPrevious get their listeners
     * later, in bindNavigation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(requireContext());
        binding = FragmentQuranModeListBinding.inflate(inflater);
        settings = new SettingsStore(requireActivity());
        binding.ibBack.setOnClickListener(this);
        binding.toolbar.setOnClickListener(this);
        adapter = new QuranAdapter(getContext());
        // The RecyclerView is told its size does not change with the adapter's contents, so list
        // updates need not trigger a new layout of the view itself.
        binding.rvQuran.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(requireActivity());
        binding.rvQuran.setLayoutManager(layoutManager);
        binding.rvQuran.setAdapter(adapter);
        adapter.setOnAyaClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the FLAG_KEEP_SCREEN_ON added in onActivityCreated, so the screen can turn off
        // again after leaving this list.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        // Only calls the superclass; nothing is refreshed on resume.
        super.onResume();
    }

    /**
     * Identifies the tapped view by reference to the binding's views and logs an analytics event
     * for each button before acting.
     */
    @Override
    public void onClick(View v) {
        if (v == this.binding.ibBack) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
        } else if (v == this.binding.toolbar) {
            analytics.logEvent("press_toolbar", null);
            // A tap on the toolbar jumps straight to the first aya.
            this.layoutManager.scrollToPosition(0);
        } else if (v == this.binding.ibNext) {
            analytics.logEvent("press_btn_quran_next_lm", null);
            if (navState == null) {
                return;
            }
            QuranSelection settings;
            // Builds a fresh QuranSelection with only the current mode flag and the next unit set.
            // setSelection leads to bindNavigation through the observer, and the load call leads
            // to showQuranList. Suras are loaded by getNumber(), the other units by getId(). For
            // example, in sura mode with a next sura, that sura's number is loaded and the toolbar
            // switches to its name. When no next unit exists, no branch matches and nothing
            // changes.
            if (navState.isSuraMode() && (navState.getSura() != null) && navState.getSura().getNext() != null) {
                settings = new QuranSelection();
                settings.setSuraMode(true);
                settings.setSura(navState.getSura().getNext());
                viewModel.setSelection(settings);
                viewModel.loadAyasBySura(settings.getSura().getNumber());
            } else if (navState.isHizbMode() && (navState.getHizb() != null) && navState.getHizb().getNext() != null) {
                settings = new QuranSelection();
                settings.setHizbMode(true);
                settings.setHizb(navState.getHizb().getNext());
                viewModel.setSelection(settings);
                viewModel.loadAyasByHizb(settings.getHizb().getId());
            } else if (navState.isJuzMode() && (navState.getJuz() != null) && navState.getJuz().getNext() != null) {
                settings = new QuranSelection();
                settings.setJuzMode(true);
                settings.setJuz(navState.getJuz().getNext());
                viewModel.setSelection(settings);
                viewModel.loadAyasByJuz(settings.getJuz().getId());
            } else if (navState.isPageMode() && (navState.getPage() != null) && navState.getPage().getNext() != null) {
                settings = new QuranSelection();
                settings.setPageMode(true);
                settings.setPage(navState.getPage().getNext());
                viewModel.setSelection(settings);
                viewModel.loadAyasByPage(settings.getPage().getId());
            }
        } else if (v == this.binding.ibPrevious) {
            analytics.logEvent("press_btn_quran_previous_lm", null);
            if (navState == null) {
                return;
            }
            QuranSelection settings;
            // Mirrors the next branch, using getPrevious() on the current unit in each mode.
            if (navState.isSuraMode() && (navState.getSura() != null) && navState.getSura().getPrevious() != null) {
                settings = new QuranSelection();
                settings.setSuraMode(true);
                settings.setSura(navState.getSura().getPrevious());
                viewModel.setSelection(settings);
                viewModel.loadAyasBySura(settings.getSura().getNumber());
            } else if (navState.isHizbMode() && (navState.getHizb() != null) && navState.getHizb().getPrevious() != null) {
                settings = new QuranSelection();
                settings.setHizbMode(true);
                settings.setHizb(navState.getHizb().getPrevious());
                viewModel.setSelection(settings);
                viewModel.loadAyasByHizb(settings.getHizb().getId());
            } else if (navState.isJuzMode() && (navState.getJuz() != null) && navState.getJuz().getPrevious() != null) {
                settings = new QuranSelection();
                settings.setJuzMode(true);
                settings.setJuz(navState.getJuz().getPrevious());
                viewModel.setSelection(settings);
                viewModel.loadAyasByJuz(settings.getJuz().getId());
            } else if (navState.isPageMode() && (navState.getPage() != null) && navState.getPage().getPrevious() != null) {
                settings = new QuranSelection();
                settings.setPageMode(true);
                settings.setPage(navState.getPage().getPrevious());
                viewModel.setSelection(settings);
                viewModel.loadAyasByPage(settings.getPage().getId());
            }
        }
    }

    @Override
    public void onAyaClick(Aya ayaPosition) {
        if (ayaPosition != null) {
            Bundle b;
            // Position in sura comes from getPositionInSura(), hizb from getPaddingLeft(), juz from
            // getPaddingTop() and page from getPaddingRight(). showQuranList subtracts 1 from each
            // value.
            settings.setQuranBookmarkPositionInSura(ayaPosition.getPositionInSura());
            settings.setQuranBookmarkPositionInHizb(ayaPosition.getPaddingLeft());
            settings.setQuranBookmarkPositionInJuz(ayaPosition.getPaddingTop());
            settings.setQuranBookmarkPositionInPage(ayaPosition.getPaddingRight());
            // The unit ids are stored as the bookmark too. They are compared with navState
            // in showQuranList.
            settings.setQuranBookmarkHizb(ayaPosition.getHizbId());
            settings.setQuranBookmarkJuz(ayaPosition.getJuzId());
            settings.setQuranBookmarkPage(ayaPosition.getPageId());
            settings.setQuranBookmarkSura(ayaPosition.getSuraId());
            b = new Bundle();
            // The value of getId() is sent as the event's item id.
            b.putInt(FirebaseAnalytics.Param.ITEM_ID, ayaPosition.getId());
            analytics.logEvent("click_quran_bookmark_lm", b);
            // Rebinds every row after the bookmark changes; it is skipped if onCreateView has not
            // yet created the adapter.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }
}
