/*
 * Renders a bundle listing that mixes four row kinds, chosen by each bean's item type: column
 * items, activity items, service items and section headers. Each content row can hide its body
 * through a per-bean show flag. Each content row also prints its price as a yuan amount, or the
 * free label when the two-decimal form is 0.00. Binding errors are caught and printed, so one bad
 * row does not stop the list.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MealListBean;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DateUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MealAdapter extends BaseMultiItemQuickAdapter<MealListBean, BaseViewHolder> {

    public boolean expanded;

    public MealAdapter(List<MealListBean> data) {
        super(data);
        // Types 1 to 4 map to the column, activity, service and header layouts. convert's switch
        // uses the same numbers, so both must change together.
        addItemType(1, R.layout.item_meal_column);
        addItemType(2, R.layout.item_meal_activity);
        addItemType(3, R.layout.item_meal_service);
        addItemType(4,R.layout.item_meal_header);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MealListBean item) {
        try {
            if (item != null) {
                switch (item.getItemType()) {
                    case 1:
                        MealListBean.ColumnsBean  columnsBean = item.getColumnsBean();
                        LinearLayout columnsContentView = helper.getView(R.id.ll_content);
                        // Visibility is set in both directions on every bind, because recycled
                        // views keep whatever state a previous row left.
                        columnsContentView.setVisibility(columnsBean.isShowColumn()?View.VISIBLE:View.GONE);
                        SimpleDraweeView  iconView = helper.getView(R.id.iv_meal_cover);
                        iconView.setImageURI(columnsBean.getBackground());
                        helper.setText(R.id.num,"("+columnsBean.getCount()+")");
                        helper.setText(R.id.tv_meal_title,columnsBean.getTitle());
                        helper.setText(R.id.tv_baoming,"已报名"+columnsBean.getSubscriptions()+"人");
                        helper.setText(R.id.tv_info,"已更新"+columnsBean.getActivities_count()+"节");
                        columnsBean.getPrice();
                        String priceStr = "";
                        // Prices are compared in their two-decimal string form, so any price that
                        // formats to 0.00 shows the free label instead of a yuan amount.
                        if (!StringUtils.format2( columnsBean.getPrice()).equals("0.00")) {
                            priceStr = "¥" + StringUtils.format2( columnsBean.getPrice());
                        } else {
                            priceStr = "免费";
                        }
                        helper.setText(R.id.tv_price,priceStr);
                        break;
                    case 2:
                        MealListBean.ActivitiesBean  activitiesBean = item.getActivitiesBean();
                        LinearLayout   activitiesLayout = helper.getView(R.id.ll_content);
                        activitiesLayout.setVisibility(activitiesBean.isShowActivity()?View.VISIBLE:View.GONE);
                        helper.setText(R.id.num,"("+activitiesBean.getCount()+")");
                        SimpleDraweeView avatarView = helper.getView(R.id.iv_meal_cover);
                        avatarView.setImageURI(activitiesBean.getBackground());
                        helper.setText(R.id.tv_meal_title,activitiesBean.getTitle());
                        helper.setText(R.id.tv_info,"已报名"+activitiesBean.getReservation_count()+"人");
                        String format = "yyyy-MM-dd  HH:mm";
                        // started_at is in seconds. Appending three zeros turns it into
                        // milliseconds as text, so 1700000000 becomes 1700000000000, which is then
                        // parsed as a long. A non-numeric value throws and is absorbed by the
                        // outer catch.
                        String format1 = DateUtil.formatWithDefaultLocale(Long.parseLong(activitiesBean.getStarted_at() + "000"), format);
                        // substring(5) drops the four-digit year and its dash, leaving month, day
                        // and time in the form MM-dd  HH:mm.
                        helper.setText(R.id.tv_place,format1.substring(5));
                        String price1 = "";
                        if (!StringUtils.format2(activitiesBean.getPrice()).equals("0.00")) {
                            price1 = "¥" + StringUtils.format2(activitiesBean.getPrice());
                        } else {
                            price1 = "免费";
                        }
                        helper.setText(R.id.tv_price,price1);
                        break;
                    case 3:
                        MealListBean.ServicesBean servicesBean = item.getServicesBean();
                        LinearLayout contentLayout = helper.getView(R.id.ll_content);
                        SimpleDraweeView serverDraweeView = helper.getView(R.id.iv_meal_cover);
                        serverDraweeView.setImageURI(servicesBean.getBackground());
                        contentLayout.setVisibility(servicesBean.isShowServer()?View.VISIBLE:View.GONE);
                        helper.setText(R.id.num,"("+servicesBean.getCount()+")");
                        int service_type = servicesBean.getService_mode();
                        // Service modes 0 to 3 pick one of four labels. Any other mode keeps the
                        // online-service default set here.
                        String type = "线上服务";
                        switch(service_type){
                            case 0:
                                type = "线上服务";
                                break;
                            case 1:
                                type = "线下服务";
                                break;
                            case 2:
                                type = "邮寄服务";
                                break;
                            case 3:
                                type = "一对一服务";
                                break;
                        }
                        helper.setText(R.id.tv_meal_title,servicesBean.getTitle());
                        helper.setText(R.id.tv_num,"已售"+servicesBean.getSold_number());
                        helper.setText(R.id.tv_info,type);
                        String price2 = "";
                        if (!StringUtils.format2(servicesBean.getPrice()).equals("0.00")) {
                            price2 = "¥" + StringUtils.format2(servicesBean.getPrice());
                        } else {
                            price2 = "免费";
                        }
                        helper.setText(R.id.tv_price, price2);
                        break;
                    case 4:
                        // Header rows bind only the arrow, which is visible only while isShowItem
                        // is false.
                        helper.setVisible(R.id.iv_meal_arrow,item.isShowItem()?false:true);
                }
            }
        } catch (Exception e) {
            // A failure part-way through leaves the earlier setters applied and the later ones
            // unset for that row.
            e.printStackTrace();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
