/*
 * Fills the column-detail header for a time-limited offer, like the special-promotion header but
 * in a pink theme and tolerant of a missing promotion. Price text, struck-through initial price
 * and a countdown to the deadline go into the same positional view array; index 0 is the
 * container, hidden once no time remains. Without a promotion the struck price view keeps whatever
 * text it had and the header hides at once.
 */
package com.mellavio.renrenjiang.mvp.columndetail;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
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

public class ColumnHeaderTimeLimit extends IColumnHeader {
    @Override
    public void render(Context context, ColumnHeaderBean headerBean, UserColumnDetailPresenter presenter, ColumnDetailBean columnDetailBean, IsBargain isBargain,
                       View... views) {
        ((RelativeLayout) views[0]).setVisibility(View.VISIBLE);
        ((SimpleDraweeView) views[1]).setImageURI(headerBean.getTimelimit().getBanner());
        ((SimpleDraweeView) views[2]).setImageURI(headerBean.getTimelimit().getIcon());
        // The price must contain a '.': the spans split it into the ¥ at 17dp, the whole part at
        // 22dp and the dot plus decimals at 16dp, so "¥49.90" splits at index 3.
        SpannableString spannableString = new SpannableString("¥" + columnDetailBean.getColumn().getPrice());
        spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), 1, spannableString.toString().indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), spannableString.toString().indexOf("."), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) views[3]).setText(spannableString);
        // Only a present promotion supplies the initial price; otherwise views[4] is left
        // untouched.
        if (columnDetailBean.getPromotion() != null) {
            SpannableString initial_price = new SpannableString("¥" + columnDetailBean.getPromotion().getInitial_price());
            // Logs the initial price at error level under a fixed tag on each render.
            Log.e("砍价横幅", "=" + columnDetailBean.getPromotion().getInitial_price());
            initial_price.setSpan(new StrikethroughSpan(), 0, initial_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            initial_price.setSpan(new ForegroundColorSpan(Color.parseColor("#B3FFFFFF")), 0, initial_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) views[4]).setText(initial_price);
        }
        ((TextView) views[5]).setText("距结束时间:");
        ((TextView) views[5]).setTextColor(Color.parseColor("#FA176E"));
        // A missing or non-positive deadline maps to 0, so no time remains and the header hides
        // as it does when the countdown ends.
        long dealinetime = columnDetailBean.getPromotion()!=null&&columnDetailBean.getPromotion().getDeadline()>0 ? 1000L*columnDetailBean.getPromotion().getDeadline() : 0L;
        // A deadline 90 seconds ahead leaves about 90,000 ms here, which is what the countdown is
        // started with.
        long nowtime = System.currentTimeMillis();
        //构造一个DynamicConfig对象
        DynamicConfig.Builder dynamicConfigBuilder = new DynamicConfig.Builder();
        // The box background shares the label's pink so the countdown matches the label set above.
        DynamicConfig.BackgroundInfo backgroundInfo = new DynamicConfig.BackgroundInfo();
        backgroundInfo.setColor(Color.parseColor("#FA176E"));
        // White digits on pink boxes with pink suffix text at size 12, the inverse of the special
        // header's white boxes.
        dynamicConfigBuilder.setTimeTextSize(12).setTimeTextColor(Color.WHITE).setTimeTextBold(false).setSuffixTextColor(Color.parseColor("#FA176E")).setSuffixTextSize(12).setBackgroundInfo(backgroundInfo);
        //为countdonw对象设置动态配置
        ((CountdownView) views[6]).dynamicShow(dynamicConfigBuilder.build());
        //计算倒计时
        if (dealinetime - nowtime > 0) {
            ((CountdownView) views[6]).start((dealinetime - nowtime));
        } else {
            ((RelativeLayout) views[0]).setVisibility(View.GONE);
        }
        ((CountdownView) views[6]).setOnCountdownEndListener(countdownView -> ((RelativeLayout) views[0]).setVisibility(View.GONE));
    }
}
