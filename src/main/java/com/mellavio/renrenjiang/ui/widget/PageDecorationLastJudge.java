package com.mellavio.renrenjiang.ui.widget;

/**
 * Position queries for RecyclerView decoration: whether the item at pos ends a row, a column or a
 * page.
 */
public interface PageDecorationLastJudge {

    /**
     * 最后一行
     *
     * @param   pos     当前item的Postion
     * @return  如果是RecyclerView的最后一行，则返回true
     */
    boolean isLastRow(int pos);

    /**
     * 最后一列
     *
     * @param   pos     当前item的Postion
     * @return  如果是RecyclerView的最后一列，则返回true
     */
    boolean isLastColumn(int pos);

    /**
     * 每页最后一个
     *
     * @param   pos     当前item的Postion
     * @return  如果当前item是分页的最后一个，则返回true
     */
    boolean isPageLast(int pos);
}
