/*
 * Card for one course in a list. The constructor inflates item_column_course into this FrameLayout
 * and keeps its child views in public final fields, and setData fills them from a
 * CourseBean.ListBean. setData resets the price label's visibility and colour on each call, so one
 * instance can be filled again with another course.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.utils.SysUtil;

public class PersonView extends FrameLayout {
    public final TextView title;
    public final SimpleDraweeView cover;
    public final TextView reservationCount;
    public final TextView priceText;
    public final LinearLayout typeLayout;
    public final TextView specialText;
    public final TextView dateText;

    public PersonView(@NonNull Context context) {
        super(context);
        // Inflating with this as the root attaches the layout as a child, so the findViewById
        // calls below search it.
        LayoutInflater.from(context).inflate(R.layout.item_column_course, this);
        title = findViewById(R.id.title);
        cover = findViewById(R.id.cover);
        reservationCount = findViewById(R.id.reservation_count);
        priceText = findViewById(R.id.price_text);
        typeLayout = findViewById(R.id.type_layout);
        specialText = findViewById(R.id.special_text);
        dateText = findViewById(R.id.date_text);
    }

    public void setData(CourseBean.ListBean bean) {
        title.setText(bean.getTitle());
        cover.setImageURI(bean.getBackground());
        reservationCount.setText("已报名" + bean.getReservation_count() +"人");
        // Reset first so that a previous call which hid priceText or showed specialText does not
        // carry over.
        priceText.setVisibility(View.VISIBLE);
        specialText.setVisibility(View.GONE);

        String priceStr = "";
        priceText.setTextColor(Color.parseColor("#888888"));
        // Label rules: a subscribed course shows 已订阅 in grey. Otherwise, a paid course with column
        // type 5 shows 专栏课 in grey, and other paid courses show the price in red. A free course
        // with type 5 hides the price and shows specialText, and other free courses show 免费.
        if (bean.isIs_subscribe()) {
            priceText.setText("已订阅");
        } else {
            boolean isInColumn = bean.getColumn().getCtype() == 5;
            if (bean.getPrice() > 0) {
                if (isInColumn) {
                    priceStr = "专栏课";
                } else {
                    priceStr = "￥" + bean.getPrice();
                    priceText.setTextColor(Color.parseColor("#FA5D5C"));
                }
            } else {
                if (isInColumn) {
                    priceText.setVisibility(View.GONE);
                    specialText.setVisibility(View.VISIBLE);
                } else {
                    priceStr = "免费";
                }
            }
            priceText.setText(priceStr);
        }
        // started_at is passed as it is to SysUtil.formatShortDateTime.
        dateText.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));
    }
}
