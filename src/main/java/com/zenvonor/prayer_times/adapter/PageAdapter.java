/*
 * Presents QuranPage items as tappable cards and gives the card whose id equals the page bookmark
 * in SettingsStore the selected background. Lists arrive via submitSections, ListAdapter diffs
 * them, and a commit callback then rebinds all rows because the bookmark is held outside the
 * items. Holders resolve their QuranPage from the adapter position when binding and when tapped.
 * Taps are handed to the one OnSectionClickListener, if one has been set.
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
import com.zenvonor.prayer_times.model.QuranPage;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.util.List;
import java.util.Objects;

/**
 * Rows are identified by id. They are redrawn when the title or summary differs between old and
 * new items, and all rows are rebound after each list so the page bookmark highlight is current.
 */
public class PageAdapter extends ListAdapter<QuranPage, PageAdapter.SectionViewHolder> {
    private static final DiffUtil.ItemCallback<QuranPage> DIFF_CALLBACK = new DiffUtil.ItemCallback<QuranPage>() {
        @Override
        public boolean areItemsTheSame(@NonNull QuranPage oldItem, @NonNull QuranPage newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull QuranPage oldItem, @NonNull QuranPage newItem) {
            // The page bookmark is not in the items; submitSections rebinds the rows for it.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getSummary(), newItem.getSummary());
        }
    };
    private final Context context;
    /**
     * bind asks this store for the page bookmark on each call, so redrawing a row is enough to
     * reflect a new bookmark.
     */
    private final SettingsStore settings;
    /**
     * Null until setOnSectionClickListener runs; with no listener, taps do nothing.
     */
    private OnSectionClickListener clickListener;

    public PageAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.settings = new SettingsStore(context);
    }

    @NonNull
    private SectionViewHolder inflateViewHolder(ViewGroup parent) {
        // Inflated with the parent so the root's layout params apply, but left unattached because
        // RecyclerView adds it.
        ItemQuranCategoryBinding binding = ItemQuranCategoryBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent);
    }

    public void setOnSectionClickListener(OnSectionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void submitSections(List<QuranPage> sections) {
        // The callback runs once the new list is live, so getItemCount is its size. For example,
        // 604 pages give notifyItemRangeChanged(0, 604), redrawing every row so the bookmark
        // colour moves even when the diff finds no changes.
        submitList(sections, () -> notifyItemRangeChanged(0, getItemCount()));
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemQuranCategoryBinding binding;

        SectionViewHolder(ItemQuranCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.container.setOnClickListener(this);
        }

        private void bind(int position) {
            QuranPage section = PageAdapter.this.getItem(position);
            // Setting a colour in both branches clears any highlight a recycled holder still shows
            // from an earlier row.
            if (PageAdapter.this.settings.getQuranBookmarkPage() == section.getId()) {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.quran_card_category_selected_bg));
            } else {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.quran_card_category_bg));
            }
            binding.tvTitle.setText(section.getTitle());
            binding.tvNote.setText(section.getSummary());
        }

        @Override
        public void onClick(View view) {
            // A row being removed or awaiting layout reports NO_POSITION; the tap is dropped
            // rather than passed to getItem.
            int position = getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onSectionClick(view, getItem(position));
            }
        }
    }

    public interface OnSectionClickListener {
        void onSectionClick(View view, QuranPage section);
    }
}
