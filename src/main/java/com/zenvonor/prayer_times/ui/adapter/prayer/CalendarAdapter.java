/*
 * Renders one row per PrayerTimesDay: the day of month and the Fajr, Dhuhr, Asr, Maghrib and Isha
 * times as hour:minute pairs. The constructor chooses the number format once from the
 * Arabic-digits setting, and every row shares it. setDays swaps the whole list and redraws all
 * rows. Maghrib or Isha gets a bracketed second line with its calculated time when the day's flags
 * call for it. Today's row takes a highlight colour in place of the alternating stripes.
 */
package com.zenvonor.prayer_times.ui.adapter.prayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.CalendarItemBinding;
import com.zenvonor.prayer_times.model.PrayerTimesDay;
import com.zenvonor.prayer_times.settings.SettingsStore;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {
    private final Context context;
    private final NumberFormat numberFormat;
    /**
     * Null until setDays is called; getItemCount then returns 0, so bind never runs against a
     * missing list.
     */
    private List<PrayerTimesDay> days;

    public CalendarAdapter(Context context) {
        this.context = context;
        boolean isArabic = new SettingsStore(context).isUseNumberFormatArabic();
        this.numberFormat = NumberFormat.getInstance(isArabic ? new Locale("ar") : Locale.ENGLISH);
        // Two minimum digits pad each field, e.g. 9 hours and 5 minutes become "09:05" and day 3
        // becomes "03".
        this.numberFormat.setMinimumIntegerDigits(2);
        this.numberFormat.setGroupingUsed(false);
    }

    @NonNull
    private CalendarViewHolder inflateViewHolder(ViewGroup parent) {
        CalendarItemBinding binding = CalendarItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new CalendarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return (this.days != null) ? this.days.size() : 0;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent);
    }

    public void setDays(List<PrayerTimesDay> days) {
        // Rebinds every row, so today's highlight and the stripe colours are recomputed for the
        // new list.
        this.days = days;
        notifyDataSetChanged();
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        private final CalendarItemBinding binding;

        CalendarViewHolder(CalendarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(int position) {
            PrayerTimesDay day = days.get(position);
            binding.tvDay.setText(numberFormat.format(day.getDayOfMonth()));
            // HOUR_OF_DAY gives a 24-hour clock, so a time after noon reads like 13:07 rather than
            // 01:07.
            binding.tvFajr.setText(String.format("%s:%s",
                    numberFormat.format(day.getFajr().get(Calendar.HOUR_OF_DAY)),
                    numberFormat.format(day.getFajr().get(Calendar.MINUTE))
            ));
            binding.tvDohr.setText(String.format("%s:%s",
                    numberFormat.format(day.getDhuhr().get(Calendar.HOUR_OF_DAY)),
                    numberFormat.format(day.getDhuhr().get(Calendar.MINUTE))
            ));
            binding.tvAsr.setText(String.format("%s:%s",
                    numberFormat.format(day.getAsr().get(Calendar.HOUR_OF_DAY)),
                    numberFormat.format(day.getAsr().get(Calendar.MINUTE))
            ));
            // A second time is shown in brackets below the first one
            if (day.isIshaAtMaghrib() || day.isIshaAfterMidnight()) {
                // The calculated Isha is added only when Isha was moved to Maghrib. All other days
                // show Isha alone.
                binding.tvIsha.setText(String.format("%s:%s\n(%s:%s)",
                        numberFormat.format(day.getIsha().get(Calendar.HOUR_OF_DAY)),
                        numberFormat.format(day.getIsha().get(Calendar.MINUTE)),
                        numberFormat.format(day.getCalculatedIsha().get(Calendar.HOUR_OF_DAY)),
                        numberFormat.format(day.getCalculatedIsha().get(Calendar.MINUTE))
                ));
            } else {
                // Reached only when neither isIshaAtMaghrib nor isIshaAfterMidnight is set, so the
                // bracketed line appears when either flag is set.
                binding.tvIsha.setText(String.format("%s:%s",
                        numberFormat.format(day.getIsha().get(Calendar.HOUR_OF_DAY)),
                        numberFormat.format(day.getIsha().get(Calendar.MINUTE))));
            }
            // The calculated Maghrib is added only when Maghrib was capped.
            if (day.isMaghribCapped()) {
                // The displayed Maghrib comes first and the calculated one beneath it in brackets,
                // e.g. "19:30" over "(19:42)".
                binding.tvMaghrib.setText(String.format("%s:%s\n(%s:%s)",
                        numberFormat.format(day.getMaghrib().get(Calendar.HOUR_OF_DAY)),
                        numberFormat.format(day.getMaghrib().get(Calendar.MINUTE)),
                        numberFormat.format(day.getCalculatedMaghrib().get(Calendar.HOUR_OF_DAY)),
                        numberFormat.format(day.getCalculatedMaghrib().get(Calendar.MINUTE))
                ));
            } else {
                binding.tvMaghrib.setText(String.format("%s:%s",
                        numberFormat.format(day.getMaghrib().get(Calendar.HOUR_OF_DAY)),
                        numberFormat.format(day.getMaghrib().get(Calendar.MINUTE))
                ));
            }
            // Today takes the selected colour before any striping applies. Other days alternate
            // by position, and index 0 uses the even colour.
            if (day.isToday()) {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.prayer_calendar_card_selected_bg));
            } else if (position % 2 == 0) {
                // Parity comes from the position itself, so a today row at position 4 does not
                // shift the stripes: position 5 still gets the odd colour.
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.prayer_calendar_card_even_bg));
            } else {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.prayer_calendar_card_odd_bg));
            }
        }
    }
}
