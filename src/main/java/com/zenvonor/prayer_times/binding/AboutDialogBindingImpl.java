/*
 * Concrete binding for the about dialog. It maps the inflated view tree into a four-slot array,
 * passes slots 1 to 3 to the parent's text view fields and keeps slot 0 as the ScrollView root. No
 * variables or observable fields are bound. The only state is a dirty-flag word that
 * invalidateAll() sets to one, executeBindings() clears to zero and hasPendingBindings() reads.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class AboutDialogBindingImpl extends AboutDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. The top slot is 3, and
     * adding one for the root at slot 0 gives the size 4 used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.tv_permission_location, 2);
        sViewsWithIds.put(R.id.tv_permission_storage, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    private final ScrollView rootLayout;

    public AboutDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AboutDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 goes to tvPermissionLocation, slot 3 to
        // tvPermissionStorage and slot 1 to tvVersion, matching the ids put into sViewsWithIds.
        super(bindingComponent, view, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view after the root's plain tag has been cleared.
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
            // Leaves exactly one pending bit, so hasPendingBindings() still returns true until executeBindings() runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
