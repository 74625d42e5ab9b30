/*
 * Concrete binding for the start activity layout. mapBindings fills a fourteen-slot array: slot 0
 * is the root RelativeLayout, and slots 1 to 13 hold the footer, the ad container and the media
 * player controls. The constructor passes all of them to the parent in its parameter order. No
 * variables are bound, so a synchronized dirty-flag word is the only state. invalidateAll() sets
 * it to one, executeBindings() clears it and hasPendingBindings() reads it.
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class ActivityStartBindingImpl extends ActivityStartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow the ids below. The id container_ads resolves to a ViewGroup; the
        // AdView is added into it by code.
        sViewsWithIds.put(R.id.container_footer, 1);
        sViewsWithIds.put(R.id.container_ads, 2);
        sViewsWithIds.put(R.id.container_player, 3);
        sViewsWithIds.put(R.id.pb_player, 4);
        sViewsWithIds.put(R.id.container_progress_player, 5);
        sViewsWithIds.put(R.id.tv_progress_player, 6);
        sViewsWithIds.put(R.id.sb_player, 7);
        sViewsWithIds.put(R.id.tv_duration_player, 8);
        sViewsWithIds.put(R.id.ib_stop_player, 9);
        sViewsWithIds.put(R.id.ib_previous_player, 10);
        sViewsWithIds.put(R.id.ib_play_player, 11);
        sViewsWithIds.put(R.id.ib_next_player, 12);
        sViewsWithIds.put(R.id.ib_repeat_player, 13);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStartBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 14 is the highest slot, 13 for ib_repeat_player, plus one for the root at slot
        // 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ActivityStartBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, slot 2 comes
        // first as the ad ViewGroup and slot 0 third as the root RelativeLayout. A view of a
        // different type in the layout throws ClassCastException here, and swapping two slots of
        // the same type would silently assign the wrong view.
        super(bindingComponent, view, 0
                , (ViewGroup) bindings[2]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[5]
                , (ImageButton) bindings[12]
                , (ImageButton) bindings[11]
                , (ImageButton) bindings[10]
                , (ImageButton) bindings[13]
                , (ImageButton) bindings[9]
                , (ProgressBar) bindings[4]
                , (SeekBar) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
        );
        // The tag is cleared on the parent's containerMain field before this binding registers
        // itself on the root.
        this.containerMain.setTag(null);
        setRootTag(view);
        // Called last, so requestRebind() runs only after the parent constructor has assigned its fields.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without touching any view, since nothing in this layout is bound to
        // data.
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
        // Locks on this binding so that this write and the locked read in hasPendingBindings() do
        // not interleave across threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule a rebind, which later runs executeBindings(). Until then,
        // hasPendingBindings() returns true.
        requestRebind();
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
