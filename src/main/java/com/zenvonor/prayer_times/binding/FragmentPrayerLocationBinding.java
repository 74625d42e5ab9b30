/*
 * Typed view holder for the prayer location fragment: btn-named TextViews for automatic and manual
 * search, save and cancel, an alert row, a switch, and text views for latitude, longitude,
 * location, country, timezone and prayer type. The concrete subclass supplies each view to the
 * protected constructor. inflate builds the fragment_prayer_location tree detached from any
 * parent.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class FragmentPrayerLocationBinding extends ViewDataBinding {
  public final TextView btnCancel;

  public final TextView btnSave;

  public final TextView btnSearchAuto;

  public final TextView btnSearchManual;

  public final RelativeLayout containerAlert;

  public final NestedScrollView containerLocation;

  public final LinearLayout containerSave;

  public final ImageButton ibBack;

  public final ImageView ivAlert;

  public final SwitchCompat switchUseType;

  public final TextView tvAlert;

  public final TextView tvCountry;

  public final TextView tvInfoTimezone;

  public final TextView tvLatitude;

  public final TextView tvLocation;

  public final TextView tvLongitude;

  public final TextView tvPrayerType;

  public final TextView tvTimezone;

  /**
   * Views are stored in parameter order. The subclass passes 0 for _localFieldCount because it
   * tracks no observable fields.
   */
  protected FragmentPrayerLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSave, TextView btnSearchAuto, TextView btnSearchManual,
      RelativeLayout containerAlert, NestedScrollView containerLocation,
      LinearLayout containerSave, ImageButton ibBack, ImageView ivAlert,
      SwitchCompat switchUseType, Toolbar toolbar, TextView tvAlert, TextView tvCountry,
      TextView tvInfoTimezone, TextView tvLatitude, TextView tvLocation, TextView tvLongitude,
      TextView tvPrayerType, TextView tvTimezone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSearchAuto = btnSearchAuto;
    this.btnSearchManual = btnSearchManual;
    this.containerAlert = containerAlert;
    this.containerLocation = containerLocation;
    this.containerSave = containerSave;
    this.ibBack = ibBack;
    this.ivAlert = ivAlert;
    this.switchUseType = switchUseType;
    this.tvAlert = tvAlert;
    this.tvCountry = tvCountry;
    this.tvInfoTimezone = tvInfoTimezone;
    this.tvLatitude = tvLatitude;
    this.tvLocation = tvLocation;
    this.tvLongitude = tvLongitude;
    this.tvPrayerType = tvPrayerType;
    this.tvTimezone = tvTimezone;
  }

  /**
   * Because parent is null, the root's layout_ attributes are not resolved against a parent at
   * inflation time. The caller attaches the root afterwards, for example by returning getRoot()
   * from onCreateView.
   */
  @Deprecated
  public static FragmentPrayerLocationBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prayer_location, null, false, bindingComponent);
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static FragmentPrayerLocationBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
