/*
 * Builds a PrayerAthanBinding from an inflated fragment_prayer_athan tree. sViewsWithIds gives
 * each id-bearing view a slot from 1 to 9, and mapBindings fills a ten-slot array with the
 * CoordinatorLayout root in slot 0. The private constructor hands the slots to the parent in the
 * parent's parameter order and keeps the root in its own field. No variables are bound, so the
 * other methods only maintain the dirty flag between invalidateAll and executeBindings.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class PrayerAthanBindingImpl extends PrayerAthanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_fajr, 3);
        sViewsWithIds.put(R.id.tv_chorouq, 4);
        sViewsWithIds.put(R.id.tv_dohr, 5);
        sViewsWithIds.put(R.id.tv_asr, 6);
        sViewsWithIds.put(R.id.tv_maghrib, 7);
        sViewsWithIds.put(R.id.tv_isha, 8);
        sViewsWithIds.put(R.id.rv_athan, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PrayerAthanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus rv_athan at the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PrayerAthanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by sequence. Slot 2 (ib_back) becomes backButton and slot 9
        // becomes athanList. The prayer TextViews follow the parent's order asr, chorouq, dohr,
        // fajr, isha, maghrib, which reads slots 6, 4, 5, 3, 8, 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The parent has no field for the CoordinatorLayout root, so this class keeps it.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit marks everything dirty, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until executeBindings clears the flags. Reads and writes
        // share this object's lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so running the bindings only means clearing the
        // pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
