/*
 * Concrete binding for the athan list item. Its four-slot array puts the RelativeLayout root at
 * slot 0 and the select button, title and play button at slots 1 to 3, and all four go to the
 * parent's fields. It binds no data, so its dirty-flag word only tracks whether a rebind is
 * pending between invalidateAll() and executeBindings().
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class AthanItemBindingImpl extends AthanItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_select, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ib_play, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public AthanItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AthanItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 goes to ibPlay and slot 1 to ibSelect, the reverse of their parameter order,
        // following the ids in sViewsWithIds.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[0]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[1]
                , (TextView) bindings[2]
        );
        // The root is held in the parent's rootLayout field, so its plain tag is cleared through
        // that field before setRootTag() records this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the all-ones start value before the
        // constructor's invalidateAll() has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start with one bit before requestRebind() is called.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, as no variables exist for this item layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
