package com.mellavio.record.videojoiner.widget.swipemenu.touch;

/**
 * Told when a dragged item of a SwipeMenuRecyclerView moves to another position, or is swiped
 * away.
 */
public interface OnItemMoveListener {
    /** Return true to accept the move from fromPosition to toPosition. */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
