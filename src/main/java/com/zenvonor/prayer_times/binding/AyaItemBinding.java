/*
 * Exposes eleven views of the item_quran layout as public final fields. Callers start with a
 * static inflate method: the three-argument form passes the default DataBindingComponent to the
 * four-argument form, which inflates R.layout.item_quran through ViewDataBinding.inflateInternal
 * and casts the result to this type. The class is abstract, so only a subclass constructor can
 * reach the protected constructor. That constructor receives views that were already looked up and
 * stores each one exactly once.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one item_quran row, filled in by AyaItemBindingImpl.
 */
public abstract class AyaItemBinding extends ViewDataBinding {
    /**
     * Each field is annotated NonNull, but nothing here checks this, so whoever calls the
     * constructor must pass a real view for every parameter.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout container;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout containerBookmark;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout containerQuran;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton bookmarkButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView bismillahView;
    @androidx.annotation.NonNull
    public final android.widget.TextView ayaText;
    @androidx.annotation.NonNull
    public final android.widget.TextView transEnglishText;
    @androidx.annotation.NonNull
    public final android.widget.TextView transFrenchText;
    @androidx.annotation.NonNull
    public final android.widget.TextView tafsirText;
    @androidx.annotation.NonNull
    public final android.widget.TextView transliterationText;
    @androidx.annotation.NonNull
    public final android.widget.TextView infoText;

    public static AyaItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Callers who pass no component get the app-wide default, so both overloads end in the
        // same inflateInternal call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AyaItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding created for item_quran is not an
        // AyaItemBinding.
        return (AyaItemBinding) ViewDataBinding.inflateInternal(inflater, com.zenvonor.prayer_times.R.layout.item_quran, root, attachToRoot, component);
    }
    /**
     * Argument order is AyaItemBindingImpl's: container, container_bookmark, container_quran,
     * ib_bookmark, iv_bismillah, tv_aya, tv_aya_eng, tv_aya_fr, tv_aya_tafssir, tv_aya_trans, tv_info.
     */
    protected AyaItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , android.widget.LinearLayout containerBookmark
        , android.widget.LinearLayout containerQuran
        , android.widget.ImageButton bookmarkButton
        , android.widget.ImageView bismillahView
        , android.widget.TextView ayaText
        , android.widget.TextView transEnglishText
        , android.widget.TextView transFrenchText
        , android.widget.TextView tafsirText
        , android.widget.TextView transliterationText
        , android.widget.TextView infoText
    ) {
        // The call to super must come first; _localFieldCount tells the base class how many
        // observable local fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is copied into the field with the same name, so the parameter order is
        // what callers must match. Seven of the parameters are TextViews, so swapping two of them
        // still compiles but binds the wrong text.
        this.container = container;
        this.containerBookmark = containerBookmark;
        this.containerQuran = containerQuran;
        this.bookmarkButton = bookmarkButton;
        this.bismillahView = bismillahView;
        this.ayaText = ayaText;
        this.transEnglishText = transEnglishText;
        this.transFrenchText = transFrenchText;
        this.tafsirText = tafsirText;
        this.transliterationText = transliterationText;
        this.infoText = infoText;
    }
}
