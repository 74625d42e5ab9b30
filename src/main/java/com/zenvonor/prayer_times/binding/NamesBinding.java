/*
 * Declares the typed view references for the names screen layout and the static methods that
 * inflate fragment_names. A concrete subclass finds the views and passes them through the
 * protected constructor. The constructor keeps the ones callers use as public final fields, such
 * as the copy and screenshot buttons and the screenshot card and image.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class NamesBinding extends ViewDataBinding {
    public final LinearLayout containerNames;
    public final CardView containerScreenshot;
    public final ImageButton ibBack;
    public final ImageButton ibCopy;
    public final ImageButton ibScreenshot;
    public final ImageView ivScreenshot;
    public final TextView tvName;
    protected NamesBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , LinearLayout containerNames
            , LinearLayout containerOptions
            , CardView containerScreenshot
            , ImageButton ibBack
            , ImageButton ibCopy
            , ImageButton ibScreenshot
            , ImageView ivScreenshot
            , NestedScrollView namesScrollView
            , Toolbar toolbar
            , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerNames = containerNames;
        this.containerScreenshot = containerScreenshot;
        this.ibBack = ibBack;
        this.ibCopy = ibCopy;
        this.ibScreenshot = ibScreenshot;
        this.ivScreenshot = ivScreenshot;
        this.tvName = tvName;
    }

    /**
     * Delegates to the component overload with the library's default component. The root is
     * inflated without a parent, so the caller attaches it.
     */
    public static NamesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NamesBinding inflate(LayoutInflater inflater,
                                       Object component) {
        // Null parent and false for attachToParent mean the layout is inflated detached, and the
        // library builds the concrete binding for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_names, null, false, component);
    }

}
