/*
 * Shows the Quran divided four ways (suras, hizbs, juzs and pages) as tabs that share one
 * RecyclerView and one LinearLayoutManager. Lists and the selected tab come from LiveData in an
 * activity-scoped QuranCategoryViewModel. Each show method relabels the items, links them to their
 * neighbours and hands them to its adapter, and the tab observer swaps in the matching adapter. A
 * tab click only pushes a new CategoryTab to the view model. An item click logs an analytics
 * event, stores a QuranSelection, asks the view model to load ayas and navigates to one of two
 * reader destinations, chosen by the read-mode preference.
 */
package com.zenvonor.prayer_times.ui.quran;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.adapter.HizbAdapter;
import com.zenvonor.prayer_times.adapter.SuraAdapter;
import com.zenvonor.prayer_times.adapter.PageAdapter;
import com.zenvonor.prayer_times.adapter.JuzAdapter;
import com.zenvonor.prayer_times.binding.QuranCategoryBinding;
import com.zenvonor.prayer_times.model.Hizb;
import com.zenvonor.prayer_times.model.QuranSelection;
import com.zenvonor.prayer_times.model.QuranPage;
import com.zenvonor.prayer_times.model.CategoryTab;
import com.zenvonor.prayer_times.model.Sura;
import com.zenvonor.prayer_times.model.Juz;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One instance receives item clicks from all four adapters and clicks from the toolbar views,
 * telling them apart by callback type or by view identity.
 */
