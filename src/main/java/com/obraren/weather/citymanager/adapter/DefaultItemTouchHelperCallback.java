/*
 * Bridges ItemTouchHelper to an ItemTouchHelperAdapter supplied at construction. The constructor
 * reads drag and swipe permission from the listener once. getMovementFlags chooses directions from
 * the layout manager. Move, swipe, selection and clear events are forwarded to the listener after
 * the default handling where there is one. Dragging is checked per item in two places.
 * getMovementFlags refreshes canDrag from canMoveAt for the touched position, and
 * isLongPressDragEnabled requires both that and longPressDragEnabled. onMove refuses a swap when
 * either end cannot move.
 */
package com.obraren.weather.citymanager.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * 是否可以拖拽
     */
    public boolean longPressDragEnabled;
    /**
     * 是否可以被滑动
     */
    public boolean swipeEnabled;
    /**
     * Must be non-null. The constructor dereferences it, and every callback forwards to it without
     * a null check.
     */
    public ItemTouchHelperAdapter listener;
    /**
     * 是否可以被拖动
     * 配合 longPressDragEnabled 用于判断拖动
     */
    public boolean canDrag = true;


    /**
     * Callbacks the host adapter implements. This class holds no list of its own, so the listener
     * owns the data and any reordering.
     */
    public interface ItemTouchHelperAdapter {
        /**
         * 拖动排序
         *
         * @param fromPosition 开始位置
         * @param toPosition   结束位置
         * @return true 支持拖动
         */
        boolean moveItem(int fromPosition, int toPosition);

        /**
         * Item 被移动后回调
         */
        void onItemMoved(RecyclerView recyclerView,
                         RecyclerView.ViewHolder viewHolder, int fromPos,
                         RecyclerView.ViewHolder target, int toPos, int x, int y);

        /**
         * 某个Item被滑动删除
         *
         * @param position 位置
         */
        void onItemDismissed(int position);

        /**
         * Consulted for the touched item in getMovementFlags and for both ends of every proposed
         * move in onMove.
         */
        boolean canMoveAt(int position);

        /**
         * @return 是否长按拖动
         */
        boolean canLongPressDrag();

        /**
         * @return 是否可以滑动
         */
        boolean canSwipe();

        /**
         * 选中状态变化时回调
         *
         * @param actionState element in {@link ItemTouchHelper#ACTION_STATE_DRAG} or {@link ItemTouchHelper#ACTION_STATE_SWIPE} or {@link ItemTouchHelper#ACTION_STATE_IDLE}
         */
        void notifySelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState);

        /**
         * 拖动或滑动结束
         */
        void onDragFinished(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * The two flags are sampled once here, so later changes to what canLongPressDrag or canSwipe
     * return take effect only if the fields are reassigned.
     */
    public DefaultItemTouchHelperCallback(ItemTouchHelperAdapter listener) {
        this.listener = listener;
        this.longPressDragEnabled = listener.canLongPressDrag();
        this.swipeEnabled = this.listener.canSwipe();
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // super runs first, resetting the view's drag state, before the listener is told the
        // gesture ended.
        listener.onDragFinished(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) for a holder whose item is
        // being removed. That value is passed to canMoveAt unchanged.
        int adapterPosition = viewHolder.getAdapterPosition();
        if (longPressDragEnabled) {
            // While long-press drag is off, canDrag keeps its last value. Otherwise it holds the
            // answer for the last position seen here.
            this.canDrag = listener.canMoveAt(adapterPosition);
        }
        RecyclerView.LayoutManager manager =
                recyclerView.getLayoutManager();
        // The GridLayoutManager test must come first, because GridLayoutManager extends
        // LinearLayoutManager and would otherwise take the linear branch. Grids drag in all four
        // directions and never swipe.
        if (manager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (manager instanceof LinearLayoutManager) {
            final int orientation =
                    ((LinearLayoutManager) manager).getOrientation();
            int flags;
            // Swipe runs across the scroll axis and drag along it. For a vertical list, drag is
            // UP|DOWN and swipe is LEFT|RIGHT, and a horizontal list is the reverse.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                flags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                // Returning 0 allows neither drag nor swipe. The same holds for any layout manager
                // that is not linear.
                return 0;
            }
            dragFlags = flags;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            return 0;
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts a drag only when dragging is enabled overall and the last position
        // checked in getMovementFlags was movable.
        return longPressDragEnabled && canDrag;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The move is applied only when both positions are movable. moveItem's return value then
        // tells ItemTouchHelper whether the swap happened, so a fixed row can be neither dragged
        // nor displaced.
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // 是否允许拖动排序
        return listener.canMoveAt(from) && listener.canMoveAt(to) &&
                listener.moveItem(from, to);
    }

    @Override
    public void onMoved(RecyclerView recyclerView,
                        RecyclerView.ViewHolder viewHolder, int fromPos,
                        RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // The default handling runs before the listener hears of the completed move.
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        listener.onItemMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder,
                                  int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // actionState is ItemTouchHelper's drag, swipe or idle state, and viewHolder is null when
        // the state returns to idle.
        listener.notifySelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the position reaches the listener, which may be NO_POSITION. The listener must
        // remove the item and notify the adapter, or the swiped row is left out of place.
        listener.onItemDismissed(viewHolder.getAdapterPosition());
    }


}
