/*
 * Concrete binding for the prayer settings screen. mapBindings walks the inflated tree into a
 * 41-slot array: the CoordinatorLayout root is at slot 0, and the toolbar, containers, switches,
 * radio groups and radio buttons are at slots 1 to 40. The constructor passes slots 1 to 40 to the
 * parent in its parameter order and keeps the root itself. No variables or observable fields are
 * bound. A synchronized dirty-flag word is the only state: invalidateAll() sets it to one and
 * requests a rebind, executeBindings() clears it, and hasPendingBindings() reports whether it is
 * non-zero.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class FragmentPrayerSettingsBindingImpl extends FragmentPrayerSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put pairs a view id with its array slot. Slots run without gaps from 1 to 40, so
     * another view would take slot 41 and the count passed to mapBindings would become 42.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.container_athan_settings, 3);
        sViewsWithIds.put(R.id.tv_athan_notification_error, 4);
        sViewsWithIds.put(R.id.switch_use_athan, 5);
        sViewsWithIds.put(R.id.switch_use_shake_detector, 6);
        sViewsWithIds.put(R.id.switch_use_force_athan_sound, 7);
        sViewsWithIds.put(R.id.switch_use_athan_befor_x_minutes, 8);
        sViewsWithIds.put(R.id.switch_use_athan_jomoa_befor_x_minutes, 9);
        sViewsWithIds.put(R.id.container_daylight_saving_time, 10);
        sViewsWithIds.put(R.id.rg_daylight_saving_time, 11);
        sViewsWithIds.put(R.id.rb_adjust_daylight_saving_time_auto, 12);
        sViewsWithIds.put(R.id.rb_adjust_daylight_saving_time_plus_1, 13);
        sViewsWithIds.put(R.id.rb_adjust_daylight_saving_time_minus_1, 14);
        sViewsWithIds.put(R.id.tv_info_daylight_saving_time, 15);
        sViewsWithIds.put(R.id.container_athan, 16);
        sViewsWithIds.put(R.id.ib_athan, 17);
        sViewsWithIds.put(R.id.tv_athan, 18);
        sViewsWithIds.put(R.id.container_calcul_prayer, 19);
        sViewsWithIds.put(R.id.rg_type_calcul_prayer, 20);
        sViewsWithIds.put(R.id.rb_type_mwl, 21);
        sViewsWithIds.put(R.id.rb_type_isna, 22);
        sViewsWithIds.put(R.id.rb_type_um_alqura, 23);
        sViewsWithIds.put(R.id.rb_type_um_alqura_mag90, 24);
        sViewsWithIds.put(R.id.rb_type_uae, 25);
        sViewsWithIds.put(R.id.rb_type_karatchi, 26);
        sViewsWithIds.put(R.id.rb_type_egypt, 27);
        sViewsWithIds.put(R.id.rb_type_egypt_20_18, 28);
        sViewsWithIds.put(R.id.rb_type_tunisia, 29);
        sViewsWithIds.put(R.id.rb_type_france_uoif, 30);
        sViewsWithIds.put(R.id.rb_type_france_gmdp, 31);
        sViewsWithIds.put(R.id.rb_type_france_15_18, 32);
        sViewsWithIds.put(R.id.rb_type_algeria, 33);
        sViewsWithIds.put(R.id.rb_type_london, 34);
        sViewsWithIds.put(R.id.rb_type_tahran, 35);
        sViewsWithIds.put(R.id.rb_type_morocco, 36);
        sViewsWithIds.put(R.id.container_type_juristic, 37);
        sViewsWithIds.put(R.id.rg_type_juristic, 38);
        sViewsWithIds.put(R.id.rb_juristic_shafia, 39);
        sViewsWithIds.put(R.id.rb_juristic_hanafi, 40);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() or invalidateAll() replaces the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final CoordinatorLayout rootCoordinator;

    public FragmentPrayerSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 41 is the top slot, 40 for rb_juristic_hanafi, plus one for the root at slot 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 41, sIncludes, sViewsWithIds));
    }

    private FragmentPrayerSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first
        // radio button passed is slot 12 and the next is slot 14, so each cast must stay aligned
        // with its parameter. Otherwise a ClassCastException is thrown or, for two views of the
        // same type, the wrong view lands in a field.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[37]
                , (ImageButton) bindings[17]
                , (ImageButton) bindings[2]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[14]
                , (RadioButton) bindings[13]
                , (RadioButton) bindings[40]
                , (RadioButton) bindings[39]
                , (RadioButton) bindings[33]
                , (RadioButton) bindings[27]
                , (RadioButton) bindings[28]
                , (RadioButton) bindings[32]
                , (RadioButton) bindings[31]
                , (RadioButton) bindings[30]
                , (RadioButton) bindings[22]
                , (RadioButton) bindings[26]
                , (RadioButton) bindings[34]
                , (RadioButton) bindings[36]
                , (RadioButton) bindings[21]
                , (RadioButton) bindings[35]
                , (RadioButton) bindings[29]
                , (RadioButton) bindings[25]
                , (RadioButton) bindings[23]
                , (RadioButton) bindings[24]
                , (RadioGroup) bindings[11]
                , (RadioGroup) bindings[20]
                , (RadioGroup) bindings[38]
                , (SwitchCompat) bindings[5]
                , (SwitchCompat) bindings[8]
                , (SwitchCompat) bindings[9]
                , (SwitchCompat) bindings[7]
                , (SwitchCompat) bindings[6]
                , (Toolbar) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
        );
        // Slot 0 is the only view this class keeps; the parent never receives it.
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        // Clears the root's plain tag. setRootTag() then records this binding on the view under a
        // separate key, where DataBindingUtil.getBinding() looks it up.
        this.rootCoordinator.setTag(null);
        setRootTag(view);
        // Runs last so that invalidateAll() and its call to requestRebind() come after every field is assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view is written here because nothing is bound. Clearing the flags is what makes
        // hasPendingBindings() return false afterwards.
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
        // Overwrites any earlier value, including the all-ones start, with a single bit.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings(); until that runs, hasPendingBindings()
        // stays true.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id because the layout declares none, so no data can be
        // bound through this method.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observable is registered and this
        // never reports a change.
        return false;
    }
}
