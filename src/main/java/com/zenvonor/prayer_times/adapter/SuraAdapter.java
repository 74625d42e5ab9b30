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
import com.zenvonor.prayer_times.model.Sura;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.util.List;
import java.util.Objects;

/**
 * A {@link ListAdapter} that represents a category row that is used to populate a
 * {@link androidx.recyclerview.widget.RecyclerView}.
 */
public class SuraAdapter extends ListAdapter<Sura, SuraAdapter.CategoryViewHolder> {

    /**
     * Rows with the same number are redrawn when the name, title or label differs. The sura bookmark
     * is not in the items; submitCategories rebinds the rows for it.
     */
    private static final DiffUtil.ItemCallback<Sura> DIFF_CALLBACK = new DiffUtil.ItemCallback<Sura>() {

        @Override
        public boolean areContentsTheSame(Sura oldCategory, Sura newCategory) {
            return Objects.equals(oldCategory.getName(), newCategory.getName()) && Objects.equals(oldCategory.getTitle(), newCategory.getTitle())
                    && Objects.equals(oldCategory.getLabel(), newCategory.getLabel());
        }

        @Override
        public boolean areItemsTheSame(Sura oldCategory, Sura newCategory) {
            // Identity is the number, so numbers must be unique within one submitted list, or moves
            // and changes are matched to the wrong rows.
            return oldCategory.getNumber() == newCategory.getNumber();
        }
    };

    private OnCategoryClickListener categoryClickListener;
    private final Context context;
    private final SettingsStore preferences;

    public SuraAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        // Settings are read on every bind, so the bookmark highlight reflects the stored value at
        // the moment a row is drawn.
        preferences = new SettingsStore(context);
    }

    private CategoryViewHolder createViewHolder(ViewGroup parent) {
        // Create a new row view
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemQuranCategoryBinding binding = ItemQuranCategoryBinding.inflate(layoutInflater, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder categoryViewHolder, int position) {
        categoryViewHolder.bind(position);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        categoryClickListener = listener;
    }

    /**
     * Used to submit a list of {@link Sura} to be displayed.
     *
     * @param categories list of categories to be displayed
     */
    public void submitCategories(List<Sura> categories) {
        // Submitting the same list instance again is ignored, so pass a new list after each
        // change.
        submitList(categories, () -> notifyItemRangeChanged(0, getItemCount()));
    }

    /**
     * Used to hold the list item view and direct interaction with it.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Views in the row that gets populated by data
        private final ItemQuranCategoryBinding binding;

        /**
         * Used to initial the {@link androidx.recyclerview.widget.RecyclerView.ViewHolder}
         * and its views in the item view.
         *
         * @param binding binding of the item view.
         */
        CategoryViewHolder(ItemQuranCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Clicks are taken on the container, not on the whole row root.
            binding.container.setOnClickListener(this);
        }

        private void bind(int position) {
            // Get the category that should be represented in this row
            Sura category = getItem(position);

            // Highlight the container of the bookmarked category
            if (preferences.getQuranBookmarkSura() == category.getNumber()) {
                // A bookmark change alone does not redraw visible rows; they pick up the new
                // highlight only when rebound.
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.quran_card_category_selected_bg));
            } else {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.quran_card_category_bg));
            }

            // Populate the title and note text views
            binding.tvTitle.setText(String.format("%s. %s", category.getName(), category.getTitle()));
            binding.tvNote.setText(category.getLabel());
        }

        @Override
        public void onClick(View v) {
            // Get the index of the view that was clicked
            int elementIndex = getAdapterPosition();
            // getAdapterPosition is NO_POSITION while the row is being removed or before layout
            // catches up; skipping it avoids reading an index outside the current list.
            if (categoryClickListener != null && elementIndex != RecyclerView.NO_POSITION) {
                categoryClickListener.onCategoryClick(v, getItem(elementIndex));
            }
        }
    }

    /**
     * Used to define what to do when an item has been clicked.
     */
    public interface OnCategoryClickListener {
        /**
         * @param v        view that called this listener.
         * @param category the {@link Sura} that was clicked.
         */
        void onCategoryClick(View v, Sura category);
    }
}
