/*
 * Lists only the enabled Dua entries, each row showing a content text, a zero-padded counter, and
 * a title, second text and note that are picked by the app's language. setEntries drops disabled
 * entries, wraps the rest in new Dua objects and submits the list for ListAdapter to diff with
 * diffCallback. The copy, plus, minus and counter views of every row share one click handler,
 * which passes the clicked view and the row's item to the optional listener, so the listener tells
 * the action apart by the view.
 */
package com.zenvonor.prayer_times.adapters.schedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.ItemDuaBinding;
import com.zenvonor.prayer_times.model.Dua;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A {@link ListAdapter} that can display the enabled {@link Dua}s.
 * <p>
 * Item clicks supported
 */
public class DuaAdapter extends ListAdapter<Dua, DuaAdapter.DuaViewHolder> {
    /**
     * Rows are matched by id alone, so two enabled entries with the same id count as one item.
     * Contents compare the count and the enabled flag, so text changes alone do not rebind
     * a row.
     */
    private static final DiffUtil.ItemCallback<Dua> diffCallback = 
        new DiffUtil.ItemCallback<Dua>() {
            @Override
            public boolean areItemsTheSame(Dua oldItem, Dua newItem) {
                return oldItem.getId() == newItem.getId();
            }
            
            @Override
            public boolean areContentsTheSame(Dua oldItem, Dua newItem) {
                return oldItem.getCount() == newItem.getCount() && oldItem.isEnabled() == newItem.isEnabled();
            }
        };
    private final Context context;
    /**
     * Configured in the constructor from the number setting, which is read once, so a later change
     * needs a new adapter.
     */
    private final NumberFormat numberFormat;
    private OnDuaClickListener listener;

    public DuaAdapter(Context context) {
        super(diffCallback);
        this.context = context;

        boolean arabicIndic = new SettingsStore(context).isUseNumberFormatArabic();
        Locale m_location = arabicIndic ? new Locale("ar") : Locale.ENGLISH;
        numberFormat = NumberFormat.getInstance(m_location);
        numberFormat.setMinimumIntegerDigits(3);
        // With three minimum digits and no grouping, a count of 7 shows as "007" and 1234 as
        // "1234" rather than "1,234".
        numberFormat.setGroupingUsed(false);
    }

    @Override
    public void onBindViewHolder(DuaViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public DuaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDuaBinding binding = ItemDuaBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DuaViewHolder(binding);
    }

    public void setOnDuaClickListener(OnDuaClickListener listener) {
        this.listener = listener;
    }
    
    public void setEntries(List<Dua> entries) {
        List<Dua> newList = new ArrayList<>();
        for(int i = 0; i < entries.size(); i++) {
            // Disabled entries never reach the list, so with five entries of which two are
            // disabled the adapter shows three rows and its positions no longer match the caller's
            // indexes.
            if (entries.get(i).isEnabled())
                newList.add(new Dua(entries.get(i)));
        }
        super.submitList(newList);
    }

    // Custom ViewHolder which also listens to clicks
    class DuaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemDuaBinding binding;

        DuaViewHolder(ItemDuaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // All four controls use this holder as listener; onClick hands the tapped view on so
            // each can be told apart.
            binding.ibCopy.setOnClickListener(this);
            binding.ibPlus.setOnClickListener(this);
            binding.ibMinus.setOnClickListener(this);
            binding.tvCounter.setOnClickListener(this);
        }

        private void bind(int position) {
            // Get the current item
            Dua item = getItem(position);

            // Set the content text and the formatted counter
            binding.tvContent.setText(item.getAlarmTitle());
            binding.tvCounter.setText(numberFormat.format(item.getCount()));

            // Every branch sets the visibility of tvContentAlt and tvNote, so a recycled holder
            // never keeps the layout of another language or of a row that had a note.
            if (LocaleHelper.getLanguage(context).equalsIgnoreCase(context.getString(R.string.lang_ar))) {
                binding.tvTitle.setText(item.getLabel());
                // Arabic rows hide the second text entirely and use getIconName as the note.
                binding.tvContentAlt.setVisibility(View.GONE);
                // TextUtils.isEmpty is true for null as well as an empty string, so either one
                // hides the note.
                if (TextUtils.isEmpty(item.getIconName())) {
                    binding.tvNote.setVisibility(View.GONE);
                } else {
                    binding.tvNote.setText(item.getIconName());
                    binding.tvNote.setVisibility(View.VISIBLE);
                }
            } else if (LocaleHelper.getLanguage(context).equalsIgnoreCase(context.getString(R.string.lang_fr))) {
                // French rows take the title, second text and note from getSoundUri,
                // getSnoozeLabel and getNote.
                binding.tvTitle.setText(item.getSoundUri());
                binding.tvContentAlt.setVisibility(View.VISIBLE);
                binding.tvContentAlt.setText(item.getSnoozeLabel());
                if (TextUtils.isEmpty(item.getNote())) {
                    binding.tvNote.setVisibility(View.GONE);
                } else {
                    binding.tvNote.setText(item.getNote());
                    binding.tvNote.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other language uses getRingtone, getAlarmText and getGroupKey for the same
                // three views.
                binding.tvTitle.setText(item.getRingtone());
                binding.tvContentAlt.setVisibility(View.VISIBLE);
                binding.tvContentAlt.setText(item.getAlarmText());
                if (TextUtils.isEmpty(item.getGroupKey())) {
                    binding.tvNote.setVisibility(View.GONE);
                } else {
                    binding.tvNote.setText(item.getGroupKey());
                    binding.tvNote.setVisibility(View.VISIBLE);
                }
            }

            binding.executePendingBindings();
        }

        // Trigger the callback when the user clicks
        // an item, passing the clicked item
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // The guard skips clicks while the row has no adapter position, for example during its
            // removal.
            if (listener != null && position != RecyclerView.NO_POSITION)
                listener.onDuaClick(view, getItem(position));
        }
    }

    public interface OnDuaClickListener {
        void onDuaClick(View view, Dua clickedItem);
    }
}
