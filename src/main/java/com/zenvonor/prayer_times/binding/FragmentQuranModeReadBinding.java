/*
 * Declares typed, non-null references to the fragment_quran_mode_read views: three image buttons,
 * a toolbar, a scroll view and three text views. A subclass assigns the final fields once in its
 * constructor. The static inflate methods obtain an instance by inflating the layout through the
 * data binding library.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentQuranModeReadBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibBack;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibNext;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibPrevious;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView nsvQuranReadMode;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvQuranReadMode;
    /**
     * This is distinct from tvTitle; the two come from different view IDs, tv_quran_title and
     * tv_title.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvQuranTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public static FragmentQuranModeReadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component, which is null unless one has been set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentQuranModeReadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // There is no parent and attachToRoot is false, so the root is returned detached for the
        // caller to attach.
        return (FragmentQuranModeReadBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.prayer_times.R.layout.fragment_quran_mode_read, null, false, component);
    }
    /**
     * _localFieldCount counts the observable fields the subclass watches. Each view argument
     * arrives already cast to its widget type, and the final fields can only be set here.
     */
    protected FragmentQuranModeReadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerNavigation
        , android.widget.ImageButton ibBack
        , android.widget.ImageButton ibNext
        , android.widget.ImageButton ibPrevious
        , android.widget.ImageView ivSura
        , androidx.core.widget.NestedScrollView nsvQuranReadMode
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvQuranReadMode
        , android.widget.TextView tvQuranTitle
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ibNext = ibNext;
        this.ibPrevious = ibPrevious;
        this.nsvQuranReadMode = nsvQuranReadMode;
        this.toolbar = toolbar;
        this.tvQuranReadMode = tvQuranReadMode;
        this.tvQuranTitle = tvQuranTitle;
        this.tvTitle = tvTitle;
    }
}
