/*
 * Connects an inflated item view tree to the typed view fields of AyaItemBinding. The static table
 * gives ten view IDs array slots 1 to 10. mapBindings fills an 11-slot array from the tree, and
 * the private constructor casts each slot for the parent. The only state is one dirty flag:
 * construction and invalidateAll set it, and executeBindings clears it without touching any view.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class AyaItemBindingImpl extends AyaItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_bookmark, 1);
        sViewsWithIds.put(R.id.ib_bookmark, 2);
        sViewsWithIds.put(R.id.container_quran, 3);
        sViewsWithIds.put(R.id.iv_bismillah, 4);
        sViewsWithIds.put(R.id.tv_aya, 5);
        sViewsWithIds.put(R.id.tv_aya_tafssir, 6);
        sViewsWithIds.put(R.id.tv_aya_trans, 7);
        sViewsWithIds.put(R.id.tv_aya_fr, 8);
        sViewsWithIds.put(R.id.tv_aya_eng, 9);
        sViewsWithIds.put(R.id.tv_info, 10);
    }

    public AyaItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 11 must be one more than the highest slot in the table (10, for tv_info), or
        // mapBindings would have nowhere to put that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AyaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not slot order, so slot 9
        // (tv_aya_eng) comes before slot 8 (tv_aya_fr). The 0 means no observable local fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.container.setTag(null);
        setRootTag(root);
        // The dirty-flag field starts with all bits set, because its initialiser runs right after
        // the super call. This call narrows it to 1 and requests the first rebind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
