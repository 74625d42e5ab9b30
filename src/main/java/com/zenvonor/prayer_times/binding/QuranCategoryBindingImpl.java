/*
 * Binds a view tree rooted at a CoordinatorLayout to the fields of QuranCategoryBinding. The ID
 * table gives slots 1 to 10 to ten views: a toolbar, a container, three image buttons, four text
 * views and a list. mapBindings fills an 11-slot array, and the private constructor casts each
 * slot for the parent, keeping slot 0 as rootLayout. A single dirty flag is the only state, and
 * rebinding just clears it.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class QuranCategoryBindingImpl extends QuranCategoryBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_options, 2);
        sViewsWithIds.put(R.id.ib_read_mode, 3);
        sViewsWithIds.put(R.id.ib_settings, 4);
        sViewsWithIds.put(R.id.ib_back, 5);
        sViewsWithIds.put(R.id.tv_suwar, 6);
        sViewsWithIds.put(R.id.tv_ahzab, 7);
        sViewsWithIds.put(R.id.tv_ajza, 8);
        sViewsWithIds.put(R.id.tv_pages, 9);
        sViewsWithIds.put(R.id.rv_quran_category, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final CoordinatorLayout rootLayout;

    public QuranCategoryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 11 is one more than the highest slot, which is 10, for rv_quran_category.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuranCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, so the four text views go as slots 7,
        // 8, 9 and 6 (tv_ahzab, tv_ajza, tv_pages, tv_suwar).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then lets the binding be found from the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else happens in the pass, and hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ID is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
