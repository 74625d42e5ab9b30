/*
 * Gives the prayer settings fragment typed access to its views. A concrete subclass fills the
 * fields once through the protected constructor, and screen code reads them directly afterwards.
 * The options, groups, switches and labels carry only numbered names, so nothing in this class
 * ties a number to a particular setting. inflate builds fragment_prayer_settings with no parent.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

/**
 * Typed holder for fragment_prayer_settings. It exposes the athan row, two buttons, twenty-one
 * option buttons, three groups, five switches and three labels.
 */
public abstract class FragmentPrayerSettingsBinding extends ViewDataBinding {
  public final LinearLayout containerAthan;

  public final ImageButton ibAthan;

  public final ImageButton ibBack;

  /**
   * rbOption1 to rbOption21 are separate fields with no array kept, so reaching an option by
   * number means naming its field.
   */
  public final RadioButton rbOption1;

  public final RadioButton rbOption2;

  public final RadioButton rbOption3;

  public final RadioButton rbOption4;

  public final RadioButton rbOption5;

  public final RadioButton rbOption6;

  public final RadioButton rbOption7;

  public final RadioButton rbOption8;

  public final RadioButton rbOption9;

  public final RadioButton rbOption10;

  public final RadioButton rbOption11;

  public final RadioButton rbOption12;

  public final RadioButton rbOption13;

  public final RadioButton rbOption14;

  public final RadioButton rbOption15;

  public final RadioButton rbOption16;

  public final RadioButton rbOption17;

  public final RadioButton rbOption18;

  public final RadioButton rbOption19;

  public final RadioButton rbOption20;

  public final RadioButton rbOption21;

  /**
   * Which of the twenty-one options belong to which group is set by their place in the layout;
   * this class does not record it.
   */
  public final RadioGroup rgGroup1;

  public final RadioGroup rgGroup2;

  public final RadioGroup rgGroup3;

  /**
   * The checked state of each switch is read and written through these fields; this class attaches
   * no listeners.
   */
  public final SwitchCompat swSwitch1;

  public final SwitchCompat swSwitch2;

  public final SwitchCompat swSwitch3;

  public final SwitchCompat swSwitch4;

  public final SwitchCompat swSwitch5;

  public final TextView tvLabel1;

  public final TextView tvLabel2;

  public final TextView tvLabel3;

  /**
   * Parameters are positional, so a subclass must pass views in exactly this sequence. Swapping
   * two views of the same type, such as two RadioButtons, still compiles but binds the wrong view
   * to the field.
   */
  protected FragmentPrayerSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerAthan, LinearLayout containerGroup1,
      LinearLayout containerGroup2, LinearLayout containerGroup3, LinearLayout containerGroup4,
      ImageButton ibAthan, ImageButton ibBack, RadioButton rbOption1, RadioButton rbOption2,
      RadioButton rbOption3, RadioButton rbOption4, RadioButton rbOption5, RadioButton rbOption6,
      RadioButton rbOption7, RadioButton rbOption8, RadioButton rbOption9, RadioButton rbOption10,
      RadioButton rbOption11, RadioButton rbOption12, RadioButton rbOption13, RadioButton rbOption14,
      RadioButton rbOption15, RadioButton rbOption16, RadioButton rbOption17, RadioButton rbOption18,
      RadioButton rbOption19, RadioButton rbOption20, RadioButton rbOption21, RadioGroup rgGroup1,
      RadioGroup rgGroup2, RadioGroup rgGroup3, SwitchCompat swSwitch1, SwitchCompat swSwitch2,
      SwitchCompat swSwitch3, SwitchCompat swSwitch4, SwitchCompat swSwitch5, Toolbar toolbar,
      TextView tvLabel1, TextView tvLabel2, TextView tvLabel3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAthan = containerAthan;
    this.ibAthan = ibAthan;
    this.ibBack = ibBack;
    this.rbOption1 = rbOption1;
    this.rbOption2 = rbOption2;
    this.rbOption3 = rbOption3;
    this.rbOption4 = rbOption4;
    this.rbOption5 = rbOption5;
    this.rbOption6 = rbOption6;
    this.rbOption7 = rbOption7;
    this.rbOption8 = rbOption8;
    this.rbOption9 = rbOption9;
    this.rbOption10 = rbOption10;
    this.rbOption11 = rbOption11;
    this.rbOption12 = rbOption12;
    this.rbOption13 = rbOption13;
    this.rbOption14 = rbOption14;
    this.rbOption15 = rbOption15;
    this.rbOption16 = rbOption16;
    this.rbOption17 = rbOption17;
    this.rbOption18 = rbOption18;
    this.rbOption19 = rbOption19;
    this.rbOption20 = rbOption20;
    this.rbOption21 = rbOption21;
    this.rgGroup1 = rgGroup1;
    this.rgGroup2 = rgGroup2;
    this.rgGroup3 = rgGroup3;
    this.swSwitch1 = swSwitch1;
    this.swSwitch2 = swSwitch2;
    this.swSwitch3 = swSwitch3;
    this.swSwitch4 = swSwitch4;
    this.swSwitch5 = swSwitch5;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
  }

  /**
   * With a null parent and attachToParent false, the returned root is detached and the caller adds
   * it to the hierarchy.
   */
  @Deprecated
  public static FragmentPrayerSettingsBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prayer_settings, null, false, bindingComponent);
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static FragmentPrayerSettingsBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
