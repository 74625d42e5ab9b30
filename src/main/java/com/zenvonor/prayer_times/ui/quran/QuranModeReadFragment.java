/*
 * Shows one unit of Quran text (a sura, hizb, juz or page, depending on which mode flag the
 * current QuranSelection has) as a single block of styled text, and lets the reader bookmark a
 * verse by tapping it. An activity-scoped QuranCategoryViewModel feeds two observers. Selection
 * changes go to bindPosition, which stores position and sets the titles and the next and previous
 * buttons. Verse lists go through scheduleRender to renderVerses, which builds the text from
 * position and the bookmark kept in SettingsStore. Next and previous taps publish a selection for
 * the neighbouring unit and ask for its verses, so both observers run again and the screen scrolls
 * to the bookmarked verse when the shown unit is the bookmarked one.
 */
package com.zenvonor.prayer_times.ui.quran;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.FragmentQuranModeReadBinding;
import com.zenvonor.prayer_times.model.QuranSelection;
import com.zenvonor.prayer_times.model.Aya;
import com.zenvonor.prayer_times.settings.CustomTypefaceSpan;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as its own click listener. The back button and toolbar are wired in onCreateView, but the
 * next and previous buttons are wired only in bindPosition, so they do nothing until a selection
 * has arrived.
 */
public class QuranModeReadFragment extends Fragment implements View.OnClickListener {
    private FragmentQuranModeReadBinding binding;
    private FirebaseAnalytics analytics;
    private SettingsStore prefs;
    private QuranCategoryViewModel viewModel;
    /**
     * Formats unit ids in the header and verse numbers in the text using an Arabic locale.
     */
    private NumberFormat numberFormat;
    /**
     * Typeface applied only to the verse-number markers; the verse text gets its own font in
     * onCreateView.
     */
    private Typeface quranTypeface;
    /**
     * Last selection received from the ViewModel. It is null until bindPosition first runs, which
     * is why the next and previous handlers return early on null.
     */
    private QuranSelection position;

    /**
     * Layout line of the bookmarked verse, or -1 while unknown. updateDrawState fills it only
     * while it is -1, and a verse tap and scrollToSelectedLine overwrite it.
     */
    private int selectedLine = -1;

    /**
     * End offset of the bookmarked verse in the rendered text, or -1 when the shown unit does not
     * hold it. Set anew by each render; the posted scroll takes its line from it.
     */
    private int selectedOffset = -1;

