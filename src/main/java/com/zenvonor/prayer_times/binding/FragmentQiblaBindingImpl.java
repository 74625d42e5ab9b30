/*
 * Concrete binding for the qibla screen. A seven-slot array from mapBindings holds the
 * CoordinatorLayout root at slot 0, which this class keeps, and six views at slots 1 to 6, which
 * go to the parent. The only state is a dirty-flag word guarded by this object's monitor. It is
 * set to one by invalidateAll(), cleared by executeBindings() and read by hasPendingBindings().
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class FragmentQiblaBindingImpl extends FragmentQiblaBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_note, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.container_alert, 4);
        sViewsWithIds.put(R.id.iv_alert, 5);
        sViewsWithIds.put(R.id.tv_alert, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    private final CoordinatorLayout rootCoordinator;

    public FragmentQiblaBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 is the top slot, 6 for tv_alert, plus one for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FragmentQiblaBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1, the toolbar, is passed in the parent's fourth position. Slot order and parameter
        // order differ, so each cast must match its parameter's type.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[4]
                , (ImageButton) bindings[3]
                , (ImageView) bindings[5]
                , (Toolbar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        setRootTag(view);
        // Runs after every field is assigned, so the rebind it requests never sees an unset field.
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
        // Reading inside the lock pairs with the locked writes in executeBindings() and
        // invalidateAll().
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since no variables exist in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
