/*
 * Exposes the four views of an athan list item as public final fields and provides static
 * factories that inflate the item layout into an optional parent through the data binding library.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class AthanItemBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;
  public final ImageButton ibPlay;
  public final ImageButton ibSelect;
  public final TextView tvTitle;
  protected AthanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageButton ibPlay, ImageButton ibSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ibPlay = ibPlay;
    this.ibSelect = ibSelect;
    this.tvTitle = tvTitle;
  }
  @Deprecated
  public static AthanItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Passes root and attachToRoot straight to the inflater. With attachToRoot false, the parent
    // only supplies layout parameters and the caller must add the returned view itself.
    return (AthanItemBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.item_prayer_athan, root, attachToRoot, bindingComponent);
  }
  public static AthanItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one has
    // been set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
