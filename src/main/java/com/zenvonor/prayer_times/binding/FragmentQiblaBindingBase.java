/*
 * Exposes the qibla screen's alert container, back button, alert image and two text views as
 * public final fields. It also offers static factories that inflate the qibla fragment layout
 * through the data binding library.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class FragmentQiblaBindingBase extends ViewDataBinding {
  public final RelativeLayout containerAlert;
  public final ImageButton ibBack;
  public final ImageView ivAlert;
  public final TextView tvAlert;
  public final TextView tvNote;
  /**
   * The toolbar argument is accepted in its position between ivAlert and tvAlert but is not
   * stored, so subclasses must still pass a view in that slot to keep the later arguments aligned.
   */
  protected FragmentQiblaBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerAlert, ImageButton ibBack, ImageView ivAlert, Toolbar toolbar,
      TextView tvAlert, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAlert = containerAlert;
    this.ibBack = ibBack;
    this.ivAlert = ivAlert;
    this.tvAlert = tvAlert;
    this.tvNote = tvNote;
  }
  @Deprecated
  public static FragmentQiblaBindingBase inflateWithComponent(LayoutInflater inflater, Object
      bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view tree.
    return (FragmentQiblaBindingBase)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_qibla, null, false, bindingComponent);
  }
  public static FragmentQiblaBindingBase inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
