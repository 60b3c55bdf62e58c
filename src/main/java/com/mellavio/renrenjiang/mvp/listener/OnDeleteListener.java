/*
 * List row callbacks: a plain click and a delete, both by position.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface OnDeleteListener {

    void onItemClick(int position);
    void onDelete(int position);
}
