package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one item_prayer_calendar row, filled in by CalendarItemBindingImpl.
 * Field names follow the PrayerTimesDay slots CalendarAdapter writes: asrText is the tv_fajr
 * column, ishaText tv_dohr, imsakText tv_asr, midnightText tv_maghrib and duhaText tv_isha.
 */
public abstract class CalendarItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public final android.widget.TextView imsakText;
    @androidx.annotation.NonNull
    public final android.widget.TextView dayText;
    @androidx.annotation.NonNull
    public final android.widget.TextView ishaText;
    @androidx.annotation.NonNull
    public final android.widget.TextView asrText;
    @androidx.annotation.NonNull
    public final android.widget.TextView duhaText;
    @androidx.annotation.NonNull
    public final android.widget.TextView midnightText;

    public static CalendarItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (CalendarItemBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.prayer_times.R.layout.item_prayer_calendar, root, attachToRoot, component);
    }
    /**
     * Argument order is CalendarItemBindingImpl's: container, tv_asr, tv_day, tv_dohr, tv_fajr,
     * tv_isha, tv_maghrib.
     */
    protected CalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView imsakText
        , android.widget.TextView dayText
        , android.widget.TextView ishaText
        , android.widget.TextView asrText
        , android.widget.TextView duhaText
        , android.widget.TextView midnightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imsakText = imsakText;
        this.dayText = dayText;
        this.ishaText = ishaText;
        this.asrText = asrText;
        this.duhaText = duhaText;
        this.midnightText = midnightText;
    }
}
