/*
 * Sets up the start screen binding. Fifteen ids are mapped to slots 1 to 15 of a 16-slot array
 * that mapBindings fills from the inflated tree, with the root coordinator layout in slot 0. The
 * private constructor casts each slot and passes it to the parent in the parent's parameter order.
 * With no variables or observed fields, the remaining methods only keep a single dirty flag, set
 * by invalidateAll and cleared by executeBindings.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class StartBindingImpl extends StartBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Changing the layout means keeping three things in step: this map, the size 16 below, and
        // the casts. For example, R.id.rv_direction is slot 14, cast to RecyclerView.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_options, 2);
        sViewsWithIds.put(R.id.ib_settings, 3);
        sViewsWithIds.put(R.id.ib_about, 4);
        sViewsWithIds.put(R.id.iv_favicon, 5);
        sViewsWithIds.put(R.id.container_animation, 6);
        sViewsWithIds.put(R.id.iv_animation, 7);
        sViewsWithIds.put(R.id.container_animation_child, 8);
        sViewsWithIds.put(R.id.tv_animation_date, 9);
        sViewsWithIds.put(R.id.tv_animation_location, 10);
        sViewsWithIds.put(R.id.tv_animation_prayer_name, 11);
        sViewsWithIds.put(R.id.tv_animation_prayer_time, 12);
        sViewsWithIds.put(R.id.tv_animation_prayer_time_rest, 13);
        sViewsWithIds.put(R.id.rv_direction, 14);
        sViewsWithIds.put(R.id.fab, 15);
    }
    // views
    private final CoordinatorLayout mboundView0;

    public StartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private StartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the parent's, not the slots'. Slot 6 (animation container) comes first, and
        // slot 8 comes before slot 2 because the parent takes containerAnimationChild before
        // containerOptions.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (FloatingActionButton) bindings[15]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[14]
            , (Toolbar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the root is tagged, so the first rebind is requested only once the
        // constructor's other steps are done.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to write to the views; clearing the flag under the lock is the
                // whole pass.
                this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No variable id is accepted, so callers get false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
