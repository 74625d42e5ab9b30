package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class ItemDirectionBindingImpl extends ItemDirectionBinding  {

    private static final ViewDataBinding.d_2 sIncludes = null;
    /**
     * Slot 0 is the RelativeLayout root. The ids below take slots 1 and 2, which the private
     * constructor reads by index.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    private final RelativeLayout rootLayout;
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public ItemDirectionBindingImpl(androidx.databinding.d_2 bindingComponent, View view) {
        // 3 slots: the root plus the two ids mapped above.
        this(bindingComponent, view, ViewDataBinding.t(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemDirectionBindingImpl(androidx.databinding.d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            );
        // All bits set, so everything is pending before the first pass.
        mDirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        y(view);
        q();
    }

    @Override
    public boolean o() {
        synchronized (this) {
                // Any nonzero value, including the initial -1, counts as pending.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
                // Marks the binding pending again until g() resets the flags to 0.
                mDirtyFlags = 1;
        }
        w();
    }

    @Override
    protected void g() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
        // batch finished
    }
}
