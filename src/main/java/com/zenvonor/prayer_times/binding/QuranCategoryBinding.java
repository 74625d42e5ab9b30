package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;

/**
 * Base binding for the Quran category screen. It has a toolbar, three image buttons, a list and
 * four text views.
 */
public abstract class QuranCategoryBinding extends ViewDataBinding {
  public final ImageButton ibBack;
  public final ImageButton ibFilter;
  public final ImageButton ibSearch;
  public final RecyclerView rvCategories;
  public final Toolbar toolbar;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvNote;
  public final TextView tvHint;
  /**
   * The rootLayout parameter is accepted for positional compatibility with subclasses but is not
   * stored. All later parameters keep their order.
   */
  protected QuranCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageButton ibBack, ImageButton ibFilter, ImageButton ibSearch,
      RecyclerView rvCategories, Toolbar toolbar, TextView tvTitle, TextView tvSubtitle,
      TextView tvNote, TextView tvHint) {
    // With a local field count of 0, the parent tracks no observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ibFilter = ibFilter;
    this.ibSearch = ibSearch;
    this.rvCategories = rvCategories;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvNote = tvNote;
    this.tvHint = tvHint;
  }
  @Deprecated
  public static QuranCategoryBinding inflateWithComponent(LayoutInflater inflater, Object
      bindingComponent) {
    // Inflates fragment_quran_category with a null parent and attachToRoot false.
    return (QuranCategoryBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_quran_category, null, false, bindingComponent);
  }
  public static QuranCategoryBinding inflate(LayoutInflater inflater) {
    // The deprecated inflateWithComponent is still called here with the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
