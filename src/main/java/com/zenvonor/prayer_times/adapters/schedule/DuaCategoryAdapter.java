package com.zenvonor.prayer_times.adapters.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.ItemDuaCategoryBinding;
import com.zenvonor.prayer_times.model.DuaCategory;
import com.zenvonor.prayer_times.settings.ItemMoveCallback;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the ListAdapter classes, this adapter works directly on the list it was given, and moves
 * reorder that list in place.
 */
public class DuaCategoryAdapter extends RecyclerView.Adapter<DuaCategoryAdapter.ReorderViewHolder> implements ItemMoveCallback.ItemMoveListener {
    private final Context context;
    private final SettingsStore preferences;    
    private List<DuaCategory> items;
    private OnItemClickListener listener;

    public DuaCategoryAdapter(Context context) {
        this.context = context;
        preferences = new SettingsStore(context);
    }

    private DuaCategoryAdapter.ReorderViewHolder inflateViewHolder(ViewGroup parent) {
        ItemDuaCategoryBinding binding = ItemDuaCategoryBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DuaCategoryAdapter.ReorderViewHolder(binding);
    }

    /**
     * Dismissing is not handled, so swiped items stay in the list.
     */
    @Override
    public void onItemDismissed(int fromPosition, int toPosition) {
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Adjacent swaps shift every item in between by one instead of exchanging the two ends.
        // Moving 0 to 3 in [A,B,C,D] gives [B,C,D,A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        // The new order is saved as comma-separated getId values, for example "3,1,2". For
        // an empty list catList stays null, and null is what gets stored.
        String catList = null;
        for (int i = 0; i < items.size(); i++) {
            if (i == 0)
                catList = String.valueOf(items.get(i).getId());
            else
                catList = String.format("%s,%s", catList, items.get(i).getId());

            // Sort keys are renumbered from 1 after every move.
            items.get(i).setSortKey(i+1);
        }

        // Save the items for future use
        preferences.setPositionDuaCategories(catList);

        // Only the move is announced, so rows in between are not rebound and their shown text does
        // not change.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(ReorderViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Until setItems is called the list is null, and the adapter reports no rows.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public ReorderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * @param items, the items to show
     * Sets the items in this adapter
     */
    public void setItems(List<DuaCategory> items) {
        // Keeps a reference to the caller's list rather than a copy, then redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, DuaCategory clickedUser);
    }

    // Custom ViewHolder which also listens to the user events
    public class ReorderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ItemDuaCategoryBinding binding;

        ReorderViewHolder(ItemDuaCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the icon reacts to clicks.
            binding.ibCategoryIcon.setOnClickListener(this);
        }

        /**
         * The icon is loaded from the app's assets images folder, using the image as the file
         * name.
         */
        private void bind(int position) {
            // Get the current item
            DuaCategory t = items.get(position);

            // Load image in the background
            Glide
                    .with(context)
                    .load("file:///android_asset/images/"+t.getImage())
                    .centerCrop()
                    .placeholder(R.drawable.loading)
                    .into(binding.ibCategoryIcon);
            // Show the category name in the current language
            if (LocaleHelper.getLanguage(context).equalsIgnoreCase(context.getString(R.string.lang_ar))) {
                binding.tvCategoryName.setText(t.getTitle());
            }
            else if (LocaleHelper.getLanguage(context).equalsIgnoreCase(context.getString(R.string.lang_fr))) {
                binding.tvCategoryName.setText(t.getDetail());
            }
            else {
                binding.tvCategoryName.setText(t.getSubtitle());
            }

            binding.executePendingBindings();
        }

        // Trigger the callback when the user clicks
        // an item, passing the clicked item
        @Override
        public void onClick(View view) {
            // Clicks on a row without an adapter position are dropped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION)
                listener.onItemClick(view, items.get(position));
        }
    }
}
