/*
 * Gives the start screen's code typed access to its ad, track and playback-control views, which a
 * concrete subclass assigns once through the protected constructor. inflate creates the
 * activity_start tree with no parent and returns it as this type, so the caller must attach the
 * root itself.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

/**
 * Typed holder for activity_start. It holds the ad container, into which the caller adds an AdView,
 * and a set of playback controls with a seek bar, progress bar, progress and duration texts.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  /**
   * container_ads. The AdView inside it, its lifecycle and ad loading are handled by the caller,
   * not by this binding.
   */
  public final ViewGroup containerAd;

  public final RelativeLayout containerMain;

  public final LinearLayout containerControls;

  public final RelativeLayout containerTrack;

  public final ImageButton ibNextPlayer;

  public final ImageButton ibPlayPlayer;

  public final ImageButton ibPreviousPlayer;

  public final ImageButton ibRepeatPlayer;

  public final ImageButton ibStop;

  public final ProgressBar progressBar;

  /**
   * Exposed as plain widgets; this class sets no listeners, ranges or progress on them.
   */
  public final SeekBar seekBar;

  public final TextView tvDurationPlayer;

  public final TextView tvProgressPlayer;

  /**
   * Stores each view as given. _localFieldCount is forwarded to ViewDataBinding, which sizes its
   * observable-field tracking from it.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup containerAd, LinearLayout containerFooter, RelativeLayout containerMain,
      LinearLayout containerControls, RelativeLayout containerTrack, ImageButton ibNextPlayer,
      ImageButton ibPlayPlayer, ImageButton ibPreviousPlayer, ImageButton ibRepeatPlayer,
      ImageButton ibStop, ProgressBar progressBar, SeekBar seekBar, TextView tvDurationPlayer,
      TextView tvProgressPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAd = containerAd;
    this.containerMain = containerMain;
    this.containerControls = containerControls;
    this.containerTrack = containerTrack;
    this.ibNextPlayer = ibNextPlayer;
    this.ibPlayPlayer = ibPlayPlayer;
    this.ibPreviousPlayer = ibPreviousPlayer;
    this.ibRepeatPlayer = ibRepeatPlayer;
    this.ibStop = ibStop;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.tvDurationPlayer = tvDurationPlayer;
    this.tvProgressPlayer = tvProgressPlayer;
  }

  /**
   * The component is passed untyped to inflateInternal, and its generic result is returned as this
   * type. The layout must therefore yield an ActivityStartBinding, or a ClassCastException
   * follows.
   */
  @Deprecated
  public static ActivityStartBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_start, null, false, bindingComponent);
  }

  /**
   * Shortcut that uses DataBindingUtil's default component.
   */
  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
