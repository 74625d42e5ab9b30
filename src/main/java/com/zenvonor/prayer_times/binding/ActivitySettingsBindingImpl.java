/*
 * Concrete settings binding whose static tables tell ViewDataBinding.mapBindings where each of 32
 * views sits in a fixed index array. The private constructor casts those slots into the superclass
 * fields. Slot 0 is the CoordinatorLayout root, slot 1 is the LinearLayout that holds the include
 * at slot 2, and slots 3 to 31 come from view ids. The layout declares no variables, so binding
 * work is limited to clearing a dirty flag and forwarding execution, invalidation and pending
 * checks to the included Quran settings binding.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 32 slots passed to mapBindings, so every index used below fits in it.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // the included quran settings layout sits at binding index 2 inside the container at index 1
        sIncludes.setIncludes(
                1, new String[]{"include_settings_quran"},
                new int[]{2},
                new int[]{R.layout.include_settings_quran});
        // Maps each view id to its slot. For example, btn_start goes to 31, which the constructor
        // casts to TextView and passes first, as tvBtnStart.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.nsv_settings, 5);
        sViewsWithIds.put(R.id.rg_change_language, 6);
        sViewsWithIds.put(R.id.rb_language_arabe, 7);
        sViewsWithIds.put(R.id.rb_language_english, 8);
        sViewsWithIds.put(R.id.rb_language_french, 9);
        sViewsWithIds.put(R.id.switch_use_vibrator, 10);
        sViewsWithIds.put(R.id.container_hijri_date, 11);
        sViewsWithIds.put(R.id.tv_date, 12);
        sViewsWithIds.put(R.id.rg_adjust_hijri, 13);
        sViewsWithIds.put(R.id.rb_adjust_hijri_min_2, 14);
        sViewsWithIds.put(R.id.rb_adjust_hijri_min_1, 15);
        sViewsWithIds.put(R.id.rb_adjust_hijri_0, 16);
        sViewsWithIds.put(R.id.rb_adjust_hijri_plus_1, 17);
        sViewsWithIds.put(R.id.rb_adjust_hijri_plus_2, 18);
        sViewsWithIds.put(R.id.rg_number_format, 19);
        sViewsWithIds.put(R.id.rb_number_format_ar_ma, 20);
        sViewsWithIds.put(R.id.rb_number_format_ar, 21);
        sViewsWithIds.put(R.id.container_consent, 22);
        sViewsWithIds.put(R.id.tv_consent, 23);
        sViewsWithIds.put(R.id.container_privacy_policy, 24);
        sViewsWithIds.put(R.id.tv_privacy_policy, 25);
        sViewsWithIds.put(R.id.container_rate_app, 26);
        sViewsWithIds.put(R.id.tv_rate_app, 27);
        sViewsWithIds.put(R.id.container_link_app, 28);
        sViewsWithIds.put(R.id.tv_link_app, 29);
        sViewsWithIds.put(R.id.container_start, 30);
        sViewsWithIds.put(R.id.btn_start, 31);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    @NonNull
    private final LinearLayout containerRoot;
    // dirty flag
    private long dirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the runtime view type in its slot, or construction throws
     * ClassCastException. The argument order must also follow the superclass parameter list:
     * bindings[16] becomes rbAdjustHijri0 and bindings[14] becomes rbAdjustHijriMin2.
     */
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageButton) bindings[4]
            , (com.zenvonor.prayer_times.binding.SettingsQuranBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            );
        // Registers the included binding with this one; it must come after super() so that
        // includeSettingsQuran is already assigned.
        setContainedBinding(this.includeSettingsQuran);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout processing left on the view now that the view is mapped.
        // setRootTag below then stores this binding on root, so DataBindingUtil.getBinding(root)
        // can return it.
        this.coordinatorRoot.setTag(null);
        this.containerRoot = (android.widget.LinearLayout) bindings[1];
        this.containerRoot.setTag(null);
        setRootTag(root);
        // Runs last so that every field it touches, including the include, is set before the first
        // pass is scheduled.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the same lock invalidateAll uses. A concurrent invalidation that
        // lands after the reset therefore stays pending.
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includeSettingsQuran);
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: right after construction dirtyFlags is 0x2, so this returns true. After
        // executeBindings it is 0, and the answer then depends only on the include.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeSettingsQuran.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value counts as pending. The invalidation then reaches the include before
        // requestRebind schedules the pass.
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.includeSettingsQuran.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
