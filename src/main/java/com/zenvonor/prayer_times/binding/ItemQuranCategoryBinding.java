/*
 * Declares typed, non-null references to the root container and the two text views of the
 * item_quran_category layout. A subclass assigns them in its constructor. The static inflate
 * methods build an instance through the data binding library and take a parent so that layout
 * parameters can come from it.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemQuranCategoryBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvNote;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public static ItemQuranCategoryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemQuranCategoryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters, and the caller or a
        // container such as a RecyclerView attaches the view.
        return (ItemQuranCategoryBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.prayer_times.R.layout.item_quran_category, root, attachToRoot, component);
    }
    protected ItemQuranCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView tvNote
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvNote = tvNote;
        this.tvTitle = tvTitle;
    }
}