    /**
     * Inflates the view and applies the styles that depend on settings rather than data: the verse
     * font, the text size and the static click listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        analytics = FirebaseAnalytics.getInstance(requireContext());

        binding = FragmentQuranModeReadBinding.inflate(inflater);

        prefs = new SettingsStore(requireActivity());

        numberFormat = NumberFormat.getInstance(new Locale("ar"));

        // Loaded once per view and reused by every CustomTypefaceSpan that renderVerses creates
        // for verse numbers.
        quranTypeface = Typeface.createFromAsset(requireContext().getAssets(), requireContext().getString(R.string.font_quran_number));

        Typeface typeface;

        // Each of the values 10, 11 and 13 picks its own font asset. Any other value, 12 included,
        // falls to the last branch.
        if (prefs.getV210325QuranFont() == 10) {
            typeface = Typeface.createFromAsset(requireContext().getAssets(), requireContext().getString(R.string.font_quran_mequran));
        } else if (prefs.getV210325QuranFont() == 11) {
            typeface = Typeface.createFromAsset(requireContext().getAssets(), requireContext().getString(R.string.font_quran_qalam));
        } else if (prefs.getV210325QuranFont() == 13) {
            typeface = Typeface.createFromAsset(requireContext().getAssets(), requireContext().getString(R.string.font_quran_arajozoor));
        } else {
            typeface = Typeface.createFromAsset(requireContext().getAssets(), requireContext().getString(R.string.font_quran_uthaman_taha));

        }
        binding.tvQuranReadMode.setTypeface(typeface);

        // The single-argument setTextSize treats the stored value as scaled pixels (sp).
        binding.tvQuranReadMode.setTextSize(prefs.getV210325QuranFontSize());

        binding.ibBack.setOnClickListener(this);

        binding.toolbar.setOnClickListener(this);

        return binding.getRoot();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Back presses are routed through navigateBack so that the system back and the toolbar
        // back button pop the same navigation entry.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        // Passing this fragment as the lifecycle owner keeps the callback active only while the
        // fragment is started, and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(QuranModeReadFragment.this, callback);
    }


    /**
     * Runs after the view exists, so observers can be tied to the view lifecycle. It also sets
     * window flags that onDestroy clears again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Keep the screen on while reading.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The StartViewModel is scoped to the activity, so the host sees which screen is showing
        // and hides its banner while reading.
        StartViewModel startViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        startViewModel.setCurrentFragment(QuranModeReadFragment.class.getName());
        startViewModel.setBannerVisible(false);

        viewModel = new ViewModelProvider(requireActivity()).get(QuranCategoryViewModel.class);

        // getViewLifecycleOwner drops both observers when the view is destroyed, so a rebuilt view
        // gets fresh ones and no stale binding is touched.
        viewModel.selection().observe(getViewLifecycleOwner(), this::bindPosition);

        viewModel.ayas().observe(getViewLifecycleOwner(), this::scheduleRender);

    }


    /**
     * Identifies the tapped view by reference against the binding. Next and previous build a fresh
     * selection in the same mode as position, holding only the neighbouring unit.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.ibBack) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
        } else if (v == binding.toolbar) {
            analytics.logEvent("press_toolbar", null);
            // A toolbar tap returns the reading area to the top.
            binding.nsvQuranReadMode.smoothScrollTo(0, 0);
        } else if (v == binding.ibNext) {
            analytics.logEvent("press_btn_quran_next_rm", null);

            if (position == null) return;
            // Modes are tested in the order sura, hizb, juz, page. A branch is taken only when its
            // neighbour exists, so at the last unit nothing happens.
            if (position.isSuraMode() && position.getSura() != null && position.getSura().getNext() != null) {
                QuranSelection selection = new QuranSelection();
                selection.setSuraMode(true);
                selection.setSura(position.getSura().getNext());
                // renderVerses reads position for headings and for the scroll decision, so the
                // selection is published before the verse load is requested.
                viewModel.setSelection(selection);
                viewModel.loadAyasBySura(selection.getSura().getNumber());
            } else if (position.isHizbMode() && position.getHizb() != null && position.getHizb().getNext() != null) {
                QuranSelection selection = new QuranSelection();
                selection.setHizbMode(true);
                selection.setHizb(position.getHizb().getNext());
                viewModel.setSelection(selection);
                viewModel.loadAyasByHizb(selection.getHizb().getId());
            } else if (position.isJuzMode() && position.getJuz() != null && position.getJuz().getNext() != null) {
                QuranSelection selection = new QuranSelection();
                selection.setJuzMode(true);
                selection.setJuz(position.getJuz().getNext());
                viewModel.setSelection(selection);
                viewModel.loadAyasByJuz(selection.getJuz().getId());

            } else if (position.isPageMode() && position.getPage() != null && position.getPage().getNext() != null) {

                QuranSelection selection = new QuranSelection();
                selection.setPageMode(true);
                selection.setPage(position.getPage().getNext());
                viewModel.setSelection(selection);
                viewModel.loadAyasByPage(selection.getPage().getId());

            }


        } else if (v == binding.ibPrevious) {
            // Mirrors the next branch, using getPrevious for each mode and the same mode order.
            analytics.logEvent("press_btn_quran_previous_rm", null);
            if (position == null) return;
            if (position.isSuraMode() && position.getSura() != null && position.getSura().getPrevious() != null) {
                QuranSelection selection = new QuranSelection();
                selection.setSuraMode(true);
                selection.setSura(position.getSura().getPrevious());
                viewModel.setSelection(selection);
                viewModel.loadAyasBySura(selection.getSura().getNumber());
            } else if (position.isHizbMode() && position.getHizb() != null && position.getHizb().getPrevious() != null) {
                QuranSelection selection = new QuranSelection();
                selection.setHizbMode(true);
                selection.setHizb(position.getHizb().getPrevious());
                viewModel.setSelection(selection);
                viewModel.loadAyasByHizb(selection.getHizb().getId());
            } else if (position.isJuzMode() && position.getJuz() != null && position.getJuz().getPrevious() != null) {
                QuranSelection selection = new QuranSelection();
                selection.setJuzMode(true);
                selection.setJuz(position.getJuz().getPrevious());
                viewModel.setSelection(selection);
                viewModel.loadAyasByJuz(selection.getJuz().getId());
            } else if (position.isPageMode() && position.getPage() != null && position.getPage().getPrevious() != null) {
                QuranSelection selection = new QuranSelection();
                selection.setPageMode(true);
                selection.setPage(position.getPage().getPrevious());
                viewModel.setSelection(selection);
                viewModel.loadAyasByPage(selection.getPage().getId());
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the keep-screen-on flag added in onActivityCreated, so the window stops staying
        // awake once the reader is gone.
        requireActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Pops one entry from the navigation stack found from this fragment's view, so it needs a view
     * to exist.
     */
    private void navigateBack() {
        NavController navController = Navigation.findNavController(requireView());
        navController.popBackStack();
    }

