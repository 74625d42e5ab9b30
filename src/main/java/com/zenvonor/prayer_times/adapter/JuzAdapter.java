/*
 * Shows Juz items as tappable cards and highlights the one whose id matches the juz bookmark in
 * SettingsStore. Callers pass lists to submitSubcategories, where ListAdapter diffs them against
 * the current rows. After the commit, every row is rebound so a changed bookmark is redrawn even
 * when no item changed. Holders fetch their Juz by adapter position on bind and on click. Clicks
 * are forwarded to the single OnSubcategoryClickListener, if one is set.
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
import com.zenvonor.prayer_times.model.Juz;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.util.List;
import java.util.Objects;

/**
 * Rows are identified by id and redrawn when the title or summary changes; all rows are rebound
 * after each list so the juz bookmark highlight is current.
 */
public class JuzAdapter extends ListAdapter<Juz, JuzAdapter.SubcategoryViewHolder> {
    private static final DiffUtil.ItemCallback<Juz> DIFF_CALLBACK = new DiffUtil.ItemCallback<Juz>() {
        @Override
        public boolean areItemsTheSame(@NonNull Juz oldItem, @NonNull Juz newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Juz oldItem, @NonNull Juz newItem) {
            // The juz bookmark is not in the items; submitSubcategories rebinds the rows for it.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getSummary(), newItem.getSummary());
        }
    };
    private final Context context;
    /**
     * Queried in every bind rather than cached, so the highlight reflects the bookmark at the
     * moment the row is drawn.
     */
    private final SettingsStore settings;
    /**
     * Stays null until setOnSubcategoryClickListener is called; taps are ignored while it is null.
     */
    private OnSubcategoryClickListener clickListener;

    public JuzAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.settings = new SettingsStore(context);
    }

    @NonNull
    private SubcategoryViewHolder inflateViewHolder(ViewGroup parent) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches rows itself.
        ItemQuranCategoryBinding binding = ItemQuranCategoryBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SubcategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SubcategoryViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public SubcategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent);
    }

    public void setOnSubcategoryClickListener(OnSubcategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void submitSubcategories(List<Juz> subcategories) {
        // The callback fires only after the differ commits, so getItemCount is the size of the new
        // list. For example, 30 items produce notifyItemRangeChanged(0, 30), rebinding rows the
        // diff would have skipped.
        submitList(subcategories, () -> notifyItemRangeChanged(0, getItemCount()));
    }

    public class SubcategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemQuranCategoryBinding binding;

        SubcategoryViewHolder(ItemQuranCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.container.setOnClickListener(this);
        }

        private void bind(int position) {
            Juz subcategory = JuzAdapter.this.getItem(position);
            // Each branch sets a colour so a reused holder does not keep another row's highlight.
            if (JuzAdapter.this.settings.getQuranBookmarkJuz() == subcategory.getId()) {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.quran_card_category_selected_bg));
            } else {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.quran_card_category_bg));
            }
            binding.tvTitle.setText(subcategory.getTitle());
            binding.tvNote.setText(subcategory.getSummary());
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION marks a row that is leaving or not yet laid out; the tap is ignored
            // rather than looked up.
            int position = getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onSubcategoryClick(view, getItem(position));
            }
        }
    }

    public interface OnSubcategoryClickListener {
        void onSubcategoryClick(View view, Juz subcategory);
    }
}
