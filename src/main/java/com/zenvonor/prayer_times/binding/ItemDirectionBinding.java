/*
 * Exposes the image button and title of the direction item layout and inflates that layout,
 * optionally attaching it to a given parent.
 */
package com.zenvonor.prayer_times.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public abstract class ItemDirectionBinding extends ViewDataBinding {

    public final ImageButton ibImage;

    public final TextView tvTitle;

    protected ItemDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibImage
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibImage = ibImage;
        this.tvTitle = tvTitle;
    }

    /**
     * The parent supplies layout params, and with attachToRoot false the view is returned
     * unattached. The default DataBindingComponent is used.
     */
    public static ItemDirectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDirectionBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast depends on inflateInternal returning the binding registered for
        // R.layout.item_direction.
        return ((ItemDirectionBinding)inflateInternal(inflater, R.layout.item_direction, root, attachToRoot, component));
    }

}
