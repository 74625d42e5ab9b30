package com.zenvonor.prayer_times.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the included settings layout. SettingsBindingImpl takes its instance from
 * slot 2 of its bindings array, and there is no inflate method here.
 */
public abstract class SettingsQuranBinding extends ViewDataBinding {

    public final android.widget.CheckBox checkBoxAdhan;
    public final android.widget.CheckBox checkBoxIqama;
    public final android.widget.CheckBox checkBoxSunrise;
    public final android.widget.CheckBox checkBoxFajr;
    public final android.widget.RadioButton radioSunni;
    public final android.widget.RadioButton radioShafi;
    public final android.widget.RadioButton radioHanafi;
    public final android.widget.RadioButton radioMaliki;
    public final android.widget.RadioButton radioHanbali;
    public final android.widget.RadioButton radioCalcMethod;
    public final android.widget.RadioButton radioLatMethod;
    public final android.widget.RadioGroup groupMadhab;
    public final android.widget.RadioGroup groupCalcMethod;
    /**
     * Each argument is stored in the field of the same name. Four CheckBoxes, seven RadioButtons
     * and two RadioGroups sit in runs, so a subclass passing them out of order still compiles.
     */
    protected SettingsQuranBinding(Object _bindingComponent
            , android.view.View _root
            , int _localFieldCount
            , android.widget.CheckBox checkBoxAdhan
            , android.widget.CheckBox checkBoxIqama
            , android.widget.CheckBox checkBoxSunrise
            , android.widget.CheckBox checkBoxFajr
            , android.widget.RadioButton radioSunni
            , android.widget.RadioButton radioShafi
            , android.widget.RadioButton radioHanafi
            , android.widget.RadioButton radioMaliki
            , android.widget.RadioButton radioHanbali
            , android.widget.RadioButton radioCalcMethod
            , android.widget.RadioButton radioLatMethod
            , android.widget.RadioGroup groupMadhab
            , android.widget.RadioGroup groupCalcMethod
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxAdhan = checkBoxAdhan;
        this.checkBoxIqama = checkBoxIqama;
        this.checkBoxSunrise = checkBoxSunrise;
        this.checkBoxFajr = checkBoxFajr;
        this.radioSunni = radioSunni;
        this.radioShafi = radioShafi;
        this.radioHanafi = radioHanafi;
        this.radioMaliki = radioMaliki;
        this.radioHanbali = radioHanbali;
        this.radioCalcMethod = radioCalcMethod;
        this.radioLatMethod = radioLatMethod;
        this.groupMadhab = groupMadhab;
        this.groupCalcMethod = groupCalcMethod;
    }
}
