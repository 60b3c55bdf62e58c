/*
 * Fills the column-detail header for a special promotion: banner and icon from the special header,
 * the current price, the struck-through initial price, and a live countdown to the promotion
 * deadline. It uses the same positional view array as the other headers, with index 0 as the
 * container that is hidden once no time is left, either at render or when the countdown ends.
 * Promotion data must be present, since it is read here without a null check.
 */
package com.mellavio.renrenjiang.mvp.columndetail;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.ColumnHeaderBean;
import com.mellavio.renrenjiang.model.bean.IsBargain;
import com.mellavio.renrenjiang.mvp.presenter.UserColumnDetailPresenter;

public class ColumnHeaderSpecial extends IColumnHeader {
    @Override
    public void render(Context context, ColumnHeaderBean headerBean, UserColumnDetailPresenter presenter, ColumnDetailBean columnDetailBean, IsBargain isBargain,
                       View... views) {
        ((RelativeLayout) views[0]).setVisibility(View.VISIBLE);
        ((SimpleDraweeView) views[1]).setImageURI(headerBean.getSpecial().getBanner());
        ((SimpleDraweeView) views[2]).setImageURI(headerBean.getSpecial().getIcon());
        // Same price layout as the other headers: for "¥99.00" the ¥ is 17dp, "99" is 22dp and
        // ".00" is 16dp, all white; the price must contain a '.'.
        SpannableString spannableString = new SpannableString("¥" + columnDetailBean.getColumn().getPrice());
        spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), 1, spannableString.toString().indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), spannableString.toString().indexOf("."), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) views[3]).setText(spannableString);
        // The initial price is struck through and drawn in translucent white so it reads as the
        // old price beside the current one.
        SpannableString initial_price = new SpannableString("¥" + columnDetailBean.getPromotion().getInitial_price());
        initial_price.setSpan(new StrikethroughSpan(), 0, initial_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        initial_price.setSpan(new ForegroundColorSpan(Color.parseColor("#B3FFFFFF")), 0, initial_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) views[4]).setText(initial_price);
        ((TextView) views[5]).setText("距结束时间:");
        ((TextView) views[5]).setTextColor(Color.parseColor("#FFFFFF"));
        // The deadline is in seconds and is scaled to milliseconds to compare with the clock; a
        // deadline of 2000 becomes 2,000,000 ms.
        long dealinetime = columnDetailBean.getPromotion().getDeadline() * 1000L;
        long nowtime = System.currentTimeMillis();
        //构造一个DynamicConfig对象
        DynamicConfig.Builder dynamicConfigBuilder = new DynamicConfig.Builder();
        DynamicConfig.BackgroundInfo backgroundInfo = new DynamicConfig.BackgroundInfo();
        backgroundInfo.setColor(Color.parseColor("#FFFFFF"));
        // Red digits sit on white boxes and the suffix text is white at size 12, matching the
        // white label set above.
        dynamicConfigBuilder.setTimeTextSize(12).setTimeTextColor(Color.parseColor("#FF3E3D")).setTimeTextBold(false).setSuffixTextColor(Color.parseColor("#FFFFFF")).setSuffixTextSize(12).setBackgroundInfo(backgroundInfo);
        //为countdonw对象设置动态配置
        ((CountdownView) views[6]).dynamicShow(dynamicConfigBuilder.build());
        //计算倒计时
        if (dealinetime - nowtime > 0) {
            ((CountdownView) views[6]).start((dealinetime - nowtime));
        } else {
            ((RelativeLayout) views[0]).setVisibility(View.GONE);
        }
        ((CountdownView) views[6]).setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            // When the running countdown reaches zero the header container is hidden, the same as
            // for an expired deadline.
            @Override
            public void onEnd(CountdownView cv) {
                ((RelativeLayout) views[0]).setVisibility(View.GONE);
            }
        });
    }
}
