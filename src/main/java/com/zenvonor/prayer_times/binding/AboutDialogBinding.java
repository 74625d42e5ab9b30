/*
 * Holds the about dialog's three text views as public final fields and offers static factories
 * that inflate the about dialog layout through the data binding library. The result is cast to
 * this type.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class AboutDialogBinding extends ViewDataBinding {
  public final TextView tvPermissionLocation;
  public final TextView tvPermissionStorage;
  public final TextView tvVersion;
  protected AboutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPermissionLocation, TextView tvPermissionStorage, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPermissionLocation = tvPermissionLocation;
    this.tvPermissionStorage = tvPermissionStorage;
    this.tvVersion = tvVersion;
  }
  @Deprecated
  public static AboutDialogBinding inflateWithComponent(LayoutInflater inflater, Object
      bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself. If the layout maps to some other binding class, the cast throws ClassCastException.
    return (AboutDialogBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_fragment_about, null, false, bindingComponent);
  }
  public static AboutDialogBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
