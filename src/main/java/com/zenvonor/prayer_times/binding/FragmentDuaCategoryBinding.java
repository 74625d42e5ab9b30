/*
 * Declares typed, non-null references to the back button and the list of the fragment_dua_category
 * layout. A subclass assigns them in its constructor, and the static inflate methods build an
 * instance by inflating that layout through the data binding library.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDuaCategoryBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibBack;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategories;

    public static FragmentDuaCategoryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Supplies the default binding component, which is null unless one has been set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDuaCategoryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false, and leaves placement to the
        // caller.
        return (FragmentDuaCategoryBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.prayer_times.R.layout.fragment_dua_category, null, false, component);
    }
    protected FragmentDuaCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton ibBack
        , androidx.recyclerview.widget.RecyclerView rvCategories
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.rvCategories = rvCategories;
    }
}
