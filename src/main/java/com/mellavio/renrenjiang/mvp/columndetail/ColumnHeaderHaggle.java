/*
 * Renders the bargaining (haggle) header for a column detail page into the same seven-slot view
 * array as the other headers. The headline price comes from the user's own bargain when one
 * exists, and otherwise from the haggle configuration. The column's list price is struck through
 * beneath it. The countdown runs to the haggle configuration's deadline. If that deadline has
 * already passed, only the countdown is hidden while the header stays visible. When a running
 * countdown ends, the whole header is hidden.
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

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.ColumnHeaderBean;
import com.mellavio.renrenjiang.model.bean.IsBargain;
import com.mellavio.renrenjiang.mvp.presenter.UserColumnDetailPresenter;

public class ColumnHeaderHaggle extends IColumnHeader {


    @Override
    public void render(Context context, ColumnHeaderBean columnHeaderBean,
                       UserColumnDetailPresenter presenter, ColumnDetailBean columnDetailBean, IsBargain mIsBargainBean, View... views) {
        ((RelativeLayout) views[0]).setVisibility(View.VISIBLE);
        ((SimpleDraweeView) views[1]).setImageURI(columnHeaderBean.getHaggle().getBanner());//banner

        ((SimpleDraweeView) views[2]).setImageURI(columnHeaderBean.getHaggle().getIcon());//ICON底图

        SpannableString spannableString;

        // A non-null haggle object means this user already has a bargain in progress, so its
        // current price is shown instead of the configured starting price.
        boolean isBargain = mIsBargainBean.getHaggle()!=null;
        // The price text is concatenated as it is, not formatted, so the spans below rely on it
        // containing a '.'. For "¥9.90", the 22sp span covers "9" at 1..2 and the 16sp span covers
        // ".90".
        spannableString = new SpannableString("¥" + (isBargain ? mIsBargainBean.getHaggle().getHaggle_price():mIsBargainBean.getHaggle_conf().getHaggle_price()));
        spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), 1, spannableString.toString().indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), spannableString.toString().indexOf("."), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) views[3]).setText(spannableString);

        // The column's list price is the struck-through reference here, unlike the flash-sale
        // header, which uses the promotion's initial price.
        SpannableString spannableString1= new SpannableString("¥" +  columnDetailBean.getColumn().getPrice());
        spannableString1.setSpan(new StrikethroughSpan(), 0,spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //中划线
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#B3FFFFFF")), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) views[4]).setText(spannableString1);

        ((TextView) views[5]).setText("倒计时");
        ((TextView) views[5]).setTextColor(Color.parseColor("#FF0F3A"));

        // The deadline is compared directly with System.currentTimeMillis(), so here it is used as
        // a millisecond value with no scaling by 1000.
        long haggle_end = mIsBargainBean.getHaggle_conf().getDeadline();
        long currentTime = System.currentTimeMillis();
        // On an expired deadline only the countdown view is hidden; the banner and prices remain
        // on screen.
        if (haggle_end>currentTime){
            ((CountdownView) views[6]).start(haggle_end - currentTime);
        }else {
            ((CountdownView) views[6]).setVisibility(View.GONE);
        }

        // The style is applied after start, so it restyles a countdown that is already running.
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        DynamicConfig.BackgroundInfo all = new DynamicConfig.BackgroundInfo();
        all.setColor(Color.parseColor("#FA176E"));


        builder.setTimeTextSize(12)
                .setTimeTextColor(Color.parseColor("#FFFFFF"))
                .setTimeTextBold(false).setSuffixTextColor(Color.parseColor("#FF0F3A")).setSuffixTextSize(12)
                .setBackgroundInfo(all);


        ((CountdownView) views[6]).dynamicShow(builder.build());

        ((CountdownView) views[6]).setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {


            @Override
            public void onEnd(CountdownView cv) {
                //计时结束
                ((RelativeLayout) views[0]).setVisibility(View.GONE);
            }
        });

    }
}
