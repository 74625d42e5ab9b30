/*
 * Shows an ordered list of sortable entries and saves the order whenever a move is reported
 * through ItemMoveListener. setItems replaces the list and redraws every row. onItemMoved shifts
 * the moved entry step by step, renumbers the sort keys from 1, and stores the comma-separated id
 * order in SettingsStore before telling the RecyclerView about the move. A tap on a row's image
 * reports the entry at that adapter position to the click listener.
 */
package com.zenvonor.prayer_times.reorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.binding.ItemDirectionBinding;
import com.zenvonor.prayer_times.model.SortableEntry;
import com.zenvonor.prayer_times.settings.ItemMoveCallback;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.util.Collections;
import java.util.List;

/**
 * A {@link RecyclerView.Adapter} that represents a reorder row that is used to populate
 * the recyclerView in reorder component.
 */
public class ReorderAdapter extends RecyclerView.Adapter<ReorderAdapter.ReorderViewHolder>
        implements ItemMoveCallback.ItemMoveListener {

    private OnItemClickListener listener;
    /**
     * Holds the caller's list itself, so the in-place reordering in onItemMoved is visible to the
     * caller too.
     */
    private List<SortableEntry> items;
    private final SettingsStore preferences;

    public ReorderAdapter(Context context) {
        preferences = new SettingsStore(context);
    }

    private ReorderViewHolder createViewHolder(ViewGroup parent) {
        // Create a new row view
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemDirectionBinding binding = ItemDirectionBinding.inflate(layoutInflater, parent, false);
        return new ReorderViewHolder(binding);
    }

    @Override
    public void onItemDismissed(int position, int direction) {
        // Dismissing items is not supported
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {

        // Adjacent swaps shift every item in between by one place, like a remove followed by an
        // insert. For example, moving 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A], not a
        // straight swap of A and C.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        // Build the comma separated order and renumber the sort keys
        String key = null;

        // Ids are joined in the new list order, so ids 5, 2 and 7 give "5,2,7" and sort keys 1, 2
        // and 3. If the list is empty, key stays null when it is saved.
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                key = String.valueOf(items.get(i).getId());
            } else {
                key = String.format("%s,%s", key, items.get(i).getId());
            }
            items.get(i).setSortKey(i + 1);
        }

        preferences.setPositionDirection(key);

        // Runs after the list is reordered, so the rows the RecyclerView keeps match the list
        // positions.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull ReorderViewHolder reorderViewHolder, int position) {
        reorderViewHolder.bind(position);
    }

    @NonNull
    @Override
    public ReorderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        // Before setItems is called there is no list, so the count is 0.
        return items != null ? items.size() : 0;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reset the items list with the new items list.
     *
     * @param newItems the new items list.
     */
    public void setItems(List<SortableEntry> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    public class ReorderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemDirectionBinding binding;

        ReorderViewHolder(ItemDirectionBinding b) {
            super(b.getRoot());
            binding = b;
            // Only the image button reacts to taps, not the whole row.
            binding.ibImage.setOnClickListener(this);
        }

        /**
         * Bind the items data to the view.
         *
         * @param position item position in items list.
         */
        private void bind(int position) {
            SortableEntry item = items.get(position);

            binding.tvTitle.setText(item.getTitle());

            // The selection flag picks between the normal icon and the disabled icon.
            if (item.isSelected()) {
                binding.ibImage.setImageResource(item.getIcon());
            } else {
                binding.ibImage.setImageResource(item.getDisabledIcon());
            }

            binding.ibImage.setContentDescription(item.getDescription());

            // Applies the binding changes at once, so a recycled row shows the new entry right
            // away.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Get the index of the view that was clicked
            int elementIndex = getAdapterPosition();
            // NO_POSITION covers a row that is being removed or has not been laid out yet, where
            // getting the item would fail.
            if (listener != null && elementIndex != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, items.get(elementIndex));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, SortableEntry obj);
    }
}