public class QuranCategoryFragment extends Fragment implements
        SuraAdapter.OnCategoryClickListener,
        HizbAdapter.OnCategoryClickListener,
        JuzAdapter.OnSubcategoryClickListener,
        View.OnClickListener,
        PageAdapter.OnSectionClickListener {

    /**
     * The four adapters and the layout manager are rebuilt in every onCreateView and cleared in
     * onDestroyView, so they are only usable while a view exists.
     */
    private SuraAdapter suraAdapter;
    private JuzAdapter juzAdapter;
    private HizbAdapter hizbAdapter;
    private PageAdapter pageAdapter;
    private QuranCategoryViewModel viewModel;
    private QuranCategoryBinding binding;
    /**
     * Shared by all four adapters, so a scroll call applies to whichever adapter is currently
     * attached.
     */
    private LinearLayoutManager layoutManager;
    private SettingsStore preferences;
    /**
     * Chosen once per view from the Arabic-number preference; a change to that preference shows up
     * only when the view is next created.
     */
    private NumberFormat numberFormat;
    private FirebaseAnalytics analytics;

    /**
     * Builds a new Sura from each source item and sets the display fields on that new object, then
     * submits the rebuilt list; an empty input gives an empty list and a tab caption with a count
     * of 0.
     */
    private void showSuras(List<Sura> suras) {
        // Tab caption is the label followed by the formatted item count, so a list of 3 gives
        // "label (3)" in the digits of the chosen locale.
        binding.tabSura.setText(String.format("%s (%s)", getString(R.string.quran_action_suwar), numberFormat.format(suras.size())));

        List<Sura> categories = new ArrayList<>();
        for (int i = 0; i < suras.size(); i++) {
            Sura category = new Sura(suras.get(i));
            // NumberFormat also groups thousands, so a value of 1234 would show as 1,234 with the
            // English locale.
            category.setName(numberFormat.format(category.getNumber()));
            // The detail text depends on the app language. English shows format and timezone,
            // French shows format and region, and any other language shows only the Arabic name.
            category.setTitle(LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_en)) ?
                    String.format("%s (%s)", category.getFormat(), category.getTimezone()) :
                    LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_fr)) ? String.format("%s (%s)", category.getFormat(), category.getRegion()) :
                            String.format("%s", category.getArabicName())
            );
            category.setLabel(String.format("%s: %s", getString(R.string.quran_msg_number_aya), numberFormat.format(category.getIndex())));
            // Link each item to its neighbours in the list
            if (i != 0) {
                // Previous is set before the item is added and next is set on the earlier item
                // after it, so for A, B, C: B.previous=A, A.next=B, C.previous=B, B.next=C; the
                // first item has no previous and the last no next.
                category.setPrevious(categories.get(i - 1));
            }
            categories.add(category);
            if (i > 0) {
                Sura previous = categories.get(i - 1);
                previous.setNext(category);
            }
        }
        // Submits only once the whole chain is linked, so the adapter never gets an item whose
        // next is still unset.
        suraAdapter.submitCategories(categories);
    }

    /**
     * Same relabel-and-link pattern as showSuras; the title is built from the juz id and the
     * summary from getBeforeMinutes, both formatted with numberFormat.
     */
    private void showJuzs(List<Juz> juzs) {
        binding.tabJuz.setText(String.format("%s (%s)", getString(R.string.quran_action_ajza), numberFormat.format(juzs.size())));

        List<Juz> subcategories = new ArrayList<>();
        for (int i = 0; i < juzs.size(); i++) {
            Juz subcategory = new Juz(juzs.get(i));
            subcategory.setTitle(String.format("%s %s %s", getString(R.string.quran_msg_juz), getString(R.string.quran_msg_number), numberFormat.format(subcategory.getId())));
            subcategory.setSummary(String.format("%s: %s", getString(R.string.quran_msg_number_aya), numberFormat.format(subcategory.getBeforeMinutes())));
            // Neighbour links follow the same two-step order as in showSuras.
            if (i != 0) {
                subcategory.setPrevious(subcategories.get(i - 1));
            }
            subcategories.add(subcategory);
            if (i > 0) {
                Juz previous = subcategories.get(i - 1);
                previous.setNext(subcategory);
            }
        }
        juzAdapter.submitSubcategories(subcategories);
    }

    /**
     * Same pattern for hizbs, with the title built from the hizb id.
     */
    private void showHizbs(List<Hizb> hizbs) {
        binding.tabHizb.setText(String.format("%s (%s)", getString(R.string.quran_action_ahzab), numberFormat.format(hizbs.size())));

        List<Hizb> categories2 = new ArrayList<>();
        for (int i = 0; i < hizbs.size(); i++) {
            Hizb category = new Hizb(hizbs.get(i));
            category.setTitle(String.format("%s %s %s", getString(R.string.quran_msg_hizb), getString(R.string.quran_msg_number), numberFormat.format(category.getId())));
            category.setSummary(String.format("%s: %s", getString(R.string.quran_msg_number_aya), numberFormat.format(category.getBeforeMinutes())));
            if (i != 0) {
                category.setPrevious(categories2.get(i - 1));
            }
            categories2.add(category);
            if (i > 0) {
                Hizb previous = categories2.get(i - 1);
                previous.setNext(category);
            }
        }
        hizbAdapter.submitCategories(categories2);
    }

    /**
     * Same pattern for pages, with the title built from the page id.
     */
    private void showPages(List<QuranPage> pages) {
        binding.tabPage.setText(String.format("%s (%s)", getString(R.string.quran_action_pages), numberFormat.format(pages.size())));

        List<QuranPage> sections = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            QuranPage section = new QuranPage(pages.get(i));
            section.setTitle(String.format("%s %s %s", getString(R.string.quran_msg_page), getString(R.string.quran_msg_number), numberFormat.format(section.getId())));
            section.setSummary(String.format("%s: %s", getString(R.string.quran_msg_number_aya), numberFormat.format(section.getBeforeMinutes())));
            if (i != 0) {
                section.setPrevious(sections.get(i - 1));
            }
            sections.add(section);
            if (i > 0) {
                QuranPage previous = sections.get(i - 1);
                previous.setNext(section);
            }
        }
        pageAdapter.submitSections(sections);
    }

    // Highlights the selected tab, shows its adapter and scrolls to the last stored (1-based) position
    private void updateCategoryTabs(CategoryTab categoryTab) {
        // The four checks are independent; if more than one flag were true, several tabs would be
        // highlighted and the last matching block (page, then juz, then hizb, then sura) would
        // decide which adapter stays attached.
        if (categoryTab.isSuraSelected()) {
            binding.tabSura.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_selected_color));
            binding.tabSura.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_toolbar_category));
            binding.recyclerView.setAdapter(suraAdapter);
            // Bookmarks are 1-based while positions are 0-based, so a stored sura bookmark of 5
            // scrolls to index 4, the fifth row.
            layoutManager.scrollToPosition(preferences.getQuranBookmarkSura() - 1);
        } else {
            binding.tabSura.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_unselected_color));
            // Removing the background drops the border drawable that marks the selected tab.
            binding.tabSura.setBackground(null);
        }
        if (categoryTab.isHizbSelected()) {
            binding.tabHizb.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_selected_color));
            binding.tabHizb.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_toolbar_category));
            binding.recyclerView.setAdapter(hizbAdapter);
            layoutManager.scrollToPosition(preferences.getQuranBookmarkHizb() - 1);
        } else {
            binding.tabHizb.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_unselected_color));
            binding.tabHizb.setBackground(null);
        }
        if (categoryTab.isJuzSelected()) {
            binding.tabJuz.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_selected_color));
            binding.tabJuz.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_toolbar_category));
            binding.recyclerView.setAdapter(juzAdapter);
            layoutManager.scrollToPosition(preferences.getQuranBookmarkJuz() - 1);
        } else {
            binding.tabJuz.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_unselected_color));
            binding.tabJuz.setBackground(null);
        }
        if (categoryTab.isPageSelected()) {
            binding.tabPage.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_selected_color));
            binding.tabPage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_toolbar_category));
            binding.recyclerView.setAdapter(pageAdapter);
            layoutManager.scrollToPosition(preferences.getQuranBookmarkPage() - 1);
        } else {
            binding.tabPage.setTextColor(ContextCompat.getColor(requireContext(), R.color.sub_toolbar_unselected_color));
            binding.tabPage.setBackground(null);
        }
    }

    /**
     * Icon reflects the stored preference, so it is called at view creation and again after each
     * toggle.
     */
    private void updateReadModeIcon() {
        if (preferences.isQuranReadMode()) {
            binding.btnReadMode.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_read_mode));
        } else {
            binding.btnReadMode.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_list_mode));
        }
    }

    /**
     * Used for both the on-screen back button and the system back callback, so both pop the same
     * navigation back stack.
     */
    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    private void navigateToReader(View view) {
        boolean readMode = preferences.isQuranReadMode();
        // Read mode chooses the spannable reader destination; otherwise the plain reader
        // destination is used.
        NavDirections action = readMode ? QuranCategoryDirections.actionQuranSpannableFragment() : QuranCategoryDirections.actionQuranFragment();
        Navigation.findNavController(view).navigate(action);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so binding, adapters and numberFormat already exist when the
        // observers below first fire.
        super.onActivityCreated(savedInstanceState);

        // Activity-scoped, so the host sees which fragment is current and hides the banner while
        // this list is shown.
        StartViewModel startViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        startViewModel.setCurrentFragment(QuranCategoryFragment.class.getName());
        startViewModel.setBannerVisible(false);

        // Taken from the activity's provider, so every fragment of the same activity that asks it
        // for this class gets the same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(QuranCategoryViewModel.class);
        // Observers are tied to the view lifecycle, so they stop at onDestroyView before binding
        // is cleared; a newly created view gets the latest values again, which re-attaches an
        // adapter.
        viewModel.suras().observe(getViewLifecycleOwner(), this::showSuras);
        viewModel.hizbs().observe(getViewLifecycleOwner(), this::showHizbs);
        viewModel.juzs().observe(getViewLifecycleOwner(), this::showJuzs);
        viewModel.pages().observe(getViewLifecycleOwner(), this::showPages);
        viewModel.categoryTab().observe(getViewLifecycleOwner(), this::updateCategoryTabs);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Enabled from the start, so system back is always taken over and routed to navigateBack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onClick(View view) {
        QuranCategoryViewModel categoryViewModel;
        CategoryTab categoryTab;
        if (view == binding.ibBack) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
        } else if (view == binding.toolbar) {
            analytics.logEvent("press_toolbar", null);
            // A toolbar tap jumps to the top of whichever list is attached.
            layoutManager.scrollToPosition(0);
        } else if (view == binding.tabSura) {
            analytics.logEvent("press_btn_quran_sura", null);
            categoryViewModel = viewModel;
            // Exactly one flag is true; the view model's categoryTab observer then updates the tab
            // styles, adapter and scroll, so the click itself touches no UI.
            categoryTab = new CategoryTab(true, false, false, false);
            categoryViewModel.setCategoryTab(categoryTab);
        } else if (view == binding.tabHizb) {
            analytics.logEvent("press_btn_quran_hizb", null);
            categoryViewModel = viewModel;
            categoryTab = new CategoryTab(false, true, false, false);
            categoryViewModel.setCategoryTab(categoryTab);
        } else if (view == binding.tabJuz) {
            analytics.logEvent("press_btn_quran_juz", null);
            categoryViewModel = viewModel;
            categoryTab = new CategoryTab(false, false, true, false);
            categoryViewModel.setCategoryTab(categoryTab);
        } else if (view == binding.tabPage) {
            analytics.logEvent("press_btn_quran_page", null);
            categoryViewModel = viewModel;
            categoryTab = new CategoryTab(false, false, false, true);
            categoryViewModel.setCategoryTab(categoryTab);
        } else if (view == binding.btnReadMode) {
            Bundle bundle = new Bundle();
            // Flips the stored preference first; the icon, toast and logged value all read the new
            // stored value back.
            preferences.setQuranReadMode(!preferences.isQuranReadMode());
            updateReadModeIcon();
            if (preferences.isQuranReadMode()) {
                bundle.putBoolean("value", true);
                Toast.makeText(requireContext(), getString(R.string.quran_action_reading_mode_is_enabled), Toast.LENGTH_LONG).show();
            } else {
                bundle.putBoolean("value", false);
                Toast.makeText(requireContext(), getString(R.string.quran_action_reading_mode_disabled), Toast.LENGTH_LONG).show();
            }
            analytics.logEvent("press_btn_quran_read_mode", bundle);
        } else if (view == binding.btnSettings) {
            analytics.logEvent("press_btn_quran_settings", null);
            // Settings opens through its own navigation action, independent of read mode.
            Navigation.findNavController(view).navigate(QuranCategoryDirections.actionQuranSettingsFragment());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Analytics, preferences and numberFormat are set up here because the show methods and
        // click handlers use them once observers start.
        analytics = FirebaseAnalytics.getInstance(requireContext());
        preferences = new SettingsStore(requireContext());
        // Arabic locale when the preference is on, English otherwise.
        numberFormat = NumberFormat.getInstance(preferences.isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);

        binding = QuranCategoryBinding.inflate(inflater);
        // Sets the read-mode icon before any click can toggle it.
        updateReadModeIcon();

        binding.ibBack.setOnClickListener(this);
        binding.toolbar.setOnClickListener(this);
        binding.tabHizb.setOnClickListener(this);
        binding.tabJuz.setOnClickListener(this);
        binding.tabSura.setOnClickListener(this);
        binding.tabPage.setOnClickListener(this);
        binding.btnReadMode.setOnClickListener(this);

        // The single layout manager is attached once; adapters are swapped later by
        // updateCategoryTabs.
        layoutManager = new LinearLayoutManager(requireActivity());
        suraAdapter = new SuraAdapter(getContext());
        suraAdapter.setOnCategoryClickListener(this);
        juzAdapter = new JuzAdapter(getContext());
        juzAdapter.setOnSubcategoryClickListener(this);
        hizbAdapter = new HizbAdapter(getContext());
        hizbAdapter.setOnCategoryClickListener(this);
        pageAdapter = new PageAdapter(getContext());
        pageAdapter.setOnSectionClickListener(this);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.btnSettings.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView builds these again for the next view.
        binding = null;
        // Clearing the layout manager and adapters together with binding leaves nothing that
        // points at the destroyed view.
        layoutManager = null;
        suraAdapter = null;
        juzAdapter = null;
        hizbAdapter = null;
        pageAdapter = null;
    }

    @Override
    public void onResume() {
        // Only defers to the base class; the screen is refreshed through the observers, not here.
        super.onResume();
    }

    @Override
    public void onCategoryClick(View view, Sura category) {
        // A null item is ignored: nothing is logged, stored or navigated.
        if (category != null) {
            // The sura event is logged only when its format text is non-empty; a format of "Two
            // Words" is logged as item_name "two_words".
            if (!TextUtils.isEmpty(category.getFormat())) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("read_mode", preferences.isQuranReadMode());
                bundle.putString("item_name", category.getFormat().replace(" ", "_").toLowerCase());
                analytics.logEvent("click_quran_sura", bundle);
            }
            QuranSelection alarmSettings = new QuranSelection();
            alarmSettings.setSuraMode(true);
            // Each click handler sets exactly one flag and one target on a fresh QuranSelection. It
            // stores that selection in the activity-scoped view model before navigating.
            alarmSettings.setSura(category);
            // The selection is stored and the aya load requested before navigation starts.
            viewModel.setSelection(alarmSettings);
            // Ayas are requested by the sura's number, the same value shown as the item name.
            viewModel.loadAyasBySura(category.getNumber());
            navigateToReader(view);
        }
    }

    @Override
    public void onCategoryClick(View view, Hizb section) {
        // Unlike suras, hizb clicks are always logged, keyed by the numeric id.
        if (section != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("read_mode", preferences.isQuranReadMode());
            bundle.putInt("item_id", section.getId());
            analytics.logEvent("click_quran_hizb", bundle);
            QuranSelection alarmSettings = new QuranSelection();
            alarmSettings.setHizbMode(true);
            alarmSettings.setHizb(section);
            viewModel.setSelection(alarmSettings);
            // Loads by hizb id, the same id used for the title in showHizbs.
            viewModel.loadAyasByHizb(section.getId());
            navigateToReader(view);
        }
    }

    @Override
    public void onSubcategoryClick(View view, Juz category2) {
        // Same flow as the hizb handler, using the juz flag and the juz id.
        if (category2 != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("read_mode", preferences.isQuranReadMode());
            bundle.putInt("item_id", category2.getId());
            analytics.logEvent("click_quran_juz", bundle);
            QuranSelection alarmSettings = new QuranSelection();
            alarmSettings.setJuzMode(true);
            alarmSettings.setJuz(category2);
            viewModel.setSelection(alarmSettings);
            viewModel.loadAyasByJuz(category2.getId());
            navigateToReader(view);
        }
    }

    @Override
    public void onSectionClick(View view, QuranPage section) {
        // Same flow again for pages, keyed by page id.
        if (section != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("read_mode", preferences.isQuranReadMode());
            bundle.putInt("item_id", section.getId());
            analytics.logEvent("click_quran_page", bundle);
            QuranSelection alarmSettings = new QuranSelection();
            alarmSettings.setPageMode(true);
            alarmSettings.setPage(section);
            viewModel.setSelection(alarmSettings);
            viewModel.loadAyasByPage(section.getId());
            navigateToReader(view);
        }
    }
}
