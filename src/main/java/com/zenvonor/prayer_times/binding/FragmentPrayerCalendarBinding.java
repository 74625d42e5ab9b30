/*
 * Holds typed references to the views of the prayer calendar fragment layout and inflates that
 * layout. Both inflate methods go through ViewDataBinding.inflateInternal with
 * R.layout.fragment_prayer_calendar, a null parent and attachToRoot false, so the returned
 * binding's root view is not added to any ViewGroup and the caller must attach it. A concrete
 * subclass finds the views and passes them to the protected constructor in a fixed parameter
 * order, which the base stores in public final fields.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;

public abstract class FragmentPrayerCalendarBinding extends ViewDataBinding {

    public final TextView btnMonth;

    public final LinearLayout containerCalendar;

    public final CardView containerScreenshot;

    public final ImageButton ibBack;

    public final ImageButton ibNext;

    public final ImageButton ibPrevious;

    public final ImageButton ibScreenshot;

    public final ImageView ivScreenshot;

    public final RecyclerView rvCalendar;

    public final TextView tvDate;

    public final TextView tvInfo;

    public final TextView tvLocation;

    /**
     * containerNavigation and toolbar are taken but not stored, so code that needs them has to
     * look them up from the root view. The other twelve views go into the matching final fields.
     */
    protected FragmentPrayerCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnMonth
        , LinearLayout containerCalendar
        , RelativeLayout containerNavigation
        , CardView containerScreenshot
        , ImageButton ibBack
        , ImageButton ibNext
        , ImageButton ibPrevious
        , ImageButton ibScreenshot
        , ImageView ivScreenshot
        , RecyclerView rvCalendar
        , Toolbar toolbar
        , TextView tvDate
        , TextView tvInfo
        , TextView tvLocation
    ) {
        // _localFieldCount is the number of observable fields the binding tracks; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMonth = btnMonth;
        this.containerCalendar = containerCalendar;
        this.containerScreenshot = containerScreenshot;
        this.ibBack = ibBack;
        this.ibNext = ibNext;
        this.ibPrevious = ibPrevious;
        this.ibScreenshot = ibScreenshot;
        this.ivScreenshot = ivScreenshot;
        this.rvCalendar = rvCalendar;
        this.tvDate = tvDate;
        this.tvInfo = tvInfo;
        this.tvLocation = tvLocation;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. With no parent, any layout
     * params on the layout's root element are not resolved against one.
     */
    public static FragmentPrayerCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrayerCalendarBinding inflate(LayoutInflater inflater,
        Object component) {
        // The cast relies on inflateInternal returning the binding class registered for
        // fragment_prayer_calendar.
        return ((FragmentPrayerCalendarBinding)inflateInternal(inflater, R.layout.fragment_prayer_calendar, null, false, component));
    }

}
