/*
 * Declares typed, non-null references to the fragment_quran_mode_list views: three image buttons,
 * a list, a toolbar and a title. A subclass assigns the final fields once in its constructor.
 * Callers get an instance from the static inflate methods, which inflate the layout through the
 * data binding library and cast it.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentQuranModeListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibBack;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibNext;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibPrevious;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvQuran;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public static FragmentQuranModeListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Supplies the default binding component, which is null unless one has been set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentQuranModeListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // The root comes back detached, since there is no parent and attachToRoot is false.
        return (FragmentQuranModeListBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.prayer_times.R.layout.fragment_quran_mode_list, null, false, component);
    }
    /**
     * _localFieldCount counts the observable fields the subclass watches. The view arguments
     * arrive already cast to their widget types.
     */
    protected FragmentQuranModeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerNavigation
        , android.widget.ImageButton ibBack
        , android.widget.ImageButton ibNext
        , android.widget.ImageButton ibPrevious
        , androidx.recyclerview.widget.RecyclerView rvQuran
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ibNext = ibNext;
        this.ibPrevious = ibPrevious;
        this.rvQuran = rvQuran;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
