/*
 * Typed holder for an item_dua_category row, exposing its icon button and name text once the
 * subclass constructor has stored them; inflate takes a parent and an attach flag, like the
 * item_dua row.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class ItemDuaCategoryBinding extends ViewDataBinding {
  public final ImageButton ibCategoryIcon;

  public final TextView tvCategoryName;

  protected ItemDuaCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibCategoryIcon, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibCategoryIcon = ibCategoryIcon;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * Passes parent and attachToParent straight to inflateInternal and returns the result as this
   * type.
   */
  @Deprecated
  public static ItemDuaCategoryBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dua_category, parent, attachToParent, bindingComponent);
  }

  /**
   * Same as inflateWithComponent, using DataBindingUtil's default component.
   */
  public static ItemDuaCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
