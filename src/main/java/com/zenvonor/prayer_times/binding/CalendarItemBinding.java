/*
 * Exposes the root LinearLayout and six TextViews of item_prayer_calendar as public final fields.
 * Instances come from inflate, which defaults the component and then casts the result of
 * ViewDataBinding.inflateInternal for that layout. A subclass constructor supplies the views, and
 * each is stored once.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one item_prayer_calendar row, filled in by CalendarItemBindingImpl.
 */
public abstract class CalendarItemBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAsr;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDay;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDohr;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFajr;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvIsha;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvMaghrib;

    public static CalendarItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding created for item_prayer_calendar is
        // not a CalendarItemBinding.
        return (CalendarItemBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.prayer_times.R.layout.item_prayer_calendar, root, attachToRoot, component);
    }
    /**
     * Argument order is CalendarItemBindingImpl's: container, tv_asr, tv_day, tv_dohr, tv_fajr,
     * tv_isha, tv_maghrib.
     */
    protected CalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView tvAsr
        , android.widget.TextView tvDay
        , android.widget.TextView tvDohr
        , android.widget.TextView tvFajr
        , android.widget.TextView tvIsha
        , android.widget.TextView tvMaghrib
    ) {
        // The call to super runs before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // The parameters run container, tvAsr, tvDay, tvDohr, tvFajr, tvIsha, tvMaghrib, which is
        // not the order the times appear in a day. A caller that passes them in that daily order,
        // for example fajr second, would put the fajr view into tvAsr with no error, because every
        // one of these is a TextView.
        this.container = container;
        this.tvAsr = tvAsr;
        this.tvDay = tvDay;
        this.tvDohr = tvDohr;
        this.tvFajr = tvFajr;
        this.tvIsha = tvIsha;
        this.tvMaghrib = tvMaghrib;
    }
}
