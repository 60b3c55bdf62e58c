/*
 * Renders one announcement per row, styled by its numeric status: 1 active, -1 not yet effective,
 * -2 expired. convert first picks a status badge and a clock icon, then sizes them and attaches
 * them as compound drawables. For the expired status it greys out the title, time and content.
 * Creation, validity and deadline dates are formatted as year-month-day through DateUtil.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AnnouncementBean;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import org.jetbrains.annotations.NotNull;

public class AnnouncementAdapter extends BaseQuickAdapter<AnnouncementBean.ListBean, BaseViewHolder> {

    public AnnouncementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AnnouncementBean.ListBean item) {

        TextView tvTime = helper.getView(R.id.tv_announcement_created_time);
        Drawable newStatis =null;
        Drawable time =null;
        int status = item.getStatus();
        // Only statuses 1, -1 and -2 assign both drawables; any other status leaves them null
        // and shows no icons.
        if(status==1){
            newStatis =  getContext().getResources().getDrawable(R.drawable.ic_announcement_status_active);
            time = getContext().getResources().getDrawable(R.drawable.ic_announcement_time);
        }else if (status==-1){
            newStatis =  getContext().getResources().getDrawable(R.drawable.ic_announcement_status_not_effective);
            time = getContext().getResources().getDrawable(R.drawable.ic_announcement_time);
        }else if (status==-2){
            newStatis =  getContext().getResources().getDrawable(R.drawable.ic_announcement_status_expired);
            time = getContext().getResources().getDrawable(R.drawable.ic_announcement_time_gray);
        }
        // Only status -2 turns the time text grey; every other value, unknown ones included, keeps
        // it black.
        tvTime.setTextColor(status==-2?Color.parseColor("#8C8C8C"):Color.parseColor("#000000"));
        // setCompoundDrawables draws with the drawable's bounds rather than its intrinsic size, so
        // each icon gets bounds before it is attached; the null checks cover the unmatched
        // statuses.
        if(newStatis!=null){
            newStatis.setBounds(0,0,ScreenUtil.dpToPx(45,getContext()),ScreenUtil.dpToPx(20,getContext()));
        }
        if(time!=null){
            time.setBounds(0,0,ScreenUtil.dpToPx(16,getContext()),ScreenUtil.dpToPx(16,getContext()));
        }
        tvTime.setText("创建时间："+ DateUtil.formatWithDefaultLocale(item.getCreated_at(), "yyyy-MM-dd"));
        // The clock goes left of the time text and the badge right of the title; passing null
        // clears any icon a recycled row still had.
        tvTime.setCompoundDrawables(time,null,null,null);
        TextView tvTitle = helper.getView(R.id.tv_list_item_title);
        tvTitle.setText(StringUtils.getStr(item.getTitle()));
        tvTitle.setCompoundDrawables(null,null,newStatis,null);
        tvTitle.setTextColor(status==-2?Color.parseColor("#8C8C8C"):Color.parseColor("#202020"));
        // The typeface is set in both branches because rows are recycled; setting only bold would
        // leave an expired row bold after reuse.
        if(status!=-2){
            tvTitle.setTypeface(null, Typeface.BOLD);
        }else{
            tvTitle.setTypeface(null, Typeface.NORMAL);
        }
        helper.setText(R.id.tv_announcement_content, StringUtils.getStr(item.getContent()));
        helper.setTextColor(R.id.tv_announcement_content,status==-2?Color.parseColor("#8C8C8C"):Color.parseColor("#646464"));
        // The validity line is filled from updated_at, not from a separate validity field.
        helper.setText(R.id.tv_announcement_validity, "有效期" + DateUtil.formatWithDefaultLocale(item.getUpdated_at(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_announcement_deadline,DateUtil.formatWithDefaultLocale( item.getDeadline(),"yyyy-MM-dd"));
        TextView tvToCheckDetails = helper.getView(R.id.tv_announcement_check_details);
        // The arrow is loaded and sized to 18 dp square on every bind, whatever the status.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_announcement_details_arrow);
        drawable.setBounds(0,0,ScreenUtil.dpToPx(18,getContext()),ScreenUtil.dpToPx(18,getContext()));
        tvToCheckDetails.setCompoundDrawables(null,null,drawable,null);

    }

}
