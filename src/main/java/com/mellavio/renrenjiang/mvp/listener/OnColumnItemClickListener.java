package com.mellavio.renrenjiang.mvp.listener;

import android.view.View;

import com.mellavio.renrenjiang.model.bean.ItemBean;

/**
 * Click callbacks, one for each clickable part of a column row. Every method receives the clicked
 * view, the row's bean and that row's index in the list. T is bounded by ItemBean, so any bean
 * type shown in these rows must extend it.
 */
public interface OnColumnItemClickListener<T extends ItemBean> {
    /**
     * 点击课程封面
    * @param view 被点击的view
     * @param bean 课程实体
     * @param position 点击项在集合中的位置
     */
     void onCoverClick(View view, T bean,  int position);
    /**
     * 点击课程名称
     * @param view 被点击的view
     * @param bean 课程实体
     * @param position 点击项在集合中的位置
     */
    void onTitleClick(View view, T bean,  int position);
    /**
     * 点击课程价格
     * @param view 被点击的view
     * @param bean 课程实体
     * @param position 点击项在集合中的位置
     */
    void onPriceClick(View view, T bean,  int position);
    /**
     * 点击分享
     * @param view 被点击的view
     * @param bean 课程实体
     * @param position 点击项在集合中的位置
     */
    void onShareClick(View view, T bean,  int position);
    /**
     * 点击收藏
     * @param view 被点击的view
     * @param bean 课程实体
     * @param position 点击项在集合中的位置
     */
    void onFavoriteClick(View view, T bean,  int position);
    /**
     * 点击删除课程
     * @param view 被点击的view
     * @param bean 课程实体
     * @param position 点击项在集合中的位置
     */
    void onDeleteClick(View view, T bean,  int position);
    /**
     * 点击修改课程
     * @param view 被点击的view
     * @param bean 课程实体
     * @param position 点击项在集合中的位置
     */
    void onEditClick(View view, T bean,  int position);
    /**
     * 点击课程详情
     * @param view 被点击的view
     * @param bean 课程实体
     * @param position 点击项在集合中的位置
     */
    void onDetailClick(View view, T bean,  int position);
    /**
     * 点击课程购买
     * @param view 被点击的view
     * @param bean 课程实体
     * @param position 点击项在集合中的位置
     */
    void onBuyClick(View view, T bean,  int position);
}
