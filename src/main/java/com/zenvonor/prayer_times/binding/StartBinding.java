/*
 * Declares the typed views of the start screen layout and the static methods that inflate
 * fragment_start. The protected constructor takes fifteen views from a concrete subclass. It keeps
 * the ones callers use as public final fields: an animation container with five animation text
 * views, a recycler view, a floating action button, and about and settings buttons.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class StartBinding extends ViewDataBinding {
    public final RelativeLayout animationContainer;
    public final FloatingActionButton fab;
    public final ImageButton ibAbout;
    public final ImageButton ibSettings;
    public final RecyclerView rvDirection;
    public final TextView tvAnimationDate;
    public final TextView tvAnimationLocation;
    public final TextView tvAnimationPrayerName;
    public final TextView tvAnimationPrayerTime;
    public final TextView tvAnimationPrayerTimeRest;
    /**
     * Views arrive in alphabetical parameter order, which differs from the slot order used by the
     * subclass, so each argument must match its type here.
     */
    protected StartBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , RelativeLayout animationContainer
            , LinearLayout containerAnimationChild
            , LinearLayout containerOptions
            , FloatingActionButton fab
            , ImageButton ibAbout
            , ImageButton ibSettings
            , ImageView ivAnimation
            , ImageView ivFavicon
            , RecyclerView rvDirection
            , Toolbar toolbar
            , TextView tvAnimationDate
            , TextView tvAnimationLocation
            , TextView tvAnimationPrayerName
            , TextView tvAnimationPrayerTime
            , TextView tvAnimationPrayerTimeRest
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationContainer = animationContainer;
        this.fab = fab;
        this.ibAbout = ibAbout;
        this.ibSettings = ibSettings;
        this.rvDirection = rvDirection;
        this.tvAnimationDate = tvAnimationDate;
        this.tvAnimationLocation = tvAnimationLocation;
        this.tvAnimationPrayerName = tvAnimationPrayerName;
        this.tvAnimationPrayerTime = tvAnimationPrayerTime;
        this.tvAnimationPrayerTimeRest = tvAnimationPrayerTimeRest;
    }

    /**
     * Inflates with the default binding component and no parent; the caller attaches the returned
     * root.
     */
    public static StartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StartBinding inflate(LayoutInflater inflater,
                                       Object component) {
        // attachToParent false with a null parent keeps the view detached; the library creates the
        // concrete binding for fragment_start.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start, null, false, component);
    }

}