    /**
     * A null selection is ignored and the previous position is kept. Only the first mode whose
     * flag is set and whose unit is non-null updates the header. For each neighbour, the button
     * either shows that neighbour's title as a tooltip and listens for taps, or loses its listener
     * and shows the disabled icon.
     */
    private void bindPosition(QuranSelection selection) {
        if (selection == null) return;
        position = selection;
        if (selection.isSuraMode() && selection.getSura() != null) {

            if (selection.getSura().getNext() != null) {
                TooltipCompat.setTooltipText(binding.ibNext, selection.getSura().getNext().getTitle());

                binding.ibNext.setOnClickListener(this);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_next));
            } else {
                // Clearing the listener is what disables the button; the empty icon only shows it.
                binding.ibNext.setOnClickListener(null);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            if (selection.getSura().getPrevious() != null) {
                TooltipCompat.setTooltipText(binding.ibPrevious, selection.getSura().getPrevious().getTitle());

                binding.ibPrevious.setOnClickListener(this);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_previous));
            } else {
                binding.ibPrevious.setOnClickListener(null);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }

            binding.tvTitle.setText(selection.getSura().getTitle());

            // The sura header pairs the label with the Arabic sura name. The hizb, juz and page
            // headers below pair their label with the id formatted by numberFormat instead.
            binding.tvQuranTitle.setText(String.format("%s %s", getString(R.string.quran_sura_not_translate), selection.getSura().getArabicName()));
        } else if (selection.isHizbMode() && selection.getHizb() != null) {

            if (selection.getHizb().getNext() != null) {
                TooltipCompat.setTooltipText(binding.ibNext, selection.getHizb().getNext().getTitle());

                binding.ibNext.setOnClickListener(this);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_next));
            } else {
                binding.ibNext.setOnClickListener(null);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            if (selection.getHizb().getPrevious() != null) {
                TooltipCompat.setTooltipText(binding.ibPrevious, selection.getHizb().getPrevious().getTitle());

                binding.ibPrevious.setOnClickListener(this);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_previous));
            } else {
                binding.ibPrevious.setOnClickListener(null);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            binding.tvTitle.setText(selection.getHizb().getTitle());
            // Example: for hizb 7, the header is the hizb label, a space, and 7 written through
            // the Arabic-locale formatter.
            binding.tvQuranTitle.setText(String.format("%s %s", getString(R.string.quran_hizb_not_translate), numberFormat.format(selection.getHizb().getId())));
        } else if (selection.isJuzMode() && selection.getJuz() != null) {

            if (selection.getJuz().getNext() != null) {
                TooltipCompat.setTooltipText(binding.ibNext, selection.getJuz().getNext().getTitle());

                binding.ibNext.setOnClickListener(this);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_next));
            } else {
                binding.ibNext.setOnClickListener(null);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            if (selection.getJuz().getPrevious() != null) {
                TooltipCompat.setTooltipText(binding.ibPrevious, selection.getJuz().getPrevious().getTitle());

                binding.ibPrevious.setOnClickListener(this);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_previous));
            } else {
                binding.ibPrevious.setOnClickListener(null);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            binding.tvTitle.setText(selection.getJuz().getTitle());
            binding.tvQuranTitle.setText(String.format("%s %s", getString(R.string.quran_juz_not_translate), numberFormat.format(selection.getJuz().getId())));
        } else if (selection.isPageMode() && selection.getPage() != null) {

            if (selection.getPage().getNext() != null) {
                TooltipCompat.setTooltipText(binding.ibNext, selection.getPage().getNext().getTitle());

                binding.ibNext.setOnClickListener(this);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_next));
            } else {
                binding.ibNext.setOnClickListener(null);
                binding.ibNext.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            if (selection.getPage().getPrevious() != null) {
                TooltipCompat.setTooltipText(binding.ibPrevious, selection.getPage().getPrevious().getTitle());

                binding.ibPrevious.setOnClickListener(this);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_previous));
            } else {
                binding.ibPrevious.setOnClickListener(null);
                binding.ibPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_empty_disabled));
            }
            binding.tvTitle.setText(selection.getPage().getTitle());
            binding.tvQuranTitle.setText(String.format("%s %s", getString(R.string.quran_page_not_translate), numberFormat.format(selection.getPage().getId())));
        }

    }

    private void renderVersesNow(List<Aya> verses) {
        renderVerses(verses);
    }

    /**
     * Posts the render to the scroll view's message queue so it runs on a later pass of the main
     * loop rather than inside the observer callback.
     */
    private void scheduleRender(List<Aya> verses) {
        binding.nsvQuranReadMode.post(() -> renderVersesNow(verses));
    }

    /**
     * Does nothing before the text has a layout or when no bookmarked verse was rendered
     * (selectedOffset -1). Otherwise it converts the character offset to its line and scrolls so
     * that line's top reaches the top of the view.
     */
    private void scrollToSelectedLine() {
        Layout layout = binding.tvQuranReadMode.getLayout();
        if (layout != null && selectedOffset >= 0) {
            selectedLine = layout.getLineForOffset(selectedOffset);
            int top = layout.getLineTop(selectedLine);
            binding.nsvQuranReadMode.smoothScrollTo(0, top);
        }
    }

    /**
     * Rebuilds the whole text from the verse list and relies on position having been set by
     * bindPosition. Each verse becomes its title, wrapped in a ClickableSpan, then a number marker
     * and a space; sura starts also get a heading and a basmala where those apply.
     */
    private void renderVerses(List<Aya> verses) {

        Drawable d = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_quran_bismillah);
        Objects.requireNonNull(d);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Reset before the loop so that a unit without the bookmarked verse leaves it at -1 and
        // scrollToSelectedLine skips the scroll.
        selectedOffset = -1;

        for (int i = 0; i < verses.size(); i++) {

            // Example: if the verse at index 5 opens a new sura, two newlines first put a blank
            // line after the previous sura; at index 0 no newlines are added.
            if (verses.get(i).getPositionInSura() == 1) {
                if (i != 0) {
                    sb.append("\n");
                    sb.append("\n");
                }
                // A verse with getPositionInSura() == 1 starts a sura. Outside sura mode, a unit can span
                // several suras, so a coloured sura heading is added inline. In sura mode the
                // toolbar already shows the name.
                if (!position.isSuraMode()) {
                    String surah = getString(R.string.quran_sura_not_translate) + " " + verses.get(i).getSura().getArabicName();
                    sb.append(surah);
                    // Both spans cover exactly the heading text just appended, measured back from
                    // the builder's end.
                    sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.quran_sub_title_color)), sb.length() - surah.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new RelativeSizeSpan(1.2f), sb.length() - surah.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append("\n");
                }
                // The basmala line is added only for suras whose offset is 1.
                if (verses.get(i).getSura().getOffset() == 1) {
                    sb.append(getString(R.string.quran_bismillah_not_translate));
                    // The colour span covers only the basmala text; the space after it is
                    // unstyled.
                    sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.quran_bismilah_color)), sb.length() - getString(R.string.quran_bismillah_not_translate).length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    sb.append(" ");
                }
            }

            sb.append(verses.get(i).getTitle());

            // A final copy of the index, because the anonymous span must capture an effectively
            // final variable.
            int finalI = i;
            ClickableSpan clickableSpan;
            clickableSpan = new ClickableSpan() {

                // Runs whenever the text is drawn, so colours follow the stored bookmark at draw
                // time. After a tap and invalidate, the old verse loses the selected colour and
                // the new one gains it.
                @Override
                public void updateDrawState(TextPaint ds) {
                    // A verse is shown as bookmarked only when both its getPositionInSura and getSuraId
                    // values match the stored bookmark. Every other verse gets the normal verse
                    // colour.
                    if (verses.get(finalI).getPositionInSura() == prefs.getQuranBookmarkPositionInSura() && verses.get(finalI).getSuraId() == prefs.getQuranBookmarkSura()) {
                        ds.linkColor = ContextCompat.getColor(requireContext(), R.color.quran_aya_selected_color);

                        // The line is computed only once, the first time the bookmarked verse is
                        // drawn, from the end of this span.
                        if (selectedLine == -1) {
                            double spanEnd = sb.getSpanEnd(this);
                            Layout layout = binding.tvQuranReadMode.getLayout();
                            selectedLine = layout.getLineForOffset((int) spanEnd);
                        }
                    } else {
                        ds.linkColor = ContextCompat.getColor(requireContext(), R.color.quran_aya_color);
                    }
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }

                // Saves the tapped verse as the bookmark. Its sura position, getPaddingLeft,
                // getPaddingTop and getPaddingRight go to the in-sura, hizb, juz and page position
                // settings, followed by its hizb, juz, page and sura ids.
                @Override
                public void onClick(View textView) {
                    prefs.setQuranBookmarkPositionInSura(verses.get(finalI).getPositionInSura());
                    prefs.setQuranBookmarkPositionInHizb(verses.get(finalI).getPaddingLeft());
                    prefs.setQuranBookmarkPositionInJuz(verses.get(finalI).getPaddingTop());
                    prefs.setQuranBookmarkPositionInPage(verses.get(finalI).getPaddingRight());

                    prefs.setQuranBookmarkHizb(verses.get(finalI).getHizbId());
                    prefs.setQuranBookmarkJuz(verses.get(finalI).getJuzId());
                    prefs.setQuranBookmarkPage(verses.get(finalI).getPageId());

                    prefs.setQuranBookmarkSura(verses.get(finalI).getSuraId());

                    Bundle bundle = new Bundle();
                    bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, verses.get(finalI).getId());
                    analytics.logEvent("click_quran_bookmark_rm", bundle);
                    // The span end locates the line of the newly bookmarked verse, so selectedLine
                    // follows the tap.
                    double spanEnd = sb.getSpanEnd(this);
                    Layout layout = binding.tvQuranReadMode.getLayout();
                    selectedLine = layout.getLineForOffset((int) spanEnd);
                    // Forces a redraw so updateDrawState recolours the verses against the new
                    // bookmark.
                    textView.invalidate();
                }
            };

            // The span starts at the builder length minus the title length, so it covers exactly
            // the title just appended and none of the number marker.
            sb.setSpan(clickableSpan, sb.length() - verses.get(i).getTitle().length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: if the bookmarked verse's title ends at character 840, selectedOffset
            // becomes 840. That offset is the end of the title, before the space and the number
            // marker.
            if (verses.get(i).getPositionInSura() == prefs.getQuranBookmarkPositionInSura() && verses.get(i).getSuraId() == prefs.getQuranBookmarkSura()) {
                selectedOffset = sb.length();
            }

            // Aya number between ornate parentheses.
            sb.append(" ");
            sb.append("\uFD3F");

            sb.append(numberFormat.format(verses.get(i).getPositionInSura()));
            sb.append("\uFD3E");
            // The span start subtracts the plain decimal length plus 2 for the two brackets. For
            // verse 12 that is 4, covering both brackets and the number when the formatted number
            // is also two characters; the leading space stays unstyled.
            sb.setSpan(new CustomTypefaceSpan("serif", quranTypeface), sb.length() - (String.valueOf(verses.get(i).getPositionInSura()).length() + 2), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.quran_aya_number_color)), sb.length() - (String.valueOf(verses.get(i).getPositionInSura()).length() + 2), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A trailing space separates this verse's marker from the next verse.
            sb.append(" ");
        }
        // A transparent highlight stops a tapped verse from flashing a selection background; the
        // bookmark colour comes only from updateDrawState.
        binding.tvQuranReadMode.setHighlightColor(Color.TRANSPARENT);
        binding.tvQuranReadMode.setText(sb, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it, tapping a
        // verse would not bookmark it.
        binding.tvQuranReadMode.setMovementMethod(LinkMovementMethod.getInstance());


        // Scrolls to the bookmark only when the shown unit is the bookmarked unit in the current
        // mode. Sura mode compares the sura number with the bookmarked sura; the other modes
        // compare the unit id with the bookmarked page, hizb or juz. Example: page mode showing
        // page 50 with bookmark page 50 posts the scroll.
        if ((position.isSuraMode() && position.getSura() != null && position.getSura().getNumber() == prefs.getQuranBookmarkSura()) ||
                (position.isPageMode() && position.getPage() != null && position.getPage().getId() == prefs.getQuranBookmarkPage()) ||
                (position.isHizbMode() && position.getHizb() != null && position.getHizb().getId() == prefs.getQuranBookmarkHizb()) ||
                (position.isJuzMode() && position.getJuz() != null && position.getJuz().getId() == prefs.getQuranBookmarkJuz())) {
            // This is posted so the new text is laid out first; the line is then taken from the
            // bookmarked verse's offset, whether or not that verse has been drawn.
            binding.nsvQuranReadMode.post(this::scrollToSelectedLine);
        } else {
            // Any other unit starts reading from the top, so a previous unit's scroll offset does
            // not carry over.
            binding.nsvQuranReadMode.smoothScrollTo(0, 0);
        }

    }

}
