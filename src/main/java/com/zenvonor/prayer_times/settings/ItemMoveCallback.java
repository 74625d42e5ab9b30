/*
 * Adapts ItemTouchHelper to a listener for a RecyclerView: a long press starts a drag that can go
 * in any direction, and each drag step is forwarded as a pair of adapter positions.
 */
package com.zenvonor.prayer_times.settings;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class ItemMoveCallback extends ItemTouchHelper.Callback {
    private final ItemMoveListener listener;

    public ItemMoveCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // drag: up | down | start | end, swipe: start | end
        int dragFlags = ItemTouchHelper.Callback.makeMovementFlags(51, 48);
        return dragFlags;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        // This runs once for each position the dragged item crosses. Returning true tells
        // ItemTouchHelper the move took place, so the listener should have reordered its adapter
        // data by then.
        listener.onItemMoved(viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismissed(direction, viewHolder.getAdapterPosition());
    }

    public interface ItemMoveListener {
        void onItemMoved(int fromPos, int toPos);

        void onItemDismissed(int direction, int position);
    }
}
