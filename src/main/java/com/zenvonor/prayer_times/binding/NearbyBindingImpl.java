/*
 * Creates the nearby screen binding by looking up six views by id plus the root, then handing them
 * to the parent constructor. The array has 7 slots, with slot 0 for the root coordinator layout.
 * No variables are bound, so executeBindings only clears the dirty flag that invalidateAll sets
 * and hasPendingBindings reads.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class NearbyBindingImpl extends NearbyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets one slot. For example, R.id.container_alert is slot 4 and becomes the first
        // view argument below, cast to RelativeLayout. Keep these numbers, the array size and the
        // casts in step.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_refresh, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.container_alert, 4);
        sViewsWithIds.put(R.id.iv_alert, 5);
        sViewsWithIds.put(R.id.tv_alert, 6);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public NearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules the pass after the flag is set, so a check made in between already sees it as
        // pending.
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable; false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
