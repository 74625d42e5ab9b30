/*
 * Resolves the 20 views of the location fragment into the superclass fields. A static id-to-slot
 * table drives one mapBindings walk, and the private constructor casts each slot in superclass
 * parameter order. Slot 0 is the CoordinatorLayout root, slots 1 to 19 come from view ids, and
 * there are no includes. With no variables, the only state is a dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class FragmentPrayerLocationBindingImpl extends FragmentPrayerLocationBinding {

    /**
     * A null value tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots must line up with the casts below. For example, btn_cancel maps to 19, which is
        // cast to TextView and passed first, as btnCancel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.container_alert, 3);
        sViewsWithIds.put(R.id.iv_alert, 4);
        sViewsWithIds.put(R.id.tv_alert, 5);
        sViewsWithIds.put(R.id.btn_search_auto, 6);
        sViewsWithIds.put(R.id.btn_search_manual, 7);
        sViewsWithIds.put(R.id.containerLocation, 8);
        sViewsWithIds.put(R.id.tv_latitude, 9);
        sViewsWithIds.put(R.id.tv_longitude, 10);
        sViewsWithIds.put(R.id.tv_location, 11);
        sViewsWithIds.put(R.id.tv_country, 12);
        sViewsWithIds.put(R.id.tv_timezone, 13);
        sViewsWithIds.put(R.id.tv_info_timezone, 14);
        sViewsWithIds.put(R.id.tv_prayer_type, 15);
        sViewsWithIds.put(R.id.switch_use_type, 16);
        sViewsWithIds.put(R.id.containerSave, 17);
        sViewsWithIds.put(R.id.btn_save, 18);
        sViewsWithIds.put(R.id.btn_cancel, 19);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * The array length is 20: nineteen id slots plus the root at 0.
     */
    public FragmentPrayerLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPrayerLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout processing tag from the root. setRootTag then records this binding on
        // root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the flag is set and the first pass scheduled only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Cleared under the lock invalidateAll also takes, so an invalidation that lands after the
        // reset stays pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: after construction mDirtyFlags is 0x1, so this returns true. Once
        // executeBindings has run, the flag is 0 and this returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Every variable id is rejected, since none is declared.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
