/*
 * Builds a PrayerFragmentBinding from an inflated fragment_prayer tree. The static sViewsWithIds
 * table numbers 70 id-bearing views from 1 to 70. mapBindings uses it to fill a 71-slot array
 * whose slot 0 is the CoordinatorLayout root. The private constructor casts the slots into the
 * parent's parameter order and keeps the root in its own field. Since no variables are bound, the
 * rest of the class only tracks whether a rebind is pending.
 */
package com.zenvonor.prayer_times.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class PrayerFragmentBindingImpl extends PrayerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 hold the screen header: toolbar, calendar and back buttons, the date,
        // location, location-update and info labels, and the times container.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_calendar, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.tv_location_update, 6);
        sViewsWithIds.put(R.id.tv_info, 7);
        sViewsWithIds.put(R.id.container_prayer_times, 8);
        // Each prayer takes nine consecutive slots in a fixed order: container, alarm, title,
        // rest, time, setting container, add, adjust, decrease. Fajr uses 9 to 17, Chorouq 18 to
        // 26, Dohr 27 to 35 and Asr 36 to 44.
        sViewsWithIds.put(R.id.container_fajr, 9);
        sViewsWithIds.put(R.id.ib_alarm_fajr, 10);
        sViewsWithIds.put(R.id.tv_title_fajr, 11);
        sViewsWithIds.put(R.id.tv_rest_fajr, 12);
        sViewsWithIds.put(R.id.tv_time_fajr, 13);
        sViewsWithIds.put(R.id.container_setting_fajr, 14);
        sViewsWithIds.put(R.id.ib_add_time_fajr, 15);
        sViewsWithIds.put(R.id.tv_adjust_time_fajr, 16);
        sViewsWithIds.put(R.id.ib_decrease_time_fajr, 17);
        sViewsWithIds.put(R.id.container_chorouq, 18);
        sViewsWithIds.put(R.id.ib_alarm_chorouq, 19);
        sViewsWithIds.put(R.id.tv_title_chorouq, 20);
        sViewsWithIds.put(R.id.tv_rest_chorouq, 21);
        sViewsWithIds.put(R.id.tv_time_chorouq, 22);
        sViewsWithIds.put(R.id.container_setting_chorouq, 23);
        sViewsWithIds.put(R.id.ib_add_time_chorouq, 24);
        sViewsWithIds.put(R.id.tv_adjust_time_chorouq, 25);
        sViewsWithIds.put(R.id.ib_decrease_time_chorouq, 26);
        sViewsWithIds.put(R.id.container_dohr, 27);
        sViewsWithIds.put(R.id.ib_alarm_dohr, 28);
        sViewsWithIds.put(R.id.tv_title_dohr, 29);
        sViewsWithIds.put(R.id.tv_rest_dohr, 30);
        sViewsWithIds.put(R.id.tv_time_dohr, 31);
        sViewsWithIds.put(R.id.container_setting_dohr, 32);
        sViewsWithIds.put(R.id.ib_add_time_dohr, 33);
        sViewsWithIds.put(R.id.tv_adjust_time_dohr, 34);
        sViewsWithIds.put(R.id.ib_decrease_time_dohr, 35);
        sViewsWithIds.put(R.id.container_asr, 36);
        sViewsWithIds.put(R.id.ib_alarm_asr, 37);
        sViewsWithIds.put(R.id.tv_title_asr, 38);
        sViewsWithIds.put(R.id.tv_rest_asr, 39);
        sViewsWithIds.put(R.id.tv_time_asr, 40);
        sViewsWithIds.put(R.id.container_setting_asr, 41);
        sViewsWithIds.put(R.id.ib_add_time_asr, 42);
        sViewsWithIds.put(R.id.tv_adjust_time_asr, 43);
        sViewsWithIds.put(R.id.ib_decrease_time_asr, 44);
        sViewsWithIds.put(R.id.container_maghrib, 45);
        sViewsWithIds.put(R.id.ib_alarm_maghrib, 46);
        sViewsWithIds.put(R.id.tv_title_maghrib, 47);
        sViewsWithIds.put(R.id.tv_rest_maghrib, 48);
        sViewsWithIds.put(R.id.tv_time_maghrib, 49);
        sViewsWithIds.put(R.id.container_setting_maghrib, 50);
        sViewsWithIds.put(R.id.ib_add_time_maghrib, 51);
        sViewsWithIds.put(R.id.tv_adjust_time_maghrib, 52);
        sViewsWithIds.put(R.id.ib_decrease_time_maghrib, 53);
        // Maghrib (45 to 53) is followed by its error label at 54. Isha (55 to 63) is followed by
        // two error labels at 64 and 65, which shifts every later slot.
        sViewsWithIds.put(R.id.tv_error_maghrib, 54);
        sViewsWithIds.put(R.id.container_isha, 55);
        sViewsWithIds.put(R.id.ib_alarm_isha, 56);
        sViewsWithIds.put(R.id.tv_title_isha, 57);
        sViewsWithIds.put(R.id.tv_rest_isha, 58);
        sViewsWithIds.put(R.id.tv_time_isha, 59);
        sViewsWithIds.put(R.id.container_setting_isha, 60);
        sViewsWithIds.put(R.id.ib_add_time_isha, 61);
        sViewsWithIds.put(R.id.tv_adjust_time_isha, 62);
        sViewsWithIds.put(R.id.ib_decrease_time_isha, 63);
        sViewsWithIds.put(R.id.tv_error_isha, 64);
        sViewsWithIds.put(R.id.tv_error_isha_24, 65);
        // Tomorrow's Fajr has only container, title, rest and time, in slots 66 to 69.
        // btn_settings takes the last slot, 70.
        sViewsWithIds.put(R.id.container_fajr_tomorrow, 66);
        sViewsWithIds.put(R.id.tv_title_fajr_tomorrow, 67);
        sViewsWithIds.put(R.id.tv_rest_fajr_tomorrow, 68);
        sViewsWithIds.put(R.id.tv_time_fajr_tomorrow, 69);
        sViewsWithIds.put(R.id.btn_settings, 70);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PrayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is the root slot 0 plus the highest mapped index, 70. Any view mapped above 70 would
        // need this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private PrayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced example: the first argument is slot 70 (btn_settings), which becomes
        // settingsButton. The add buttons arrive in alphabetical prayer order as slots 42, 24, 33,
        // 15, 61, 51 for asr, chorouq, dohr, fajr, isha, maghrib. The six setting LinearLayouts
        // follow the same pattern with slots 41, 23, 32, 14, 60, 50.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[61]
            , (android.widget.ImageButton) bindings[51]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[56]
            , (android.widget.ImageButton) bindings[46]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[44]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[63]
            , (android.widget.ImageButton) bindings[53]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[47]
            );
        // The root lives in slot 0 and is kept here, because the parent has no field for it.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then associates this binding with root.
        // invalidateAll schedules the first (empty) binding pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough to mark the binding dirty, and this replaces the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind was requested but executeBindings has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, running the bindings only clears the flag under the
        // same lock the other methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
