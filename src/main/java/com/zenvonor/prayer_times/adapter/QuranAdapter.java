/*
 * Binds a list of Aya rows to AyaItemBinding views, building a styled aya line, a location line
 * and the optional tafsir, transliteration and translation lines. The constructor loads both
 * typefaces and both number formats once. Each holder fixes its aya font, text size and section
 * visibility when it is created, so a changed setting reaches only holders created afterwards.
 * setAyas replaces the whole list and redraws every row; bind reads the aya at the position. Only
 * the bookmark button reports taps, through OnAyaClickListener.
 */
package com.zenvonor.prayer_times.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.AyaItemBinding;
import com.zenvonor.prayer_times.model.Aya;
import com.zenvonor.prayer_times.settings.CustomTypefaceSpan;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Shows Aya items. Fonts, number formats and section visibility come from
 * SettingsStore when the adapter or a holder is created, not on each bind.
 */
public class QuranAdapter extends RecyclerView.Adapter<QuranAdapter.QuranViewHolder> {
    private final Context context;
    private final Typeface numberTypeface;
    private final Typeface ayaTypeface;
    private final NumberFormat numberFormat;
    private final NumberFormat arabicNumberFormat;
    private final SettingsStore settings;
    /**
     * Null until setAyas is called; getItemCount then reports 0, so bind is never asked for a row
     * before a list exists.
     */
    private List<Aya> ayas;
    private OnAyaClickListener clickListener;

