/*
 * Concrete binding for the direction item. mapBindings places the root RelativeLayout and the two
 * id'd views into a 3-slot array. The constructor passes them to the base and registers itself on
 * the root, and a dirty flag records whether a rebind is pending. No variables or observable
 * fields exist, so binding only clears that flag.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class ItemDirectionBindingImpl extends ItemDirectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // ib_image takes slot 1 and tv_title slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    private final RelativeLayout rootLayout;
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public ItemDirectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemDirectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            );
        // Starts with every bit set; invalidateAll() then sets 1. Either way the flag is non-zero,
        // so the binding counts as pending until the first pass.
        mDirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Lock shared with invalidateAll and executeBindings, the two writers of the flag.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Marks the binding pending again until executeBindings() resets the flags to 0.
                mDirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock is released before a rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Resetting to 0 is the entire binding pass for this layout.
                mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in the layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
