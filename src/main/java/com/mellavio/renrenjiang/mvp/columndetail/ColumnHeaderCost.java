/*
 * Renders the limited-time flash-sale header for a column detail page into a fixed array of host
 * views. views[0] is the container, 1 the banner and 2 the icon background. views[3] is the sale
 * price, 4 the struck-through initial price, 5 the countdown label and 6 the countdown. The sale
 * price is built as a sized, white SpannableString. The countdown runs to the promotion deadline,
 * which is given in seconds. The container is hidden right away if the deadline has passed, or
 * later when the countdown ends.
 */
package com.mellavio.renrenjiang.mvp.columndetail;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.ColumnHeaderBean;
import com.mellavio.renrenjiang.model.bean.IsBargain;
import com.mellavio.renrenjiang.mvp.presenter.UserColumnDetailPresenter;

public class ColumnHeaderCost extends IColumnHeader {


    @Override
    public void render(Context context, ColumnHeaderBean columnHeaderBean,
                       UserColumnDetailPresenter presenter, ColumnDetailBean columnDetailBean, IsBargain mIsBargainBean, View... views) {
        ((RelativeLayout) views[0]).setVisibility(View.VISIBLE);
        ((SimpleDraweeView) views[1]).setImageURI(columnHeaderBean.getCost().getBanner());//banner

        ((SimpleDraweeView) views[2]).setImageURI(columnHeaderBean.getCost().getIcon());//ICON底图

        SpannableString spannableString;
        // Locale.US with two decimals guarantees a '.' in the text: for a price of 12.5 the text
        // is "¥12.50". The yen sign at 0..1 gets 17sp, "12" at 1..3 gets 22sp and ".50" at 3..6
        // gets 16sp.
        spannableString = new SpannableString("¥" + String.format(Locale.US, "%.2f", columnDetailBean.getColumn().getPrice()));
        spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // indexOf(".") marks the end of the integer part, which is why the price above is
        // formatted with a fixed decimal point.
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), 1, spannableString.toString().indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), spannableString.toString().indexOf("."), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) views[3]).setText(spannableString);

        // The promotion's initial price is shown as the reference price, struck through and in
        // translucent white.
        SpannableString spannableString1= new SpannableString("¥" + String.format("%.2f",columnDetailBean.getPromotion().getInitial_price()));
        spannableString1.setSpan(new StrikethroughSpan(), 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#B3FFFFFF")), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) views[4]).setText(spannableString1);

        ((TextView) views[5]).setText("距秒杀结束:");
        ((TextView) views[5]).setTextColor(Color.parseColor("#060700"));

        // The deadline arrives in seconds and is scaled to milliseconds so it can be compared with
        // System.currentTimeMillis(); a deadline of 1700000000 becomes 1700000000000 ms.
        long end = columnDetailBean.getPromotion().getDeadline() * 1000L;
        long currentTime = System.currentTimeMillis();
        // The countdown style is applied with dynamicShow before start, so the first tick is drawn
        // in these colours.
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        DynamicConfig.BackgroundInfo all = new DynamicConfig.BackgroundInfo();
        all.setColor(Color.parseColor("#323433"));

        builder.setTimeTextSize(12)
                .setTimeTextColor(Color.WHITE)
                .setTimeTextBold(false).setSuffixTextColor(Color.parseColor("#323433")).setSuffixTextSize(12)
                .setBackgroundInfo(all);


        ((CountdownView) views[6]).dynamicShow(builder.build());
        // When the deadline is already past, the countdown is not started and the whole header is
        // hidden instead.
        if (end - currentTime > 0) {
            ((CountdownView) views[6]).start(end - currentTime);
        } else {
            ((RelativeLayout) views[0]).setVisibility(View.GONE);
        }

        ((CountdownView) views[6]).setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {


            // Hides the whole header when the flash sale expires while the page is open.
            @Override
            public void onEnd(CountdownView cv) {
                //计时结束
                ((RelativeLayout) views[0]).setVisibility(View.GONE);
            }
        });

    }
}
