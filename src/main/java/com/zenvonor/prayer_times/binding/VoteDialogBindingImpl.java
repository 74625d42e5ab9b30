/*
 * Concrete binding for the vote dialog. mapBindings fills a ten-slot array whose slot 0 is the
 * CardView root, which this class keeps. Slots 1 to 9 hold the star buttons and the result,
 * message, confirm and exit views, which are handed to the parent. No data is bound, so the
 * synchronized dirty-flag word is the only state. It moves from all ones to one in invalidateAll()
 * and to zero in executeBindings().
 */
package com.zenvonor.prayer_times.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.prayer_times.R;

public class VoteDialogBindingImpl extends VoteDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Star buttons take slots 1 to 5 in order. tv_result is slot 6 and tv_message is slot 7, the
     * reverse of the parent's parameter order for those two.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_star1, 1);
        sViewsWithIds.put(R.id.ib_star2, 2);
        sViewsWithIds.put(R.id.ib_star3, 3);
        sViewsWithIds.put(R.id.ib_star4, 4);
        sViewsWithIds.put(R.id.ib_star5, 5);
        sViewsWithIds.put(R.id.tv_result, 6);
        sViewsWithIds.put(R.id.tv_message, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
        sViewsWithIds.put(R.id.btn_exit, 9);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    private final CardView rootLayout;

    public VoteDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 10 is slot 9, btn_exit, plus one for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private VoteDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The confirm and exit text views come first from slots 8 and 9, then the stars from slots
        // 1 to 5, then the message from slot 7 and the result from slot 6.
        super(bindingComponent, view, 0
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        this.rootLayout = (CardView) bindings[0];
        // Clears the CardView's plain tag before setRootTag() records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending. The constructor always ends in
            // invalidateAll(), so a new binding holds one here until the first executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, as the dialog layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
