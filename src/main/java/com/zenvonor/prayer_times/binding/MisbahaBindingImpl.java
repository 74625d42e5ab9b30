/*
 * Looks up the misbaha screen's views once, at construction, and hands them to the parent
 * constructor in its parameter order. Ten views are found by id, and the root coordinator layout
 * sits in slot 0. No variables or observed fields are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one dirty flag under the instance lock.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MisbahaBindingImpl extends MisbahaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the array that mapBindings fills. For example, R.id.fab
        // goes to slot 10, which the private constructor casts to FloatingActionButton. Adding a
        // view means a new slot here, a size larger than 11 in the public constructor and a
        // matching cast.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_options, 2);
        sViewsWithIds.put(R.id.tv_indicator, 3);
        sViewsWithIds.put(R.id.ib_reset, 4);
        sViewsWithIds.put(R.id.ib_back, 5);
        sViewsWithIds.put(R.id.tv_counter, 6);
        sViewsWithIds.put(R.id.tv_index, 7);
        sViewsWithIds.put(R.id.pb_counter, 8);
        sViewsWithIds.put(R.id.ib_counter, 9);
        sViewsWithIds.put(R.id.fab, 10);
    }
    // views
    private final CoordinatorLayout mboundView0;

    public MisbahaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MisbahaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: slot 2 (container
        // options) comes first, then slot 10 (fab).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (FloatingActionButton) bindings[10]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[4]
            , (ProgressBar) bindings[8]
            , (Toolbar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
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
            // The field starts at -1, and any nonzero value counts as pending until
            // executeBindings resets it to 0.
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
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
