/*
 * Concrete binding for the audio category item layout. It stores an image view and a filter view
 * in the base class and keeps a pending-rebind flag. mapBindings fills a 3-slot array with the
 * root RelativeLayout at 0, iv_image at 1 and view_filter at 2. With no layout variables or
 * observed fields, a binding pass only resets the flag.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class ItemAudioCategoryBindingImpl extends ItemAudioCategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 must match the bindings indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.view_filter, 2);
    }

    private final RelativeLayout rootLayout;
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public ItemAudioCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Array size 3 covers the root plus the two registered ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemAudioCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // view_filter is cast to plain View, so any view type in the layout satisfies the cast.
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            );
        // All bits set, so the whole layout counts as pending until executeBindings() clears the flags.
        mDirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        // The root tag is cleared, then setRootTag links this binding to the view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Marks the binding pending again. hasPendingBindings() reports true until executeBindings() resets the flags to
                // 0.
                mDirtyFlags = 1;
        }
        // Called after the lock is released, so scheduling the rebind does not hold the binding's
        // monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Clearing to 0 ends the pending state; there is nothing else to bind.
                mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
