/*
 * Connects RecyclerView's ItemTouchHelper to an ItemTouchHelperAdapter. Drags in all four
 * directions are passed on as moves, and swiping is turned off. The adapter decides whether a long
 * press starts a drag, and it is told when an item is picked up or let go.
 */
package io.dcloud.H514D19D6.activity.merchant.wight;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.activity.merchant.listener.ItemTouchHelperAdapter;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so only dragging is allowed; with isItemViewSwipeEnabled also
        // returning false, onSwiped has nothing to handle.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(viewHolder, target);
        // Returning true tells the helper the move is accepted, whatever the adapter did with it.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        //是否支持长按拖动 默认是支持的 为true ，我们提前通过方法去获取 从 true 或者 false
        return mAdapter.onLongEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The helper passes a null holder in the idle state, so this reports only the start of a
        // drag; its end arrives through clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            mAdapter.onItemSelect(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView parent, RecyclerView.ViewHolder viewHolder) {
        super.clearView(parent, viewHolder);
        // The clear callback is skipped while a layout pass is running, so onItemClear is not
        // guaranteed for every release.
        if (!parent.isComputingLayout()) {
            mAdapter.onItemClear(viewHolder);
        }
    }
}
