/*
 * Declares typed, non-null references to the fragment_dua views: two image buttons, a list, a
 * toolbar and a text view. A concrete subclass assigns them once in its constructor. The static
 * inflate methods produce an instance by inflating that layout through the data binding library.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDuaBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibBack;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibReset;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDua;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitleNote;

    public static FragmentDuaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component, which is null unless one has been set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDuaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // There is no parent and attachToRoot is false, so the root comes back detached for the
        // caller to place.
        return (FragmentDuaBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.prayer_times.R.layout.fragment_dua, null, false, component);
    }
    protected FragmentDuaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton ibBack
        , android.widget.ImageButton ibReset
        , androidx.recyclerview.widget.RecyclerView rvDua
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvTitleNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ibReset = ibReset;
        this.rvDua = rvDua;
        this.toolbar = toolbar;
        this.tvTitleNote = tvTitleNote;
    }
}
