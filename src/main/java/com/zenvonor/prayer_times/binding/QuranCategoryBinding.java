/*
 * Exposes the Quran category screen's back, read-mode and settings buttons, its RecyclerView, its
 * toolbar and four tab text views as public final fields. It also offers static factories that
 * inflate the Quran category fragment layout through the data binding library. Subclasses fill the
 * fields by passing views to the protected constructor in its fixed parameter order.
 */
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

public abstract class QuranCategoryBinding extends ViewDataBinding {
  public final ImageButton ibBack;
  public final ImageButton btnReadMode;
  public final ImageButton btnSettings;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;
  public final TextView tabHizb;
  public final TextView tabJuz;
  public final TextView tabPage;
  public final TextView tabSura;
  /**
   * The containerOptions parameter is accepted for positional compatibility with subclasses but
   * is not stored. All later parameters keep their order.
   */
  protected QuranCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerOptions, ImageButton ibBack, ImageButton btnReadMode, ImageButton btnSettings,
      RecyclerView recyclerView, Toolbar toolbar, TextView tabHizb, TextView tabJuz,
      TextView tabPage, TextView tabSura) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.btnReadMode = btnReadMode;
    this.btnSettings = btnSettings;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tabHizb = tabHizb;
    this.tabJuz = tabJuz;
    this.tabPage = tabPage;
    this.tabSura = tabSura;
  }
  @Deprecated
  public static QuranCategoryBinding inflateWithComponent(LayoutInflater inflater, Object
      bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so no parent layout parameters are
    // applied and the caller must attach the root. A layout that maps to a different binding class
    // makes the cast throw ClassCastException.
    return (QuranCategoryBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_quran_category, null, false, bindingComponent);
  }
  public static QuranCategoryBinding inflate(LayoutInflater inflater) {
    // Delegates to the deprecated factory, using the default component from DataBindingUtil.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
