/*
 * Declares typed, non-null references to the views of the fragment_audio layout, so callers use
 * them without looking views up. A concrete subclass fills the final fields once in its
 * constructor. Callers get an instance through the static inflate methods, which have the data
 * binding library inflate the layout and cast the result to this type.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAudioBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout containerAlert;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton ibBack;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivAlert;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAudio;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAudioCategory;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAlert;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitleAlt;

    public static FragmentAudioBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes the library's default binding component, which is null unless one has been set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAudioBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must attach it.
        return (FragmentAudioBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.prayer_times.R.layout.fragment_audio, null, false, component);
    }
    /**
     * _localFieldCount is the number of observable fields the subclass watches. Since the fields
     * are final, this is the only place they are set.
     */
    protected FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout containerAlert
        , android.widget.ImageButton ibBack
        , android.widget.ImageView ivAlert
        , androidx.recyclerview.widget.RecyclerView rvAudio
        , androidx.recyclerview.widget.RecyclerView rvAudioCategory
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvAlert
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitleAlt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAlert = containerAlert;
        this.ibBack = ibBack;
        this.ivAlert = ivAlert;
        this.rvAudio = rvAudio;
        this.rvAudioCategory = rvAudioCategory;
        this.tvAlert = tvAlert;
        this.tvTitle = tvTitle;
        this.tvTitleAlt = tvTitleAlt;
    }
}
