/*
 * Typed holder for one item_dua row: title, content, alternate content and note texts, a counter
 * text with plus and minus buttons, and a copy button, all assigned once by the subclass
 * constructor. Unlike the screen bindings, inflate takes a parent and an attach flag, so the row
 * can take its layout params from that parent.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class ItemDuaBinding extends ViewDataBinding {
  public final ImageButton ibCopy;

  public final ImageButton ibMinus;

  public final ImageButton ibPlus;

  public final TextView tvContent;

  public final TextView tvContentAlt;

  public final TextView tvCounter;

  public final TextView tvNote;

  public final TextView tvTitle;

  protected ItemDuaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibCopy, ImageButton ibMinus, ImageButton ibPlus, TextView tvContent,
      TextView tvContentAlt, TextView tvCounter, TextView tvNote, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibCopy = ibCopy;
    this.ibMinus = ibMinus;
    this.ibPlus = ibPlus;
    this.tvContent = tvContent;
    this.tvContentAlt = tvContentAlt;
    this.tvCounter = tvCounter;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToParent false, the row gets layout params from parent but is not added to it; with
   * true, it is added to parent.
   */
  @Deprecated
  public static ItemDuaBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dua, parent, attachToParent, bindingComponent);
  }

  public static ItemDuaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
