// Stand-in for the sticky-header helper's StickyHeaderAdapter (the helper library is not served).
package com.umasteeringgroup.course;

/** A RecyclerView adapter whose items may stick on top of the list. */
public interface StickyHeaderAdapter<T> {
    /** The header model for the item at position, or null when that item does not stick. */
    BaseStickyHeaderModel<T> transferToStickyHeaderModel(int position);

    T getItem(int position);
}
