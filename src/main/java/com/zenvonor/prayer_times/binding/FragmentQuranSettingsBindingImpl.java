/*
 * Binds the Quran settings screen, whose content comes from a separately bound included layout.
 * The constructor maps five slots, passes the back button, toolbar and included binding to the
 * parent, and links the included binding as a child. Later invalidations, pending checks and
 * rebind passes on this binding are passed on to that child. This binding binds no variables of
 * its own.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import com.zenvonor.prayer_times.R;

public class FragmentQuranSettingsBindingImpl extends FragmentQuranSettingsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The view in slot 1 holds one include, tagged include_settings_quran, whose binding
        // mapBindings puts in slot 2. The 5 here and in mapBindings covers the root plus slots 1
        // to 4.
        sIncludes.setIncludes(1, new String[] {"include_settings_quran"}, new int[] {2}, new int[] {R.layout.include_settings_quran});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentQuranSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQuranSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (com.zenvonor.prayer_times.binding.SettingsQuranBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as contained by this one, so the library treats it as a
        // child of this binding.
        setContainedBinding(this.includedContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0x0L;
        }
        // This binding has nothing of its own to set, so the pass only runs the included binding's
        // pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included binding counts as pending here even when this binding's own flag is
        // clear.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        includedContent.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
