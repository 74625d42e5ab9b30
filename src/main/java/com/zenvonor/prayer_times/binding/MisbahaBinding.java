/*
 * Declares the typed view references for the misbaha screen layout and the static entry points
 * that inflate it. A concrete subclass looks the views up and passes them to the protected
 * constructor, which stores the views callers use as public final fields.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MisbahaBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final ImageButton ibBack;
    public final ImageButton ibCounter;
    public final ImageButton ibReset;
    public final ProgressBar pbCounter;
    public final TextView tvCounter;
    public final TextView tvIndex;
    public final TextView tvIndicator;
    protected MisbahaBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , LinearLayout containerOptions
            , FloatingActionButton fab
            , ImageButton ibBack
            , ImageButton ibCounter
            , ImageButton ibReset
            , ProgressBar pbCounter
            , Toolbar toolbar
            , TextView tvCounter
            , TextView tvIndex
            , TextView tvIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.ibBack = ibBack;
        this.ibCounter = ibCounter;
        this.ibReset = ibReset;
        this.pbCounter = pbCounter;
        this.tvCounter = tvCounter;
        this.tvIndex = tvIndex;
        this.tvIndicator = tvIndicator;
    }

    /**
     * Uses the library's default binding component. The view is inflated without a parent, so the
     * caller must attach binding.getRoot() itself.
     */
    public static MisbahaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers with their own binding component. It inflates fragment_misbaha and returns
     * the binding the library creates for that layout.
     */
    @Deprecated
    public static MisbahaBinding inflate(LayoutInflater inflater,
                                         Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_misbaha, null, false, component);
    }

}
