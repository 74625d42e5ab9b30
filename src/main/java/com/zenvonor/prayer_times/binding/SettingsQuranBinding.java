/*
 * Groups the Quran settings controls: four check boxes for language and tafsir options, and two
 * radio groups with their buttons, one for four fonts and one for three text sizes. Callers read
 * or change their state through these public final fields. The protected constructor only stores
 * each view it is given.
 */
package com.zenvonor.prayer_times.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the included settings layout. FragmentQuranSettingsBindingImpl takes its
 * instance from slot 2 of its bindings array, and there is no inflate method here.
 */
public abstract class SettingsQuranBinding extends ViewDataBinding {

    /**
     * These are independent check boxes, so any combination can be on at once, unlike the radio
     * buttons below.
     */
    public final android.widget.CheckBox cbLanguageEnglish;
    public final android.widget.CheckBox cbLanguageFrench;
    public final android.widget.CheckBox cbLanguageTransliteration;
    public final android.widget.CheckBox cbTafsirMuyassar;
    public final android.widget.RadioButton rbQuranFontArajozzor;
    public final android.widget.RadioButton rbQuranFontMequran;
    public final android.widget.RadioButton rbQuranFontQalam;
    public final android.widget.RadioButton rbQuranFontUthmanTaha;
    public final android.widget.RadioButton rbQuranTextSizeLarge;
    public final android.widget.RadioButton rbQuranTextSizeMedium;
    public final android.widget.RadioButton rbQuranTextSizeSmall;
    /**
     * A RadioGroup keeps at most one of its child radio buttons checked, and its
     * getCheckedRadioButtonId returns -1 when none is.
     */
    public final android.widget.RadioGroup rgChangeQuranFont;
    public final android.widget.RadioGroup rgChangeQuranTextSize;
    /**
     * Parameters arrive in the same order as the fields, so a caller passing views by position
     * must keep that order.
     */
    protected SettingsQuranBinding(Object _bindingComponent
            , android.view.View _root
            , int _localFieldCount
            , android.widget.CheckBox cbLanguageEnglish
            , android.widget.CheckBox cbLanguageFrench
            , android.widget.CheckBox cbLanguageTransliteration
            , android.widget.CheckBox cbTafsirMuyassar
            , android.widget.RadioButton rbQuranFontArajozzor
            , android.widget.RadioButton rbQuranFontMequran
            , android.widget.RadioButton rbQuranFontQalam
            , android.widget.RadioButton rbQuranFontUthmanTaha
            , android.widget.RadioButton rbQuranTextSizeLarge
            , android.widget.RadioButton rbQuranTextSizeMedium
            , android.widget.RadioButton rbQuranTextSizeSmall
            , android.widget.RadioGroup rgChangeQuranFont
            , android.widget.RadioGroup rgChangeQuranTextSize
    ) {
        // Java requires the super call first. The assignments then fill the final fields, which
        // cannot change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLanguageEnglish = cbLanguageEnglish;
        this.cbLanguageFrench = cbLanguageFrench;
        this.cbLanguageTransliteration = cbLanguageTransliteration;
        this.cbTafsirMuyassar = cbTafsirMuyassar;
        this.rbQuranFontArajozzor = rbQuranFontArajozzor;
        this.rbQuranFontMequran = rbQuranFontMequran;
        this.rbQuranFontQalam = rbQuranFontQalam;
        this.rbQuranFontUthmanTaha = rbQuranFontUthmanTaha;
        this.rbQuranTextSizeLarge = rbQuranTextSizeLarge;
        this.rbQuranTextSizeMedium = rbQuranTextSizeMedium;
        this.rbQuranTextSizeSmall = rbQuranTextSizeSmall;
        this.rgChangeQuranFont = rgChangeQuranFont;
        this.rgChangeQuranTextSize = rgChangeQuranTextSize;
    }
}
