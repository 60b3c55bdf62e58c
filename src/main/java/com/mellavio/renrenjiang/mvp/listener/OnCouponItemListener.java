package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.CouponBean;

/**
 * Item clicks and deletes report only the position, while apply hands over the coupon object
 * itself.
 */
public interface OnCouponItemListener {
    /**
     * 点击item | Called when an item is clicked
     * @param position item位置 | Position of the item
     */
    void onItemClick(int position);
    
    /**
     * 点击删除按钮 | Called when delete button is clicked
     * @param position item位置 | Position of the item
     */
    void onDelete(int position);
    
    /**
     * 点击应用按钮 | Called when apply button is clicked
     * @param coupon 优惠券对象 | Coupon object
     */
    void onCouponApply(CouponBean.CouponBean1 coupon);
}
