/*
 * Fills a column-detail header for a micro course: banner and icon come from the header bean, the
 * price from the column, and a remaining-slots count takes the place of the countdown. Views
 * arrive as a positional array whose order the caller must keep: 0 container, 1 banner, 2 icon, 3
 * price, 4 struck price, 5 label, 6 countdown, 7 slot count, 8 a view made visible.
 */
package com.mellavio.renrenjiang.mvp.columndetail;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.ColumnHeaderBean;
import com.mellavio.renrenjiang.model.bean.IsBargain;
import com.mellavio.renrenjiang.mvp.presenter.UserColumnDetailPresenter;

public class ColumnHeaderSmart extends IColumnHeader {
    @Override
    public void render(Context context, ColumnHeaderBean headerBean, UserColumnDetailPresenter presenter, ColumnDetailBean columnDetailBean, IsBargain isBargain,
                       View... views) {
        ((RelativeLayout) views[0]).setVisibility(View.VISIBLE);
        ((SimpleDraweeView) views[1]).setImageURI(headerBean.getMicro_course().getBanner());
        ((SimpleDraweeView) views[2]).setImageURI(headerBean.getMicro_course().getIcon());
        // The price text must contain a '.', because the size spans below split on it; for price
        // 99.00 the text is "¥99.00" and indexOf(".") is 3.
        SpannableString spannableString = new SpannableString("¥"+columnDetailBean.getColumn().getPrice());
        // The ¥ sign is 17dp, the whole part from index 1 up to the dot is 22dp, and the dot with
        // its decimals is 16dp.
        spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), 1, spannableString.toString().indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), spannableString.toString().indexOf("."), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) views[3]).setText(spannableString);
        ((RelativeLayout.LayoutParams) ((TextView) views[3]).getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
        ((TextView) views[4]).setVisibility(View.GONE);//划线的价格
        ((TextView) views[5]).setText("当前剩余名额:");
        ((TextView) views[5]).setTextColor(Color.parseColor("#4A35B4"));
        ((CountdownView) views[6]).setVisibility(View.GONE);//底部时间，名额
        ((ShapeTextView) views[7]).setVisibility(View.VISIBLE);
        // Remaining slots are the cap minus the subscription count, which arrives as text and must
        // parse as an int; a cap of 100 with "37" subscriptions shows 63.
        int left=columnDetailBean.getColumn().getMax_subscription()-Integer.valueOf(columnDetailBean.getColumn().getSubscriptions());
        ((ShapeTextView) views[7]).setText(""+left);
        ((TextView) views[8]).setVisibility(View.VISIBLE);
    }
}
