/*
 * Lists AthanSound entries, each with a select button and a play/stop button, and colours the row
 * marked selected. submitAthans copies each incoming item before handing the new list to
 * ListAdapter, whose differ compares it with the list shown before. Both buttons in a row share
 * one click handler. It passes the tapped view and the row's item to OnAthanClickListener, so the
 * caller can tell the buttons apart by view.
 */
package com.zenvonor.prayer_times.ui.adapter.prayer;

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
import com.zenvonor.prayer_times.binding.AthanItemBinding;
import com.zenvonor.prayer_times.model.AthanSound;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per AthanSound. Rows are matched by location and redrawn only when the
 * notifications or selected flag differs.
 */
public class AthanAdapter extends ListAdapter<AthanSound, AthanAdapter.AthanViewHolder> {
    private static final DiffUtil.ItemCallback<AthanSound> DIFF_CALLBACK = new DiffUtil.ItemCallback<AthanSound>() {
        @Override
        public boolean areItemsTheSame(@NonNull AthanSound oldItem, @NonNull AthanSound newItem) {
            // equals is called on the old item's location, so a row survives across lists as long
            // as its location is equal. Since only the two flags count as content, a change of
            // title alone does not redraw the row.
            return oldItem.getLocation().equals(newItem.getLocation());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AthanSound oldItem, @NonNull AthanSound newItem) {
            return oldItem.isNotificationsEnabled() == newItem.isNotificationsEnabled()
                    && oldItem.isSelected() == newItem.isSelected();
        }
    };
    private final Context context;
    private OnAthanClickListener clickListener;

    public AthanAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    private AthanViewHolder inflateViewHolder(ViewGroup parent) {
        AthanItemBinding binding = AthanItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new AthanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AthanViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public AthanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent);
    }

    public void setOnAthanClickListener(OnAthanClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * If the caller mutated the same instances and resubmitted them, the differ would compare each
     * object with itself and find no change. Building new objects leaves the previously shown
     * objects in the old list for the comparison. A null list throws on size().
     */
    public void submitAthans(List<AthanSound> athans) {
        // Submit copies of the items rather than the given instances
        List<AthanSound> newList = new ArrayList<>();
        for (int i = 0; i < athans.size(); i++) {
            newList.add(new AthanSound(athans.get(i)));
        }
        submitList(newList);
    }

    public class AthanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AthanItemBinding binding;

        AthanViewHolder(AthanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ibSelect.setOnClickListener(this);
            binding.ibPlay.setOnClickListener(this);
        }

        private void bind(int position) {
            AthanSound athan = AthanAdapter.this.getItem(position);
            binding.tvTitle.setText(athan.getTitle());
            // The select icon and background are both set in each branch, so a recycled holder
            // never keeps another row's selected look.
            if (athan.isSelected()) {
                binding.ibSelect.setImageResource(R.drawable.ic_athan_radio_button_checked);
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.prayer_athan_card_selected_bg));
            } else {
                binding.ibSelect.setImageResource(R.drawable.ic_athan_radio_button_unchecked);
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.prayer_athan_card_bg));
            }
            // Enabled notifications show the stop icon and disabled ones the play icon, so the
            // button reflects the current flag.
            if (athan.isNotificationsEnabled()) {
                binding.ibPlay.setImageResource(R.drawable.ic_athan_media_stop);
            } else {
                binding.ibPlay.setImageResource(R.drawable.ic_athan_media_play);
            }
            // Runs pending binding work immediately, before the row is measured.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is leaving the list or is not yet laid out; such taps are
            // dropped.
            int position = getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onAthanClick(view, AthanAdapter.this.getItem(position));
            }
        }
    }

    public interface OnAthanClickListener {
        void onAthanClick(View view, AthanSound athan);
    }
}
