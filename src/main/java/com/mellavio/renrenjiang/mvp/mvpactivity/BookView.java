/*
 * A header view that inflates layout_book_view into itself and shows a partition's title followed
 * by its lesson count.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CourseBean;

public class BookView extends FrameLayout {

    private TextView titleView;

    public BookView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_book_view, this);
        titleView = findViewById(R.id.tv_book_title);
    }

    public void setData(CourseBean.PartitionBean model) {
        // Example: the title "Unit 1" with an activities count of 12 gives "Unit 1（12课时）", using
        // full-width parentheses. The background color is set again on every call.
        titleView.setText(model.getTitle() + "（" + model.getActivities_count() + "课时）");
        titleView.setBackgroundColor(Color.parseColor("#F6F6F6"));
    }
}
