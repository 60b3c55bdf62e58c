/*
 * Holds one row of a pinned-header list: a fixed type that marks it as header or item, display
 * text that toString returns, and mutable group and item positions.
 */
package com.mellavio.renrenjiang.ui.adapter.item;

/**
 * Pinned Item
 */
public class PinnedItem {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public final String text;
    public final int type;
    public int groupPosition;
    public int itemPosition;

    public PinnedItem(int type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

}
