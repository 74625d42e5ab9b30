package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class ImageFilterBinding extends ItemAudioCategoryBinding  {

    private static final ViewDataBinding.d_2 sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * these start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.view_filter, 2);
    }

    private final RelativeLayout rootLayout;
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public ImageFilterBinding(androidx.databinding.d_2 bindingComponent, View view) {
        // 3 is the array size: the root plus the two ids mapped above. Adding a mapped view means
        // raising it.
        this(bindingComponent, view, ViewDataBinding.t(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ImageFilterBinding(androidx.databinding.d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            );
        // All bits set, so the whole layout counts as pending until g() clears the flags.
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
                // Marks the binding pending again. o() reports true until g() resets the flags to
                // 0.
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
