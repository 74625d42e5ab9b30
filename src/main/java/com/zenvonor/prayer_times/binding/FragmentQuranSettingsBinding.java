/*
 * Declares typed, non-null references for the fragment_quran_settings layout: the back button and
 * the binding of an included layout. A subclass assigns both in its constructor. The static
 * inflate methods create an instance through the data binding library.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class FragmentQuranSettingsBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageButton ibBack;
    /**
     * This is the binding of the included layout; its views are reached through this object rather
     * than through fields here.
     */
    @androidx.annotation.NonNull
    public final SettingsQuranBinding includedContent;

    protected FragmentQuranSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibBack
        , SettingsQuranBinding includedContent
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.includedContent = includedContent;
    }
    public static FragmentQuranSettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentQuranSettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return (FragmentQuranSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quran_settings, null, false, component);
    }
}
