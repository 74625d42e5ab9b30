/*
 * Exposes the ImageView and divider View of the item_audio_category layout as final fields, each
 * set once by a subclass constructor. The inflate methods pass R.layout.item_audio_category to
 * ViewDataBinding.inflateInternal.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class ItemAudioCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final View categoryDivider;

  protected ItemAudioCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryImage, View categoryDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryDivider = categoryDivider;
  }

  @NonNull
  public static ItemAudioCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component. The new view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemAudioCategoryBinding>inflateInternal(inflater, R.layout.item_audio_category, root, attachToRoot, _bindingComponent);
  }
}
