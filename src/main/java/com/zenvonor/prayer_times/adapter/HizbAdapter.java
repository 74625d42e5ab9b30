/*
 * Lists Hizb items as tappable cards and tints the card whose id equals the hizb bookmark stored
 * in SettingsStore. Lists come in through submitCategories, which lets ListAdapter diff them
 * against the rows already shown. Once the new list is committed, it rebinds every row, because
 * the bookmark is not part of the items. Each holder looks up its item by adapter position, both
 * when binding and when clicked. Taps go to the one OnCategoryClickListener set on the adapter, if
 * there is one.
 */
package com.zenvonor.prayer_times.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.ItemQuranCategoryBinding;
import com.zenvonor.prayer_times.model.Hizb;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.util.List;
import java.util.Objects;

/**
 * Rows are identified by id and redrawn when the title or summary differs; all rows are rebound
 * after each list so the hizb bookmark highlight is current.
 */
public class HizbAdapter extends ListAdapter<Hizb, HizbAdapter.CategoryViewHolder> {
    private static final DiffUtil.ItemCallback<Hizb> DIFF_CALLBACK = new DiffUtil.ItemCallback<Hizb>() {
        @Override
        public boolean areItemsTheSame(@NonNull Hizb oldItem, @NonNull Hizb newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Hizb oldItem, @NonNull Hizb newItem) {
            // The hizb bookmark is not in the items; submitCategories rebinds the rows for it.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getSummary(), newItem.getSummary());
        }
    };
    private final Context context;
    /**
     * bind reads the bookmark from here on every call instead of caching it, so any rebind picks
     * up a bookmark that has moved.
     */
    private final SettingsStore settings;
    private OnCategoryClickListener clickListener;

    public HizbAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.settings = new SettingsStore(context);
    }

    @NonNull
    private CategoryViewHolder inflateViewHolder(ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the root's layout params are resolved against it.
        ItemQuranCategoryBinding binding = ItemQuranCategoryBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The commit callback runs after the new list is in place, so getItemCount returns the new
     * size. For a 60-item list it calls notifyItemRangeChanged(0, 60), which also redraws rows the
     * diff judged unchanged. An empty list gives a range of zero.
     */
    public void submitCategories(List<Hizb> categories) {
        submitList(categories, () -> notifyItemRangeChanged(0, getItemCount()));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemQuranCategoryBinding binding;

        CategoryViewHolder(ItemQuranCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.container.setOnClickListener(this);
        }

        private void bind(int position) {
            Hizb category = HizbAdapter.this.getItem(position);
            // Both branches set a colour because a recycled holder may still carry the previous
            // row's highlight.
            if (HizbAdapter.this.settings.getQuranBookmarkHizb() == category.getId()) {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.quran_card_category_selected_bg));
            } else {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.quran_card_category_bg));
            }
            binding.tvTitle.setText(category.getTitle());
            binding.tvNote.setText(category.getSummary());
        }

        @Override
        public void onClick(View view) {
            // The position is NO_POSITION while the row is being removed or before a pending
            // layout places it; such taps are dropped instead of reaching getItem.
            int position = getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onCategoryClick(view, getItem(position));
            }
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(View view, Hizb category);
    }
}
