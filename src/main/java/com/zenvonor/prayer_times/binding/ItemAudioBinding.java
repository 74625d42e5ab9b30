/*
 * Holds typed references to the views of the item_audio layout: a RelativeLayout root, a play
 * ImageButton and two title TextViews. List code can use these references instead of looking each
 * view up. A subclass finds the views and passes them to the protected constructor, which stores
 * them in final fields. Callers get an instance through inflate, which hands R.layout.item_audio
 * to ViewDataBinding.inflateInternal.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class ItemAudioBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleAltText;

  /**
   * The subclass passes views it has already located. _localFieldCount goes to ViewDataBinding,
   * where it sizes the table of observed fields.
   */
  protected ItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageButton playButton, TextView titleText, TextView titleAltText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.playButton = playButton;
    this.titleText = titleText;
    this.titleAltText = titleAltText;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the new view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemAudioBinding>inflateInternal(inflater, R.layout.item_audio, root, attachToRoot, _bindingComponent);
  }
}
