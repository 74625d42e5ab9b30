/*
 * Gives typed access to the fragment_prayer_athan screen: a back button, a RecyclerView for the
 * athan list, and one TextView per prayer from Fajr to Isha. A subclass locates these views and
 * passes them to the protected constructor, which keeps them in final fields. Callers create the
 * binding through inflate, which always inflates without a parent.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;

public abstract class PrayerAthanBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView athanList;

  @NonNull
  public final TextView asrText;

  @NonNull
  public final TextView chorouqText;

  @NonNull
  public final TextView dohrText;

  @NonNull
  public final TextView fajrText;

  @NonNull
  public final TextView ishaText;

  @NonNull
  public final TextView maghribText;

  /**
   * Parameters are positional and must match the subclass call exactly. Six neighbouring arguments
   * are all TextViews, so swapping two would still compile and would wire the wrong prayer label.
   */
  protected PrayerAthanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RecyclerView athanList, Toolbar toolbar, TextView asrText,
      TextView chorouqText, TextView dohrText, TextView fajrText, TextView ishaText,
      TextView maghribText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.athanList = athanList;
    this.asrText = asrText;
    this.chorouqText = chorouqText;
    this.dohrText = dohrText;
    this.fajrText = fajrText;
    this.ishaText = ishaText;
    this.maghribText = maghribText;
  }

  @NonNull
  public static PrayerAthanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayerAthanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null parent and false for attachToRoot, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<PrayerAthanBinding>inflateInternal(inflater, R.layout.fragment_prayer_athan, null, false, _bindingComponent);
  }
}
