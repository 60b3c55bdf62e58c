/*
 * Callback for a long-pressed item position, returning a boolean result.
 */
package com.mellavio.renrenjiang.ui.iview;

public interface OnItemLongClickListener {
    boolean onItemLongClick(int postition);
}
