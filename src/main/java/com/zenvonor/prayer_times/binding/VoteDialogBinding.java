/*
 * Exposes the vote dialog's five star buttons, its confirm and exit text views, and its message
 * and result text views as public final fields. It also offers static factories that inflate the
 * vote dialog layout through the data binding library. The stars are separate fields, ibStar1 to
 * ibStar5, not an array.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class VoteDialogBinding extends ViewDataBinding {
  public final TextView btnConfirm;
  public final TextView btnExit;
  public final ImageButton ibStar1;
  public final ImageButton ibStar2;
  public final ImageButton ibStar3;
  public final ImageButton ibStar4;
  public final ImageButton ibStar5;
  public final TextView tvMessage;
  public final TextView tvResult;
  /**
   * Subclasses must pass the views in exactly this order. All nine are stored as given, with no
   * null check.
   */
  protected VoteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView btnExit, ImageButton ibStar1, ImageButton ibStar2,
      ImageButton ibStar3, ImageButton ibStar4, ImageButton ibStar5, TextView tvMessage,
      TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.ibStar1 = ibStar1;
    this.ibStar2 = ibStar2;
    this.ibStar3 = ibStar3;
    this.ibStar4 = ibStar4;
    this.ibStar5 = ibStar5;
    this.tvMessage = tvMessage;
    this.tvResult = tvResult;
  }
  @Deprecated
  public static VoteDialogBinding inflateWithComponent(LayoutInflater inflater, Object
      bindingComponent) {
    // Uses no parent and does not attach, so the caller must place the returned root itself.
    return (VoteDialogBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_fragment_vote, null, false, bindingComponent);
  }
  public static VoteDialogBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
