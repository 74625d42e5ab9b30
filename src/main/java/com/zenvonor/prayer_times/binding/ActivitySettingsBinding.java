/*
 * Exposes the settings screen's views as public final fields, so screen code can reach them
 * without looking them up by id. A concrete subclass finds each view in the inflated tree and
 * hands it to the protected constructor, which stores it. inflate builds the activity_settings
 * tree with the default binding component and returns it as this type. The fields cover the
 * language, Hijri adjustment and number-format radio groups, the vibration switch, several
 * LinearLayout containers and the binding of the included Quran settings layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  public final TextView tvBtnStart;

  public final LinearLayout containerConsent;

  public final LinearLayout containerHijriDate;

  public final LinearLayout containerLinkApp;

  public final LinearLayout containerPrivacyPolicy;

  public final LinearLayout containerRateApp;

  public final LinearLayout containerStart;

  public final ImageButton ibBack;

  /**
   * Binding of the included Quran settings layout; that layout's views are reached through this
   * object's own fields, not through fields on this class.
   */
  public final SettingsQuranBinding includeSettingsQuran;

  public final NestedScrollView nsvSettings;

  public final RadioButton rbAdjustHijri0;

  public final RadioButton rbAdjustHijriMin1;

  public final RadioButton rbAdjustHijriMin2;

  public final RadioButton rbAdjustHijriPlus1;

  public final RadioButton rbAdjustHijriPlus2;

  public final RadioButton rbLanguageArabic;

  public final RadioButton rbLanguageEnglish;

  public final RadioButton rbLanguageFrench;

  public final RadioButton rbNumberFormatArabic;

  public final RadioButton rbNumberFormatArabicMa;

  public final RadioGroup rgAdjustHijri;

  public final RadioGroup rgChangeLanguage;

  public final RadioGroup rgNumberFormat;

  public final SwitchCompat switchUseVibrator;

  public final TextView tvConsent;

  public final TextView tvDate;

  public final TextView tvPrivacyPolicy;

  public final TextView tvRateApp;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
   * The view arguments are stored as given, so a subclass must pass them in exactly this
   * positional order.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtnStart, LinearLayout containerConsent, LinearLayout containerHijriDate,
      LinearLayout containerLinkApp, LinearLayout containerPrivacyPolicy,
      LinearLayout containerRateApp, LinearLayout containerStart, ImageButton ibBack,
      SettingsQuranBinding includeSettingsQuran, NestedScrollView nsvSettings,
      RadioButton rbAdjustHijri0, RadioButton rbAdjustHijriMin1, RadioButton rbAdjustHijriMin2,
      RadioButton rbAdjustHijriPlus1, RadioButton rbAdjustHijriPlus2,
      RadioButton rbLanguageArabic, RadioButton rbLanguageEnglish, RadioButton rbLanguageFrench,
      RadioButton rbNumberFormatArabic, RadioButton rbNumberFormatArabicMa,
      RadioGroup rgAdjustHijri, RadioGroup rgChangeLanguage, RadioGroup rgNumberFormat,
      SwitchCompat switchUseVibrator, Toolbar toolbar, TextView tvConsent, TextView tvDate,
      TextView tvLinkApp, TextView tvPrivacyPolicy, TextView tvRateApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtnStart = tvBtnStart;
    this.containerConsent = containerConsent;
    this.containerHijriDate = containerHijriDate;
    this.containerLinkApp = containerLinkApp;
    this.containerPrivacyPolicy = containerPrivacyPolicy;
    this.containerRateApp = containerRateApp;
    this.containerStart = containerStart;
    this.ibBack = ibBack;
    this.includeSettingsQuran = includeSettingsQuran;
    this.nsvSettings = nsvSettings;
    this.rbAdjustHijri0 = rbAdjustHijri0;
    this.rbAdjustHijriMin1 = rbAdjustHijriMin1;
    this.rbAdjustHijriMin2 = rbAdjustHijriMin2;
    this.rbAdjustHijriPlus1 = rbAdjustHijriPlus1;
    this.rbAdjustHijriPlus2 = rbAdjustHijriPlus2;
    this.rbLanguageArabic = rbLanguageArabic;
    this.rbLanguageEnglish = rbLanguageEnglish;
    this.rbLanguageFrench = rbLanguageFrench;
    this.rbNumberFormatArabic = rbNumberFormatArabic;
    this.rbNumberFormatArabicMa = rbNumberFormatArabicMa;
    this.rgAdjustHijri = rgAdjustHijri;
    this.rgChangeLanguage = rgChangeLanguage;
    this.rgNumberFormat = rgNumberFormat;
    this.switchUseVibrator = switchUseVibrator;
    this.tvConsent = tvConsent;
    this.tvDate = tvDate;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateApp = tvRateApp;
  }

  /**
   * Passes a null parent and attachToParent false, so the returned root is not attached anywhere
   * and the caller must add it, for example with setContentView(getRoot()).
   */
  @Deprecated
  public static ActivitySettingsBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, bindingComponent);
  }

  /**
   * Delegates with the component DataBindingUtil holds as default, which is null unless one was
   * registered with setDefaultComponent.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
