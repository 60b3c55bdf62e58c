/*
 * Lets the user reorder the rows of a RecyclerView by long-press dragging them up or down. An
 * ItemTouchHelper is attached in the constructor. Its callback reads the two fields set from
 * outside, so the drag switch and the listener can change at any time. The listener alone decides
 * whether a move is accepted, and it changes the data and the adapter itself.
 */
package com.mellavio.record.videojoiner.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.record.videojoiner.widget.swipemenu.touch.OnItemMoveListener;

/**
 * RecyclerView whose items can be reordered by a long press and drag; each move is offered to
 * the OnItemMoveListener, which changes the data and the adapter.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    /**
     * Null means every move is refused, because onMove then returns false.
     */
    private OnItemMoveListener itemMoveListener;
    /**
     * False by default, so dragging stays off until setLongPressDragEnabled(true) is called.
     */
    private boolean longPressDragEnabled;

    /**
     * The callback's swipe flags are 0 and it reports item swipe as off, so rows can only be
     * dragged, never swiped.
     */
    private final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            // Vertical drag only; rows cannot be dragged sideways.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
            // The row is only moved on screen when the listener accepts, for example onItemMove(3,
            // 1) returning true.
            return itemMoveListener != null
                    && itemMoveListener.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            if (itemMoveListener != null) {
                itemMoveListener.onItemDismiss(viewHolder.getAdapterPosition());
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Read by ItemTouchHelper at each long press, so a change takes effect on the next
            // press.
            return longPressDragEnabled;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }
    });

    public SwipeMenuRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attached in the widest constructor, which the two shorter ones reach through this(...),
        // so every instance gets drag support.
        touchHelper.attachToRecyclerView(this);
    }

    public void setLongPressDragEnabled(boolean enabled) {
        this.longPressDragEnabled = enabled;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        this.itemMoveListener = listener;
    }
}
