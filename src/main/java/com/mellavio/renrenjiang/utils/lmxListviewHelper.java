/*
 * Wires three ListView listeners that share the drag state. The long-click listener starts a drag
 * when dragging is enabled, the touch listener consumes events during a drag and reports row
 * changes, and the item-click listener forwards taps. Subclasses supply the three callbacks.
 */
package com.mellavio.renrenjiang.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Drag-to-reorder for a ListView: a long press picks a row up, moving the finger reports each step
 * through onItemMoved(from, to), and lifting it ends with onDragEnd. A plain tap reports
 * onItemClick. Positions are the ListView's own, header rows included.
 */
public abstract class lmxListviewHelper {

    private final ListView listView;
    /**
     * Off by default: until setDragEnabled(true) is called, long presses are left to the ListView.
     */
    private boolean dragEnabled;
    private boolean dragging;
    /**
     * The row the dragged item is at now, or INVALID_POSITION when no drag is running.
     */
    private int dragPosition = AdapterView.INVALID_POSITION;

    public lmxListviewHelper(ListView listView) {
        this.listView = listView;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lmxListviewHelper.this.onItemClick(position);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!dragEnabled) {
                    // Returning false lets the ListView handle the long press as usual.
                    return false;
                }
                dragging = true;
                dragPosition = position;
                return true;
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no drag running, touches go to the ListView, so scrolling and taps behave
                // normally.
                if (!dragging) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        int position = lmxListviewHelper.this.listView.pointToPosition((int) event.getX(), (int) event.getY());
                        // Only a move onto a different, real row reports a step, and each step
                        // starts from the last reported row. Dragging from row 2 to row 4 through
                        // row 3 reports (2,3), then (3,4).
                        if (position != AdapterView.INVALID_POSITION && position != dragPosition) {
                            onItemMoved(dragPosition, position);
                            dragPosition = position;
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        dragging = false;
                        // The drag state is reset before onDragEnd, so the next long press starts
                        // fresh.
                        dragPosition = AdapterView.INVALID_POSITION;
                        onDragEnd();
                        return true;
                    default:
                        // Other actions during a drag are consumed, so the ListView does not
                        // scroll under the finger.
                        return true;
                }
            }
        });
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public abstract void onItemMoved(int startPosition, int endPosition);

    public abstract void onDragEnd();

    public abstract void onItemClick(int position);
}