    public QuranAdapter(Context context) {
        this.context = context;
        this.settings = new SettingsStore(context);
        // Aya numbers always use this typeface, whatever the aya font setting is.
        this.numberTypeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_quran_number));
        AssetManager assets;
        int stringResId;
        // Font setting values 10, 11 and 13 each pick their own font resource; any other value
        // falls through to font_quran_uthaman_taha.
        if (this.settings.getV210325QuranFont() == 10) {
            assets = context.getAssets();
            stringResId = R.string.font_quran_mequran;
        } else if (this.settings.getV210325QuranFont() == 11) {
            assets = context.getAssets();
            stringResId = R.string.font_quran_qalam;
        } else if (this.settings.getV210325QuranFont() == 13) {
            assets = context.getAssets();
            stringResId = R.string.font_quran_arajozoor;
        } else {
            assets = context.getAssets();
            stringResId = R.string.font_quran_uthaman_taha;
        }
        this.ayaTypeface = Typeface.createFromAsset(assets, context.getString(stringResId));
        // This format only affects the digits in the info line. The number inside the aya text
        // always uses arabicNumberFormat.
        this.numberFormat = NumberFormat.getInstance(this.settings.isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);
        this.arabicNumberFormat = NumberFormat.getInstance(new Locale("ar"));
    }

    @Override
    public int getItemCount() {
        List<Aya> list = this.ayas;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(QuranViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public QuranViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuranViewHolder(AyaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setOnAyaClickListener(OnAyaClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setAyas(List<Aya> ayas) {
        this.ayas = ayas;
        notifyDataSetChanged();
    }

    class QuranViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AyaItemBinding binding;

        QuranViewHolder(AyaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.ayaText.setTypeface(QuranAdapter.this.ayaTypeface);
            // The stored size is passed to setTextSize as a float, which reads it as scaled
            // pixels.
            this.binding.ayaText.setTextSize((float) QuranAdapter.this.settings.getV210325QuranFontSize());
            if (QuranAdapter.this.settings.isQuranVisibilityTafsirMuyassar()) {
                this.binding.tafsirText.setVisibility(View.VISIBLE);
            } else {
                this.binding.tafsirText.setVisibility(View.GONE);
            }
            if (QuranAdapter.this.settings.isQuranVisibilityTransliteration()) {
                this.binding.transliterationText.setVisibility(View.VISIBLE);
            } else {
                this.binding.transliterationText.setVisibility(View.GONE);
            }
            if (QuranAdapter.this.settings.isQuranVisibilityTransFrench()) {
                this.binding.transFrenchText.setVisibility(View.VISIBLE);
            } else {
                this.binding.transFrenchText.setVisibility(View.GONE);
            }
            if (QuranAdapter.this.settings.isQuranVisibilityTransEnglish()) {
                this.binding.transEnglishText.setVisibility(View.VISIBLE);
            } else {
                this.binding.transEnglishText.setVisibility(View.GONE);
            }
            // Only the bookmark button gets this holder as its click listener; the rest of the row
            // has no handler here.
            this.binding.bookmarkButton.setOnClickListener(this);
        }

        private void bind(int position) {
            Aya aya = QuranAdapter.this.ayas.get(position);

            // Rows whose sura is null are not bound at all, so their views keep whatever this
            // holder last showed.
            if (aya.getSura() != null) {
                SpannableStringBuilder ayaText = new SpannableStringBuilder();
                ayaText.append(aya.getTitle()).append(" ");

                // Aya number between ornate parentheses, styled with the number typeface and color
                ayaText.append('\ufd3f');
                ayaText.append(QuranAdapter.this.arabicNumberFormat.format(aya.getPositionInSura()));
                ayaText.append('\ufd3e');

                // The span starts at the digit count plus two characters from the end. For aya 12,
                // "12" has length 2, so the last 4 characters get this typeface and the colour
                // span below: both ornate parentheses and the two formatted digits.
                ayaText.setSpan(
                        new CustomTypefaceSpan("serif", QuranAdapter.this.numberTypeface),
                        ayaText.length() - (String.valueOf(aya.getPositionInSura()).length() + 2),
                        ayaText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                ayaText.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(QuranAdapter.this.context, R.color.quran_card_aya_number_color)),
                        ayaText.length() - (String.valueOf(aya.getPositionInSura()).length() + 2),
                        ayaText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                // BufferType.SPANNABLE keeps the spans attached to the displayed text.
                this.binding.ayaText.setText(ayaText, TextView.BufferType.SPANNABLE);

                // The sura's Arabic name is shown when the app language equals lang_ar, otherwise
                // its getFormat value. The remaining eight slots alternate a label string with a
                // number formatted by numberFormat, e.g. "[ name - <aya> : 5 - <hizb> : 3 - <juz>
                // : 2 - <page> : 40 ]".
                this.binding.infoText.setText(String.format("[ %s - %s : %s - %s : %s - %s : %s - %s : %s ]",
                        LocaleHelper.getLanguage(context).equalsIgnoreCase(context.getString(R.string.lang_ar)) ? aya.getSura().getArabicName() : aya.getSura().getFormat(),
                        QuranAdapter.this.context.getString(R.string.quran_msg_aya),
                        QuranAdapter.this.numberFormat.format(aya.getPositionInSura()),
                        QuranAdapter.this.context.getString(R.string.quran_msg_hizb),
                        QuranAdapter.this.numberFormat.format(aya.getHizbId()),
                        QuranAdapter.this.context.getString(R.string.quran_msg_juz),
                        QuranAdapter.this.numberFormat.format(aya.getJuzId()),
                        QuranAdapter.this.context.getString(R.string.quran_msg_page),
                        QuranAdapter.this.numberFormat.format(aya.getPageId())
                ));
                // The bismillah view appears only on aya 1 of a sura whose offset is 1. It is
                // hidden explicitly otherwise, because holders are reused.
                if (aya.getSura().getOffset() == 1 && aya.getPositionInSura() == 1) {
                    this.binding.bismillahView.setVisibility(View.VISIBLE);
                } else {
                    this.binding.bismillahView.setVisibility(View.GONE);
                }
                // Both the position in the sura and the sura id must match, since the same aya
                // number occurs in many suras. Each branch sets both the icon and the text colour,
                // so a reused holder loses any earlier bookmark look.
                if (aya.getPositionInSura() == QuranAdapter.this.settings.getQuranBookmarkPositionInSura()
                        && aya.getSuraId() == QuranAdapter.this.settings.getQuranBookmarkSura()) {
                    this.binding.bookmarkButton.setImageResource(R.drawable.ic_quran_bookmark_selected);
                    this.binding.ayaText.setTextColor(ContextCompat.getColor(QuranAdapter.this.context, R.color.quran_card_aya_selected_color));
                } else {
                    this.binding.bookmarkButton.setImageResource(R.drawable.ic_quran_bookmark_outline);
                    this.binding.ayaText.setTextColor(ContextCompat.getColor(QuranAdapter.this.context, R.color.quran_card_aya_color));
                }
                // These texts are set whether or not their views are visible; visibility was
                // already fixed in the constructor.
                this.binding.tafsirText.setText(aya.getSubtitle());
                // Transliteration puts the aya number after the text, while both translations put
                // it before, e.g. "(5) text".
                this.binding.transliterationText.setText(String.format("%s (%s)", aya.getHint(), aya.getPositionInSura()));
                this.binding.transFrenchText.setText(String.format("(%s) %s", aya.getPositionInSura(), aya.getFooter()));
                this.binding.transEnglishText.setText(String.format("(%s) %s", aya.getPositionInSura(), aya.getCaption()));
                // Applies pending binding changes now rather than on the next frame, so the row is
                // measured with its new content.
                this.binding.executePendingBindings();
            }
        }

        @Override
        public void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION; taps on a row that is being removed or not yet laid
            // out are ignored.
            int position = getAdapterPosition();
            if (QuranAdapter.this.clickListener != null && position != -1) {
                QuranAdapter.this.clickListener.onAyaClick(QuranAdapter.this.ayas.get(position));
            }
        }
    }

    public interface OnAyaClickListener {
        void onAyaClick(Aya aya);
    }
}
