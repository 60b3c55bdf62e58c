/*
 * Feeds a list widget with schedule column rows. getCount reads the data list, and getView
 * inflates or reuses an item view and fills in the cover, the title and the creator nickname. It
 * also builds a subtitle from the update count and a learning-progress label. The list comes in
 * through setData or the public field, and no change notification is sent here, so callers decide
 * when the widget refreshes.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;

import java.util.List;

public class PurchasedListViewAdapter extends BaseAdapter {

    public List<ScheduleColumnBean.ColumnsBean> data;

    public List<ScheduleColumnBean.ColumnsBean> getData() {
        return data;
    }

    public void setData(List<ScheduleColumnBean.ColumnsBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();  //如果data为null，就返回0，否则返回data的长度
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same id can point to a different column after the data
        // changes.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The bean is read before the recycling branch; the position stays within the list for
        // calls that the widget drives from getCount.
        ScheduleColumnBean.ColumnsBean bean = data.get(position);
        // A null convertView means there is no recycled row: a row is inflated and its ViewHolder
        // is kept in the tag, so reuse can skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(MellavioApplication.getContext(), R.layout.item_purchased_course, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int activities_count = bean.getActivities_count();
        int learned_count = bean.getLearned_count();
        // The percentage is rounded up. For example, 3 learned of 7 gives 42.857, which becomes
        // 43. With 0 activities, 0 learned gives NaN and casts to 0, while any learned count gives
        // Infinity and casts to Integer.MAX_VALUE.
        int progress = (int) Math.ceil(1.0 * learned_count / activities_count * 100);

        String progressStr = "";
        // Only 1 to 99 shows a percentage. 0 falls into the not-learned label, and 100 or more is
        // relabelled as finished by the check below.
        if (progress > 0 && progress < 100) {
            progressStr = "已学习 " + progress + "%";
        } else {
            progressStr = "未学习";
        }

        if (progress >= 100) {
            progressStr = "已学完";
        }


        holder.headView.setImageURI(bean.getBackground());
        holder.titleView.setText(bean.getTitle());
        holder.nikeNameView.setText(bean.getCreator().getNickname());
        holder.columnNameView.setText("专栏｜已更新" + bean.getActivities_count() + "期｜" + progressStr);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.sdv_purchased_cover)
        SimpleDraweeView headView;
        @BindView(R.id.tv_purchased_title)
        TextView titleView;
        @BindView(R.id.tv_purchased_nickname)
        TextView nikeNameView;
        @BindView(R.id.tv_purchased_subtitle)
        TextView columnNameView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
