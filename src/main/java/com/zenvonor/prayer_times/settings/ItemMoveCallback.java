package com.zenvonor.prayer_times.settings;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k;

/**
 * Forwards moves and dismissals to the listener by adapter position.
 */
public class ItemMoveCallback extends k.f {
    private final ItemMoveListener listener;

    public ItemMoveCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean r() {
        return true;
    }
    @Override
    public boolean q() {
        return false;
    }

    @Override
    public int k(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        // drag: up | down | start | end, swipe: start | end
        int dragFlags = k.f.t(51, 48);
        return dragFlags;
    }

    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.d0 viewHolder, RecyclerView.d0 viewHolder1) {
        // Passes the positions of both holders and always returns true.
        listener.onItemMoved(viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
        return true;
    }

    @Override
    public void B(RecyclerView.d0 viewHolder, int direction) {
        // The direction comes first and the position second, the reverse of the argument order in
        // onItemMoved.
        listener.onItemDismissed(direction, viewHolder.getAdapterPosition());
    }

    public interface ItemMoveListener {
        void onItemMoved(int fromPos, int toPos);

        void onItemDismissed(int direction, int position);
    }
}
