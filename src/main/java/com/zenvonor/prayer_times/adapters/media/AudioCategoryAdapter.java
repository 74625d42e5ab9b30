/*
 * Shows AudioCategory items in a RecyclerView, each row holding an image loaded with Glide and a
 * divider that is visible only when the item is not active. Callers hand lists to setItems, which
 * builds a fresh list of new AudioCategory objects and submits it, so ListAdapter diffs it against
 * the current list with diffCallback. Row clicks go from the view holder to the optional listener,
 * carrying the item at the holder's current adapter position.
 */
package com.zenvonor.prayer_times.adapters.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.binding.ItemAudioCategoryBinding;
import com.zenvonor.prayer_times.model.AudioCategory;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AudioCategoryAdapter extends ListAdapter<AudioCategory, AudioCategoryAdapter.ImageItemViewHolder> {
    private static final DiffUtil.ItemCallback<AudioCategory> diffCallback = new DiffUtil.ItemCallback<AudioCategory>() {
        @Override
        public boolean areItemsTheSame(AudioCategory oldItem, AudioCategory newItem) {
            return oldItem.getName().equals(newItem.getName());
        }

        // Only the active flag is compared, so a change to the image or any other field alone does
        // not rebind a row whose name and flag are unchanged.
        @Override
        public boolean areContentsTheSame(AudioCategory oldItem, AudioCategory newItem) {
            return oldItem.isActive() == newItem.isActive();
        }
    };

    private final Context context;
    /**
     * Null until setOnImageItemClickListener is called; clicks are ignored while it is null.
     */
    private OnImageItemClickListener listener;

    public AudioCategoryAdapter(Context context) {
        super(diffCallback);
        this.context = context;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    private ImageItemViewHolder inflateViewHolder(ViewGroup parent) {
        ItemAudioCategoryBinding binding = ItemAudioCategoryBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageItemViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Submits a new list of new AudioCategory instances. A resubmitted identical list instance
     * would be ignored by ListAdapter.
     */
    public void setItems(List<AudioCategory> items) {
        List<AudioCategory> newList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            newList.add(new AudioCategory(items.get(i)));
        }
        // submitList runs the diff against the current list and updates only the rows it reports
        // as changed; an empty list clears every row.
        this.submitList(newList);
    }

    public class ImageItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemAudioCategoryBinding binding;

        ImageItemViewHolder(ItemAudioCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row, not just the image, is the click target.
            this.itemView.setOnClickListener(this);
        }

        private void bind(int position) {
            // getImage is the image source. Glide loads it off the main thread and drops any
            // earlier request on this view when the holder is rebound.
            AudioCategory item = getItem(position);

            // Load image in the background
            Glide
                    .with(context)
                    .load(item.getImage())
                    .into(binding.categoryImage);

            // Hide the divider for active items
            if (!item.isActive()) {
                // Both branches set the visibility, so a recycled holder never keeps the divider
                // state of the row it showed before.
                binding.categoryDivider.setVisibility(View.VISIBLE);
            } else {
                binding.categoryDivider.setVisibility(View.GONE);
            }

            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the row is being removed or a layout is pending, so
            // the guard avoids calling getItem with an invalid index.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION)
                listener.onImageSelected(getItem(position));
        }
    }

    public interface OnImageItemClickListener {
        void onImageSelected(AudioCategory selectedImage);
    }
}
