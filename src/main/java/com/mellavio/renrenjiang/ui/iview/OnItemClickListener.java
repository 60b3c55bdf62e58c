/*
 * Callback that receives the position of a clicked item.
 */
package com.mellavio.renrenjiang.ui.iview;

public interface OnItemClickListener {
    void onItemClick(int postition);
}
