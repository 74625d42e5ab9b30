/*
 * Shows MediaItem tracks as numbered rows whose title text and number format depend on the app's
 * language and number setting, with a play or stop button and a background that mark featured
 * tracks. submitTracks builds a new list of new MediaItem objects and submits it, and ListAdapter
 * diffs it with diffCallback, matching rows by title and treating them as unchanged while the
 * featured flag is the same. Only the play button reports clicks, passing the track at the
 * holder's current adapter position to the optional listener.
 */
package com.zenvonor.prayer_times.adapters.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.ItemAudioBinding;
import com.zenvonor.prayer_times.model.MediaItem;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A {@link ListAdapter} that can display a {@link MediaItem}.
 * <p>
 * Item clicks supported
 */
public class AudioTrackAdapter extends ListAdapter<MediaItem, AudioTrackAdapter.AudioTrackViewHolder> {
    private static final DiffUtil.ItemCallback<MediaItem> diffCallback = 
        new DiffUtil.ItemCallback<MediaItem>() {
            @Override
            public boolean areItemsTheSame(MediaItem oldItem, MediaItem newItem) {
                return oldItem.getTitle().equals(newItem.getTitle());
            }

            // Only the featured flag is compared, so a new caption, count or footer alone does not
            // rebind a row whose title is unchanged.
            @Override
            public boolean areContentsTheSame(MediaItem oldItem, MediaItem newItem) {
                return oldItem.isFeatured() == newItem.isFeatured();
            }
        };
    
    private final Context context;
    private OnTrackClickListener listener;
    /**
     * Built once in the constructor, so a later change to the number setting shows only in a newly
     * created adapter.
     */
    private final NumberFormat numberFormat;

    public AudioTrackAdapter(Context context) {
        super(diffCallback);
        this.context = context;

        boolean arabicIndic = new SettingsStore(context).isUseNumberFormatArabic();
        Locale m_location = arabicIndic ? new Locale("ar") : Locale.ENGLISH;
        numberFormat = NumberFormat.getInstance(m_location);
        // At least two integer digits are printed, so 1 becomes "01" while 10 and above print as
        // they are.
        numberFormat.setMinimumIntegerDigits(2);
    }

    @Override
    public void onBindViewHolder(AudioTrackViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public AudioTrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAudioBinding binding = ItemAudioBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new AudioTrackViewHolder(binding);
    }

    public void setOnTrackClickListener(OnTrackClickListener listener) {
        this.listener = listener;
    }

    public void submitTracks(List<MediaItem> tracks) {
        List<MediaItem> newList = new ArrayList<>();
        for(int i = 0; i < tracks.size(); i++){
            newList.add(new MediaItem((tracks.get(i))));
        }
        super.submitList(newList);
    }

    // Custom ViewHolder providing view with track metadata
    // and click listeners
    class AudioTrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemAudioBinding binding;

        AudioTrackViewHolder(ItemAudioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the play button listens; taps elsewhere on the row report nothing.
            binding.playButton.setOnClickListener(this);
        }

        private void bind(int position) {
            // Get the current item
            MediaItem item = getItem(position);

            // Set the numbered title in the current language and the secondary text
            if (LocaleHelper.getLanguage(context).equalsIgnoreCase(context.getString(R.string.lang_ar))) {
                // The language is read on every bind, and getCount plus one gives the shown
                // number: a count of 0 with English digits gives "01. " followed by the caption.
                binding.titleText.setText(String.format(
                                "%s. %s",
                                numberFormat.format(item.getCount() + 1),
                                item.getCaption()));
            } else if (LocaleHelper.getLanguage(context).equalsIgnoreCase(context.getString(R.string.lang_fr))) {
                // French rows use the description as the title text.
                binding.titleText.setText(String.format(
                        "%s. %s",
                        numberFormat.format(item.getCount() + 1),
                        item.getDescription()));
            } else {
                // Any other language falls back to the credit text.
                binding.titleText.setText(String.format(
                        "%s. %s",
                        numberFormat.format(item.getCount() + 1),
                        item.getCredit()));
            }
            binding.titleAltText.setText(item.getFooter());

            // Update card color depending on if the track is 'featured'
            // and control the image button accordingly
            if (item.isFeatured()) {
                // Both branches set the icon and the background, so a recycled holder never keeps
                // the featured look of its previous row.
                binding.playButton.setImageResource(R.drawable.ic_audio_media_stop);
                binding.rootLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.audio_card_selected_bg));
            } else {
                binding.playButton.setImageResource(R.drawable.ic_audio_media_play);
                binding.rootLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.audio_card_bg));
            }

            // Applies the binding now instead of at the next frame, so the row is measured with
            // its new text.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION)
                listener.onTrackClick(getItem(position));
        }
    }
    
    public interface OnTrackClickListener {
        void onTrackClick(MediaItem clickedTrack);
    }
}
