/*
 * Builds the names screen binding by mapping ten layout ids to array slots, looking each view up
 * once and passing them to the parent constructor. Slot 0 holds the root coordinator layout, and
 * the size of 11 covers it plus slots 1 to 10. Nothing is bound from variables, so the rebind
 * methods only track a single dirty flag.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class NamesBindingImpl extends NamesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts below. For example, R.id.tv_name goes to
        // slot 8, which is cast to TextView and passed as the last argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_options, 2);
        sViewsWithIds.put(R.id.ib_screenshot, 3);
        sViewsWithIds.put(R.id.ib_copy, 4);
        sViewsWithIds.put(R.id.ib_back, 5);
        sViewsWithIds.put(R.id.nsv_names, 6);
        sViewsWithIds.put(R.id.container_names, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.container_screenshot, 9);
        sViewsWithIds.put(R.id.iv_screenshot, 10);
    }
    // views
    private final CoordinatorLayout mboundView0;

    public NamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the first, containerNames, is slot 7, and
        // the scroll view is slot 6.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (CardView) bindings[9]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[10]
            , (NestedScrollView) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[8]
            );
        // Slot 0 is the root. Its tag is cleared before setRootTag ties the root to this binding.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a nonzero flag, so hasPendingBindings reports true until the requested pass
            // runs executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
