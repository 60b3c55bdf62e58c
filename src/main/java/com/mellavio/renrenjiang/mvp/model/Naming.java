/*
 * Lets list items report a view type, with normal and header constants.
 */
package com.mellavio.renrenjiang.mvp.model;

public interface Naming {
    /**
     * 普通item
     */
    int TYPE_NORMAL = 0;

    /**
     * 头部item
     */
    int TYPE_HEADER = 1;

    int getItemType();
}
