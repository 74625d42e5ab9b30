/*
 * Concrete binding for the prayer calendar layout. It finds the layout's views once, hands them to
 * the abstract base and tracks whether a rebind is pending. mapBindings uses sViewsWithIds, which
 * maps each view id to a slot in a 15-element array, with slot 0 holding the root
 * CoordinatorLayout. The layout has no variables or observed fields, so executeBindings only
 * clears the dirty flag and setVariable rejects every variable.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.prayer_times.R;

public class FragmentPrayerCalendarBindingImpl extends FragmentPrayerCalendarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the indices read in the private constructor. Slot 0 is reserved
        // for the root view, which is why numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_screenshot, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.container_calendar, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_location, 6);
        sViewsWithIds.put(R.id.tv_info, 7);
        sViewsWithIds.put(R.id.rv_calendar, 8);
        sViewsWithIds.put(R.id.container_navigation, 9);
        sViewsWithIds.put(R.id.ib_next, 10);
        sViewsWithIds.put(R.id.btn_month, 11);
        sViewsWithIds.put(R.id.ib_previous, 12);
        sViewsWithIds.put(R.id.container_screenshot, 13);
        sViewsWithIds.put(R.id.iv_screenshot, 14);
    }

    private final CoordinatorLayout rootCoordinator;
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public FragmentPrayerCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 15 is the array size: the root plus the 14 ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private FragmentPrayerCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices follow sViewsWithIds. For example, R.id.btn_month was put at 11, so bindings[11]
        // is the month TextView passed first. A slot whose view has a different type than the cast
        // fails here with ClassCastException.
        super(bindingComponent, view, 0
            , (TextView) bindings[11]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[9]
            , (CardView) bindings[13]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[12]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[14]
            , (RecyclerView) bindings[8]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // Starts with every bit set; invalidateAll() below then stores 1. Either value is
        // non-zero, so the binding counts as pending from construction on.
        mDirtyFlags = -1L;
        rootCoordinator = (CoordinatorLayout) bindings[0];
        // Clears the root's view tag; setRootTag then stores this binding on the view so it can be
        // found from the view later.
        rootCoordinator.setTag(null);
        setRootTag(view);
        // Schedules a binding pass through requestRebind() instead of binding synchronously in the
        // constructor.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Shares the lock with invalidateAll and executeBindings, the two writers of the
                // flag, so the value read is the latest one written.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Marks the binding pending again until executeBindings() resets the flags to 0.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // With nothing to bind, clearing the flag is the whole pass. After it,
                // hasPendingBindings() returns false until the next invalidateAll().
                mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }
}
