/*
 * Declares the typed views of the nearby screen layout and static methods that inflate
 * fragment_nearby. The views include an alert container with its icon and text, plus back and
 * refresh buttons. A concrete subclass supplies the views through the protected constructor.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class NearbyBinding extends ViewDataBinding {
    public final RelativeLayout containerAlert;
    public final ImageButton ibBack;
    public final ImageButton ibRefresh;
    public final ImageView ivAlert;
    public final TextView tvAlert;
    protected NearbyBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , RelativeLayout containerAlert
            , ImageButton ibBack
            , ImageButton ibRefresh
            , ImageView ivAlert
            , Toolbar toolbar
            , TextView tvAlert
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAlert = containerAlert;
        this.ibBack = ibBack;
        this.ibRefresh = ibRefresh;
        this.ivAlert = ivAlert;
        this.tvAlert = tvAlert;
    }

    /**
     * Uses the default binding component and inflates without a parent, so the caller must attach
     * the returned root.
     */
    public static NearbyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NearbyBinding inflate(LayoutInflater inflater,
                                        Object component) {
        // Inflates detached, with a null parent and attachToParent false; the library returns its
        // concrete binding for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nearby, null, false, component);
    }

}
