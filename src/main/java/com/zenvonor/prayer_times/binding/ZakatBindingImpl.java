/*
 * Builds the zakat screen binding. Ten ids are mapped to slots 1 to 10 of an 11-slot array filled
 * by mapBindings, with the root coordinator layout in slot 0, and each slot is cast and passed to
 * the parent. Nothing is bound from variables or observables, so the rebind methods only set,
 * check and clear one dirty flag under the instance lock.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import com.zenvonor.prayer_times.R;

public class ZakatBindingImpl extends ZakatBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must match the casts below. For example, R.id.et_gold_value is slot 7, passed as
        // the third argument and cast to TextInputEditText.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.rg_year, 4);
        sViewsWithIds.put(R.id.rb_year_hijri, 5);
        sViewsWithIds.put(R.id.rb_year_gregorian, 6);
        sViewsWithIds.put(R.id.et_gold_value, 7);
        sViewsWithIds.put(R.id.et_money_value, 8);
        sViewsWithIds.put(R.id.btn_calculate, 9);
        sViewsWithIds.put(R.id.btn_reset, 10);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ZakatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ZakatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two year buttons are passed Gregorian first (slot 6), then Hijri (slot 5), following
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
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
            // The -1 given at declaration is overwritten here during construction. Either value is
            // nonzero, so hasPendingBindings reports true until executeBindings runs.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted; false signals that the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
